/*
 * A request tied to Conn.GROUPDETAIL for the group named by house_group_id. The response JSON is
 * mapped into a GroupDetail.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GroupDetail;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.GROUPDETAIL)
public class GroupDetailPost extends BaseAsyPost<GroupDetail> {

    public String house_group_id;

    public GroupDetailPost(AsyCallBack<GroupDetail> callBack) {
        super(callBack);
    }

    @Override
    protected GroupDetail parserData(JSONObject jsonObject) throws Exception {
        // A body that JsonUtil cannot map is printed and gives null, so callers must accept a null
        // result.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GroupDetail.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
