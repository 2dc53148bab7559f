/*
 * Carries sign-up fields and reads two things from the response: the token header goes into the
 * token field and the JSON body becomes a Registerbean. Headers and body are handled by separate
 * overrides, and the token field is the only place the header value is kept.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.Registerbean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.REGISTER)
public class RegisterPost extends BaseAsyPostForm<Registerbean> {
    public String phone;
    public String password;
    public String inter_tag_id;
    public String code;
    public String nickname;
    public String sex;
    public String token;
    /**
     * Defaults to "1" unless the caller assigns another value.
     */
    public String dev_type = "1";

    public RegisterPost(AsyCallBack<Registerbean> callback) {
        super(callback);
    }

    @Override
    public void parserHeaders(Headers headers) {
        // The base header handling runs before the token is read, so this override only adds to
        // it.
        super.parserHeaders(headers);
        // Overwrites token unconditionally. OkHttp returns null for a missing header, so a
        // response without it clears any earlier value, whereas WechatBindPost keeps the old
        // value.
        token = headers.get("token");
    }

    @Override
    protected Registerbean parser(JSONObject object) throws Exception {
        super.parser(object);
        Registerbean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(object.toString(), Registerbean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
