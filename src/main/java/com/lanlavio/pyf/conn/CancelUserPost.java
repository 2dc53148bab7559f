/*
 * JSON request tagged with Conn.CANCELUSER that sends no extra fields and maps a code-0 response
 * to GetVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.CANCELUSER)
public class CancelUserPost extends BaseAsyPost<GetVerBean> {


    public CancelUserPost(AsyCallBack<GetVerBean> callBack) {
        super(callBack);
    }

    @Override
    protected GetVerBean parserData(JSONObject jsonObject) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GetVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
