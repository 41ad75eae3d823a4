/*
 * Holds a list of entries that each carry only a name, alongside an integer code.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class GoodsAddressBean {

    private int code;
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {
        private String name;

        public String getName() { return name; }
    }
}
