/*
 * Requests the house-saving home data with no parameters and maps it to a NewFindBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.NewFindBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.FINDCHEAP)
public class FindCheapPost extends BaseAsyPost<NewFindBean> {
    @Override
    protected NewFindBean parserData(JSONObject json) throws Exception {
        NewFindBean bean = null;
        try {
            bean = JsonUtil.parseJsonToBean(json.toString(), NewFindBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    public FindCheapPost(AsyCallBack<NewFindBean> call) {
        super(call);
    }
}
