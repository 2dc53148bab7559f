/*
 * Hosts the three-tab main screen. onCreate passes the layout to setContentViewAsy, and
 * onAsyLayoutInit, run once that layout is ready, binds views, registers on EventBus, builds the
 * fragment switcher and bottom bar, and starts the version check, the home advert request and,
 * when a login token is stored, the unread check. Their results arrive in the callbacks held by
 * the three request fields, which show an update dialog, an advert dialog or the red dot. Bus
 * events later switch tabs, hide the dot or rerun the unread check, and onDestroy drops the
 * registration.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.service.CountDownService;
import com.lanlavio.helper.util.UtilApp;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.HomeAdvPost;
import com.lanlavio.pyf.conn.IsNewMessagePost;
import com.lanlavio.pyf.conn.UpdataPost;
import com.lanlavio.pyf.dialog.HomeAdvDialog;
import com.lanlavio.pyf.dialog.UpdataDialog;
import com.lanlavio.pyf.entity.Homeadv;
import com.lanlavio.pyf.entity.IsNewMessageBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.entity.UpData;
import com.lanlavio.pyf.eventbus.Logout;
import com.lanlavio.pyf.eventbus.MainItem;
import com.lanlavio.pyf.eventbus.MessageRefresh;
import com.lanlavio.pyf.fragment.HomeFragment;
import com.lanlavio.pyf.fragment.HomeMessageFragment;
import com.lanlavio.pyf.fragment.MyFragment;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.EV4FragmentManager;
import com.lanlavio.pyf.view.HelperNavigation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//首页
public class MainActivity extends CheckPermissionsActivity implements HelperNavigation.ItemClicked {
    /**
     * Red dot that the unread check shows or hides; a logout event also hides it.
     */
    @BindView(R.id.main_red)
    View mainRed;
    /**
     * The bottom bar's views and clicks; it reports taps through itemClicked.
     */
    public HelperNavigation navigationHelper;
    /**
     * Swaps the tab fragments inside main_frame_layout by index.
     */
    public EV4FragmentManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_main);

    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Fragment order must match the icon, label and text order below, because itemClicked
        // passes the tapped position straight to show.
        navigationManager = new EV4FragmentManager(R.id.main_frame_layout, this);
        navigationHelper = new HelperNavigation(this);
        navigationManager.addFragment(HomeFragment.class, HomeMessageFragment.class, MyFragment.class);
        navigationHelper.addRes2(R.mipmap.main_home_b, R.mipmap.main_tpy_b, R.mipmap.main_my_b)
                .addRes1(R.mipmap.main_home_w, R.mipmap.main_tpy_w, R.mipmap.main_my_w)
                .addStrRes(R.string.home, R.string.message, R.string.my)
                .addTextColor(getResources().getColor(R.color.bottom), getResources().getColor(R.color.blue))
                .setItemClicked(this)
                .setLoginClassName("com.lanlavio.pyf.activity.LoginActivity")
                .initView(findViewById(R.id.navigation_container));
        navigationHelper.setCheckStartPosition(2);
        navigationHelper.initClick();
        if (!BaseApplication.BasePreferences.getRongToken().isEmpty()) {
            RongUtils.start(BaseApplication.BasePreferences.getRongToken());//连接融云聊天服务器
        }

        updataPost.execute(false);//获取版本号
        homeAdvPost.execute(false);//首页广告
        // Without a stored token the unread check is not sent, so the dot keeps its layout state.
        if (!BaseApplication.BasePreferences.getToken().isEmpty()) {
            isNewMessagePost.execute(false);//是否有新消息
        }
        CountDownService.StartService(new CountDownService.OnServiceCallBack() {
            @Override
            public void onService(CountDownService service) {

            }
        });


    }

    /**
     * Shows the update dialog only when the installed version code is below the server's
     * version_number, e.g. 5 against 6 shows it, 6 against 6 does not; confirming calls
     * Utils.intit_getClick with this activity. Any exception from reading the result is caught and
     * leaves the screen unchanged.
     */
    private UpdataPost updataPost = new UpdataPost(new AsyCallBack<UpData>() {
        @Override
        public void onSuccess(String toast, int role, final UpData updata) throws Exception {

            try {
                if (UtilApp.versionCode() < updata.getResult().version_number) {
                    new UpdataDialog(context, updata) {
                        @Override
                        public void onAffirm() {
                            Utils.intit_getClick(MainActivity.this.context);

                        }
                    }.show();
                }
            } catch (Exception e) {
            }
        }
    });
    //首页广告
    private HomeAdvPost homeAdvPost = new HomeAdvPost(new AsyCallBack<Homeadv>() {
        @Override
        public void onSuccess(String toast, int role, Object operator, Homeadv homeadv) throws Exception {

            // Only the exact string "1" opens the advert dialog; calling equals on the literal
            // keeps a null full_winds from throwing.
            if ("1".equals(homeadv.full_winds)) {
                new HomeAdvDialog(context, homeadv.getData()).show();
            }
        }

    });

    private IsNewMessagePost isNewMessagePost = new IsNewMessagePost(new AsyCallBack<IsNewMessageBean>() {
        @Override
        public void onSuccess(String toast, int role, IsNewMessageBean isNewMessageBean) throws Exception {

            try {
                // Only 1 shows the dot; any other value hides it.
                if (isNewMessageBean.getResult().getIs_user() == 1) {

                    mainRed.setVisibility(View.VISIBLE);
                } else {

                    mainRed.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    });

    @Override
    public void itemClicked(final int position) {

        // Position 2 needs a login: the tab switches only if the callback gets a non-empty
        // token and member id, otherwise the current tab stays.
        if (position == 2) {
            LoginActivity.CheckLoginStartActivity(context, 0, new LoginActivity.LoginCallBack() {
                @Override
                public void login(String token, String memberId) {
                    if (TextUtil.isNull(token) || TextUtil.isNull(memberId)) {
                        return;
                    }
                    navigationManager.show(position);
                }
            });
        } else {
            navigationManager.show(position);
        }


    }


    /**
     * Other screens switch tabs by posting MainItem with 0 to 2, which clicks the matching bar
     * view; other values are ignored. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainItem mainItem) {
        Log.e("onEvent: ", "mainItem" + mainItem.position);
        switch (mainItem.position) {
            case 0:
                navigationHelper.clickById(R.id.navigation1);
                break;
            case 1:
                navigationHelper.clickById(R.id.navigation2);
                break;
            case 2:
                navigationHelper.clickById(R.id.navigation3);

                break;
            default:
                break;
        }


    }


    /**
     * POSTING runs this on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Logout logout) {
        mainRed.setVisibility(View.GONE);
    }

    /**
     * Reruns the unread check with the token the request already holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageRefresh messageRefresh) {

        isNewMessagePost.execute(false);
    }

    /**
     * The token is refreshed before execute so the unread check runs for the newly delivered user.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventUser(MyBean myBean) {
        isNewMessagePost.refreshToken(myBean.token);
        isNewMessagePost.execute(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep sending events to, and holding, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
