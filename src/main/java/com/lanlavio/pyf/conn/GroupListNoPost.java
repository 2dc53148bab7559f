/*
 * A request tied to Conn.GROUPLIST that carries a status filter. The response JSON is mapped into
 * a GroupListBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GroupListBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.GROUPLIST)
public class GroupListNoPost extends BaseAsyPost<GroupListBean> {

    public String status;

    public GroupListNoPost(AsyCallBack<GroupListBean> callBack) {
        super(callBack);
    }

    @Override
    protected GroupListBean parserData(JSONObject jsonObject) throws Exception {
        // When mapping fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GroupListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
