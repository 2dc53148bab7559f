/*
 * Fetches the search conditions with no request fields and maps the reply to a FindCon.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.FindCon;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.HOUSECON)
public class FindConPost extends BaseAsyPost<FindCon> {
    @Override
    protected FindCon parserData(JSONObject json) throws Exception {
        FindCon bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), FindCon.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FindConPost(AsyCallBack<FindCon> call) {
        super(call);
    }
}
