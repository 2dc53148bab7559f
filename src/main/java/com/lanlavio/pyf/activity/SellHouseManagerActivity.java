/*
 * Shows the seller's listing-management screen. After the layout is set, the views are bound, the
 * activity joins the default EventBus and the title is set. A tap on sell_no_sell opens
 * SellHouseActivity. HouseManger events arrive on the main thread while the activity is
 * registered, and onDestroy unregisters it.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.eventbus.HouseManger;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellHouseManagerActivity extends BaseActivity {


    @BindView(R.id.sell_no_sell)
    TextView sellNoSell;
    @BindView(R.id.sell_no)
    LinearLayout sellNo;

    @BindView(R.id.sell_yes_recycler_view)
    MyRecyclerview recyclerView;

    @BindView(R.id.sell_yes_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.sell_yes_sell)
    TextView sellYesSell;
    @BindView(R.id.sell_yes)
    LinearLayout sellYes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_sell_house);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; HouseManger events posted before this call are
        // not delivered to this activity.
        EventBus.getDefault().register(this);
        setTitleName(getString(R.string.fygl));

    }

    @OnClick({R.id.sell_no_sell, R.id.sell_yes_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The switch reads the id of the tapped view, which the binding's listeners pass in
            // unchanged.
            case R.id.sell_no_sell:
                /**
                 * 卖房
                 */
                startActivity(new Intent(context, SellHouseActivity.class));
                break;
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread whichever thread posted it; the handler only
     * writes a log line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventC(HouseManger event){
        Log.e("onEventC: ","刷新");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from EventBus so posts made after destruction don't reach it.
        EventBus.getDefault().unregister(this);
    }
}
