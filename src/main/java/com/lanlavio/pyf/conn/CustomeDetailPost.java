/*
 * Requests the details of one customer, identified by agent_custo_id, and maps the reply to a
 * CustomeDetail.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CustomeDetail;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.MYCUSTOMERDETAIL)
public class CustomeDetailPost extends BaseAsyPost<CustomeDetail> {
    /**
     * The only request field, sent to the customer-detail endpoint.
     */
    public String agent_custo_id;

    @Override
    protected CustomeDetail parserData(JSONObject json) throws Exception {
        CustomeDetail bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), CustomeDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public CustomeDetailPost(AsyCallBack<CustomeDetail> call) {
        super(call);
    }
}
