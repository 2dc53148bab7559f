/*
 * Holds a password field and maps the full JSON response into a CheckVerBean. The empty
 * parserHeaders override replaces the base header handling without calling super, so headers have
 * no effect here.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.SETPSW)
public class SetPswPost extends BaseAsyPostForm<CheckVerBean> {

    public String password;

    public SetPswPost(AsyCallBack<CheckVerBean> callback) {
        super(callback);
    }

    @Override
    protected CheckVerBean parser(JSONObject object) throws Exception {
        // Its exceptions escape the method. Only the JsonUtil mapping below is guarded, and a
        // failure there yields null.
        super.parser(object);
        CheckVerBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(object.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public void parserHeaders(Headers headers) {
        // response headers are ignored for this request
    }
}
