/*
 * JSON request tagged with Conn.CHANGECUSTOME that carries agent_custo_id, targ_prop, phone, name,
 * source, remarks and address, and maps the response to CheckVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.CHANGECUSTOME)
public class ChangeCustomePost extends BaseAsyPost<CheckVerBean> {

    public String agent_custo_id;
    public String targ_prop;
    public String phone;
    public String name;
    public String source;
    public String remarks;
    public String address;

    public ChangeCustomePost(AsyCallBack<CheckVerBean> callBack) {
        super(callBack);
    }

    @Override
    protected CheckVerBean parser(JSONObject jsonObject) throws Exception {
        // Overrides parser rather than parserData, so the full JSON is mapped for any code once
        // the base has stored TOAST and handled the login redirect. Unlike the form posts, it
        // keeps the base token-header saving.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
