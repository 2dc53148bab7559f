/*
 * A request tied to Conn.PICKLIST with no parameters of its own. The response JSON is mapped into
 * a PickCheap.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.PickCheap;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.PICKLIST)
public class PickBannerPost extends BaseAsyPost<PickCheap> {

    public PickBannerPost(AsyCallBack<PickCheap> callBack) {
        super(callBack);
    }

    @Override
    protected PickCheap parserData(JSONObject jsonObject) throws Exception {
        // When mapping fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PickCheap.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
