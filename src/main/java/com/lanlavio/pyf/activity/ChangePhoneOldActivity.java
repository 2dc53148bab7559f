/*
 * Lets the user move the account to a new phone number in two steps: first request a verification
 * code for the typed number, then submit that number with the code. Clicks reach onViewClicked,
 * which fills the public fields of getVerPost or changePhonePost and runs them, and each callback
 * shows the server message. The isGetVer flag links the two steps: it is set only after a code
 * request returns code 0, and submission is refused until then. On a successful change the new
 * phone is saved to preferences, stored accounts with the old phone are updated, and a MyBean
 * carrying the current token is posted on EventBus.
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
import com.lanlavio.pyf.conn.ChangePhonePost;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class ChangePhoneOldActivity extends BaseActivity {

    @BindView(R.id.change1_phone)
    EditText change1Phone;
    @BindView(R.id.change1_yzm)
    EditText change1Yzm;
    @BindView(R.id.change1_getver)
    AppGetVerification change1Getver;
    @BindView(R.id.change1_next)
    TextView change1Next;

    /**
     * The success path reads phone and used_phone back from changePhonePost itself, so both fields
     * must be set before execute(), as onViewClicked does.
     */
    private ChangePhonePost changePhonePost=new ChangePhonePost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            UtilToast.show(checkVerBean.getMessage());
            if (checkVerBean.getCode() == 0) {
                // used_phone was read from preferences before the request was sent, so overwriting
                // the saved phone here does not disturb the account match below.
                BaseApplication.BasePreferences.savePhone(changePhonePost.phone);
                // Every stored account whose phone equals used_phone gets the new phone, so the
                // account list keeps matching the saved phone. queryUsers() is called
                // again on each pass.
                for (int j = 0; j < BaseApplication.dbManager.queryUsers().size(); j++) {
                    UserInfo userInfo=BaseApplication.dbManager.queryUsers().get(j);
                    if (userInfo.phone.equals(changePhonePost.used_phone)) {
                        userInfo.phone=changePhonePost.phone;
                        BaseApplication.dbManager.insertOrReplace(userInfo);
                    }
                }
                // This is posted only when the response code is 0, and it carries the current
                // token, not the new phone.
                MyBean bean=new MyBean();
                bean.token=BaseApplication.BasePreferences.getToken();
                EventBus.getDefault().post(bean);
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
        setContentViewAsy(R.layout.activity_changephone_old);
    }

    @Override
    public void onAsyLayoutInit(Bundle data) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.changephone));
    }

    /**
     * The countdown starts whatever code the server returns, so the button counts down even after
     * a rejected request; only code 0 allows the next step.
     */
    private GetVerPost getVerPost=new GetVerPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, GetVerBean getVerBean) throws Exception {
            UtilToast.show(getVerBean.getMessage());
            if (getVerBean.getCode()==0){
                isGetVer=true;
            }
            change1Getver.startCountDown();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });

    /**
     * Once a code request succeeds this stays true for the life of the activity; nothing in this
     * class sets it back to false.
     */
    public boolean isGetVer;
    @OnClick({R.id.change1_getver, R.id.change1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change1_getver:
                // A code is requested only when PhoneUtils.checkPhone accepts the trimmed number;
                // otherwise the click does nothing.
                if (PhoneUtils.checkPhone(change1Phone.getText().toString().trim())) {
                    getVerPost.phone=change1Phone.getText().toString().trim();
                    getVerPost.type="2";
                    getVerPost.execute(1);
                }
                break;
            case R.id.change1_next:
                // notFastClick and the phone check must both pass before the code checks run, so a
                // rejected number or a quick repeat click is ignored silently.
                if (Utils.notFastClick() && PhoneUtils.checkPhone(change1Phone.getText().toString().trim())) {
                    if (!isGetVer) {
                        UtilToast.show("请获取验证码");
                        return;
                    }
                    if (TextUtil.isNull(change1Yzm.getText().toString().trim())) {
                        UtilToast.show("请输入验证码");
                        return;
                    }
                    // The old number comes from preferences, not from the screen, so the request
                    // and the success callback both know which phone is being replaced.
                    changePhonePost.used_phone=BaseApplication.BasePreferences.getPhone();
                    changePhonePost.phone=change1Phone.getText().toString().trim();
                    changePhonePost.code=change1Yzm.getText().toString().trim();
                    changePhonePost.execute();
                }
                break;
        }
    }
}
