/*
 * Shows the WeChat name passed in the "wechat" intent extra beneath the screen title, binding the
 * views once the asynchronous layout is ready. The change button is wired to onViewClicked, which
 * has an empty body.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.pyf.R;

public class BindWechatActivity extends BaseActivity {
    @BindView(R.id.wechat_name)
    TextView wechatName;
    @BindView(R.id.wechat_change)
    TextView wechatChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_bind_wechat);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("绑定微信");
        wechatName.setText(getIntent().getStringExtra("wechat"));
    }

    @OnClick(R.id.wechat_change)
    public void onViewClicked() {
    }
}
