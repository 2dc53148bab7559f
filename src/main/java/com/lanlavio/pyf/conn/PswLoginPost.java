/*
 * A request tied to Conn.PSWLOGIN that carries phone and password. The whole response body is
 * mapped into a LoginBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.PSWLOGIN)
public class PswLoginPost extends BaseAsyPost<LoginBean> {

    public String phone;
    public String password;

    public PswLoginPost(AsyCallBack<LoginBean> callBack) {
        super(callBack);
    }

    @Override
    protected LoginBean parser(JSONObject jsonObject) throws Exception {
        // The base parser still runs, but its result is dropped. A body that cannot be mapped is
        // printed and returns null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), LoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
