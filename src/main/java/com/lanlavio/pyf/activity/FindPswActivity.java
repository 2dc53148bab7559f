/*
 * Password-recovery screen with a phone field, a verification-code field, a code button, a
 * new-password field, a visibility toggle and a submit button. Views are bound and the toggle is
 * wired in onAsyLayoutInit, which runs after the asynchronously set layout is ready. The click
 * handler guards submission with input checks and reports the first failure as a toast.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.AppCheck;
import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.view.MyPassWord;
import com.lanlavio.pyf.view.VisibleView;

public class FindPswActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_find_psw);
    }

    @BindView(R.id.findpsw_phone)
    EditText findpswPhone;
    @BindView(R.id.findpsw_yzm)
    EditText findpswYzm;
    @BindView(R.id.findpsw_getver)
    AppGetVerification findpswGetver;
    @BindView(R.id.findpsw_password)
    MyPassWord findpswPassword;
    @BindView(R.id.findpsw_visible)
    VisibleView findpswVisible;
    @BindView(R.id.findpsw_register)
    TextView findpswRegister;


    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The title comes from a string resource rather than a literal.
        setTitleName(getResources().getString(R.string.findpsw));

        findpswVisible.setOnCheckChangeListener(new AppCheck.OnCheckChangeListener() {
            @Override
            public void onCheckChange(View mCheckView, boolean isChecked) {
                // The flag is inverted: checking the toggle calls isPassword(false), and
                // unchecking it masks the text again.
                findpswPassword.isPassword(!isChecked);
            }
        });
    }

    @OnClick({R.id.findpsw_getver, R.id.findpsw_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpsw_getver:
                break;
            case R.id.findpsw_register:
                // The code checks run only when checkPhone accepts the trimmed number. The code
                // must first have been requested, and then the code field must be non-empty.
                if (PhoneUtils.checkPhone(findpswPhone.getText().toString().trim())) {
                    if (!isGetVer) {
                        UtilToast.show("请获取验证码");
                        return;
                    }
                    if (TextUtil.isNull(findpswYzm.getText().toString().trim())) {
                        UtilToast.show("请输入验证码");
                        return;
                    }
                }
                break;
        }
    }
    /**
     * Defaults to false, so the submit check shows the request-code toast until this is set to
     * true.
     */
    public boolean isGetVer;
}
