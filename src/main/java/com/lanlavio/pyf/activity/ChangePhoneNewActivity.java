/*
 * Screen for entering a new phone number and verification code. Once its layout is set, it binds
 * its views and sets the title. On confirm it finishes ChangePhoneOldActivity through
 * ActivityStack and then itself.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;

public class ChangePhoneNewActivity extends BaseActivity {

    @BindView(R.id.change2_phone)
    EditText change2Phone;
    @BindView(R.id.change2_yzm)
    EditText change2Yzm;
    @BindView(R.id.change2_getver)
    AppGetVerification change2Getver;
    @BindView(R.id.change2_confirm)
    TextView change2Confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields stay null until onAsyLayoutInit runs ButterKnife.bind.
        setContentViewAsy(R.layout.activity_changephone_new);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.changephone));
    }

    @OnClick({R.id.change2_getver, R.id.change2_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change2_getver:
                break;
            case R.id.change2_confirm:

                    // Removes ChangePhoneOldActivity as well, so finishing this screen does not
                    // return to it.
                    ActivityStack.finishActivity(ChangePhoneOldActivity.class);
                finish();


                break;
        }
    }
}
