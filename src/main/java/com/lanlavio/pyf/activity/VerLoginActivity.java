/*
 * Shows a phone-and-verification-code login form, with the login string as title and a register
 * action on the right of the title bar. Views are bound in onAsyLayoutInit, after
 * setContentViewAsy supplies the layout.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;

public class VerLoginActivity extends BaseActivity {


    @BindView(R.id.verlogin_phone)
    EditText verloginPhone;

    @BindView(R.id.verphone_yzm)
    EditText verphoneYzm;

    @BindView(R.id.verphone_getver)
    AppGetVerification verphoneGetver;

    @BindView(R.id.verphone_Login)
    TextView verphoneLogin;

    @BindView(R.id.verphone_user)
    TextView verphoneUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_ver_login);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getString(R.string.login));
        setRightName(getString(R.string.register));
    }

    /**
     * The right title action opens RegisterActivity through startVerifyActivity.
     */
    @Override
    public void onRightClick(View v) {
        startVerifyActivity(RegisterActivity.class);
    }

    @OnClick({R.id.verphone_getver, R.id.verphone_Login, R.id.verphone_user})
    public void onViewClicked(View view) {
        // Three views share this handler, so it dispatches on the clicked view's id; the user view
        // closes this screen.
        switch (view.getId()) {
            case R.id.verphone_user:
                finish();
                break;
            case R.id.verphone_getver:
                break;
            case R.id.verphone_Login:
                break;
        }
    }
}
