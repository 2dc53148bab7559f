/*
 * First step of password recovery. The user enters a phone number, asks for a verification code,
 * and then submits that code to be checked before moving on to step two. Both buttons go through
 * onViewClicked. It checks the phone number with PhoneUtils, fills the fields of a reusable
 * request object and calls execute. A successful code request starts the button's countdown and
 * sets isGetVer, which the submit branch needs. A successful check passes the phone and code to
 * ForgetPswTwoActivity and closes this screen.
 */
package com.lanlavio.pyf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.CheckVerPost;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.TextUtil;

/**
 * 忘记密码  找回密码 第一步
 */
public class ForgetPswOneActivity extends BaseActivity {

    @BindView(R.id.for1_phone)
    EditText for1Phone;
    @BindView(R.id.for1_yzm)
    EditText for1Yzm;
    @BindView(R.id.for1_getver)
    AppGetVerification for1Getver;
    @BindView(R.id.for1_login)
    TextView for1Login;

    /**
     * Set only after a code request comes back with code 0. Nothing in this class resets it, so it
     * stays true for the rest of this screen's life.
     */
    public boolean isGetVer;

    /**
     * The server message is shown on every successful response, whatever its code. Only code 0
     * starts the countdown and allows the code to be submitted.
     */
    private GetVerPost getVerPost = new GetVerPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, GetVerBean getVerBean) throws Exception {
            UtilToast.show(getVerBean.getMessage());
            if (getVerBean.getCode()==0){
                for1Getver.startCountDown();
                isGetVer=true;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });

    private CheckVerPost checkVerPost = new CheckVerPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            // On code 0 the phone and code that were checked are passed to step two and this
            // screen closes.
            if (checkVerBean.getCode()==0) {
                context.startActivity(new Intent(context, ForgetPswTwoActivity.class)
                        .putExtra("phone", checkVerPost.phone)
                        .putExtra("code", checkVerPost.code));
                finish();
            }else {
                UtilToast.show(checkVerBean.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_forget_psw1);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.for1_getver, R.id.for1_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.for1_getver:
                // If checkPhone rejects the trimmed number, this branch sends nothing.
                if (PhoneUtils.checkPhone(for1Phone.getText().toString().trim())) {
                    getVerPost.phone = for1Phone.getText().toString().trim();
                    // This type value matches the one set on checkVerPost before the check below.
                    getVerPost.type = "3";
                    getVerPost.execute();
                }
                break;
            case R.id.for1_login:
                if (PhoneUtils.checkPhone(for1Phone.getText().toString().trim())){
                    // Checks run in this order: phone format, then that a code was requested, then
                    // that the trimmed code field is not empty. Each failure stops before any
                    // request is sent.
                    if (!isGetVer) {
                        UtilToast.show("请获取验证码");
                        return;
                    }
                    if (TextUtil.isNull(for1Yzm.getText().toString().trim())) {
                        UtilToast.show("请输入验证码");
                        return;
                    }
                    // The phone and code are stored on checkVerPost because its success callback
                    // reads them back from there to put into the step-two intent.
                    checkVerPost.phone = for1Phone.getText().toString().trim();
                    checkVerPost.code = for1Yzm.getText().toString().trim();
                    checkVerPost.type = "3";
                    checkVerPost.execute();
                }
                break;
        }
    }
}
