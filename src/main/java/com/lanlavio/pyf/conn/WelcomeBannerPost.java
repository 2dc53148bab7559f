/*
 * Declares no request fields and maps the JSON passed to parserData into a WelcomeBean. Any
 * mapping exception is printed and yields null instead of failing the call.
 */
package com.lanlavio.pyf.conn;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.note.HttpInlet;
import com.lanlavio.pyf.entity.WelcomeBean;
import com.lanlavio.pyf.utils.JsonUtil;

import org.json.JSONObject;

@HttpInlet(Conn.FULLSCREEN)
public class WelcomeBannerPost extends BaseAsyPost<WelcomeBean> {


    public WelcomeBannerPost(AsyCallBack<WelcomeBean> callback) {
        super(callback);
    }

    @Override
    protected WelcomeBean parserData(JSONObject object) throws Exception {
        WelcomeBean data = null;
        try {
            // toString re-serializes the object because JsonUtil parses from a string.
            data = JsonUtil.parseJsonToBean(object.toString(), WelcomeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
