/*
 * Requests a chat token with no request fields and maps the reply to a RongToken.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.RongToken;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.GETRONGTOKEN)
public class GetRongTokenPost extends BaseAsyPost<RongToken> {
    @Override
    protected RongToken parserData(JSONObject json) throws Exception {
        RongToken bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), RongToken.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public GetRongTokenPost(AsyCallBack<RongToken> call) {
        super(call);
    }
}
