/*
 * Holds WeChat and phone fields. After the response arrives, it keeps the token from the response
 * header and maps the full JSON body into a LoginBean. The token is replaced only when the header
 * carries a non-empty value.
 */
package com.lanlavio.pyf.conn;

import android.text.TextUtils;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.WECHATBIND)
public class WechatBindPost extends BaseAsyPostForm<LoginBean> {


    public String nickname;
    public String sex;
    public String wechat_open_id;
    public String phone;
    public String code;
    public String token;
    /**
     * Defaults to "1" unless the caller sets it.
     */
    public String dev_type = "1";

    public WechatBindPost(AsyCallBack<LoginBean> callback) {
        super(callback);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        super.parserHeaders(headers);
        // TextUtils.isEmpty is true for both a missing header (null) and an empty one, so in
        // either case token keeps whatever value it already had.
        if (!TextUtils.isEmpty(headers.get("token"))) {
            token = headers.get("token");
        }
    }

    @Override
    protected LoginBean parser(JSONObject object) throws Exception {
        // The base parse runs first and outside the try, so its exceptions propagate. A LoginBean
        // mapping failure is printed and yields null.
        super.parser(object);
        LoginBean data = null;
        try {
            data = JsonUtil.parseJsonToBean(object.toString(), LoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
