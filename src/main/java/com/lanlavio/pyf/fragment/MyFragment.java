/*
 * Loads the signed-in account's profile with MyPost and shows it: avatar, phone, nickname and a
 * menu list in a DelegateAdapter whose entries depend on broker_stus and status. A request is sent
 * when the activity is created, on pull-to-refresh, and when a MyBean event arrives; the event
 * path first hands its token to myPost. Each successful response clears and refills the shared
 * list, builds a new layout manager and DelegateAdapter, and replaces the Rong IM user info
 * provider. Clicks on the header views pass through LoginActivity's check before opening
 * MessageActivity or PersionalInfoActivity.
 */
package com.lanlavio.pyf.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.fragment.AppV4Fragment;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.LoginActivity;
import com.lanlavio.pyf.activity.MessageActivity;
import com.lanlavio.pyf.activity.PersionalInfoActivity;
import com.lanlavio.pyf.adapter.MyItemAdapter;
import com.lanlavio.pyf.conn.MyPost;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.entity.MyItem;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.CircleImageView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends AppV4Fragment {
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.my_avatar)
    CircleImageView myAvatar;
    @BindView(R.id.my_nickname)
    TextView myNickname;
    @BindView(R.id.my_phone)
    TextView my_phone;
    /**
     * Hidden on every successful load and shown again only when broker_stus is nonzero and status
     * is "1".
     */
    @BindView(R.id.my_jjr)
    RelativeLayout my_jjr;

    @BindView(R.id.my_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.my_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private DelegateAdapter adapter;

    /**
     * The same list instance is handed to each new MyItemAdapter, so it is cleared and refilled
     * rather than replaced.
     */
    private List<MyItem> list = new ArrayList<>();
    private VirtualLayoutManager virtualLayoutManager;
    private MyBean.DataBean.UserInfoBean userInfoBean;

    private MyPost myPost = new MyPost(new AsyCallBack<MyBean>() {
        @Override
        public void onSuccess(String url, int type, Object extra, MyBean myBean) throws Exception {
            // Only code 0 renders the profile; any other code shows the server's message as a
            // toast and leaves the screen as it was.
            if (myBean.getCode() == 0) {
                // Cleared first so that repeated refreshes do not stack duplicate menu entries.
                list.clear();
                userInfoBean = myBean.getData().getUserInfo();
                GlideLoader.getInstance().get(getContext(), myBean.getData().getUserInfo().getAvatar(), myAvatar, R.mipmap.a200x200);
                my_phone.setText(PhoneUtils.getAsteriskPhone(myBean.getData().getUserInfo().getPhone()));
                myNickname.setText(Utils.setNickName(myBean.getData().getUserInfo().getNickname()));
                // A fresh VirtualLayoutManager and DelegateAdapter are set on every success, so
                // the MyItemAdapter added by an earlier load is dropped instead of being added a
                // second time.
                virtualLayoutManager = new VirtualLayoutManager(getActivity());
                recyclerview.setLayoutManager(virtualLayoutManager);
                adapter = new DelegateAdapter(virtualLayoutManager);
                my_jjr.setVisibility(View.GONE);
                recyclerview.setAdapter(adapter);
                // broker_stus 0 gives five entries with codes 0, 1, 2, 3, 6. Otherwise status "0"
                // gives the same labels with the fourth coded "7". Status "1" puts two entries,
                // codes "4" and "5", in place of that fourth one and shows my_jjr. Any other
                // status falls back to the code "3" menu. Example: broker_stus 1 with status "1"
                // gives codes 0, 1, 2, 4, 5, 6, six rows.
                if (myBean.getData().getUserInfo().broker_stus == 0) {
                    list.add(new MyItem(getString(R.string.mycollection), "0", R.mipmap.my_collect));
                    list.add(new MyItem(getString(R.string.mygroup), "1", R.mipmap.my_group));
                    list.add(new MyItem(getString(R.string.myfoot), "2", R.mipmap.my_foot));
                    list.add(new MyItem(getString(R.string.jjrrz), "3", R.mipmap.my_jjrrz));
                    list.add(new MyItem(getString(R.string.setting), "6", R.mipmap.my_setting));
                } else {
                    if (myBean.getData().getUserInfo().status.equals("0")) {
                        list.add(new MyItem(getString(R.string.mycollection), "0", R.mipmap.my_collect));
                        list.add(new MyItem(getString(R.string.mygroup), "1", R.mipmap.my_group));
                        list.add(new MyItem(getString(R.string.myfoot), "2", R.mipmap.my_foot));
                        list.add(new MyItem(getString(R.string.jjrrz), "7", R.mipmap.my_jjrrz));
                        list.add(new MyItem(getString(R.string.setting), "6", R.mipmap.my_setting));
                    } else if (myBean.getData().getUserInfo().status.equals("1")) {
                        list.add(new MyItem(getString(R.string.mycollection), "0", R.mipmap.my_collect));
                        list.add(new MyItem(getString(R.string.mygroup), "1", R.mipmap.my_group));
                        list.add(new MyItem(getString(R.string.myfoot), "2", R.mipmap.my_foot));
                        list.add(new MyItem(getString(R.string.sckhxx), "4", R.mipmap.my_upload));
                        list.add(new MyItem(getString(R.string.mycustomer), "5", R.mipmap.my_kh));
                        list.add(new MyItem(getString(R.string.setting), "6", R.mipmap.my_setting));
                        my_jjr.setVisibility(View.VISIBLE);
                    } else {
                        list.add(new MyItem(getString(R.string.mycollection), "0", R.mipmap.my_collect));
                        list.add(new MyItem(getString(R.string.mygroup), "1", R.mipmap.my_group));
                        list.add(new MyItem(getString(R.string.myfoot), "2", R.mipmap.my_foot));
                        list.add(new MyItem(getString(R.string.jjrrz), "3", R.mipmap.my_jjrrz));
                        list.add(new MyItem(getString(R.string.setting), "6", R.mipmap.my_setting));
                    }
                }
                // Added after the list is complete, then notifyDataSetChanged redraws the new
                // adapter.
                adapter.addAdapter(new MyItemAdapter(getContext(), list));
                adapter.notifyDataSetChanged();
                // The provider is replaced on every success and answers the connected user's id
                // with this account's nickname and avatar; other users are unknown to it.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        if (!userId.equals(RongIMClient.getInstance().getCurrentUserId())) return null;
                        // The nickname and avatar come from the myBean captured by this success,
                        // so the newest response wins once the provider is replaced.
                        return new UserInfo(userId, myBean.getData().getUserInfo().getNickname(), Uri.parse(myBean.getData().getUserInfo().getAvatar()));
                    }
                }, true);
            } else {
                UtilToast.show(myBean.getMessage());
            }
        }

        @Override
        public void onFail(String message, int code) throws Exception {
            super.onFail(message, code);
            UtilToast.show(message);
        }

        @Override
        public void onEnd(String url, int type, Object extra) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus refuses to register the same subscriber twice. The check stops a repeat
        // onActivityCreated on this instance from failing, since unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // Load-more stays off; if onLoadMore still fires, it only closes the indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh refetches the whole profile and rebuilds the menu.
                myPost.execute();
            }
        });
        // First load. It needs the bound views, which exist by this point.
        myPost.execute();
    }


    /**
     * POSTING delivers on the thread that posted the event, so the request starts from that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MyBean bean) {
        // The event's token is given to myPost before execute, so the new request goes out after
        // the token change.
        myPost.refreshToken(bean.token);
        myPost.execute();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Every target first goes through the LoginActivity check. The next screen opens only when
     * TextUtil.isNull is false for both token and memberId.
     */
    @OnClick({R.id.my_avatar, R.id.my_ll, R.id.my_nickname, R.id.my_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Despite the view id, this target opens MessageActivity.
            case R.id.my_setting:
                LoginActivity.CheckLoginStartActivity(getContext(), 0, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token, String memberId) {
                        if (!TextUtil.isNull(token) && !TextUtil.isNull(memberId)) {
                            startActivity(new Intent(getContext(), MessageActivity.class));
                        }
                    }
                });

                break;
            // The nickname, avatar and my_ll container all lead to the same personal info screen.
            case R.id.my_nickname:
            case R.id.my_avatar:
            case R.id.my_ll:
                LoginActivity.CheckLoginStartActivity(getContext(), 0, new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String token, String memberId) {
                        if (!TextUtil.isNull(token) && !TextUtil.isNull(memberId)) {
                            startActivity(new Intent(getContext(), PersionalInfoActivity.class));
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated; after this, MyBean events no
        // longer reach onEvent.
        EventBus.getDefault().unregister(this);
    }
}
