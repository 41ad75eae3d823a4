/*
 * Holds two lists under law_dat: title entries with an id and name, and liebiao entries with an id
 * and post_title, next to an integer code. All fields are read through getters only.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class KuhufuwuListBean {

    private int code;
    private LawDatBean law_dat;

    public LawDatBean getLaw_dat() { return law_dat; }

    /**
     * The two lists are independent; nothing here links a liebiao entry to a title entry.
     */
    public static class LawDatBean {
        private List<TitleBean> title;
        private List<LiebiaoBean> liebiao;

        public List<TitleBean> getTitle() { return title; }
        public List<LiebiaoBean> getLiebiao() { return liebiao; }

        public static class TitleBean {
            private String id;
            private String name;

            public String getId() { return id; }
            public String getName() { return name; }
        }

        public static class LiebiaoBean {
            private String id;
            private String post_title;

            public String getId() { return id; }
            public String getPost_title() { return post_title; }
        }
    }
}
