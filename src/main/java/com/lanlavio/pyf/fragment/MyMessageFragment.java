/*
 * Shows the user's friend list in a pull-to-refresh recycler view, with a search box and a banner
 * that asks the user to turn on notifications. friendListPost loads the data. Its callback
 * rebuilds the list when it gets page 0 and appends rows for any other page, and it turns
 * load-more on only while more rows remain on the server. Pull-to-refresh, onResume and any
 * MessageRefresh event all reach onEventMessage, which resets the page to 1 before loading again.
 * Search sets friendListPost.keyword and loads again. The banner follows isNotificationEnabled and
 * can open the system settings through goToSet.
 */
package com.lanlavio.pyf.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.FriendListAdapter;
import com.lanlavio.pyf.conn.FriendListPost;
import com.lanlavio.pyf.entity.FriendListBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.eventbus.MessageRefresh;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMessageFragment extends BaseFragment {

    @BindView(R.id.mymessage_search)
    EditText search;
    @BindView(R.id.mymessage_close)
    TextView mymessageClose;
    @BindView(R.id.mymessage_noti)
    RelativeLayout noti;
    @BindView(R.id.mymessage_open)
    TextView mymessageOpen;
    @BindView(R.id.mymessage_recycler_view)
    MyRecyclerview recyclerview;
    @BindView(R.id.mymessage_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    private VirtualLayoutManager virtualLayoutManager;
    private FriendListAdapter friendListAdapter;
    /**
     * Holds the last response's result. Load-more reads it to decide whether another page exists,
     * and it stays null until the first success.
     */
    private FriendListBean.ResultBean info;

    private DelegateAdapter adapter;
    private FriendListPost friendListPost = new FriendListPost (new AsyCallBack<FriendListBean> () {
        @Override
        public void onSuccess(String toast, int page, FriendListBean friendListBean) throws Exception {
            info = friendListBean.getResult ();
            // Load-more stays on while total exceeds the rows covered so far. For example, total
            // 45 with per_page 20 gives 45 > 40 on page 2 (on) and 45 > 60 on page 3 (off).
            smartRefreshLayout.setEnableLoadMore (info.getFriend().getTotal() > info.getFriend().getCurrent_page() * info.getFriend().getPer_page());

            if (page == 0) {
                // Removing every sub-adapter first keeps friendListAdapter from being added to the
                // DelegateAdapter again on each reload.
                adapter.clear ();
                // Puts the getCuserv entry at index 0 of the response's own friend list, so it is
                // always the first row after a reload.
                friendListBean.getResult ().getFriend().getData ().add (0, friendListBean.getResult ().getCuserv ());
                // friendListAdapter is created once and then reused. Later reloads only swap its data.
                if(friendListAdapter==null){
                    friendListAdapter = new FriendListAdapter (getContext (),friendListBean.getResult ().getFriend().getData ());
                }else{
                    friendListAdapter.setData (friendListBean.getResult ().getFriend().getData ());
                }

                adapter.addAdapter(friendListAdapter);
            } else {
                // Appending assumes a page-0 response has already arrived, because friendListAdapter stays
                // null until then.
                friendListAdapter.addData(friendListBean.getResult ().getFriend().getData ());
            }

            // Both branches change the adapter's data, so the whole DelegateAdapter is told to
            // redraw.
            adapter.notifyDataSetChanged ();
        }

        @Override
        public void onEnd(String toast, int page) throws Exception {
            // Stops both indicators, because this one callback serves requests started by
            // pull-to-refresh, load-more and search.
            smartRefreshLayout.finishLoadMore ();
            smartRefreshLayout.finishRefresh ();

        }
    });

    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated (savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so the check covers the case
        // where this method runs again on the same instance.
        if (!EventBus.getDefault ().isRegistered (this)) EventBus.getDefault ().register (this);

        virtualLayoutManager = new VirtualLayoutManager (getActivity ());
        recyclerview.setLayoutManager (virtualLayoutManager);
        // The request callback uses adapter, so it must exist before any response arrives.
        adapter = new DelegateAdapter (virtualLayoutManager);
        recyclerview.setAdapter (adapter);
        smartRefreshLayout.setOnMultiPurposeListener (new SimpleMultiPurposeListener () {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same test as the success callback. Before the first response info is
                // null, and the spinners simply stop.
                if(info != null && info.getFriend().getTotal() > info.getFriend().getCurrent_page() * info.getFriend().getPer_page()){
                    friendListPost.page++;
                    friendListPost.execute (1);
                }else{
                    smartRefreshLayout.finishLoadMore ();
                    smartRefreshLayout.finishRefresh ();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh does not call the request directly. It posts MessageRefresh,
                // which this fragment receives in onEventMessage so the page is reset first.
                EventBus.getDefault ().post (new MessageRefresh ());

            }
        });

        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索按钮可点击

        // The banner shows whenever the check returns false, and that includes a failed reflection
        // lookup.
        noti.setVisibility (isNotificationEnabled(getContext ())?View.GONE:View.VISIBLE);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //按下回车键处理逻辑
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) search.getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden first, then the trimmed text becomes the keyword and
                    // paging restarts at 1.
                    imm.hideSoftInputFromWindow(search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    friendListPost.keyword = search.getText ().toString ().trim ();
                    friendListPost.page = 1;
                    friendListPost.execute (false,0);
                    // Returning true consumes the search or Enter action, so the system does not
                    // also handle it.
                    return true;
                }
                return false;
            }
        });
        search.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every edit starts a request, so typing "abc" sends three searches. Clearing the
                // box sends one with an empty keyword.
                friendListPost.keyword = search.getText ().toString ().trim ();
                friendListPost.page = 1;
                friendListPost.execute (false,0);

            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mymessage;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // A visibility change only writes a log line. It does not reload anything.
            Log.e ("onFragment: ", "xxxxxxxxx");

        } else {
            Log.e ("onFragment: ", "sasasasa");


        }
    }

    @Override
    public void onResume() {
        super.onResume ();
        try{
            // This runs again on resume, so the banner updates after the user returns from the
            // settings screen that goToSet opened. Any exception is ignored.
            noti.setVisibility (isNotificationEnabled(getContext ())?View.GONE:View.VISIBLE);
        }catch(Exception e){

        }
        try {
            // Each resume reloads the list from page 1 through the same event path as
            // pull-to-refresh.
            EventBus.getDefault().post(new MessageRefresh());
        }catch(Exception e){

        }
    }

    public String tag;
    public String state;
    public static MyMessageFragment newInstance() {
        return new MyMessageFragment();
    }

    /**
     * POSTING mode runs this on the thread that posted MyBean. It stores the new token and loads
     * again without changing page or keyword.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(MyBean obj) {
        friendListPost.refreshToken (obj.token);
        friendListPost.execute (false);
    }

    /**
     * MAIN mode delivers this on the UI thread, so the adapter can be touched even when the event
     * was posted from elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageRefresh refresh) {
        friendListPost.page = 1;
        friendListPost.execute (false,0);
    }


    @OnClick({R.id.mymessage_close, R.id.mymessage_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mymessage_close:
                // This hides the banner only until the next onResume, which checks the
                // notification state again.
                noti.setVisibility (View.GONE);
                break;
            case R.id.mymessage_open:
                goToSet();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onActivityCreated, so the bus holds no reference
        // after destruction.
        EventBus.getDefault ().unregister (this);
    }

    // Reads the hidden OP_POST_NOTIFICATION app op through reflection
    private boolean isNotificationEnabled(Context context) {

        // The app's uid and package name are the arguments that checkOpNoThrow needs.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class<?> appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE,
                    String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // OP_POST_NOTIFICATION is static, so Field.get ignores its argument.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts as enabled. Every other mode returns false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any reflection failure ends here, so the result means "not enabled" and the banner
        // appears.
        return false;
    }
    private void goToSet() {

        try {
            // The package is sent under the standard Settings extra and also under the plain
            // "app_package"/"app_uid" keys.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity ().getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getActivity().getApplicationInfo().uid);
            intent.putExtra("app_package", getActivity ().getPackageName());
            intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            // If the notification-settings screen cannot be started, the app's details page opens
            // instead, addressed by a "package:" URI.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity ().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }




    }


}
