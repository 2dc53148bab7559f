package com.lanlavio.pyf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilAsyHandler;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.activity.WechatLoginActivity;
import com.lanlavio.pyf.conn.WechatLoginPost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.WxShareAndLoginUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat's answer to a login or share request. A login code is exchanged with WeChat for the
 * account's ids, name and avatar, which WechatLoginPost sends to the server: a WeChat account bound
 * to a phone is logged in, an unbound one goes on to WechatLoginActivity to bind a phone. The
 * screen has no layout and closes itself once the answer is handled.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Paths under WeChat's API root, which the system property wechat.api may set (default
     * https://api.weixin.qq.com/).
     */
    private static final String ACCESS_TOKEN_URL = "sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";
    private static final String USER_INFO_URL = "sns/userinfo?access_token=%s&openid=%s";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BaseApplication.WEIXIN_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && WxShareAndLoginUtils.LOGIN_STATE.equals(resp.state)) {
                // Stays open until the login has been answered.
                loadUserInfo(resp.code);
                return;
            }
            UtilToast.show(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信登录"
                    : resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED ? "已拒绝微信授权" : "微信登录失败");
        } else if (baseResp instanceof SendMessageToWX.Resp) {
            UtilToast.show(baseResp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功"
                    : baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消分享" : "分享失败");
        }
        finish();
    }

    /**
     * Trades the code for an access token and openid, then reads the account's profile
     * (openid, unionid, nickname, headimgurl); null when WeChat refuses either step.
     */
    private void loadUserInfo(final String code) {
        new UtilAsyHandler<JSONObject>() {
            @Override
            protected JSONObject doHandler() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String root = System.getProperty("wechat.api", "https://api.weixin.qq.com/");
                    JSONObject token = get(client, root + String.format(ACCESS_TOKEN_URL, BaseApplication.WEIXIN_APP_ID, BaseApplication.APP_SERECET, code));
                    if (token == null) {
                        return null;
                    }
                    return get(client, root + String.format(USER_INFO_URL, token.optString("access_token"), token.optString("openid")));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void doComplete(JSONObject userInfo) {
                if (userInfo == null) {
                    UtilToast.show("微信登录失败");
                    finish();
                    return;
                }
                wechatLoginPost.open_id = userInfo.optString("openid");
                // Without an open-platform binding WeChat gives no unionid; the openid then names
                // the account.
                wechatLoginPost.unionId = TextUtil.isNull(userInfo.optString("unionid")) ? wechatLoginPost.open_id : userInfo.optString("unionid");
                wechatLoginPost.nickname = userInfo.optString("nickname");
                wechatLoginPost.avatarUrl = userInfo.optString("headimgurl");
                wechatLoginPost.execute(WXEntryActivity.this, true, 0);
            }
        };
    }

    /**
     * The JSON answer of a WeChat API call, or null when it reports an errcode.
     */
    private static JSONObject get(OkHttpClient client, String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            return json.optInt("errcode", 0) == 0 ? json : null;
        }
    }

    /**
     * The post's own parser keeps only code 0; here the answer is kept for every code, because a
     * code other than 0 means the WeChat account is not bound to a phone yet.
     */
    private final WechatLoginPost wechatLoginPost = new WechatLoginPost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String toast, int type, LoginBean loginBean) throws Exception {
            UtilToast.show(loginBean.getMessage());
            if (loginBean.getCode() == 0) {
                BaseApplication.BasePreferences.saveMemberId(loginBean.getData().getMember_id() + "");
                BaseApplication.BasePreferences.savePhone(loginBean.getData().getPhone());
                if (LoginActivity.loginCallBack != null) {
                    LoginActivity.loginCallBack.login(BaseApplication.BasePreferences.getToken(), loginBean.getData().getMember_id() + "");
                }
                RongUtils.resume(loginBean.getData().runtoken, loginBean.getData().getNickname(), loginBean.getData().getAvatar());
                try {
                    UserInfo userInfo = new UserInfo();
                    userInfo.member_id = loginBean.getData().getMember_id() + "";
                    userInfo.phone = loginBean.getData().getPhone();
                    userInfo.pic = loginBean.getData().getAvatar();
                    userInfo.nick = loginBean.getData().getNickname();
                    BaseApplication.dbManager.insertOrReplace(userInfo);
                } catch (Exception e) {
                }
                BaseApplication.BasePreferences.saveRongToken(loginBean.getData().runtoken);
                MyBean myBean = new MyBean();
                myBean.token = wechatLoginPost.token;
                EventBus.getDefault().post(myBean);
                ActivityStack.finishActivity(LoginActivity.class);
            } else {
                startActivity(new Intent(WXEntryActivity.this, WechatLoginActivity.class).putExtra("unionId", wechatLoginPost.unionId));
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            UtilToast.show(toast);
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            finish();
        }
    }) {
        @Override
        protected LoginBean parser(JSONObject jsonObject) throws Exception {
            super.parser(jsonObject);
            return parserData(jsonObject);
        }
    };
}
