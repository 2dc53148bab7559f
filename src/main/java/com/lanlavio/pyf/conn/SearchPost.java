/*
 * Declares no request fields and converts the JSON given to parserData into a RegisterlabelBean,
 * the same bean type RegisterLabelPost produces. Mapping failures give null.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.RegisterlabelBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.SEARCH)
public class SearchPost extends BaseAsyPost<RegisterlabelBean> {

    public SearchPost(AsyCallBack<RegisterlabelBean> callback) {
        super(callback);
    }

    @Override
    protected RegisterlabelBean parserData(JSONObject object) throws Exception {
        RegisterlabelBean bean = null;
        try {
            // Exceptions from both the toString call and the mapping are caught here and leave
            // bean as null.
            bean = JsonUtil.parseJsonToBean(object.toString(), RegisterlabelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
