/*
 * A request tied to Conn.MYGROUP that carries a page and a status filter. The response JSON is
 * mapped into a GroupList.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GroupList;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.MYGROUP)
public class MyGroupListPost extends BaseAsyPost<GroupList> {

    /**
     * Starts at 1 and stays there until the caller changes it.
     */
    public int page = 1;
    public String status;

    public MyGroupListPost(AsyCallBack<GroupList> callBack) {
        super(callBack);
    }

    @Override
    protected GroupList parserData(JSONObject jsonObject) throws Exception {
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GroupList.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
