/*
 * Holds a list of car entries, each with an id, a car_name, an integer tui and a selection flag
 * that a list screen can toggle.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class CarsetBean {

    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String car_name;
        private int tui;
        /**
         * The only field with a setter; every other value is read-only once filled.
         */
        private boolean ischecked;  // 仅界面选中状态

        public String getId() { return id; }
        public String getCar_name() { return car_name; }
        public int getTui() { return tui; }
        public boolean isIschecked() { return ischecked; }
        public void setIschecked(boolean ischecked) { this.ischecked = ischecked; }
    }
}
