/*
 * Declares no request fields and converts the entire JSON response into a RegisterlabelBean
 * through parser. A mapping failure is printed and produces null rather than an exception.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.RegisterlabelBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.REGISTERLABEL)
public class RegisterLabelPost extends BaseAsyPost<RegisterlabelBean> {

    public RegisterLabelPost(AsyCallBack<RegisterlabelBean> callback) {
        super(callback);
    }

    @Override
    protected RegisterlabelBean parser(JSONObject object) throws Exception {
        // Called only for its side effects: the returned value is ignored and the bean is rebuilt
        // from the raw object below.
        super.parser(object);
        RegisterlabelBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(object.toString(), RegisterlabelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
