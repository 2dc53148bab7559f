/*
 * Shows a two-tab collection screen where the good and shop TextViews switch between
 * HousingFragment and GroupFragment inside my_collect_content. Each tab switch posts a
 * CollactionItem (0 for good, 1 for shop) on the default EventBus. In return the activity receives
 * BaseCarAdapter events on the main thread and remembers the latest one that has items. The right
 * title button then toggles that adapter's delete mode, and the label reads "完成" while delete mode
 * is on and "管理" otherwise. EventBus registration happens in onAsyLayoutInit and is undone in
 * onDestroy.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.fragment.navigation.NavigationManager;
import com.lanlavio.helper.fragment.navigation.NavigationManagerFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.adapter.BaseCarAdapter;
import com.lanlavio.pyf.eventbus.CollactionItem;
import com.lanlavio.pyf.fragment.GroupFragment;
import com.lanlavio.pyf.fragment.HousingFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttenActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.my_collect_shop)
    TextView shop;
    @BindView(R.id.my_collect_good)
    TextView good;
    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_atten);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The navigation manager must exist before the onClick call below, because onClick shows
        // fragments through it.
        navigationManager = NavigationManagerFactory.createV4(this, R.id.my_collect_content);
        navigationManager.addFragment(HousingFragment.class, GroupFragment.class);
        good.setOnClickListener(this::onClick);
        shop.setOnClickListener(this::onClick);
        // The "status" extra defaults to true, which opens the good tab (HousingFragment, item 0);
        // passing false opens the shop tab instead.
        onClick(getIntent().getBooleanExtra("status", true)?good:shop);
        setRightName("管理");
    }

    /**
     * Selected tabs get colorAccent and others white; any exception from the resource lookup is
     * swallowed, so the colour stays unchanged.
     */
    private void setTab(TextView view, boolean b) {
        try {
            if (b) {
                view.setTextColor(getResources().getColor(R.color.colorAccent));
            } else {
                view.setTextColor(getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing until onAdapter has stored an adapter with at least one item.
     */
    public void onRightClick(View view) {
        if (currentCarAdapter != null) {
            currentCarAdapter.deleteType(!currentCarAdapter.isDeleteType());
        }
    }

    @Override
    public void onClick(View v) {
        // Both tabs are reset before the clicked one is highlighted, so exactly one stays
        // coloured; v must be a TextView for the cast.
        setTab(good, false);
        setTab(shop, false);
        setTab((TextView) v, true);
        switch (v.getId()) {
            case R.id.my_collect_good:
                navigationManager.show(HousingFragment.class);
                EventBus.getDefault().post(new CollactionItem(0));
                break;
            case R.id.my_collect_shop:
                navigationManager.show(GroupFragment.class);
                EventBus.getDefault().post(new CollactionItem(1));
                break;
            default:
                break;
        }
    }

    /**
     * true shows "管理", false shows "完成", matching the labels used in onAdapter.
     */
    public void showRight(boolean b) {
        if (b) setRightName("管理");
        else setRightName("完成");
    }

    /**
     * Last adapter reported with a non-empty list; onRightClick acts on it.
     */
    private BaseCarAdapter currentCarAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdapter(BaseCarAdapter carAdapter) {
        Log.e("onAdapter: ", "appCarAdapter");
        // Events carrying an empty list are ignored, so the previously stored adapter and label
        // are kept.
        if (carAdapter.getList().size() > 0) {
            currentCarAdapter = carAdapter;
            setRightName(carAdapter.isDeleteType() ? "完成" : "管理");
        }
    }
}
