/*
 * Holds a cust_serv_id and maps the whole JSON response into a CheckVerBean, returning null when
 * that mapping fails. The empty parserHeaders override does not call super, so any base-class
 * header handling is skipped.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.MESSAGEREAD)
public class ReadMessagePost extends BaseAsyPostForm<CheckVerBean> {

    /**
     * Public so the caller can assign it; nothing in this class sets it.
     */
    public String cust_serv_id;

    public ReadMessagePost(AsyCallBack<CheckVerBean> callback) {
        super(callback);
    }

    @Override
    protected CheckVerBean parser(JSONObject object) throws Exception {
        // This call sits outside the try, so any exception it throws reaches the caller instead of
        // producing null, and its return value is discarded.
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
