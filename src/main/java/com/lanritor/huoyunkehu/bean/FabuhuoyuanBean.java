/*
 * Mutable, serializable holder for one shipment entry. It has two place groups, hair_ and
 * collect_, and each gives a province, city and region as a name plus an id, along with a street
 * address. These are followed by wight, area, car_set, goods, vehicle type and packing values.
 * Every field is a String, ids included, and each has a plain getter and setter with no checks, so
 * nulls and empty strings pass through unchanged. Because all fields are Strings, the whole object
 * goes through Java serialization as is.
 */
package com.lanritor.huoyunkehu.bean;

import java.io.Serializable;


public class FabuhuoyuanBean implements Serializable {


    //始发地
    private String hair_province_name;                        //始发省
    /**
     * Ids are kept as text rather than numbers, so comparisons must use equals, and no numeric
     * range is enforced.
     */
    private String hair_province_id;                        //始发省id
    private String hair_city_name;                        //始发市
    private String hair_city_id;                        //始发市ID

    /**
     * Name and id are separate fields and no setter updates its partner, so callers must set both
     * or a name can end up paired with a stale id.
     */
    private String hair_region_name;                        //始发区
    private String hair_region_id;                        //始发区ID
    private String hair_address;                        //始发地址


    //目的地
    private String collect_province_name;                        //目的省
    /**
     * The collect_ group mirrors the hair_ group field for field: province, city and region, each
     * as name and id, plus an address.
     */
    private String collect_province_id;                        //目的省id
    private String collect_city_name;                        //目的市

    private String collect_city_id;                        //目的市ID
    private String collect_region_name;                        //目的区
    private String collect_region_id;                        //目的区ID

    private String collect_address;                        //送货地址

    /**
     * Quantities are stored as text, so values such as 1.5, or empty input, are accepted as is,
     * and parsing is left to the reader.
     */
    private String  wight;       //货物重量
    private String  area;       //货物体积
    /**
     * max_area and max_wight sit beside area and wight, but nothing here relates the pairs or
     * validates them.
     */
    private String  max_area;
    private String  max_wight;
    /**
     * car_set is a single String, while vehicle_type has a separate id field; the two are set
     * independently.
     */
    private String  car_set;       //车型
    private String goods_name;    //货物名称
    /**
     * goods_name_id and goods_type_id are independent fields, and goods_type_id has no matching
     * name field.
     */
    private String goods_name_id;    //货物名称id
    private String goods_type_id;    //货物类型id

    private String vehicle_type;       //车辆类型
    private String vehicle_type_id;       //车辆类型ID
    private String packing;       //包装形式
    private String packing_id;       //包装形式ID


    /**
     * The accessors list the id before the name, the reverse of the field order, but each one
     * simply reads or writes its own field.
     */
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

    public String getCollect_address() {
        return collect_address;
    }

    public void setCollect_address(String collect_address) {
        this.collect_address = collect_address;
    }

    /**
     * getWight and setWight follow the field's spelling exactly.
     */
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

    public String getCar_set() {
        return car_set;
    }

    public void setCar_set(String car_set) {
        this.car_set = car_set;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_name_id() {
        return goods_name_id;
    }

    public void setGoods_name_id(String goods_name_id) {
        this.goods_name_id = goods_name_id;
    }

    public String getGoods_type_id() {
        return goods_type_id;
    }

    public void setGoods_type_id(String goods_type_id) {
        this.goods_type_id = goods_type_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(String vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getPacking_id() {
        return packing_id;
    }

    /**
     * Last setter. Like the rest, it overwrites the field and returns nothing, so calls cannot be
     * chained.
     */
    public void setPacking_id(String packing_id) {
        this.packing_id = packing_id;
    }
}
