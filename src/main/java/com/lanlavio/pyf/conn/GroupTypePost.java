/*
 * A request tied to Conn.GROUPTYPE with no parameters of its own. The response JSON is mapped into
 * a GroupCheap.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GroupCheap;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.GROUPTYPE)
public class GroupTypePost extends BaseAsyPost<GroupCheap> {

    public GroupTypePost(AsyCallBack<GroupCheap> callBack) {
        super(callBack);
    }

    @Override
    protected GroupCheap parserData(JSONObject jsonObject) throws Exception {
        // When mapping fails, the stack trace is printed and null is returned, so callers must
        // handle null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GroupCheap.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
