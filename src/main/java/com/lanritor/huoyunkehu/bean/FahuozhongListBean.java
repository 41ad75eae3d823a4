/*
 * Holds a list response made of a status code, a message and a list of row records, as the sample
 * in the class comment shows. Each row carries place names for the hair_ and collect_ groups,
 * goods and car names, size figures and a few status values. All of them are read and written
 * through plain accessors.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class FahuozhongListBean {
    /**
     * code : 1
     * info : 成功！
     * res : [{"area":"","car_name":"","click":0,"collect_address":"","collect_city_name":"","collect_province_name":"","collect_region_name":"","create_time":"1581152588","goods_name":"桌子","hair_address":"","hair_city_name":"","hair_province_name":"","hair_region_name":"","id":"17","is_occurrence":"0","max_area":"","max_wight":"","status":"0","wight":""}]
     */

    private int code;
    /**
     * info is a message string passed through untouched; code is the only int at this level.
     */
    private String info;
    /**
     * getRes returns this list itself. It is null until set, and callers must treat an empty list
     * and a null list as separate cases.
     */
    private List<ResBean> res;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<ResBean> getRes() {
        return res;
    }

    public void setRes(List<ResBean> res) {
        this.res = res;
    }

    /**
     * One row of res. Unlike FabuhuoyuanBean, it has only names for places, with no ids, plus a
     * row id and status values.
     */
    public static class ResBean {
        /**
         * area :
         * car_name :
         * click : 0
         * collect_address :
         * collect_city_name :
         * collect_province_name :
         * collect_region_name :
         * create_time : 1581152588
         * goods_name : 桌子
         * hair_address :
         * hair_city_name :
         * hair_province_name :
         * hair_region_name :
         * id : 17
         * is_occurrence : 0
         * max_area :
         * max_wight :
         * status : 0
         * wight :
         */

        private String area;
        private String car_name;
        /**
         * click is the only int in the row. The sample's 0 shows it arriving as a number, while
         * the other numeric-looking values arrive quoted.
         */
        private int click;
        private String collect_address;
        private String collect_city_name;
        private String collect_province_name;
        private String collect_region_name;
        /**
         * create_time stays text, so the sample value 1581152588 is kept as a string and any
         * conversion is left to the reader.
         */
        private String create_time;
        private String goods_name;
        private String hair_address;
        private String hair_city_name;
        private String hair_province_name;
        private String hair_region_name;
        /**
         * id is text, as in the sample "17", so it must be compared with equals rather than ==.
         */
        private String id;
        /**
         * is_occurrence and status are text flags. The sample holds "0" for both, so checks must
         * compare strings, not ints.
         */
        private String is_occurrence;
        /**
         * max_area and max_wight, like area and wight, are empty strings in the sample, so readers
         * should expect blank values and not only null.
         */
        private String max_area;
        private String max_wight;
        private String status;
        private String wight;

        /**
         * The accessors do not follow the field order, but each of the 19 fields has a getter and
         * setter pair.
         */
        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHair_province_name() {
            return hair_province_name;
        }

        public void setHair_province_name(String hair_province_name) {
            this.hair_province_name = hair_province_name;
        }

        public String getHair_city_name() {
            return hair_city_name;
        }

        public void setHair_city_name(String hair_city_name) {
            this.hair_city_name = hair_city_name;
        }

        public String getCollect_province_name() {
            return collect_province_name;
        }

        public void setCollect_province_name(String collect_province_name) {
            this.collect_province_name = collect_province_name;
        }

        public String getCollect_city_name() {
            return collect_city_name;
        }

        public void setCollect_city_name(String collect_city_name) {
            this.collect_city_name = collect_city_name;
        }

        public String getWight() {
            return wight;
        }

        public void setWight(String wight) {
            this.wight = wight;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMax_area() {
            return max_area;
        }

        public void setMax_area(String max_area) {
            this.max_area = max_area;
        }

        public String getMax_wight() {
            return max_wight;
        }

        public void setMax_wight(String max_wight) {
            this.max_wight = max_wight;
        }

        public String getIs_occurrence() {
            return is_occurrence;
        }

        public void setIs_occurrence(String is_occurrence) {
            this.is_occurrence = is_occurrence;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHair_region_name() {
            return hair_region_name;
        }

        public void setHair_region_name(String hair_region_name) {
            this.hair_region_name = hair_region_name;
        }

        public String getCollect_region_name() {
            return collect_region_name;
        }

        public void setCollect_region_name(String collect_region_name) {
            this.collect_region_name = collect_region_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getHair_address() {
            return hair_address;
        }

        public void setHair_address(String hair_address) {
            this.hair_address = hair_address;
        }

        public String getCollect_address() {
            return collect_address;
        }

        public void setCollect_address(String collect_address) {
            this.collect_address = collect_address;
        }

        /**
         * click's accessors use int, so an unset click reads back as 0.
         */
        public int getClick() {
            return click;
        }

        public void setClick(int click) {
            this.click = click;
        }
    }
}
