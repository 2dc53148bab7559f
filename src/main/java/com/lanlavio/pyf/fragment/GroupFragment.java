/*
 * Shows a list of GoodItem entries through an AttenGroupView adapter, with a select-all and delete
 * bar that is visible only while the adapter reports delete mode. onActivityCreated registers on
 * the default EventBus, connects the bar to the adapter, builds the adapter and fills it with
 * fifteen GoodItem entries built from null. The adapter object itself is posted on EventBus when
 * delete mode changes and when a CollactionItem event of type 1 arrives. The host activity is cast
 * to AttenActivity, so the fragment works only inside it.
 */
package com.lanlavio.pyf.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lanlavio.pyf.entity.GoodItem;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.AttenActivity;
import com.lanlavio.pyf.adapter.AttenGroupView;
import com.lanlavio.pyf.adapter.BaseCarAdapter;
import com.lanlavio.pyf.adapter.ShopCarCallBack;
import com.lanlavio.pyf.eventbus.CollactionItem;
import com.lanlavio.pyf.view.AttenBottomView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupFragment extends RecBaseFragment {


    @BindView(R.id.collect_good_recycler_view)
    MyRecyclerview recyclerView;
    @BindView(R.id.collect_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.collect_good_all_bar)
    AttenBottomView collectAllBarView;


    @Override
    protected int layoutId() {
        return R.layout.fragment_atten_house;
    }


    /**
     * The bar callbacks installed before this is assigned read it only when invoked, so it is set
     * before any bar event reaches them.
     */
    public AttenGroupView collectGoodAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        collectAllBarView.setBottomText(getContext().getResources().getString(R.string.cancel_focus));
        collectAllBarView.setOnCollectAllCallBack(new AttenBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isCheck) {
                collectGoodAdapter.selectAll(isCheck);
            }

            @Override
            public void onDelete() {
                collectGoodAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> goodLists, int position) {
                        if (goodLists.size() == 0) {
                            UtilToast.show("请选择商品");
                        }
                    }
                });
            }
        });
        initRecyclerview(recyclerView);

        // Built after initRecyclerview(recyclerView), with the layout manager from
        // getVirtualLayoutManager() and an empty list.
        collectGoodAdapter = new AttenGroupView(new ArrayList<>(), getContext(), getVirtualLayoutManager());
        // Both handlers are empty; this class loads no data on refresh or load more.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        collectGoodAdapter.setShopCarCallBack(new ShopCarCallBack() {
            @Override
            public void onDeleteTypeChange(boolean check) {
                try {
                    collectAllBarView.setVisibility(check ? View.VISIBLE : View.GONE);
                    if (check) {
                        //选择删除就有bottombar，隐藏bar的时候就应该占满屏幕，否则就是内容大小
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
                        // The bottom padding of getWidthHeight(99) keeps the last items from
                        // sitting under the visible bar.
                        recyclerView.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(99));
                    } else {
                        // Without the bar, the height wraps its content and the padding is removed.
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT));
                        recyclerView.setPadding(0, 0, 0, 0);
                    }
                    // The adapter itself is posted after each layout change, so subscribers
                    // receive the current adapter in its new mode.
                    EventBus.getDefault().post(collectGoodAdapter);

                } catch (Exception e) {
                }
            }

            @Override
            public void onSelectAllChange(boolean selectAll) {
                // Keeps the bar's check box in step with the adapter's select-all state.
                collectAllBarView.setCheck(selectAll);
            }
        });

        // Fifteen GoodItem entries, each built from null; setList(collectGoodAdapter) receives the
        // adapter before collectGoodAdapter.setList(list) fills it.
        List<GoodItem> list = new ArrayList<>();
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        list.add(new GoodItem(null));
        setList(collectGoodAdapter);
        collectGoodAdapter.setList(list);
        ((AttenActivity) getActivity()).showRight(true);
    }

    /**
     * Delivered on the main thread; a type of 1 makes the fragment post its adapter again, and
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollactionItem(CollactionItem updateHint) {
        if (updateHint.type == 1) {
            EventBus.getDefault().post(collectGoodAdapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
