/*
 * Lists the accounts stored in the local database and marks the one whose phone equals the saved
 * phone as chosen. A second adapter adds a logout action: it clears the saved tokens and member
 * id, logs out of RongIM, posts MainItem(0), calls retainActivity with MainActivity and opens
 * LoginActivity.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.ChangeUserAdapter;
import com.lanlavio.pyf.adapter.ChangeUserYesAdapter;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.eventbus.MainItem;
import com.lanlavio.pyf.view.MyRecyclerview;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeUserActivity extends BaseActivity {

    @BindView(R.id.changeUser_recycler_view)
    MyRecyclerview recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_change_user);
    }

    @Override
    public void onAsyLayoutInit(Bundle data) {
        ButterKnife.bind(this);
        setTitleName(getString(R.string.changeuser));
        initRecyclerview(recyclerview);
        // A fresh list is built on each layout init from the UserInfo objects that queryUsers
        // returns, with isChoose set on each one here.
        List<UserInfo> userInfoList=new ArrayList<>();
        Log.e("onAsyLay11: ", BaseApplication.BasePreferences.getPhone());
        for (int i = 0; i < BaseApplication.dbManager.queryUsers().size(); i++) {
            UserInfo userInfo=BaseApplication.dbManager.queryUsers().get(i);
            // isChoose is true only on an exact phone match. If no stored phone equals the saved
            // one, no row is marked.
            userInfo.isChoose=userInfo.phone.equals(BaseApplication.BasePreferences.getPhone());
            userInfoList.add(userInfo);
        }
        setList(new ChangeUserAdapter(context,userInfoList));
        addList(new ChangeUserYesAdapter(context, new ChangeUserYesAdapter.onClick() {
            @Override
            public void OnClick() {
                // The stored credentials are emptied before the RongIM logout and before
                // LoginActivity starts, so the login screen opens with no token, Rong token or
                // member id saved.
                BaseApplication.BasePreferences.saveRongToken("");
                BaseApplication.BasePreferences.saveToken("");
                BaseApplication.BasePreferences.saveMemberId("");
                RongIM.getInstance().logout();
                EventBus.getDefault().post(new MainItem(0));
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
                startActivity(new Intent(context,LoginActivity.class));
            }
        }));
    }

}
