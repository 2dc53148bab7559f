package com.lanlavio.pyf.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and web-page sharing through the WeChat open SDK. WeChat answers in
 * wxapi.WXEntryActivity. Without WeChat on the phone a toast says so and nothing is sent.
 */
public class WxShareAndLoginUtils {

    /**
     * State sent with the login request and checked when the answer comes back.
     */
    public static final String LOGIN_STATE = "pyf_wechat_login";
    /**
     * Longest side of the share thumbnail; WeChat refuses thumbnails over 64 KB.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * The SDK handle registered under the app's WeChat id, or null (after a toast) when WeChat is
     * not installed.
     */
    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), BaseApplication.WEIXIN_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            UtilToast.show("您还未安装微信客户端");
            return null;
        }
        api.registerApp(BaseApplication.WEIXIN_APP_ID);
        return api;
    }

    /**
     * Asks WeChat for an authorisation code; WXEntryActivity receives it.
     */
    public static void WxLogin(Activity activity) {
        IWXAPI api = getApi(activity);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = LOGIN_STATE;
        if (!api.sendReq(req)) {
            UtilToast.show("微信登录失败");
        }
    }

    /**
     * Shares a web page: scene 1 to a WeChat chat, 2 to Moments.
     */
    public static void shareWeb(Context context, String url, String title, String description, Bitmap thumb, int scene) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(thumb.getWidth(), thumb.getHeight()));
            message.setThumbImage(Bitmap.createScaledBitmap(thumb,
                    Math.max(1, Math.round(thumb.getWidth() * scale)), Math.max(1, Math.round(thumb.getHeight() * scale)), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            UtilToast.show("分享失败");
        }
    }
}
