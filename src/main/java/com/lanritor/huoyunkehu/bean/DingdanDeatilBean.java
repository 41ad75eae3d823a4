/*
 * Wraps one detail record under data, next to an integer code. The record carries cname, car name,
 * wight, area, goods name and car_num, plus the hair and collect addresses each split into
 * province, city, region and street fields. It also holds image fields, a numeric rate and the
 * string fields counts, distance, remarks, pay_status, sum, additional and type. Every field has
 * only a getter, so values arrive when the object is filled and are never changed afterwards.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class DingdanDeatilBean {

    private int code;
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String cname;
        private String car_name;
        private String wight;
        private String area;
        private String goods_name;
        private String car_num;
        private String hair_province_name;
        private String hair_city_name;
        private String hair_region_name;
        private String hair_address;
        private String collect_province_name;
        private String collect_city_name;
        private String collect_region_name;
        private String collect_address;
        /**
         * imgs is a single string while cargo_img is a list of strings, so the two image fields
         * are read in different ways.
         */
        private String imgs;
        /**
         * rate is the one floating-point field; when the key is missing it reads as 0.0 rather
         * than null, unlike the String fields.
         */
        private double rate;
        private String car_phone;
        private String car_id;
        private List<String> cargo_img;
        private String counts;
        private String distance;
        private String remarks;
        private String pay_status;
        private String sum;
        private String additional;
        private String type;

        public String getCname() { return cname; }
        public String getCar_name() { return car_name; }
        public String getWight() { return wight; }
        public String getArea() { return area; }
        public String getGoods_name() { return goods_name; }
        public String getCar_num() { return car_num; }
        public String getHair_province_name() { return hair_province_name; }
        public String getHair_city_name() { return hair_city_name; }
        public String getHair_region_name() { return hair_region_name; }
        public String getHair_address() { return hair_address; }
        public String getCollect_province_name() { return collect_province_name; }
        public String getCollect_city_name() { return collect_city_name; }
        public String getCollect_region_name() { return collect_region_name; }
        public String getCollect_address() { return collect_address; }
        public String getImgs() { return imgs; }
        public double getRate() { return rate; }
        public String getCar_phone() { return car_phone; }
        public String getCar_id() { return car_id; }
        public List<String> getCargo_img() { return cargo_img; }
        public String getCounts() { return counts; }
        public String getDistance() { return distance; }
        public String getRemarks() { return remarks; }
        public String getPay_status() { return pay_status; }
        public String getSum() { return sum; }
        public String getAdditional() { return additional; }
        public String getType() { return type; }
    }
}
