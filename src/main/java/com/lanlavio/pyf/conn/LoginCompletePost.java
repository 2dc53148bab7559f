/*
 * A request tied to Conn.LOGINCOMPLETE that carries phone, member_id, nickname and sex. The
 * response's token header goes into tokens, and the whole body is mapped into a LoginBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.LOGINCOMPLETE)
public class LoginCompletePost extends BaseAsyPost<LoginBean> {

    public String phone;
    public String member_id;
    public String nickname;
    public String sex;
    public String tokens;

    public LoginCompletePost(AsyCallBack<LoginBean> callBack) {
        super(callBack);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        super.parserHeaders(headers);
        // Overwrites tokens with the response's token header. OkHttp returns null when that header
        // is absent, so tokens can become null.
        tokens = headers.get("token");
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
