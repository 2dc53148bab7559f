/*
 * Sets up process-wide services when the app starts and then watches activity lifecycles for as
 * long as the process lives. onCreate fills public static fields (application context, database
 * manager, preferences) that other code can read through the class. It also configures the RongIM
 * chat client, Glide, the Http helper and the SmartRefreshLayout defaults, then registers one
 * lifecycle callback. That callback keeps a started-activity count that drives isRunInBackground.
 * On each resume of an activity other than WelcomeActivity, it checks the clipboard for a marked,
 * RSA-encrypted JSON payload, opens a group or video screen from it and then blanks the clipboard.
 * onTrimMemory releases Glide memory as the system asks.
 */
package com.lanlavio.pyf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.lanlavio.helper.app.AppApplication;
import com.lanlavio.helper.app.AppInit;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.Http;
import com.lanlavio.helper.secret.SecretRSA;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.VideoDetailsActivity;
import com.lanlavio.pyf.conn.VideoFindPost;
import com.lanlavio.pyf.db.DBManager;
import com.lanlavio.pyf.dialog.LoadingDialog;
import com.lanlavio.pyf.entity.VideoFind;
import com.lanlavio.pyf.eventbus.MessageRefresh;
import com.lanlavio.pyf.rongyun.MyMessage;
import com.lanlavio.pyf.rongyun.MyMessageItemProvider;
import com.lanlavio.pyf.utils.DynamicTimeFormat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@AppInit(crash = true, log = false,scale = 1.0f, name = "pyf")
public class BaseApplication extends AppApplication {
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String APP_SERECET = "YOUR_APP_SECRET";
    /**
     * Starts true and is flipped by the lifecycle callback: false once any activity starts, true
     * again when the started count falls back to zero.
     */
    public static boolean isRunInBackground = true;
    public static BasePreferences BasePreferences;
    public static DBManager dbManager;
    public static LoadingDialog loadingDialog;
    /**
     * Number of activities started but not yet stopped; e.g. A starts (1), B starts (2), A stops
     * (1), B stops (0), and only that last step marks the app as in background.
     */
    private int appCount;


    /**
     * Set when an AppCompatActivity is created and cleared on any pause; resume does not set it
     * again, so after a pause it stays null until another activity is created.
     */
    private AppCompatActivity curActivity;

    /**
     * Null until onCreate runs; getContext returns this value.
     */
    public static Context mAppContext;


    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();

        Logger.addLogAdapter(new AndroidLogAdapter());
        ButterKnife.setDebug(true);

        try {
            // A failure here is only printed, which leaves dbManager null for any caller.
            dbManager = DBManager.getInstance(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception in this block is caught silently and skips every later step in it, so
        // BasePreferences, the image loader, the Http dialog hooks and the refresh defaults could
        // then stay unset.
        try {
            //初始化融云SDK
            RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");
            //监听融云连接情况
            RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
                @Override
                public void onChanged(ConnectionStatus connectionStatus) {
                    Log.e("融云: ","连接状态返回回调"+connectionStatus.getValue()+":"+connectionStatus.getMessage());
                }
            });
            //注册消息类型
            RongIM.registerMessageType(MyMessage.class);
            //注册消息模板
            RongIM.getInstance().registerMessageTemplate(new MyMessageItemProvider());

            // Builds a PushConfig with the builder's defaults and hands it to the push client.
            PushConfig config = new PushConfig.Builder().build();
            RongPushClient.setPushConfig(config);

            // Every received message posts a MessageRefresh event on the default EventBus so
            // subscribers can reload their lists.
            RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int left) {
                    Log.e("onReceived: ","message"+message.getExtra());
                    EventBus.getDefault().post(new MessageRefresh());
                    return false;
                }
            });

            //SharedPreference文件名
            BasePreferences = new BasePreferences(this);
            GlideLoader.getInstance().init(R.mipmap.a200x200, R.mipmap.a200x200);
            GlideLoader.getInstance().setGifLoad(true);
            Http.getInstance().allTimeout(60);
            // Http calls these hooks around requests: create builds a LoadingDialog for the given
            // context, and show also stores it in the static loadingDialog so other code can reach
            // the current one.
            Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog<LoadingDialog>() {
                @Override
                public void show(LoadingDialog loadingDialog) {
                    BaseApplication.loadingDialog = loadingDialog;
                    loadingDialog.show();
                }

                @Override
                public void dismiss(LoadingDialog loadingDialog) {
                    loadingDialog.dismiss();
                }

                @Override
                public LoadingDialog create(Context context) throws Exception {
                    return new LoadingDialog(context);
                }
            });

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                    ClassicsHeader header = new ClassicsHeader(context);
                    // Each default header shows its last update time through DynamicTimeFormat
                    // with this label pattern.
                    header.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
                    return header;
                }
            });
            SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                    //指定为经典Footer
                    return new ClassicsFooter(context);
                }
            });
        } catch (Exception e) {
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle bundle) {
                if (activity instanceof AppCompatActivity) {
                    curActivity = (AppCompatActivity) activity;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
                if (isRunInBackground) {
                    isRunInBackground = false;
                }
            }

            @Override
            public void onActivityResumed(final Activity activity) {
                Log.e("onActivityResumed: ",activity.getClass().toString());
                // Compared with Class.toString(), which yields "class " plus the fully qualified
                // name, so only that exact welcome screen skips the clipboard check.
                if (!activity.getClass().toString().equals("class com.lanlavio.pyf.activity.WelcomeActivity")) {
                    //获取系统剪贴板
                    String str = null;
                    final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 获取剪贴板的剪贴数据集
                    try {
                        // An empty clipboard gives a null clip and a non-text first item gives
                        // null text; either throws here, is caught, and leaves str null so nothing
                        // further happens.
                        ClipData clipData = clipboard.getPrimaryClip();
                        // 获取数据集中的第一条数据
                        ClipData.Item item = clipData.getItemAt(0);
                        str = item.getText().toString();
                        Log.e("onActivityResumed: ",str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (str != null) {
                        if (str.contains("cheaphouse:")) {
                            // replace strips every occurrence of the marker, not only a leading
                            // one, and the remainder is treated as RSA ciphertext.
                            str = str.replace("cheaphouse:", "");
                            SecretRSA secretRSA = new SecretRSA("rsa_public_key.pem",
                                    "pkcs8_rsa_private_key.pem");
                            try {
                                // decrypt runs twice, once for this log line and once for parsing.
                                Log.e("剪切板内容: ", secretRSA.decrypt(str));
                                JSONObject jsonObject = new JSONObject(secretRSA.decrypt(str));
                                // Only the types group and video act. Any other type, or a decrypt
                                // or JSON failure caught below, still reaches the clipboard reset.
                                if (jsonObject.optString("type").equals("group")) {
                                    Intent intent = new Intent(activity, GroupActivity.class);
                                    intent.putExtra("id", jsonObject.optString("from_id"));
                                    // Needed because startActivity is called on the Application
                                    // rather than on an Activity context.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else if (jsonObject.optString("type").equals("video")) {
                                    // The video screen opens only after VideoFindPost succeeds,
                                    // with the fetched data as the bean extra; from_id is sent as
                                    // video_manag_id.
                                    final VideoFindPost post = new VideoFindPost(new AsyCallBack<VideoFind>() {
                                        @Override
                                        public void onSuccess(String toast, int type, VideoFind videoFind) throws Exception {
                                            Intent intent = new Intent(activity, VideoDetailsActivity.class);
                                            intent.putExtra("bean", videoFind.getData());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    });
                                    post.video_manag_id = jsonObject.optString("from_id");
                                    post.execute();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 实例化剪贴数据类
                            ClipData.Item newItem = new ClipData.Item("");
                            // Replacing the clip with one empty plain-text item keeps the same
                            // payload from firing again on the next resume.
                            ClipData initClip = new ClipData("", new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN}, newItem);
                            // 将剪贴数据设置为应用程序当前的剪贴数据
                            clipboard.setPrimaryClip(initClip);
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                curActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                if (appCount == 0) {
                    Log.e("onActivityStopped: ", "activity" + activity.getClass());
                    BaseApplication.isRunInBackground = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void appExit() {
        super.appExit();


    }

    public static Context getContext() {

        return mAppContext;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // When the UI becomes hidden the whole Glide memory cache is dropped; trimMemory then runs
        // for every level so Glide can shrink its caches by severity.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);

    }

}
