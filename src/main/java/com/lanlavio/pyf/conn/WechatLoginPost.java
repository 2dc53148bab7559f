/*
 * Holds WeChat account fields. It copies the token response header into token and maps the JSON
 * passed to parserData into a LoginBean. Unlike WechatBindPost, it overrides parserData rather
 * than parser and stores the header even when it is absent.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.WECHATLOGIN)
public class WechatLoginPost extends BaseAsyPostForm<LoginBean> {


    public String open_id;
    public String nickname;
    public String avatarUrl;
    public String unionId;
    public String token;
    public String dev_type = "1";

    public WechatLoginPost(AsyCallBack<LoginBean> callback) {
        super(callback);
    }

    @Override
    protected void parserHeaders(Headers headers) {
        super.parserHeaders(headers);
        // Assigned without a check, so a response lacking the header sets token to null, since
        // Headers.get returns null for a missing name.
        token = headers.get("token");
    }

    @Override
    protected LoginBean parserData(JSONObject object) throws Exception {
        LoginBean data = null;
        try {
            // A mapping failure is printed and leaves data as null, which is what gets returned.
            data = JsonUtil.parseJsonToBean(object.toString(), LoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
