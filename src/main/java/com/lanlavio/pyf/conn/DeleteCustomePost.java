/*
 * Deletes one customer, identified by agent_custo_id, and maps the reply to a CheckVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.DELETECUS)
public class DeleteCustomePost extends BaseAsyPost<CheckVerBean> {
    public String agent_custo_id;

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

    public DeleteCustomePost(AsyCallBack<CheckVerBean> call) {
        super(call);
    }
}
