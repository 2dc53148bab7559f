/*
 * Runs the launch screen. After the application root setup in onResume, it fetches a welcome
 * banner and either shows it full screen with a five-second countdown or moves straight on. go()
 * is the common exit, reached from the countdown, the close button, a banner failure or a
 * non-full-screen banner. It opens MainActivity once agreement is stored; otherwise it shows the
 * agreement dialog and then the reminder dialog. Tapping the banner cancels the countdown, reports
 * the click with bannerClickPost and opens a house, group or web page according to the banner
 * type.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanlavio.helper.activity.AppActivity;
import com.lanlavio.helper.app.AppApplication;
import com.lanlavio.helper.app.AppAuthority;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilPermissionManager;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.BannerClickPost;
import com.lanlavio.pyf.conn.WelcomeBannerPost;
import com.lanlavio.pyf.dialog.AgreementDialog;
import com.lanlavio.pyf.dialog.AgreementRemindDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.WelcomeBean;
import com.lanlavio.pyf.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends AppActivity {
    @BindView(R.id.welcome_iv)
    ImageView welcomeIv;
    @BindView(R.id.welcome_tv)
    TextView welcomeTv;
    @BindView(R.id.welcome_close)
    LinearLayout welcomeClose;
    private AgreementDialog agreementDialog;
    private AgreementRemindDialog remindDialog;
    /**
     * Dialog stage: -1 before any agreement dialog, 0 once the agreement dialog is shown, and 1
     * once the reminder is shown. go() opens the first dialog only while this is -1.
     */
    private int type = -1;
    /**
     * Holds the first banner response; bannerClickPost's callback reads its type and content, so
     * it must be set before a click is reported.
     */
    public WelcomeBean welcomeBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The system sets this flag when an existing task is only brought forward; finishing here
        // avoids a second splash on top of it, before any views are bound.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

    }

    /**
     * Seconds left on the countdown. The first tick shows 4, so the label reads 4, 3, 2, 1, 0, and
     * go() runs about five seconds after scheduling.
     */
    private int recLen = 5;

    Timer timer = new Timer();
    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The TimerTask runs on the timer's own thread, so view updates and go() are posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    welcomeTv.setText(recLen + "");
                    if (recLen == 0) {
                        welcomeClose.setVisibility(View.GONE);
                        // Cancelling stops further ticks, so go() is called once from here.
                        timer.cancel();
                        go();

                    }
                }
            });
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // initAppRoot's success path and the permission dialog's cancel both fetch the banner;
        // confirm only calls UtilPermissionManager.show and does not fetch here.
        BaseApplication.INSTANCE.initAppRoot(this, new AppApplication.OnAppRootCallBack() {
            @Override
            public void onSuccess() {
                welcomeBannerPost.execute(false);
            }
        }, new AppAuthority() {
            @Override
            public void confirm() {
                UtilPermissionManager.show();
            }

            @Override
            public void cancel() {
                welcomeBannerPost.execute(false);
            }

            @Override
            public String setCancelText() {
                return "进入应用";
            }

            @Override
            public String setConfirmText() {
                return "开启权限";
            }
        },1);
    }

    private WelcomeBannerPost welcomeBannerPost = new WelcomeBannerPost(new AsyCallBack<WelcomeBean>() {
        @Override
        public void onSuccess(String toast, int type, final WelcomeBean welcomeBean) throws Exception {
            // A later resume fetches the banner again; only the first answer is shown.
            if (WelcomeActivity.this.welcomeBean != null) return;
            WelcomeActivity.this.welcomeBean = welcomeBean;
            // Only a full_scres value of "1" shows the banner with the countdown; any other value,
            // including null, goes straight to go().
            if("1".equals(welcomeBean.full_scres)){
            timer.schedule(task, 1000, 1000);
            Glide.with(context)
                    .load(welcomeBean.getData().getFile())
                    .into(welcomeIv);

            // Types 1 and 2 report the click directly, while type 3 first passes
            // Utils.notFastClick. Any other type sets a null listener, which also removes the
            // binder's listener, so taps on the image do nothing.
            if (welcomeBean.getData().getType() == 1) {
                // This listener replaces the one the binder installed, so the empty welcome_iv
                // case in onViewClicked no longer runs for this view.
                welcomeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling the countdown keeps it from calling go() while the banner
                        // target is being opened.
                        timer.cancel();
                        bannerClickPost.adv_id = welcomeBean.getData().getAdv_id() + "";
                        bannerClickPost.execute(false);
                    }
                });
            } else if (welcomeBean.getData().getType() == 2) {
                welcomeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timer.cancel();
                        bannerClickPost.adv_id = welcomeBean.getData().getAdv_id() + "";
                        bannerClickPost.execute(false);
                    }
                });
            } else if (welcomeBean.getData().getType() == 3) {
                welcomeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Utils.notFastClick()) {
                            timer.cancel();
                            bannerClickPost.adv_id = welcomeBean.getData().getAdv_id() + "";
                            bannerClickPost.execute(false);
                        }
                    }
                });
            } else {
                welcomeIv.setOnClickListener(null);
            }
            }else{
                go();
            }
        }

        @Override
        public void onFail(String toast, int type, Object o) throws Exception {
            // A failed banner request skips the ad and continues to the agreement check or the
            // app.
            go();
        }
    });


    /**
     * Called from several paths, so the type check keeps a repeated call from stacking dialogs.
     * For example, a close tap shows the agreement and sets type to 0, and any later go() without
     * stored agreement does nothing.
     */
    public void go() {
        if (BaseApplication.BasePreferences.readIsAgreement()) {
            toApp();
        } else {
            if (type == -1){
                showAgreementDailog();
            }
        }

    }
    /**
     * Navigation waits for the click report to succeed, and the reply body is not read;
     * welcomeBean decides the destination. Type 1 opens HouseDetailsActivity and type 2 opens
     * GroupActivity, each with content as "id", and type 3 opens WebActivity2 with the title and
     * ad id.
     */
    private BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {

        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            if (welcomeBean.getData().getType() == 1) {
                startActivity(new Intent(context, HouseDetailsActivity.class)
                        .putExtra("id", welcomeBean.getData().getContent()));
            } else if (welcomeBean.getData().getType() == 2) {
                startActivity(new Intent(context, GroupActivity.class)
                        .putExtra("id", welcomeBean.getData().getContent()));
            } else if (welcomeBean.getData().getType() == 3) {
                WebActivity2.startActivitys(context, welcomeBean.getData().getTitle(), "" + welcomeBean.getData().getAdv_id());
            }

        }
    });
    private void showAgreementDailog() {
        // Set before showing, so a repeated go() sees 0 and does not open the dialog again.
        type = 0;
        agreementDialog = new AgreementDialog(context) {
            @Override
            public void onAffirm() {
                // Accepting persists the flag, so later launches skip both dialogs in go().
                BaseApplication.BasePreferences.saveIsAgreement(true);
                toApp();
                this.dismiss();
            }

            @Override
            public void onCancle() {
                this.dismiss();
                // Declining the first dialog leads to the reminder rather than leaving the app.
                showRemindDailog();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.startActivitys(WelcomeActivity.this.context,"用户协议","1");
            }

            @Override
            public void onPrivacy() {
                WebActivity.startActivitys(WelcomeActivity.this.context,"隐私条款","2");
            }
        };
        // Not cancelable, so back presses cannot dismiss it without a choice.
        agreementDialog.setCancelable(false);
        agreementDialog.show();
    }

    private void showRemindDailog() {
        type = 1;
        remindDialog = new AgreementRemindDialog(context) {
            @Override
            public void onAffirm() {
                BaseApplication.BasePreferences.saveIsAgreement(true);
                toApp();
                this.dismiss();
            }

            @Override
            public void onCancle() {
                this.dismiss();
                // Declining the reminder closes the welcome screen without recording agreement, so
                // the next launch shows the agreement again.
                finish();
            }

            @Override
            public void onUserAgreement() {
                WebActivity.startActivitys(WelcomeActivity.this.context,"用户协议","1");
            }

            @Override
            public void onPrivacy() {
                WebActivity.startActivitys(WelcomeActivity.this.context,"隐私条款","2");
            }
        };
        remindDialog.setCancelable(false);
        remindDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further ticks are scheduled after the views are gone.
        timer.cancel();
    }

    /**
     * Finishing after starting MainActivity keeps back navigation from returning to the splash.
     */
    private void toApp() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.welcome_close, R.id.welcome_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.welcome_close:
                // Skipping the ad: the countdown is stopped before go() so it cannot call go() a
                // second time.
                timer.cancel();
                go();
                break;
            // Banner taps are handled by the listener set in the banner callback; this case does
            // nothing.
            case R.id.welcome_iv:
                break;
        }
    }
}
