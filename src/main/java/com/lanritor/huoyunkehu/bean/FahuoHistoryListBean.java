/*
 * Holds a list of history entries under data, next to an integer code. Each entry has an id and
 * hair and collect addresses split into province, city, region and street parts. It also has
 * wight, area, goods name, create_time, is_occurrence and status, all kept as strings with getters
 * only.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class FahuoHistoryListBean {

    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /**
     * A key that is absent or null in the source leaves the matching field null, so callers should
     * expect null from any getter.
     */
    public static class DataBean {
        private String id;
        private String hair_province_name;
        private String hair_city_name;
        private String hair_region_name;
        private String hair_address;
        private String collect_province_name;
        private String collect_city_name;
        private String collect_region_name;
        private String collect_address;
        private String wight;
        private String area;
        private String goods_name;
        /**
         * create_time, is_occurrence and status are plain strings, so any date parsing or numeric
         * comparison is up to the caller.
         */
        private String create_time;
        private String is_occurrence;
        private String status;

        public String getId() { return id; }
        public String getHair_province_name() { return hair_province_name; }
        public String getHair_city_name() { return hair_city_name; }
        public String getHair_region_name() { return hair_region_name; }
        public String getHair_address() { return hair_address; }
        public String getCollect_province_name() { return collect_province_name; }
        public String getCollect_city_name() { return collect_city_name; }
        public String getCollect_region_name() { return collect_region_name; }
        public String getCollect_address() { return collect_address; }
        public String getWight() { return wight; }
        public String getArea() { return area; }
        public String getGoods_name() { return goods_name; }
        public String getCreate_time() { return create_time; }
        public String getIs_occurrence() { return is_occurrence; }
        public String getStatus() { return status; }
    }
}
