/*
 * A request tied to Conn.NICKNAME that carries nickname, sex and birthday as strings. The whole
 * response body is mapped into a CheckVerBean.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.NICKNAME)
public class NicknamePost extends BaseAsyPost<CheckVerBean> {

    public String nickname;
    public String sex;
    public String birthday;

    public NicknamePost(AsyCallBack<CheckVerBean> callBack) {
        super(callBack);
    }

    @Override
    protected CheckVerBean parser(JSONObject jsonObject) throws Exception {
        // The base parser still runs, but its result is dropped. A mapping failure is printed and
        // returns null.
        super.parser(jsonObject);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), CheckVerBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
