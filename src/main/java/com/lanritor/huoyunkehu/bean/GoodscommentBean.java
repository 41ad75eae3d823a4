/*
 * Nests two levels under data. DataBeanX holds one DataBean summary, with an image, hair and
 * collect province and city names and a create_time, plus a des list of id and describe pairs. The
 * outer class and the inner record both use the name data, so getData().getData() reaches the
 * summary.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class GoodscommentBean {

    private int code;
    private DataBeanX data;

    public DataBeanX getData() { return data; }

    public static class DataBeanX {
        private DataBean data;
        private List<DesBean> des;

        public DataBean getData() { return data; }
        public List<DesBean> getDes() { return des; }

        public static class DataBean {
            private String img;
            private String hair_province_name;
            private String hair_city_name;
            private String collect_province_name;
            private String collect_city_name;
            private String create_time;

            public String getImg() { return img; }
            public String getHair_province_name() { return hair_province_name; }
            public String getHair_city_name() { return hair_city_name; }
            public String getCollect_province_name() { return collect_province_name; }
            public String getCollect_city_name() { return collect_city_name; }
            public String getCreate_time() { return create_time; }
        }

        /**
         * Each DesBean pairs an id with its describe text; the list order is kept as received.
         */
        public static class DesBean {
            private String id;
            private String describe;

            public String getId() { return id; }
            public String getDescribe() { return describe; }
        }
    }
}
