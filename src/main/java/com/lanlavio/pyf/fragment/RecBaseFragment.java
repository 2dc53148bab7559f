/*
 * Base fragment that prepares a recycler view for vlayout. initRecyclerview must run first,
 * because it creates the layout manager and the DelegateAdapter that setList, addList, notifyDate
 * and getVirtualLayoutManager use. setList replaces every sub-adapter with one, addList appends
 * another after the existing ones, and both refresh the whole list.
 */
package com.lanlavio.pyf.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.helper.fragment.AppV4Fragment;
import com.lanlavio.pyf.view.MyRecyclerview;

public class RecBaseFragment extends AppV4Fragment {
  private MyRecyclerview recyclerView;
  private DelegateAdapter adapter;
  private VirtualLayoutManager virtualLayoutManager;
  private RecyclerView.RecycledViewPool viewPool;

  @Override
  protected int layoutId() {
    return 0;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  public void initRecyclerview(MyRecyclerview recyclerview) {
    this.recyclerView = recyclerview;
    virtualLayoutManager = new VirtualLayoutManager(getContext());
    recyclerview.setLayoutManager(virtualLayoutManager);
    viewPool = new RecyclerView.RecycledViewPool();
    recyclerview.setRecycledViewPool(viewPool);
    // Keeps at most 10 recycled views of view type 0 in the pool.
    viewPool.setMaxRecycledViews(0, 10);
    adapter = new DelegateAdapter(virtualLayoutManager);
    recyclerview.setAdapter(adapter);
  }

  /**
   * Clearing first leaves subAdapter as the only sub-adapter, even if it was added before.
   */
  public void setList(DelegateAdapter.Adapter subAdapter) {
    adapter.clear();
    adapter.addAdapter(subAdapter);
    adapter.notifyDataSetChanged();

  }

  public void notifyDate() {
    adapter.notifyDataSetChanged();
  }

  /**
   * Appends without clearing, so earlier sub-adapters stay in place above the new one.
   */
  public void addList(DelegateAdapter.Adapter subAdapter) {
    adapter.addAdapter(subAdapter);
    adapter.notifyDataSetChanged();
  }

  public VirtualLayoutManager getVirtualLayoutManager() {
    return virtualLayoutManager;
  }
}
