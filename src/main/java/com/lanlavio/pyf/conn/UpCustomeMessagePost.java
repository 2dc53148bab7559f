/*
 * Holds customer fields (name, phone, source, targ_prop, remarks, address) and maps the full JSON
 * response into a CheckVerBean. It extends BaseAsyPost and leaves header handling to the base
 * class.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.UPCUSTONMESSAGE)
public class UpCustomeMessagePost extends BaseAsyPost<CheckVerBean> {

    public String name;
    public String phone;
    public String source;
    public String targ_prop;
    public String remarks;
    public String address;

    public UpCustomeMessagePost(AsyCallBack<CheckVerBean> callback) {
        super(callback);
    }

    @Override
    protected CheckVerBean parser(JSONObject object) throws Exception {
        // The base parse runs first and its return value is dropped. A failure there propagates,
        // while a JsonUtil failure below is printed and yields null.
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
