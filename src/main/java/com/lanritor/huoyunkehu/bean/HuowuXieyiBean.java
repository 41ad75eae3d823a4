/*
 * Holds a response made of code and info plus three sibling objects. data is the order record,
 * users is a profile that includes a company name and address, and car_users is a profile that
 * includes a car number. The nested classes are plain holders with one getter and setter per field
 * and no validation, so any of the three may be null when absent. data carries place names, money
 * amounts, appointment flags and times, delivery timing and a list of image entries, almost all as
 * text.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class HuowuXieyiBean {

    /**
     * car_users, users and data are siblings at the top level, not nested in one another, and each
     * is read through its own getter.
     */
    private CarUsersBean car_users;
    /**
     * code is an int while most values below are text, so numeric status checks apply only here.
     */
    private int code;
    private String info;
    private UsersBean users;
    private DataBean data;

    /**
     * The top-level accessors return the nested objects themselves, so edits made through them
     * change this response.
     */
    public CarUsersBean getCar_users() {
        return car_users;
    }

    public void setCar_users(CarUsersBean car_users) {
        this.car_users = car_users;
    }

    public UsersBean getUsers() {
        return users;
    }

    public void setUsers(UsersBean users) {
        this.users = users;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order record with 31 fields. All are Strings except last_times, which is an Object, and
     * cargo_img, which is a list of strings.
     */
    public static class DataBean {
        /**
         * Places come as names only, four per group (province, city, region, address), with no
         * ids.
         */
        private String hair_province_name;
        private String hair_city_name;
        private String hair_region_name;
        private String hair_address;
        private String collect_province_name;
        private String collect_city_name;
        private String collect_region_name;
        private String collect_address;
        /**
         * earnest_money and freight_money are text, so a value such as "12.50" must be parsed
         * before any arithmetic, and Double.parseDouble throws on an empty string.
         */
        private String earnest_money;
        private String freight_money;
        private String order_xy;
        private String car_name;
        /**
         * wight and area are text here, as in the other beans, and are kept as received.
         */
        private String wight;
        private String area;
        private String goods_name;
        /**
         * car_num and car_nums are two separate fields that differ only by the trailing s. Nothing
         * here relates them, and CarUsersBean has its own car_num as well.
         */
        private String car_num;
        /**
         * appointment is a single text field beside the paired flags, and nothing here ties it to
         * them.
         */
        private String appointment;
        private String car_nums;
        /**
         * The two is_appointment flags and the two appointment time fields come in car and users
         * pairs, and each is set independently.
         */
        private String is_appointment_car;
        private String is_appointment_users;
        private String user_id;
        private String car_id;
        private String appointment_car_time;
        private String appointment_users_time;
        /**
         * additional and pay_time are plain text with no format enforced.
         */
        private String additional;
        private String pay_time;
        /**
         * last_times is typed Object, so its runtime type depends on what was stored; cast it only
         * after checking with instanceof.
         */
        private Object last_times;
        /**
         * Delivery timing is split across deliver_day, deliver_slot and deliver_time, and no
         * accessor combines them.
         */
        private String deliver_day;
        private String deliver_slot;
        private String deliver_time;
        /**
         * cargo_img is the only collection field, and it may be null as well as empty.
         */
        private List<String> cargo_img;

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

        public String getHair_region_name() {
            return hair_region_name;
        }

        public void setHair_region_name(String hair_region_name) {
            this.hair_region_name = hair_region_name;
        }

        public String getHair_address() {
            return hair_address;
        }

        public void setHair_address(String hair_address) {
            this.hair_address = hair_address;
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

        public String getCollect_region_name() {
            return collect_region_name;
        }

        public void setCollect_region_name(String collect_region_name) {
            this.collect_region_name = collect_region_name;
        }

        public String getCollect_address() {
            return collect_address;
        }

        public void setCollect_address(String collect_address) {
            this.collect_address = collect_address;
        }

        public String getEarnest_money() {
            return earnest_money;
        }

        public void setEarnest_money(String earnest_money) {
            this.earnest_money = earnest_money;
        }

        public String getFreight_money() {
            return freight_money;
        }

        public void setFreight_money(String freight_money) {
            this.freight_money = freight_money;
        }

        public String getOrder_xy() {
            return order_xy;
        }

        public void setOrder_xy(String order_xy) {
            this.order_xy = order_xy;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getAppointment() {
            return appointment;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }

        public String getCar_nums() {
            return car_nums;
        }

        public void setCar_nums(String car_nums) {
            this.car_nums = car_nums;
        }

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

        public String getAppointment_car_time() {
            return appointment_car_time;
        }

        public void setAppointment_car_time(String appointment_car_time) {
            this.appointment_car_time = appointment_car_time;
        }

        public String getAppointment_users_time() {
            return appointment_users_time;
        }

        public void setAppointment_users_time(String appointment_users_time) {
            this.appointment_users_time = appointment_users_time;
        }

        public String getAdditional() {
            return additional;
        }

        public void setAdditional(String additional) {
            this.additional = additional;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public Object getLast_times() {
            return last_times;
        }

        public void setLast_times(Object last_times) {
            this.last_times = last_times;
        }

        public String getDeliver_day() {
            return deliver_day;
        }

        public void setDeliver_day(String deliver_day) {
            this.deliver_day = deliver_day;
        }

        public String getDeliver_slot() {
            return deliver_slot;
        }

        public void setDeliver_slot(String deliver_slot) {
            this.deliver_slot = deliver_slot;
        }

        public String getDeliver_time() {
            return deliver_time;
        }

        public void setDeliver_time(String deliver_time) {
            this.deliver_time = deliver_time;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries changes this
         * bean.
         */
        public List<String> getCargo_img() {
            return cargo_img;
        }

        public void setCargo_img(List<String> cargo_img) {
            this.cargo_img = cargo_img;
        }
    }

    /**
     * Profile attached as users: six text fields, including type and a company name and address
     * that CarUsersBean lacks.
     */
    public static class UsersBean {

        private String img;
        /**
         * type is text, so any code that branches on it must compare strings.
         */
        private String type;
        private String phone;
        private String name;
        private String company_name;
        private String company_address;

        /**
         * UsersBean and CarUsersBean share img, name and phone but are separate classes, so one
         * cannot be passed where the other is expected.
         */
        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * phone is text, which keeps any leading zeros or plus sign that a numeric type would
         * drop.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public void setCompany_address(String company_address) {
            this.company_address = company_address;
        }
    }

    /**
     * Profile attached as car_users: img, name and phone as in UsersBean, plus car_num, for four
     * fields in all.
     */
    public static class CarUsersBean {

        private String img;
        private String name;
        private String phone;
        private String car_num;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getCar_num() {
            return car_num;
        }

        /**
         * Last setter. Like all the others, it overwrites the field without checks, so passing
         * null clears the car number.
         */
        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }
    }
}
