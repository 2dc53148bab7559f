/*
 * A request tied to Conn.WINDSCREEN with no parameters of its own. The response JSON is mapped
 * into a Homeadv.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.Homeadv;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.WINDSCREEN)
public class HomeAdvPost extends BaseAsyPost<Homeadv> {

    public HomeAdvPost(AsyCallBack<Homeadv> callBack) {
        super(callBack);
    }

    @Override
    protected Homeadv parserData(JSONObject jsonObject) throws Exception {
        // When mapping fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), Homeadv.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
