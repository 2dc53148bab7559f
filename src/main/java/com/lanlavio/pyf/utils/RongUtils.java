/*
 * Connects the user to RongIM and opens private chats. connect and connectkefu both pass
 * LoginActivity's login check first. They then reuse the RongIM token cached in BasePreferences,
 * or fetch one with GetRongTokenPost and cache it, and then connect. connect sends a house-info
 * message and then opens the chat, while connectkefu posts ReadMessagePost and opens the chat only
 * when that post succeeds. resume and start connect with a token the caller supplies. sendMessage
 * builds the house JSON, keeps it in the static fields and sends it as a MyMessage.
 */
package com.lanlavio.pyf.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.conn.GetRongTokenPost;
import com.lanlavio.pyf.conn.ReadMessagePost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.RongToken;
import com.lanlavio.pyf.rongyun.MyMessage;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

/**
 * messageJson, messageBytes and myMessage hold only the most recently sent message and are overwritten on every
 * sendMessage call.
 */
public class RongUtils {
    /**
     * UTF-8 bytes of messageJson. If encoding threw, the previous bytes would stay, but UTF-8 is
     * always supported in Java.
     */
    public static byte[] messageBytes;
    private static MyMessage myMessage;
    public static String messageJson = "";

    /**
     * userId is the chat partner. title, house_id, mainPic and price only feed the message that
     * sendMessage builds.
     */
    public static void connect(final Context context, final String userId, final String userName, final String title, final String house_id, final String mainPic, final String price) {
        LoginActivity.CheckLoginStartActivity(context, 0, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String loginToken, String memberId) {
                // TextUtil.isNull also treats the literal "null" as missing, so such a login ends
                // the flow silently.
                if (TextUtil.isNull(loginToken) || TextUtil.isNull(memberId)) {
                    return;
                }
                if (BaseApplication.BasePreferences.getRongToken().isEmpty()) {
                    GetRongTokenPost post = new GetRongTokenPost(new AsyCallBack<RongToken>() {
                        @Override
                        public void onSuccess(String toast, int type, RongToken result) throws Exception {
                            // The token is cached before connecting, so the next call takes the
                            // cached-token branch even if this connect fails.
                            BaseApplication.BasePreferences.saveRongToken(result.getToken());
                            final String token = result.getToken();
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onTokenIncorrect() {

                                }

                                @Override
                                public void onSuccess(String userid) {
                                    // The house message is sent to userId first, and then the
                                    // private chat with the same userId is opened.
                                    sendMessage(userId, title, house_id, mainPic, price);
                                    RongIM.getInstance().startPrivateChat(context, userId, userName);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Log.e("onError: ", errorCode.getMessage());
                                }
                            });
                        }

                        @Override
                        public void onFail(String error, int errorCode, Object result) throws Exception {
                            // Only a toast is shown when the token request fails; no connect is
                            // attempted.
                            UtilToast.show("请检查网络连接");
                        }
                    });
                    post.execute();
                } else {
                    final String token = BaseApplication.BasePreferences.getRongToken();
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // The stored token is dropped and a new one is fetched.
                            BaseApplication.BasePreferences.saveRongToken("");
                            // The cache was just cleared, so this re-entry takes the fetch branch.
                            // A rejection of the fetched token has an empty handler there, so the
                            // retry runs at most once.
                            login(loginToken, memberId);
                        }

                        @Override
                        public void onSuccess(String userid) {
                            sendMessage(userId, title, house_id, mainPic, price);

                            RongIM.getInstance().startPrivateChat(context, userId, userName);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("onError: ", errorCode.getMessage());
                        }
                    });
                }
            }
        });
    }

    /**
     * Skips the login check and the token cache. The user-info cache is keyed by the user id the
     * server returns, not by anything passed in.
     */
    public static void resume(String token, final String userName, final String icon) {
        // On success, the given name and icon are cached for the connected user id.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

                    /**
                     * Token 错误。可以从下面两点检查 1.
                     * Token是否过期，如果过期您需要向App
                     * Server重新请求一个新的Token 2.
                     * token对应的appKey和工程里设置的appKey是否一致
                     */
                    @Override
                    public void onTokenIncorrect() {

                    }

                    /**
                     * 连接融云成功
                     *
                     * @userid 当前用户 id
                     */
                    @Override
                    public void onSuccess(final String userid) {
                        UserInfo userInfo = new UserInfo(userid, userName, Uri.parse(icon));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }

                    /**
                     * 连接融云失败
                     *
                     * @errorCode 融云错误码
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.e("onError: ", errorCode.getMessage());
                    }
                });
    }

    public static void start(String token) {
        // A call while already CONNECTED does nothing. Any other status, including one where a
        // connection is still being set up, starts a new connect.
        if (!(RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {

                        }

                        @Override
                        public void onSuccess(String userid) {
                            Log.e("getUserInfo: ", "id" + userid);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("onError: ", errorCode.getMessage());
                        }
                    }
            );
        }
    }

    public static void sendMessage(String userId, String title, String house_id, String mainPic, String price) {
        // Each field goes through escapeJson, so a title of A"B is written as A\"B. A null field
        // becomes the text null inside quotes.
        String s = "{\"title\":\"" + escapeJson(title) + "\",\"pic\":\"" + escapeJson(mainPic) + "\",\"price\":\"" + escapeJson(price) + "\",\"house_id\":\"" + escapeJson(house_id) + "\"}";
        messageJson = s;
        try {
            messageBytes = s.getBytes("UTF-8");
            Log.e("onCreate: ", new String(messageBytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        myMessage = new MyMessage(messageBytes);
        // Goes to a PRIVATE conversation with userId. The two strings are the push content and
        // push data. Every callback only logs, so callers are never told whether sending failed.
        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, userId, myMessage, "收到一条信息", "一条消息", new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.e("onCreate: ", "onAttached");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                Log.e("onCreate: ", "onError");
            }

            @Override
            public void onProgress(Message message, int progress) {
                Log.e("onCreate: ", "发消息i" + progress);
            }

            @Override
            public void onSuccess(Message message) {
                Log.e("onCreate: ", "onSuccess");
            }
        });
    }

    // 转义反斜杠和双引号，避免破坏拼接出的JSON
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: C:\a "x" becomes C:\\a \"x\". String.valueOf turns null into
        // "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Uses the same login and token flow as connect, but instead of sending a message it marks the
     * customer-service conversation through ReadMessagePost. The chat opens only from that post's
     * success callback.
     */
    public static void connectkefu(final Context context, final String userId, final String userName) {
        LoginActivity.CheckLoginStartActivity(context, 0, new LoginActivity.LoginCallBack() {
            @Override
            public void login(String loginToken, String memberId) {
                if (TextUtil.isNull(loginToken) || TextUtil.isNull(memberId)) {
                    return;
                }
                if (BaseApplication.BasePreferences.getRongToken().isEmpty()) {
                    GetRongTokenPost post = new GetRongTokenPost(new AsyCallBack<RongToken>() {
                        @Override
                        public void onSuccess(String toast, int type, RongToken result) throws Exception {
                            BaseApplication.BasePreferences.saveRongToken(result.getToken());
                            final String token = result.getToken();
                            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                                @Override
                                public void onTokenIncorrect() {

                                }

                                @Override
                                public void onSuccess(String userid) {
                                    ReadMessagePost readMessagePost = new ReadMessagePost(new AsyCallBack<CheckVerBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, CheckVerBean result) throws Exception {
                                            RongIM.getInstance().startPrivateChat(context, userId, userName);
                                        }
                                    });
                                    // The customer-service id is the same userId used for the
                                    // chat.
                                    readMessagePost.cust_serv_id = userId;
                                    readMessagePost.execute(true);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    Log.e("onError: ", errorCode.getMessage());
                                }
                            });
                        }

                        @Override
                        public void onFail(String error, int errorCode, Object result) throws Exception {
                            UtilToast.show("请检查网络连接");
                        }
                    });
                    post.execute();
                } else {
                    final String token = BaseApplication.BasePreferences.getRongToken();
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            // The stored token is dropped and a new one is fetched.
                            BaseApplication.BasePreferences.saveRongToken("");
                            // Same one-time retry as in connect: the cleared cache sends this
                            // re-entry to the fetch branch.
                            login(loginToken, memberId);
                        }

                        @Override
                        public void onSuccess(String userid) {
                            ReadMessagePost readMessagePost = new ReadMessagePost(new AsyCallBack<CheckVerBean>() {
                                @Override
                                public void onSuccess(String toast, int type, CheckVerBean result) throws Exception {
                                    RongIM.getInstance().startPrivateChat(context, userId, userName);
                                }
                            });
                            readMessagePost.cust_serv_id = userId;
                            readMessagePost.execute(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("onError: ", errorCode.getMessage());
                        }
                    });
                }
            }
        });
    }
}
