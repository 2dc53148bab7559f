/*
 * First step of account deletion: it shows the notice layout, and the cancel_next button moves on
 * to CancelPhoneActivity through startVerifyActivity.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.pyf.R;

public class Cancel1Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_cancel);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("账号注销");
    }

    @OnClick(R.id.cancel_next)
    public void onViewClicked() {
        startVerifyActivity(CancelPhoneActivity.class);
    }
}
