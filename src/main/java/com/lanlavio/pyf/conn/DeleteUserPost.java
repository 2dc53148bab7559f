/*
 * Sends phone, code and dev_type to the account-verification endpoint and maps the reply to a
 * GetVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.DELETEUSER)
public class DeleteUserPost extends BaseAsyPost<GetVerBean> {
    public String phone;
    public String code;
    /**
     * Preset to "1" so callers need not set it.
     */
    public String dev_type = "1";

    @Override
    protected GetVerBean parserData(JSONObject json) throws Exception {
        GetVerBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), GetVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public DeleteUserPost(AsyCallBack<GetVerBean> call) {
        super(call);
    }
}
