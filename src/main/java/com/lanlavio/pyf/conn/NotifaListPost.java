/*
 * A request tied to Conn.MYNOTIFE that carries a page. The response JSON is mapped into a
 * NotifaBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.NotifaBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.MYNOTIFE)
public class NotifaListPost extends BaseAsyPost<NotifaBean> {

    /**
     * Starts at 1 and stays there until the caller changes it.
     */
    public int page = 1;

    public NotifaListPost(AsyCallBack<NotifaBean> callBack) {
        super(callBack);
    }

    @Override
    protected NotifaBean parserData(JSONObject jsonObject) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), NotifaBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
