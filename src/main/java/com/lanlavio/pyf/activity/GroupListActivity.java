/*
 * Shows two fragments in a ViewPager with a TabLayout above it. Each title in list pairs by index
 * with the fragment in fragments, and the pager adapter receives both lists.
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
import com.lanlavio.pyf.fragment.HasGroupListFragment;
import com.lanlavio.pyf.fragment.NoGroupListFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {

  @BindView(R.id.group_tab)
  TabLayout tabLayout;
  @BindView(R.id.group_viewpage)
  ViewPager viewpager;

  private GroupListPagerAdapter adapter;
  private List<Fragment> fragments = new ArrayList<>();
  public List<String> list = new ArrayList<>();
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAsy(R.layout.activity_group_list);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleName("团购列表");
    // Title order must match the order of fragments added below, since both lists are handed to
    // the pager adapter together.
    list.add("已开团");
    list.add("即将开团");
    fragments.add(HasGroupListFragment.newInstance());
    fragments.add(NoGroupListFragment.newInstance());
    adapter = new GroupListPagerAdapter(this,getSupportFragmentManager(),fragments,list);
    viewpager.setAdapter(adapter);
    // Tabs are created from the pager adapter, so their count and titles follow the two lists.
    tabLayout.setupWithViewPager(viewpager);
  }
}
