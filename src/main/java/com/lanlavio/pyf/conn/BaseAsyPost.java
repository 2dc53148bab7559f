/*
 * Base for the JSON POST requests. Each request starts with the stored token as its "token" header
 * and saves any "Token" returned in the response headers. The response is unwrapped by its "code"
 * field. Code 0 passes the whole object to parserData, which subclasses override. -200 or -201
 * clears the token and opens LoginActivity; any other code gives null.
 */
package com.lanlavio.pyf.conn;

import android.content.Intent;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.AsyPost;
import com.lanlavio.helper.http.note.HttpFinish;
import com.lanlavio.helper.http.note.HttpServer;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.utils.TextUtil;

import okhttp3.Headers;

import org.json.JSONObject;

@HttpServer(Conn.SERVICE)
@HttpFinish(true)
public class BaseAsyPost<T> extends AsyPost<T> {

    public BaseAsyPost(AsyCallBack<T> callBack) {
        super(callBack);
        header("token", BaseApplication.BasePreferences.getToken());
    }

    @Override
    protected void parserHeaders(Headers headers) {
        if (!TextUtil.isNull(headers.get("Token"))) {
            BaseApplication.BasePreferences.saveToken(headers.get("Token"));
        }
    }


    @Override
    protected T parser(JSONObject jsonObject) throws Exception {
        // The server message is kept in TOAST for every response, whatever its code.
        TOAST = jsonObject.optString("message");
        // optInt gives 0 when "code" is absent, so a response without a code is treated as
        // success.
        if (jsonObject.optInt("code") == -200 || jsonObject.optInt("code") == -201) {
            //token 过期或不存在   验证用户存在
            toLogin();
            return null;
        } else if (jsonObject.optInt("code") == 0) {
            return parserData(jsonObject);
        }
        return null;
    }

    private void toLogin() {
        // Clears the token header on this request object; saveToken("") then clears the stored
        // token.
        refreshToken("");
        //清空数据 引导登陆
        BaseApplication.BasePreferences.saveToken("");
        // NEW_TASK lets this start from a non-Activity context, and SINGLE_TOP reuses a
        // LoginActivity already on top; status 1 is passed to it.
        context.startActivity(new Intent(context, LoginActivity.class).putExtra("status", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    public void refreshToken(String newToken) {
        header("token", newToken);
    }

    protected T parserData(JSONObject jsonObject) throws Exception {
        return null;
    }

}
