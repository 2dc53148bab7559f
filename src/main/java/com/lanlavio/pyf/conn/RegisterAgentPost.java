/*
 * Holds six public string fields (name, phone, code, number, econom, position) and maps the full
 * JSON response into a CheckVerBean. Unlike the BaseAsyPostForm subclasses, it extends BaseAsyPost
 * and keeps the inherited header handling.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.REGISAFENT)
public class RegisterAgentPost extends BaseAsyPost<CheckVerBean> {

    public String name;
    public String phone;
    public String code;
    public String number;
    public String econom;
    public String position;

    public RegisterAgentPost(AsyCallBack<CheckVerBean> callback) {
        super(callback);
    }

    @Override
    protected CheckVerBean parser(JSONObject object) throws Exception {
        // The base parse runs first and outside the try, so its exceptions reach the caller. Only
        // JsonUtil failures are swallowed, printed and turned into a null result.
        super.parser(object);
        CheckVerBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(object.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
