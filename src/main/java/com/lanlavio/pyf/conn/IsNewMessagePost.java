/*
 * A request tied to Conn.ISNEWMESSAGE with no parameters of its own. The response JSON is mapped
 * into an IsNewMessageBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.IsNewMessageBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.ISNEWMESSAGE)
public class IsNewMessagePost extends BaseAsyPost<IsNewMessageBean> {

    public IsNewMessagePost(AsyCallBack<IsNewMessageBean> callBack) {
        super(callBack);
    }

    @Override
    protected IsNewMessageBean parserData(JSONObject jsonObject) throws Exception {
        // When mapping fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), IsNewMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
