/*
 * A request tied by @HttpInlet to Conn.SENDVER that carries phone and type. The whole response
 * body is mapped into a GetVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.SENDVER)
public class GetVerPost extends BaseAsyPost<GetVerBean> {

    public String phone;
    public String type;

    public GetVerPost(AsyCallBack<GetVerBean> callBack) {
        super(callBack);
    }

    @Override
    protected GetVerBean parser(JSONObject jsonObject) throws Exception {
        // super.parser still runs, but its result is dropped. A body that cannot be mapped is
        // printed and returns null instead of throwing.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), GetVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
