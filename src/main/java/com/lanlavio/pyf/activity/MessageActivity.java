/*
 * Shows messages and notifications as two pages in a ViewPager under a tab strip. onAsyLayoutInit,
 * run after the asynchronous layout is set, binds views, fills the titles list and fragment list
 * in matching order, hands both to the pager adapter and then links the tab layout to the pager so
 * the tabs follow the pages.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.fragment.GroupListPagerAdapter;
import com.lanlavio.pyf.fragment.MessageFragment;
import com.lanlavio.pyf.fragment.NotifacationFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.message_tab)
    TabLayout tabLayout;

    @BindView(R.id.message_viewpage)
    ViewPager viewpager;

    private GroupListPagerAdapter adapter;

    private List<Fragment> fragments = new ArrayList<>();
    public List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message_notifacation);
    }

    @Override
    public void onAsyLayoutInit(Bundle onSavedInstance) {
        ButterKnife.bind(this);
        // Titles and fragments are paired by index, so any new page needs an entry in both lists
        // at the same position.
        list.add("消息");
        list.add("通知");
        MessageFragment messageFragment = MessageFragment.newInstance();
        NotifacationFragment notifacationFragment = NotifacationFragment.newInstance();
        fragments.add(messageFragment);
        fragments.add(notifacationFragment);
        adapter = new GroupListPagerAdapter(MessageActivity.this, getSupportFragmentManager(), fragments, list);
        viewpager.setAdapter(adapter);
        // Must follow setAdapter, since the tab layout builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewpager);
    }


}
