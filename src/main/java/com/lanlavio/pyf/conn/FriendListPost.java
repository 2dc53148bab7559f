/*
 * Requests one page of the friend list, optionally filtered by keyword, and maps the reply to a
 * FriendListBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.FriendListBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.FRINDLIST)
public class FriendListPost extends BaseAsyPost<FriendListBean> {
    public int page;
    /**
     * Starts as an empty string rather than null, so an unfiltered request still holds a non-null
     * keyword.
     */
    public String keyword = "";

    @Override
    protected FriendListBean parserData(JSONObject json) throws Exception {
        FriendListBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), FriendListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FriendListPost(AsyCallBack<FriendListBean> call) {
        super(call);
    }
}
