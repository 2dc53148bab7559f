/*
 * Requests recommended houses with no request fields and maps the reply to a FindHouse.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.FindHouse;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.HOUSERECOMMED)
public class FindHousePost extends BaseAsyPost<FindHouse> {
    @Override
    protected FindHouse parserData(JSONObject json) throws Exception {
        FindHouse bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), FindHouse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FindHousePost(AsyCallBack<FindHouse> call) {
        super(call);
    }
}
