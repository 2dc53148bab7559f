/*
 * Checks that JsonUtil.parseJsonToBean maps a paged house-list answer onto the HomeHouse bean
 * tree. The outer object's data becomes a DataBeanX page carrying the paginator counts, and its
 * inner data array becomes DataBean items, each with a house_tag_id list of name/colour tag
 * objects. The asserts also pin down type coercion: numeric JSON values such as house_id 7 and
 * average_price 12000 are read back through getters as strings.
 */
package com.lanlavio.pyf.utils;

import static org.junit.Assert.assertEquals;

import com.lanlavio.pyf.entity.HomeHouse;

import org.junit.Test;

public class JsonUtilTest {

    @Test
    public void parsesHomeHouseAnswerWithPaginatorAndTagLists() {
        // The first item has a numeric price and two tags; the second quotes its price and has an
        // empty tag array, so both cases are covered by one parse.
        String json = "{\"code\":0,\"message\":\"\",\"data\":{\"total\":25,\"per_page\":10,\"current_page\":2,\"last_page\":3,"
                + "\"data\":[{\"house_id\":7,\"house_name\":\"江景花园\",\"main_file\":\"http://127.0.0.1/a.jpg\",\"average_price\":12000,"
                + "\"house_type\":\"三室两厅\",\"address\":\"滨江路1号\",\"house_icon_file\":\"\",\"group_icon_file\":\"http://127.0.0.1/g.png\","
                + "\"house_tag_id\":[{\"name\":\"地铁房\",\"colour\":\"255,102,0\"},{\"name\":\"学区房\",\"colour\":\"0,128,255\"}]},"
                + "{\"house_id\":8,\"house_name\":\"山景苑\",\"main_file\":\"http://127.0.0.1/b.jpg\",\"average_price\":\"9800\","
                + "\"house_type\":\"两室\",\"address\":\"山路2号\",\"house_icon_file\":\"http://127.0.0.1/h.png\",\"group_icon_file\":\"\","
                + "\"house_tag_id\":[]}]}}";

        HomeHouse bean = JsonUtil.parseJsonToBean(json, HomeHouse.class);

        HomeHouse.DataBeanX page = bean.getData();
        assertEquals(25, page.getTotal());
        assertEquals(10, page.getPer_page());
        assertEquals(2, page.getCurrent_page());
        assertEquals(2, page.getData().size());

        HomeHouse.DataBeanX.DataBean first = page.getData().get(0);
        assertEquals("7", first.getHouse_id());
        assertEquals("江景花园", first.getHouse_name());
        assertEquals("http://127.0.0.1/a.jpg", first.getMain_file());
        assertEquals("12000", first.getAverage_price());
        assertEquals("三室两厅", first.house_type);
        // An empty JSON string stays an empty string here, not null.
        assertEquals("", first.house_icon_file);
        assertEquals("http://127.0.0.1/g.png", first.group_icon_file);
        assertEquals(2, first.getHouse_tag_id().size());
        // Index 1 must be the second tag in the JSON, so the array order is kept.
        assertEquals("学区房", first.getHouse_tag_id().get(1).getName());
        assertEquals("0,128,255", first.getHouse_tag_id().get(1).colour);

        HomeHouse.DataBeanX.DataBean second = page.getData().get(1);
        // The quoted "9800" and the unquoted 12000 above both come back as plain strings.
        assertEquals("9800", second.getAverage_price());
        // An empty JSON array has to give an empty list, not null, since size() is called on it.
        assertEquals(0, second.getHouse_tag_id().size());
    }
}
