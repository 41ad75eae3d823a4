/*
 * Holds a law list next to an integer code; each LawBean gives an id and a post_title, with
 * getters only.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class FalvGonggaoBean {

    private int code;
    private List<LawBean> law;

    public List<LawBean> getLaw() { return law; }

    public static class LawBean {
        private String id;
        private String post_title;

        public String getId() { return id; }
        public String getPost_title() { return post_title; }
    }
}
