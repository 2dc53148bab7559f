/*
 * A request tied to Conn.My with no parameters of its own. The whole response body is mapped into
 * a MyBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.My)
public class MyPost extends BaseAsyPost<MyBean> {

    public MyPost(AsyCallBack<MyBean> callBack) {
        super(callBack);
    }

    @Override
    protected MyBean parser(JSONObject jsonObject) throws Exception {
        // The base parser still runs, but its result is dropped. A mapping failure is printed and
        // returns null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), MyBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
