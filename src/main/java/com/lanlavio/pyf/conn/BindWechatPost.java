/*
 * Form request tagged with Conn.BINDWECHAT that carries open_id and wechat_open_id and maps the
 * whole response to CheckVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpInlet(Conn.BINDWECHAT)
public class BindWechatPost extends BaseAsyPostForm<CheckVerBean>{
    public String open_id;
    public String wechat_open_id;
    public BindWechatPost(AsyCallBack<CheckVerBean> back) {
        super(back);
    }

    @Override
    protected CheckVerBean parser(JSONObject jsonObject) throws Exception {
        // Only the base side effects are used here: the TOAST message and the login redirect on
        // -200/-201. Any code's JSON is then mapped, and a failure returns null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void parserHeaders(Headers headers) {

    }
}
