/*
 * Shows the result page after a release; views are bound once the layout is ready, and a tap on
 * the one bound TextView posts a HouseManger event on the default EventBus, then finishes this
 * activity and SellHouseActivity.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.eventbus.HouseManger;

import org.greenrobot.eventbus.EventBus;

public class ReleaseSuccessActivity extends BaseActivity {


  @BindView(R.id.release_success_my)
  TextView releaseSuccessMy;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is only requested here; views are bound later in onAsyLayoutInit.
    setContentViewAsy(R.layout.activity_release_success);
  }

  @Override
  public void onAsyLayoutInit(Bundle savedInstanceState) {
    ButterKnife.bind(this);
    setTitleName("发布结果");
  }
  
  @OnClick({R.id.release_success_my})
  public void onViewClicked() {
    EventBus.getDefault().post(new HouseManger());
    ActivityStack.finishActivity(this);
    ActivityStack.finishActivity(SellHouseActivity.class);
  }
}
