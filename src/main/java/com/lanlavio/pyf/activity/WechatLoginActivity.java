/*
 * Binds a WeChat account to a phone number. The screen collects a nickname, a sex choice and a
 * phone number, asks the server for an SMS code through getVerPost, then submits everything with
 * wechatBindPost, whose open id comes from the "unionId" intent extra. Both request objects are
 * fields built at construction, so onViewClicked only fills their public fields and calls execute.
 * isGetVer links the two steps: register is refused until a code request has answered with code 0.
 * On a successful bind the callback stores the member data, notifies the login screen and closes
 * both this activity and LoginActivity.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.activity.ActivityStack;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.conn.WechatBindPost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class WechatLoginActivity extends BaseActivity {

    @BindView(R.id.wep_phone)
    EditText wepPhone;
    @BindView(R.id.wep_yzm)
    EditText wepYzm;
    @BindView(R.id.wep_getver)
    AppGetVerification wepGetver;
    @BindView(R.id.wep_register)
    TextView wepRegister;
    @BindView(R.id.wep_nickname)
    EditText wepNickname;
    @BindView(R.id.wep_men)
    LinearLayout men;
    @BindView(R.id.wep_women)
    LinearLayout women;

    /**
     * Set only by getVerPost's success callback and never cleared, so after one accepted code
     * request it stays true even if the phone number is edited afterwards.
     */
    public boolean isGetVer;
    /**
     * "1" for the men option and "2" for women; it is copied into the bind request only at submit
     * time.
     */
    public String sex = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not bound here; that happens in onAsyLayoutInit.
        setContentViewAsy(R.layout.activity_wechat_login);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // wechatBindPost already exists because field initializers run before onCreate; a missing
        // extra leaves wechat_open_id null.
        wechatBindPost.wechat_open_id = getIntent().getStringExtra("unionId");
        wepNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.wep_getver, R.id.wep_register, R.id.wep_men, R.id.wep_women})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wep_getver:
                if (PhoneUtils.checkPhone(wepPhone.getText().toString().trim())) {
                    getVerPost.phone = wepPhone.getText().toString().trim();
                    getVerPost.type = "8";
                    getVerPost.execute();
                }


                break;
            case R.id.wep_register:
                // Validation order decides what the user sees: an empty nickname shows the field
                // hint, a one-character nickname such as "李" fails the length < 2 check, and only
                // then are the phone, the code-request flag and the code checked.
                if (TextUtil.isNull(wepNickname.getText().toString().trim())) {
                    UtilToast.show(wepNickname.getHint());
                    return;
                }

                if (wepNickname.getText().toString().trim().length() < 2) {
                    UtilToast.show("请输入正确姓名");
                    return;
                }

                // The nickname is stored on the request before the phone checks; if the number
                // fails checkPhone, nothing is sent and this method shows no message.
                wechatBindPost.nickname = wepNickname.getText().toString().trim();

                if (PhoneUtils.checkPhone(wepPhone.getText().toString().trim())) {
                    if (!isGetVer) {
                        UtilToast.show("请获取验证码");
                        return;
                    }

                    if (TextUtil.isNull(wepYzm.getText().toString().trim())) {
                        UtilToast.show("请输入验证码");
                        return;
                    }
                    // The remaining fields are copied just before execute, so the request carries
                    // the current sex choice and the text as trimmed at the moment of the tap.
                    wechatBindPost.sex = sex;
                    wechatBindPost.phone = wepPhone.getText().toString().trim();
                    wechatBindPost.code = wepYzm.getText().toString().trim();
                    wechatBindPost.execute();
                }


                break;
            case R.id.wep_men:
                // Each option is a LinearLayout whose first child must be an ImageView, or the
                // cast fails; both icons are set so exactly one shows as checked.
                sex = "1";
                ((ImageView) men.getChildAt(0)).setImageResource(R.mipmap.public_check_on);
                ((ImageView) women.getChildAt(0)).setImageResource(R.mipmap.public_check_off);
                break;
            case R.id.wep_women:
                sex = "2";
                ((ImageView) men.getChildAt(0)).setImageResource(R.mipmap.public_check_off);
                ((ImageView) women.getChildAt(0)).setImageResource(R.mipmap.public_check_on);
                break;
        }
    }

    /**
     * Requests the SMS code. The server message is toasted whatever the result, and only code 0
     * starts the button countdown and unlocks register.
     */
    private GetVerPost getVerPost = new GetVerPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, GetVerBean getVerBean) throws Exception {
            UtilToast.show(getVerBean.getMessage());
            if (getVerBean.getCode() == 0) {
                wepGetver.startCountDown();
                isGetVer = true;
            }

        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Keeps the base failure handling, then adds a network hint toast.
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });

    /**
     * Performs the bind. The message is toasted on every reply, but all session setup below runs
     * only when code 0 comes back.
     */
    private WechatBindPost wechatBindPost = new WechatBindPost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String toast, int type, LoginBean loginBean) throws Exception {
            UtilToast.show(loginBean.getMessage());
            if (loginBean.getCode() == 0) {
                BaseApplication.BasePreferences.saveMemberId(loginBean.getData().getMember_id() + "");
                BaseApplication.BasePreferences.savePhone(loginBean.getData().getPhone());
                // LoginActivity's static callback is optional; when set, it receives the token
                // already held in preferences together with the new member id.
                if (LoginActivity.loginCallBack != null) {
                    LoginActivity.loginCallBack.login(BaseApplication.BasePreferences.getToken(), loginBean.getData().getMember_id() + "");
                }

                RongUtils.resume(loginBean.getData().runtoken, loginBean.getData().getNickname(), loginBean.getData().getAvatar());
                // The local user record write is best effort: any exception is swallowed so the
                // remaining steps still run.
                try {
                    UserInfo chat_user = new UserInfo();
                    chat_user.member_id = loginBean.getData().getMember_id() + "";
                    chat_user.phone = loginBean.getData().getPhone();
                    chat_user.pic = loginBean.getData().getAvatar();
                    chat_user.nick = loginBean.getData().getNickname();
                    BaseApplication.dbManager.insertOrReplace(chat_user);
                } catch (Exception e) {

                }
                BaseApplication.BasePreferences.saveRongToken(loginBean.getData().runtoken);
                MyBean myBean = new MyBean();
                // EventBus subscribers receive a MyBean carrying the bind request's token.
                myBean.token = wechatBindPost.token;
                EventBus.getDefault().post(myBean);
                finish();
                ActivityStack.finishActivity(LoginActivity.class);
                BaseApplication.INSTANCE.retainActivity(MainActivity.class);
            }
        }
    });

}
