/*
 * A delivery-address list item made of public String fields with no logic; every field stays null
 * until it is assigned.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;

public class Address extends Item {
    public String name;//收货人姓名
    public String area;
    public String city;
    public String province;
    public String street;
    public String address;//详细地址
    public String location_address;//收货人地址
    public String member_address_id;//收货人id
}
