/*
 * Plain holder for a response made of an integer code and one data record describing a vehicle
 * account. Every field is public, with no accessors or logic.
 */
package com.lanritor.huoyunkehu.bean;

public class CarDeatil {

    public int code;
    public DataBean data;

    public static class DataBean {

        public String name;
        public String phone;
        public String imei;
        public String front_identity_documents;
        public String back_identity_documents;
        public String driving_book;
        public String driving_book_f;
        public String img;
        public String model;
        public String length;
        public String car_name;
        public String car_num;
        public int hair_province_id;
        public String hair_province_name;
        public int hair_city_id;
        public String hair_city_name;
        public int collect_province_id;
        public String collect_province_name;
        public int collect_city_id;
        public String collect_city_name;
        public int is_adopt;
        public String invitecode;
        public String Idcard;
        public int status;
        public int money;
        public int count;
        public int counts;
        public String reason;
        public int rate;
        public int is_party;
        /**
         * Typed Object, so its runtime type depends on what is assigned, and callers must check it
         * before casting.
         */
        public Object parent_id;
        public int id;
        public String type;
        public int is_prohibit;
        public int takes_counts;
        public String company_name;
        public int is_imei;
        public int car_set_id;
        /**
         * Held as an int, unlike the String create_time in the other beans; a value such as
         * 1581152588 still fits below 2147483647.
         */
        public int create_time;
    }
}
