/*
 * Shows the seller message layout: onCreate sets the layout and onAsyLayoutInit calls
 * ButterKnife.bind, with no fields or click handlers declared here.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanlavio.pyf.R;

public class SellHouseMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_sell_house_message);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);

    }

}
