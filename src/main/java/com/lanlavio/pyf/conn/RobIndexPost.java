/*
 * Declares no request fields and maps the JSON handed to parserData into a RobCheap. Unlike the
 * parser overrides in the other requests, nothing from the base class is called first.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.RobCheap;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.ROBINDEX)
public class RobIndexPost extends BaseAsyPost<RobCheap> {


    public RobIndexPost(AsyCallBack<RobCheap> callback) {
        super(callback);
    }

    @Override
    protected RobCheap parserData(JSONObject object) throws Exception {
        RobCheap data = null;
        try {
            // Any mapping exception is printed and becomes a null result instead of propagating.
            data = JsonUtil.parseJsonToBean(object.toString(), RobCheap.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
