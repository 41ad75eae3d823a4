/*
 * Holds a list of name and phone pairs, both kept as strings, next to an integer code.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class TonghuaBean {

    private int code;
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name;
        private String phone;

        public String getName() { return name; }
        public String getPhone() { return phone; }
    }
}
