/*
 * Runs the settings screen: it fills in the version and cache-size labels, then dispatches each
 * row's tap by view id. Rows open other activities or web pages, clear the cache, check for an
 * update or log out. The update check goes through the updataPost request, whose callback compares
 * the installed version code with the server's and either starts the same action as the goshop row
 * or shows a toast. Logging out empties the stored tokens and member id before posting events.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilApp;
import com.lanlavio.helper.util.UtilData;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.UpdataPost;
import com.lanlavio.pyf.entity.UpData;
import com.lanlavio.pyf.eventbus.Logout;
import com.lanlavio.pyf.eventbus.MainItem;
import com.lanlavio.pyf.utils.Utils;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {


    @BindView(R.id.setting_fqa)
    RelativeLayout settingFqa;
    @BindView(R.id.setting_feedback)
    RelativeLayout settingFeedback;
    @BindView(R.id.setting_goshop)
    RelativeLayout settingGoshop;
    @BindView(R.id.setting_clear)
    RelativeLayout settingClear;
    @BindView(R.id.setting_about)
    RelativeLayout settingAbout;
    @BindView(R.id.setting_currentcode)
    RelativeLayout settingCurrentcode;
    @BindView(R.id.setting_changeuser)
    TextView settingChangeuser;
    @BindView(R.id.setting_quit)
    TextView settingQuit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_setting);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.setting));
        ((TextView) settingCurrentcode.getChildAt(1)).setText(UtilApp.versionName());
        // The cache size is read inside try, so a failure leaves the label with its layout text
        // instead of stopping setup.
        try {
            ((TextView) settingClear.getChildAt(1)).setText(UtilData.getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.setting_fqa, R.id.setting_feedback, R.id.setting_goshop, R.id.setting_clear, R.id.setting_about, R.id.setting_currentcode, R.id.setting_changeuser, R.id.setting_quit, R.id.setting_fwxy, R.id.setting_ystk, R.id.setting_deleteuser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_fqa:
                startActivity(new Intent(context, FQAActivity.class));
                break;
            case R.id.setting_feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.setting_goshop:
                Utils.intit_getClick(context);
                break;
            case R.id.setting_clear:
                // Once the label shows "0K" further taps produce no toast.
                if (!"0K".equals(((TextView) settingClear.getChildAt(1)).getText().toString())) {
                    UtilData.clearAllCache();
                    UtilToast.show("已清除缓存");
                    ((TextView) settingClear.getChildAt(1)).setText("0K");
                }
                break;
            case R.id.setting_about:
                // Title and code go to WebActivity.startActivitys unchanged; the two legal rows
                // below use the same call with codes 1 and 2.
                WebActivity.startActivitys(context, "关于便宜房", "3");
                break;
            case R.id.setting_currentcode:
                // The request starts only when Utils.notFastClick returns true; otherwise the tap
                // does nothing.
                if (Utils.notFastClick()) {
                    updataPost.execute();
                }
                break;
            case R.id.setting_changeuser:
                startActivity(new Intent(context, ChangeUserActivity.class));
                break;
            case R.id.setting_quit:
                // The three saved values are overwritten with empty strings before any event is
                // posted, so handlers that run during the posts see the logged-out state.
                BaseApplication.BasePreferences.saveRongToken("");
                BaseApplication.BasePreferences.saveToken("");
                BaseApplication.BasePreferences.saveMemberId("");
                EventBus.getDefault().post(new Logout());
                RongIM.getInstance().logout();
                EventBus.getDefault().post(new MainItem(0));
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                break;
            case R.id.setting_fwxy:
                WebActivity.startActivitys(context, "用户协议", "1");
                break;
            case R.id.setting_ystk:
                WebActivity.startActivitys(context, "隐私条款", "2");
                break;
            case R.id.setting_deleteuser:
                startActivity(new Intent(context, Cancel1Activity.class));
                break;
        }
    }


    /**
     * Built when the activity is constructed, so it exists before any tap; every update check
     * reuses this one instance.
     */
    private UpdataPost updataPost = new UpdataPost(new AsyCallBack<UpData>() {
        @Override
        public void onSuccess(String toast, int type, UpData upData) throws Exception {
            try {
                // Example: installed code 5 and server version_number 6 calls
                // Utils.intit_getClick, as the goshop row does; 6 against 6 shows the up-to-date
                // toast.
                if (UtilApp.versionCode() < upData.getResult().version_number) {
                    Utils.intit_getClick(SettingActivity.this.context);
                } else {
                    UtilToast.show("已是最新版本");
                }
            } catch (Exception e){

            }

        }
    });

}
