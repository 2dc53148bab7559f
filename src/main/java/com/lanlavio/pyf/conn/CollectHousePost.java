/*
 * Sends a house_id to the collect-house endpoint and maps the reply to a CheckVerBean. It extends
 * the form-based base class and ignores response headers.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.COLLECTHOUSE)
public class CollectHousePost extends BaseAsyPostForm<CheckVerBean> {
    public String house_id;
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

    public CollectHousePost(AsyCallBack<CheckVerBean> call) {
        super(call);
    }

    @Override
    public void parserHeaders(Headers headers) {

    }
}
