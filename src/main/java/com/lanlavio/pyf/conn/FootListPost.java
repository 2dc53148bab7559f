/*
 * Requests one page of the viewing-history list. It maps the reply to the same CollectBean type as
 * CollectListPost, but sends it to a different endpoint.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CollectBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.MYFOOTPRINT)
public class FootListPost extends BaseAsyPost<CollectBean> {
    /**
     * Stays 0 unless the caller assigns a page.
     */
    public int page;

    @Override
    protected CollectBean parserData(JSONObject json) throws Exception {
        CollectBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), CollectBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FootListPost(AsyCallBack<CollectBean> call) {
        super(call);
    }
}
