/*
 * Declares no request fields and maps the JSON passed to parserData into an UpData object. If
 * mapping throws, the stack trace is printed and parserData returns null.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.UpData;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.UPDATA)
public class UpdataPost extends BaseAsyPost<UpData> {

    public UpdataPost(AsyCallBack<UpData> callback) {
        super(callback);
    }

    @Override
    protected UpData parserData(JSONObject object) throws Exception {
        UpData upData = null;
        try {
            // toString re-serializes the object because JsonUtil parses from a string.
            upData = JsonUtil.parseJsonToBean(object.toString(), UpData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return upData;
    }
}
