/*
 * Holds an integer code together with a list of order records, each record a flat set of String
 * and int fields reached only through plain getters and setters. Nothing here checks, converts or
 * links fields: a value goes in through a setter and comes back unchanged from the matching
 * getter. Reference fields start as null and int fields as 0 until set, so readers must handle
 * both. The outer class and the nested DataBean share no state beyond the list the outer one
 * holds.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class OrderBean {

    /**
     * Defaults to 0 until setCode is called; no range or meaning is enforced here, so any
     * comparison against expected codes lives with the caller.
     */
    private int code;
    /**
     * Null until setData runs; an empty list and a null list are different states, and only the
     * null one makes a direct loop over getData throw NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes what this bean holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given; later changes the caller makes to that list show
     * up through getData, and passing null puts the bean back in its unset state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * One record of the list; being a static nested class, it can be created without an outer
     * OrderBean instance, and each instance carries its own fields with no link back to the list
     * holding it.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String phone;
        private String img;
        private String user_name;
        /**
         * Quantity fields such as wight, max_wight, area and max_area are kept as String, so
         * comparing or summing them needs parsing by the caller first; as text "9" sorts after
         * "12", unlike as numbers.
         */
        private String wight;
        private String max_wight;
        /**
         * Flag fields such as is_comment_car, is_comment, is_earnest and is_receipt are Strings,
         * not booleans, so checks against them are string comparisons, and null (never set) is a
         * further state besides any value set.
         */
        private String is_comment_car;
        private String is_comment;
        private String damages;
        private String area;
        private String max_area;
        /**
         * Kept as a String; an unset status is null, so calling equals on it directly throws
         * NullPointerException, while calling equals on a constant and passing status does not.
         */
        private String status;
        private String is_earnest;
        private String company_name;
        private String is_receipt;
        private String user_id;
        private String car_id;
        /**
         * One of only three int fields in the record, with settings_time and end_time; unlike
         * is_receipt it defaults to 0 rather than null, and the two are stored independently with
         * nothing here keeping them consistent.
         */
        private int receipt;
        private String goods_name;
        private String order_sn;
        private String hair_region_name;
        private String collect_region_name;
        private String hair_city_id;
        private String collect_city_id;
        private String hair_address;
        private String collect_address;
        private String courier;
        private String type;
        private String is_phone;
        private String cancel_order_type;
        private String pay_status;
        private String car_phone;
        private String to_user_id;
        /**
         * settings_time and end_time are int, so any value is limited to the int range, up to
         * 2147483647; a missing value reads as 0, not null, and cannot be told apart from a value
         * really set to 0.
         */
        private int settings_time;
        private int end_time;
        private String route_img;
        private String hair_province_name;
        private String hair_city_name;
        private String collect_province_name;
        private String collect_city_name;
        private String is_appointment_car;
        private String is_appointment_users;

        /**
         * is_appointment_car and is_appointment_users are separate Strings written one at a time;
         * nothing here forces them to agree.
         */
        public String getIs_appointment_car() {
            return is_appointment_car;
        }

        public void setIs_appointment_car(String is_appointment_car) {
            this.is_appointment_car = is_appointment_car;
        }

        public String getIs_appointment_users() {
            return is_appointment_users;
        }

        public void setIs_appointment_users(String is_appointment_users) {
            this.is_appointment_users = is_appointment_users;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getWight() {
            return wight;
        }

        public void setWight(String wight) {
            this.wight = wight;
        }

        public String getMax_wight() {
            return max_wight;
        }

        public void setMax_wight(String max_wight) {
            this.max_wight = max_wight;
        }

        public String getIs_comment_car() {
            return is_comment_car;
        }

        public void setIs_comment_car(String is_comment_car) {
            this.is_comment_car = is_comment_car;
        }

        public String getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(String is_comment) {
            this.is_comment = is_comment;
        }

        public String getDamages() {
            return damages;
        }

        public void setDamages(String damages) {
            this.damages = damages;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_earnest() {
            return is_earnest;
        }

        public void setIs_earnest(String is_earnest) {
            this.is_earnest = is_earnest;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getIs_receipt() {
            return is_receipt;
        }

        public void setIs_receipt(String is_receipt) {
            this.is_receipt = is_receipt;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCar_id() {
            return car_id;
        }

        public void setCar_id(String car_id) {
            this.car_id = car_id;
        }

        public int getReceipt() {
            return receipt;
        }

        public void setReceipt(int receipt) {
            this.receipt = receipt;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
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

        public String getHair_city_id() {
            return hair_city_id;
        }

        public void setHair_city_id(String hair_city_id) {
            this.hair_city_id = hair_city_id;
        } public String getCollect_city_id() {
            return collect_city_id;
        }

        public void setCollect_city_id(String collect_city_id) {
            this.collect_city_id = collect_city_id;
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

        public String getCourier() {
            return courier;
        }

        public void setCourier(String courier) {
            this.courier = courier;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_phone() {
            return is_phone;
        }

        public void setIs_phone(String is_phone) {
            this.is_phone = is_phone;
        }

        public String getCancel_order_type() {
            return cancel_order_type;
        }

        public void setCancel_order_type(String cancel_order_type) {
            this.cancel_order_type = cancel_order_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getCar_phone() {
            return car_phone;
        }

        public void setCar_phone(String car_phone) {
            this.car_phone = car_phone;
        }

        public String getTo_user_id() {
            return to_user_id;
        }

        public void setTo_user_id(String to_user_id) {
            this.to_user_id = to_user_id;
        }

        public int getSettings_time() {
            return settings_time;
        }

        /**
         * Accepts any int, including negatives; no check ties it to end_time, so a caller can set
         * end_time earlier than settings_time without any error.
         */
        public void setSettings_time(int settings_time) {
            this.settings_time = settings_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getRoute_img() {
            return route_img;
        }

        public void setRoute_img(String route_img) {
            this.route_img = route_img;
        }
    }
}
