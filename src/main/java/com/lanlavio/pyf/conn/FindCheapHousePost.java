/*
 * Requests one page of houses filtered by house_classify_id. It maps the reply to a HomeHouse and
 * ignores response headers.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.FINDCHEAPHOUSE)
public class FindCheapHousePost extends BaseAsyPost<HomeHouse> {
    public int page;
    public String house_classify_id;

    @Override
    protected HomeHouse parser(JSONObject json) throws Exception {
        super.parser(json);
        HomeHouse bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), HomeHouse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FindCheapHousePost(AsyCallBack<HomeHouse> call) {
        super(call);
    }

    @Override
    public void parserHeaders(Headers headers) {

    }
}
