/*
 * A request tied to Conn.LOGIN that carries phone and code. The response's token header is kept in
 * token, and the whole body is mapped into a LoginBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.LOGIN)
public class LoginPost extends BaseAsyPost<LoginBean> {

    public String phone;
    public String code;
    public String token;

    public LoginPost(AsyCallBack<LoginBean> callBack) {
        super(callBack);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        super.parserHeaders(headers);
        // Replaces any earlier value. It becomes null when the response has no token header.
        token = headers.get("token");
    }

    @Override
    protected LoginBean parser(JSONObject jsonObject) throws Exception {
        // The base parser still runs, but its result is dropped. A mapping failure is printed and
        // returns null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), LoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
