/*
 * A request tied to Conn.GROUPPERSON for the group named by house_group_id. The response JSON is
 * mapped into a GroupPersonList.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GroupPersonList;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.GROUPPERSON)
public class GroupPersonPost extends BaseAsyPost<GroupPersonList> {

    public String house_group_id;

    public GroupPersonPost(AsyCallBack<GroupPersonList> callBack) {
        super(callBack);
    }

    @Override
    protected GroupPersonList parserData(JSONObject jsonObject) throws Exception {
        // A body that JsonUtil cannot map is printed and gives null, so callers must accept a null
        // result.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GroupPersonList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
