/*
 * Sends phone and a new password to the reset endpoint through the form-based base class. It maps
 * the reply to a GetVerBean and ignores headers.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.FORGETPASSWORD)
public class ForgetPswPost extends BaseAsyPostForm<GetVerBean> {
    public String phone;
    public String password;

    @Override
    protected GetVerBean parser(JSONObject json) throws Exception {
        super.parser(json);
        GetVerBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), GetVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public ForgetPswPost(AsyCallBack<GetVerBean> call) {
        super(call);
    }

    @Override
    public void parserHeaders(Headers headers) {

    }
}
