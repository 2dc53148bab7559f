/*
 * Requests one page of the customer list and maps the reply to a CustomList using JsonUtil.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CustomList;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.CUSTONMELIST)
public class CustomListPost extends BaseAsyPost<CustomList> {
    /**
     * Int default 0 applies until the caller sets a page.
     */
    public int page;

    @Override
    protected CustomList parserData(JSONObject json) throws Exception {
        CustomList bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), CustomList.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public CustomListPost(AsyCallBack<CustomList> call) {
        super(call);
    }
}
