// Stand-in for WeChat's public OAuth API (GET /sns/oauth2/access_token, /sns/userinfo): a login code becomes a WeChat account.
package com.lanlavio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat hands the app a login code once its user agrees; {@link #code(String)} stands for that step. The code's
 * account has openid "o-&lt;code&gt;" and unionid "u-&lt;code&gt;" (the same code always names the same account); an
 * unknown or empty code or access token is answered with WeChat's {errcode, errmsg}.
 */
final class WechatApi {

    /** login code → the nickname of the WeChat user who agreed. */
    private final Map<String, String> codes = new HashMap<>();

    synchronized String code(String nickname) {
        String code = Store.hex(16);
        codes.put(code, nickname);
        return code;
    }

    synchronized JsonObject answer(String path, StubServer.Req r) {
        if (path.equals("/sns/oauth2/access_token")) {
            String code = r.s("code");
            if (code == null || !codes.containsKey(code)) return error(40029, "invalid code");
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "at-" + code);
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", "rt-" + code);
            o.addProperty("openid", "o-" + code);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", "u-" + code);
            return o;
        }
        if (path.equals("/sns/userinfo")) {
            String token = r.s("access_token");
            String code = token != null && token.startsWith("at-") ? token.substring(3) : null;
            if (code == null || !codes.containsKey(code)) return error(40001, "invalid credential, access_token is invalid or not latest");
            if (!("o-" + code).equals(r.s("openid"))) return error(40003, "invalid openid");
            JsonObject o = new JsonObject();
            o.addProperty("openid", "o-" + code);
            o.addProperty("nickname", codes.get(code));
            o.addProperty("sex", 0);
            o.addProperty("province", "");
            o.addProperty("city", "");
            o.addProperty("country", "");
            o.addProperty("headimgurl", "http://" + r.host + "/img/wechat/" + code + ".png");
            o.add("privilege", new JsonArray());
            o.addProperty("unionid", "u-" + code);
            return o;
        }
        return error(40066, "invalid url");
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }
}
