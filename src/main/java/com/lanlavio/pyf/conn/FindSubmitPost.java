/*
 * Submits a contact's phone, region, name, rent-or-buy type and other details to the
 * saving-request endpoint. It maps the reply to a CheckVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.FINDCHEAPSUBMIT)
public class FindSubmitPost extends BaseAsyPost<CheckVerBean> {
    public String phone;
    public String region;
    public String keyno;
    public String name;
    public String type;// 0为租 1为买
    public String dema;

    @Override
    protected CheckVerBean parser(JSONObject json) throws Exception {
        super.parser(json);
        CheckVerBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FindSubmitPost(AsyCallBack<CheckVerBean> call) {
        super(call);
    }
}
