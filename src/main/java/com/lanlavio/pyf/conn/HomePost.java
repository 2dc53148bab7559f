/*
 * A request tied to Conn.HOMEINDEX with no parameters of its own. The response JSON is mapped into
 * a HomeIndex.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.HomeIndex;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.HOMEINDEX)
public class HomePost extends BaseAsyPost<HomeIndex> {

    public HomePost(AsyCallBack<HomeIndex> callBack) {
        super(callBack);
    }

    @Override
    protected HomeIndex parserData(JSONObject jsonObject) throws Exception {
        // When mapping fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), HomeIndex.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
