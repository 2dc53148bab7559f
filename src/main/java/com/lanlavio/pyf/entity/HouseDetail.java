/*
 * Holds a house detail response: code and message, a data object with the house's descriptive
 * fields, and a list of customer-service contacts. That list sits alongside data rather than
 * inside it. Most house fields are Strings, including the price-named and coordinate-named ones,
 * so callers must parse them before doing arithmetic. Private fields come with plain getter and
 * setter pairs, but the fields added at the end of DataBean are public and have none. Unlike
 * GroupDetail, none of these classes implements Serializable.
 */
package com.lanlavio.pyf.entity;

import java.util.ArrayList;
import java.util.List;

public class HouseDetail {

    /**
     * code : 200
     * message : 获取成功
     * data : {"house_id":null,"house_name":null,"address":null,"average_price":null,"sales":null,"proper":null,"house_type":null,"sales_add":null,"build_type":null,"prope_right":null,"renova":null,"develo":null,"lnvesto":null,"plot_ratio":null,"floor_cond":null,"area_cove":null,"built_area":null,"proje_prog":null,"prope_fee":null,"custom":null,"describe":null,"periphery":null,"traffic":null,"lng":null,"lat":null,"gaode_url":"","house_tag_id":[{"post_id":"","platform":null,"title":"招拍挂","tag_type":"1","type_desc":"house"},{"post_id":"","platform":null,"title":"住宅","tag_type":"1","type_desc":"house"}],"multiple_file":[]}
     */

    private int code;
    /**
     * Holds the message text; null until set.
     */
    private String message;
    /**
     * Null until set; check getData() before reading any house field.
     */
    private DataBean data;
    /**
     * Sits beside data at the top level rather than inside DataBean; null until set.
     */
    private List<CuservBean> cuserv;

    public int getCode() {
        return code;
    }

    /**
     * Accepts any int; no range is checked.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data object; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<CuservBean> getCuserv() {
        return cuserv;
    }

    /**
     * Stores the passed list by reference, with no copy.
     */
    public void setCuserv(List<CuservBean> cuserv) {
        this.cuserv = cuserv;
    }

    /**
     * House fields: house_id is an int that reads 0 when unset, while every String and list reads
     * null.
     */
    public static class DataBean {
        /**
         * house_id : null
         * house_name : null
         * address : null
         * average_price : null
         * sales : null
         * proper : null
         * house_type : null
         * sales_add : null
         * build_type : null
         * prope_right : null
         * renova : null
         * develo : null
         * lnvesto : null
         * plot_ratio : null
         * floor_cond : null
         * area_cove : null
         * built_area : null
         * proje_prog : null
         * prope_fee : null
         * custom : null
         * describe : null
         * periphery : null
         * traffic : null
         * lng : null
         * lat : null
         * gaode_url :
         * house_tag_id : [{"post_id":"","platform":null,"title":"招拍挂","tag_type":"1","type_desc":"house"},{"post_id":"","platform":null,"title":"住宅","tag_type":"1","type_desc":"house"}]
         * multiple_file : []
         */

        private int house_id;
        /**
         * house_name and the other private fields are reached only through the accessors below.
         */
        private String house_name;
        private String address;
        /**
         * Held as a String, like every private field here except house_id, so arithmetic on it
         * needs parsing and handling of null or non-numeric text.
         */
        private String average_price;
        private String sales;
        private String proper;
        /**
         * house_type and build_type are independent Strings; nothing here ties them to the
         * house_tag_id entries.
         */
        private String house_type;
        private String sales_add;
        private String build_type;
        private String prope_right;
        private String renova;
        private String develo;
        private String lnvesto;
        private String plot_ratio;
        private String floor_cond;
        private String area_cove;
        private String built_area;
        private String proje_prog;
        private String prope_fee;
        private String custom;
        private String describe;
        private String periphery;
        private String traffic;
        /**
         * lng and lat are Strings too, so numeric use needs parsing with null handled first.
         */
        private String lng;
        private String lat;
        private String gaode_url;
        /**
         * Declared as ArrayList, not List, so setMultiple_file accepts only an ArrayList.
         */
        private ArrayList<String> multiple_file;
        /**
         * Reuses the tag bean nested in HomeHouse, so that class defines the shape of each tag
         * held here.
         */
        private List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> house_tag_id;
        /**
         * This field and those below are public without getters or setters, so code reads and
         * writes them directly.
         */
        public String house_group_id;
        public String cuserv_id ;//批量购买客服id
        public String cuserv_name ;//批量购买客服昵称
        public String comm_price ;//批量购买多少元
        public String main_file ;//批量购买图片
        /**
         * house_stus and platform are plain Strings, null until set.
         */
        public String house_stus ;
        public String platform ;
        /**
         * A public ArrayList that is null until set, rather than empty.
         */
        public ArrayList<String> pic_arr ;


        /**
         * Returns 0 when no house_id was set.
         */
        public int getHouse_id() {
            return house_id;
        }

        public void setHouse_id(int house_id) {
            this.house_id = house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns the raw String; no formatting or parsing is done here.
         */
        public String getAverage_price() {
            return average_price;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getProper() {
            return proper;
        }

        public void setProper(String proper) {
            this.proper = proper;
        }

        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }

        public String getSales_add() {
            return sales_add;
        }

        public void setSales_add(String sales_add) {
            this.sales_add = sales_add;
        }

        public String getBuild_type() {
            return build_type;
        }

        public void setBuild_type(String build_type) {
            this.build_type = build_type;
        }

        public String getPrope_right() {
            return prope_right;
        }

        public void setPrope_right(String prope_right) {
            this.prope_right = prope_right;
        }

        public String getRenova() {
            return renova;
        }

        public void setRenova(String renova) {
            this.renova = renova;
        }

        public String getDevelo() {
            return develo;
        }

        public void setDevelo(String develo) {
            this.develo = develo;
        }

        public String getLnvesto() {
            return lnvesto;
        }

        public void setLnvesto(String lnvesto) {
            this.lnvesto = lnvesto;
        }

        public String getPlot_ratio() {
            return plot_ratio;
        }

        public void setPlot_ratio(String plot_ratio) {
            this.plot_ratio = plot_ratio;
        }

        public String getFloor_cond() {
            return floor_cond;
        }

        public void setFloor_cond(String floor_cond) {
            this.floor_cond = floor_cond;
        }

        public String getArea_cove() {
            return area_cove;
        }

        public void setArea_cove(String area_cove) {
            this.area_cove = area_cove;
        }

        public String getBuilt_area() {
            return built_area;
        }

        public void setBuilt_area(String built_area) {
            this.built_area = built_area;
        }

        public String getProje_prog() {
            return proje_prog;
        }

        public void setProje_prog(String proje_prog) {
            this.proje_prog = proje_prog;
        }

        public String getPrope_fee() {
            return prope_fee;
        }

        public void setPrope_fee(String prope_fee) {
            this.prope_fee = prope_fee;
        }

        public String getCustom() {
            return custom;
        }

        public void setCustom(String custom) {
            this.custom = custom;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPeriphery() {
            return periphery;
        }

        public void setPeriphery(String periphery) {
            this.periphery = periphery;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        /**
         * Returns the raw String, which may be null.
         */
        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getGaode_url() {
            return gaode_url;
        }

        public void setGaode_url(String gaode_url) {
            this.gaode_url = gaode_url;
        }

        /**
         * Returns the stored list itself, so changes through it alter this bean; null when never
         * set.
         */
        public List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> getHouse_tag_id() {
            return house_tag_id;
        }

        /**
         * Keeps the passed list by reference, with no copy or null check.
         */
        public void setHouse_tag_id(List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> house_tag_id) {
            this.house_tag_id = house_tag_id;
        }

        /**
         * Returns the stored ArrayList, or null when never set.
         */
        public ArrayList<String> getMultiple_file() {
            return multiple_file;
        }

        /**
         * Stores the reference, so later changes to the caller's list show up here.
         */
        public void setMultiple_file(ArrayList<String> multiple_file) {
            this.multiple_file = multiple_file;
        }

    }


    /**
     * One customer-service contact: an int id that reads 0 when unset, plus phone, name and avatar
     * strings.
     */
    public static class CuservBean {

        private int cust_serv_id;
        private String phone;
        private String name;
        private String avatar;

        /**
         * Returns 0 when no id was set.
         */
        public int getCust_serv_id() {
            return cust_serv_id;
        }

        public void setCust_serv_id(int cust_serv_id) {
            this.cust_serv_id = cust_serv_id;
        }

        /**
         * phone is a String, so leading zeros or symbols are kept exactly as given.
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

        public String getAvatar() {
            return avatar;
        }

        /**
         * Stores the avatar string as given, with no check.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
