/*
 * Loads the login layout asynchronously and binds ButterKnife once it is ready; it adds no fields,
 * title or handlers of its own.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lanlavio.pyf.R;

public class EmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_login);
    }

    @Override
    public void onAsyLayoutInit(Bundle data) {
        ButterKnife.bind(this);
    }
}
