/*
 * Hosts two message pages under tabs: a ViewPager backed by GroupListPagerAdapter shows the child
 * fragments and the TabLayout is linked to that pager. The fragment also listens for GrouRefresh
 * events on EventBus, registered in onActivityCreated and unregistered in onDestroy.
 */
package com.lanlavio.pyf.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanlavio.helper.fragment.AppV4Fragment;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.eventbus.GrouRefresh;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMessageFragment extends AppV4Fragment {
    @BindView(R.id.homemessage_tab)
    TabLayout tabLayout;
    @BindView(R.id.homemessage_viewpage)
    ViewPager viewpager;

    private GroupListPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; the i-th title pairs with the i-th entry in fragments, so both lists must stay
     * in the same order.
     */
    public List<String> list = new ArrayList<>();
    @Override
    protected int layoutId() {
        return R.layout.fragment_home_message;
    }


    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        list.add("咨询");
        list.add("通知");
        fragments.add(MyMessageFragment.newInstance());
        fragments.add(NotifacationFragment.newInstance());
        adapter = new GroupListPagerAdapter(getActivity(), getChildFragmentManager(), fragments, list);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrouRefresh refresh) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
