/*
 * Shows two tabs over a ViewPager under a fixed title, with one group-list fragment per tab. The
 * tab titles in list and the fragments are added in matching order, ongoing first and ended
 * second. Both lists are handed to GroupListPagerAdapter.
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
import com.lanlavio.pyf.fragment.MyEndGroupListFragment;
import com.lanlavio.pyf.fragment.MyHasGroupListFragment;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListActivity extends BaseActivity {
    @BindView(R.id.group_tab)
    TabLayout tabLayout;
    @BindView(R.id.group_viewpage)
    ViewPager viewpager;
    private GroupListPagerAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; filled in onAsyLayoutInit before the adapter is created.
     */
    public List<String> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_group_list);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("参加的团购");
        // Index 0 pairs with MyHasGroupListFragment and index 1 with MyEndGroupListFragment, so
        // the two lists must keep the same order.
        list.add("进行中");
        list.add("已结束");

        MyHasGroupListFragment fragment = MyHasGroupListFragment.newInstance();
        MyEndGroupListFragment endfragment = MyEndGroupListFragment.newInstance();
        fragments.add(fragment);
        fragments.add(endfragment);
        adapter = new GroupListPagerAdapter(this, getSupportFragmentManager(), fragments, list);
        viewpager.setAdapter(adapter);
        // Called after setAdapter so TabLayout creates its tabs from the adapter's page titles and
        // follows the pager's swipes.
        tabLayout.setupWithViewPager(viewpager);
    }
}
