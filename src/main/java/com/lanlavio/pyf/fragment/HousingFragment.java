/*
 * Shows a list of followed items in a recycler view, with a bottom bar for select-all and delete,
 * and shows that bar only while the adapter is in manage mode. onActivityCreated wires the parts
 * in order: it registers with EventBus, sets up the bottom bar callbacks, builds the
 * AttenHouseView adapter, links the adapter's mode and select-all callbacks back to the bar, and
 * then fills the list. On a manage-mode change, or a CollactionItem event of type 0, the adapter
 * object itself is posted on EventBus. Registration is undone in onDestroy.
 */
package com.lanlavio.pyf.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.lanlavio.pyf.entity.GoodItem;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.AttenActivity;
import com.lanlavio.pyf.adapter.AttenHouseView;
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

public class HousingFragment extends RecBaseFragment {
    @BindView(R.id.collect_good_recycler_view)
    MyRecyclerview recyclerView;
    @BindView(R.id.collect_good_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.collect_good_all_bar)
    AttenBottomView collectAllBarView;
    /**
     * Assigned in onActivityCreated, and the bottom bar callbacks read it when they fire, so they
     * depend on that method having run.
     */
    public AttenHouseView collectGoodAdapter;
    @Override
    protected int layoutId() {
        return R.layout.fragment_atten_house;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The isRegistered check stops a repeated onActivityCreated from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        collectAllBarView.setBottomText(getContext().getResources().getString(R.string.cancel_focus));
        collectAllBarView.setOnCollectAllCallBack(new AttenBottomView.OnCollectAllCallBack() {
            @Override
            public void onCheckChange(boolean isCheck) {
                // Ticking the bar's check box selects or clears every row in the adapter.
                collectGoodAdapter.selectAll(isCheck);
            }

            @Override
            public void onDelete() {
                collectGoodAdapter.getSelected(new BaseCarAdapter.OnSelectedCallBack() {
                    @Override
                    public void onSelected(List<GoodItem> data, int choice) {
                        // With no rows selected, delete only shows a prompt toast.
                        if(data.size()==0){
                            UtilToast.show("请选择商品");
                        }
                    }
                });
            }
        });
        initRecyclerview(recyclerView);
        collectGoodAdapter=new AttenHouseView(new ArrayList(), getContext(),getVirtualLayoutManager());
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
            public void onDeleteTypeChange(boolean isMangage) {
                // An exception anywhere in this block, including the post below, is caught and
                // ignored, so the mode change cannot crash the callback.
                try {
                    collectAllBarView.setVisibility(isMangage ? View.VISIBLE : View.GONE);
                    if (isMangage) {
                        // In manage mode the list fills its parent and gets bottom padding of the
                        // scaled 99 units, which leaves room for the bar that has just become
                        // visible. Leaving manage mode restores wrap-content height and zero
                        // padding.
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
                        recyclerView.setPadding(0,0,0, ScaleScreenHelperFactory.getInstance().getWidthHeight(99));
                    } else {
                        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT));
                        recyclerView.setPadding(0,0,0,0);
                    }
                    // The event posted here is the adapter object itself.
                    EventBus.getDefault().post(collectGoodAdapter);
                }catch (Exception e){

                }

            }

            @Override
            public void onSelectAllChange(boolean isCheck) {
                // Keeps the bar's check box in step when the adapter's own select-all state
                // changes.
                collectAllBarView.setCheck(isCheck);
            }
        });

        // The list starts with seven rows, each built with a null argument.
        List<GoodItem>temp=new ArrayList<>();
        temp.add(new GoodItem(null));
        temp.add(new GoodItem(null));
        temp.add(new GoodItem(null));
        temp.add(new GoodItem(null));
        temp.add(new GoodItem(null));
        temp.add(new GoodItem(null));
        temp.add(new GoodItem(null));
        setList(collectGoodAdapter);
        collectGoodAdapter.setList(temp);
        ((AttenActivity)getActivity()).showRight(true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CollactionItem(CollactionItem collactionItem) {
        // Events of any other type are only logged. Type 0 posts the current adapter again, so a
        // subscriber can read its state on demand.
        Log.e("onClick: ","collactionItem");
        if(collactionItem.type==0){
            EventBus.getDefault().post(collectGoodAdapter);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed fragment stops receiving CollactionItem events.
        EventBus.getDefault().unregister(this);
    }
}
