/*
 * Nests a comment list two levels deep: data is a DataBeanX whose own data list holds the
 * comments, so getData().getData() yields the list. Each comment carries name, goods_name, length,
 * car_name, model, img, content, create_time, type and phone, all strings with getters only.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class UserCommentBean {

    private int code;
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String name;
            private String goods_name;
            /**
             * length and create_time stay strings, so any numeric or date handling is up to the
             * caller.
             */
            private String length;
            private String car_name;
            private String model;
            private String img;
            private String content;
            private String create_time;
            private String type;
            private String phone;

            public String getName() { return name; }
            public String getGoods_name() { return goods_name; }
            public String getLength() { return length; }
            public String getCar_name() { return car_name; }
            public String getModel() { return model; }
            public String getImg() { return img; }
            public String getContent() { return content; }
            public String getCreate_time() { return create_time; }
            public String getType() { return type; }
            public String getPhone() { return phone; }
        }
    }
}
