/*
 * Holds an integer code, a text info value and a single record of order details, rather than a
 * list. The record pairs many display values with matching id values (province, city, region,
 * packing, unloading, vehicle type, goods name, special) but keeps each as an independent field,
 * so setting a name never updates its id or the reverse. Every accessor is a plain read or write
 * with no checks; reference fields start null and code starts at 0.
 */
package com.lanritor.huoyunkehu.bean;

import java.util.List;

public class OrderBianjiBean {

    /**
     * 0 until set; no particular value carries a meaning inside this class, so callers decide what
     * counts as success.
     */
    private int code;
    /**
     * Free text beside code; null when never set, so showing it directly needs a null check first.
     */
    private String info;
    /**
     * A single DataBean, unlike the list in OrderBean; when it is null, a chained call such as
     * getData().getGoods_name() throws NullPointerException.
     */
    private DataBean data;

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
     * Flat record of Strings plus one list; it shares field names with OrderBean.DataBean (wight,
     * area, pay_status, the hair_ and collect_ place fields) but is a separate class, so values
     * must be copied field by field between them.
     */
    public static class DataBean {

        /**
         * Province, city and region each come as an id and a name for both the hair_ and collect_
         * sides; a caller changing a place must set both the id and the name, since each setter
         * touches one field only.
         */
        private String hair_province_id;
        private String hair_province_name;
        private String hair_city_id;
        private String hair_city_name;
        private String hair_address;
        private String collect_province_id;
        private String collect_province_name;
        private String collect_city_id;
        private String collect_city_name;
        private String collect_address;
        private String user_id;
        private String user_phone;
        /**
         * wight, area, max_wight and max_area are Strings, so a check such as wight not exceeding
         * max_wight needs both parsed by the caller first.
         */
        private String wight;
        private String area;
        /**
         * is_receipt and is_insurance are String flags; an unset one reads as null, which differs
         * from any value a caller sets.
         */
        private String is_receipt;
        private String is_insurance;
        private String pay_status;
        private String hair_region_id;
        private String hair_region_name;
        private String collect_region_id;
        private String collect_region_name;
        private String goods_name;
        private String consignee_phone;
        private String consignee_name;
        private String user_name;
        private String max_wight;
        private String max_area;
        /**
         * car_set is its own String; nothing in this class ties it to car_name, vehicle_type or
         * vehicle_type_id.
         */
        private String car_set;
        private String vehicle_type;
        private String unloading;
        private String packing;
        /**
         * deliver_day, deliver_slot and deliver_time each hold one chosen value as a String,
         * whereas TimeBean.ResBean holds lists under the same names; a chosen DeliverDayBean or
         * DeliverSlotBean has to be turned into a String before it can be stored here.
         */
        private String deliver_day;
        private String deliver_slot;
        private String goods_type_id;
        private String deliver_time;
        private String packing_id;
        private String goods_name_id;
        private String unloading_id;
        /**
         * special holds a single String while special_id holds a list, so the two can differ in
         * count; nothing here splits special into parts or joins special_id back into one value.
         */
        private String special;
        private String car_name;
        private String vehicle_type_id;
        /**
         * Null until set; as the only collection in the record, it has both a null state and an
         * empty state that callers must treat apart.
         */
        private List<String> special_id;

        public String getHair_province_id() {
            return hair_province_id;
        }

        public void setHair_province_id(String hair_province_id) {
            this.hair_province_id = hair_province_id;
        }

        public String getHair_province_name() {
            return hair_province_name;
        }

        public void setHair_province_name(String hair_province_name) {
            this.hair_province_name = hair_province_name;
        }

        public String getHair_city_id() {
            return hair_city_id;
        }

        public void setHair_city_id(String hair_city_id) {
            this.hair_city_id = hair_city_id;
        }

        public String getHair_city_name() {
            return hair_city_name;
        }

        public void setHair_city_name(String hair_city_name) {
            this.hair_city_name = hair_city_name;
        }

        public String getHair_address() {
            return hair_address;
        }

        public void setHair_address(String hair_address) {
            this.hair_address = hair_address;
        }

        public String getCollect_province_id() {
            return collect_province_id;
        }

        public void setCollect_province_id(String collect_province_id) {
            this.collect_province_id = collect_province_id;
        }

        public String getCollect_province_name() {
            return collect_province_name;
        }

        public void setCollect_province_name(String collect_province_name) {
            this.collect_province_name = collect_province_name;
        }

        public String getCollect_city_id() {
            return collect_city_id;
        }

        public void setCollect_city_id(String collect_city_id) {
            this.collect_city_id = collect_city_id;
        }

        public String getCollect_city_name() {
            return collect_city_name;
        }

        public void setCollect_city_name(String collect_city_name) {
            this.collect_city_name = collect_city_name;
        }

        public String getCollect_address() {
            return collect_address;
        }

        public void setCollect_address(String collect_address) {
            this.collect_address = collect_address;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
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

        public String getIs_receipt() {
            return is_receipt;
        }

        public void setIs_receipt(String is_receipt) {
            this.is_receipt = is_receipt;
        }

        public String getIs_insurance() {
            return is_insurance;
        }

        public void setIs_insurance(String is_insurance) {
            this.is_insurance = is_insurance;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getHair_region_id() {
            return hair_region_id;
        }

        public void setHair_region_id(String hair_region_id) {
            this.hair_region_id = hair_region_id;
        }

        public String getHair_region_name() {
            return hair_region_name;
        }

        public void setHair_region_name(String hair_region_name) {
            this.hair_region_name = hair_region_name;
        }

        public String getCollect_region_id() {
            return collect_region_id;
        }

        public void setCollect_region_id(String collect_region_id) {
            this.collect_region_id = collect_region_id;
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

        public String getConsignee_phone() {
            return consignee_phone;
        }

        public void setConsignee_phone(String consignee_phone) {
            this.consignee_phone = consignee_phone;
        }

        public String getConsignee_name() {
            return consignee_name;
        }

        public void setConsignee_name(String consignee_name) {
            this.consignee_name = consignee_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getMax_wight() {
            return max_wight;
        }

        public void setMax_wight(String max_wight) {
            this.max_wight = max_wight;
        }

        public String getMax_area() {
            return max_area;
        }

        public void setMax_area(String max_area) {
            this.max_area = max_area;
        }

        public String getCar_set() {
            return car_set;
        }

        public void setCar_set(String car_set) {
            this.car_set = car_set;
        }

        public String getSpecial() {
            return special;
        }

        public void setSpecial(String special) {
            this.special = special;
        }

        public String getVehicle_type() {
            return vehicle_type;
        }

        public void setVehicle_type(String vehicle_type) {
            this.vehicle_type = vehicle_type;
        }

        public String getUnloading() {
            return unloading;
        }

        public void setUnloading(String unloading) {
            this.unloading = unloading;
        }

        public String getPacking() {
            return packing;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public String getGoods_type_id() {
            return goods_type_id;
        }

        public void setGoods_type_id(String goods_type_id) {
            this.goods_type_id = goods_type_id;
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

        public String getPacking_id() {
            return packing_id;
        }

        public void setPacking_id(String packing_id) {
            this.packing_id = packing_id;
        }

        public String getGoods_name_id() {
            return goods_name_id;
        }

        public void setGoods_name_id(String goods_name_id) {
            this.goods_name_id = goods_name_id;
        }

        public String getUnloading_id() {
            return unloading_id;
        }

        public void setUnloading_id(String unloading_id) {
            this.unloading_id = unloading_id;
        }

        public String getVehicle_type_id() {
            return vehicle_type_id;
        }

        public void setVehicle_type_id(String vehicle_type_id) {
            this.vehicle_type_id = vehicle_type_id;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        /**
         * Returns the held list itself, so edits made through the result change this bean.
         */
        public List<String> getSpecial_id() {
            return special_id;
        }

        /**
         * Stores the reference given without copying; the caller and this bean then share one
         * list, and null clears it.
         */
        public void setSpecial_id(List<String> special_id) {
            this.special_id = special_id;
        }
    }
}
