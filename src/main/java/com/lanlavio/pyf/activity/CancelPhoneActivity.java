/*
 * Deletes the account after SMS verification. Getting a code sends the phone with type "4" through
 * GetVerPost; a code 0 reply starts the countdown and sets isGetVer. Submitting requires a valid
 * phone, isGetVer and a non-empty code, then runs DeleteUserPost, which on code 0 chains
 * CancelUserPost. On code 0 that request clears the stored Rong token, token and member id, logs
 * out of RongIM, posts MainItem(0) and keeps only MainActivity.
 */
package com.lanlavio.pyf.activity;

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
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.CancelUserPost;
import com.lanlavio.pyf.conn.DeleteUserPost;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.eventbus.MainItem;
import com.lanlavio.pyf.utils.PhoneUtils;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

public class CancelPhoneActivity extends BaseActivity {
    @BindView(R.id.cancel_phone_phone)
    EditText cancelPhonePhone;
    @BindView(R.id.cancel_phone_ver)
    EditText cancelPhoneVer;
    @BindView(R.id.cancel_phone_getver)
    AppGetVerification cancelPhoneGetver;
    @BindView(R.id.cancel_phone_yz)
    TextView cancelPhoneYz;
    /**
     * The server message is shown whatever the code; only code 0 starts the countdown and allows
     * submitting. A failed request shows a network-check toast instead.
     */
    private GetVerPost getVerPost = new GetVerPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, GetVerBean verBean) throws Exception {
            UtilToast.show(verBean.getMessage());
            if (verBean.getCode() == 0) {
                cancelPhoneGetver.startCountDown();
                isGetVer = true;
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
        setContentViewAsy(R.layout.activity_cancel_phone);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel_phone_yz, R.id.cancel_phone_getver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_phone_yz:
                // Nothing is sent here when PhoneUtils.checkPhone rejects the trimmed number.
                if (PhoneUtils.checkPhone(cancelPhonePhone.getText().toString().trim())) {
                    if (!isGetVer) {
                        UtilToast.show("请获取验证码");
                        return;
                    }
                    deleteUserPost.phone = cancelPhonePhone.getText().toString().trim();
                    if (cancelPhoneVer.getText().toString().trim().isEmpty()) {
                        // An empty code shows the field's own hint as the toast.
                        UtilToast.show(cancelPhoneVer.getHint());
                        return;
                    }
                    deleteUserPost.code = cancelPhoneVer.getText().toString().trim();
                    deleteUserPost.execute();
                }
                break;
            case R.id.cancel_phone_getver:
                if (PhoneUtils.checkPhone(cancelPhonePhone.getText().toString().trim())) {
                    getVerPost.phone = cancelPhonePhone.getText().toString().trim();
                    getVerPost.type = "4";
                    getVerPost.execute();
                }
                break;
        }
    }

    /**
     * Set only by a successful code request and never reset here, so later submissions skip the
     * "请获取验证码" check.
     */
    public boolean isGetVer;
    private CancelUserPost cancelUserPost = new CancelUserPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, Object t, GetVerBean verBean) throws Exception {
            UtilToast.show(toast);
             // Stored credentials are cleared before logging out of RongIM and returning to
             // MainActivity, so the main screen no longer holds the deleted account's session.
             if (verBean.getCode()==0){
                BaseApplication.BasePreferences.saveRongToken("");
                BaseApplication.BasePreferences.saveToken("");
                BaseApplication.BasePreferences.saveMemberId("");
                RongIM.getInstance().logout();
                EventBus.getDefault().post(new MainItem(0));
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        }
    });
    /**
     * Shows the server toast and, only for code 0, starts the second request via cancelUserPost;
     * any other code ends the flow here.
     */
    private DeleteUserPost deleteUserPost = new DeleteUserPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, GetVerBean verBean) throws Exception {
            UtilToast.show(toast);
            if (verBean.getCode() == 0) {
                cancelUserPost.execute();
            }
        }
    });
}
