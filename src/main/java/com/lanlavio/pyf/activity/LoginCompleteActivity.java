/*
 * Collects a nickname and sex for an account whose code login returned an empty nickname. It sends
 * them with the phone and member id handed over by LoginActivity. On success it saves the member
 * id, phone and chat token, writes a UserInfo row, calls LoginActivity's static callback and posts
 * a MyBean. It then closes LoginActivity and this screen.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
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
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.LoginCompletePost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class LoginCompleteActivity extends BaseActivity {

    @BindView(R.id.complete_nickname)
    EditText nickname;
    @BindView(R.id.complete_men)
    LinearLayout men;
    @BindView(R.id.complete_women)
    LinearLayout women;
    @BindView(R.id.complete_login)
    TextView completeLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_login_complete);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Both extras are read once; LoginActivity's code-login handler supplies them.
        loginCompletePost.phone = getIntent().getStringExtra("phone");
        loginCompletePost.member_id = getIntent().getStringExtra("member_id");
    }

    /**
     * "1" is the default and means the men option; choosing women sets "2".
     */
    public String sex = "1";

    @OnClick({R.id.complete_men, R.id.complete_women, R.id.complete_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_men:
                sex = "1";
                ((ImageView)men.getChildAt(0)).setImageResource(R.mipmap.public_check_on);
                ((ImageView)women.getChildAt(0)).setImageResource(R.mipmap.public_check_off);
                break;
            case R.id.complete_women:
                ((ImageView)men.getChildAt(0)).setImageResource(R.mipmap.public_check_off);
                ((ImageView)women.getChildAt(0)).setImageResource(R.mipmap.public_check_on);
                sex = "2";
                break;
            case R.id.complete_login:
                // notFastClick gates repeated taps before any validation or request.
                if(Utils.notFastClick()){
                    // An empty nickname shows the field's own hint as the message.
                    if(TextUtil.isNull(nickname.getText().toString().trim())){UtilToast.show(nickname.getHint());return;}
                    // Length is counted after trimming, so "  A " becomes "A" (1 char) and is
                    // rejected.
                    if(nickname.getText().toString().trim().length() < 2){UtilToast.show("请输入正确姓名");return;}

                    loginCompletePost.nickname = nickname.getText().toString().trim();
                    loginCompletePost.sex = sex;
                    loginCompletePost.execute();
                }
                break;
        }
    }


    /**
     * The server message is always shown. Only code 0 with a non-empty nickname goes on; otherwise
     * this screen stays open for another try.
     */
    private LoginCompletePost loginCompletePost = new LoginCompletePost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String toast, int type, LoginBean loginBean) throws Exception {
            UtilToast.show(loginBean.getMessage());
            if(loginBean.getCode() == 0){
                if(!loginBean.getData().getNickname().isEmpty()){
                    BaseApplication.BasePreferences.saveMemberId(loginBean.getData().getMember_id()+"");
                    BaseApplication.BasePreferences.savePhone(loginBean.getData().getPhone());
                    // The callback is still set only if LoginActivity has not been destroyed,
                    // since its onDestroy clears it.
                    if(LoginActivity.loginCallBack != null)LoginActivity.loginCallBack.login(BaseApplication.BasePreferences.getToken() ,loginBean.getData().getMember_id()+"");
                    RongUtils.resume(loginBean.getData().runtoken ,loginBean.getData().getNickname() , loginBean.getData().getAvatar());
                    try {
                        UserInfo userInfo = new UserInfo();
                        userInfo.member_id = loginBean.getData().getMember_id()+"";
                        userInfo.phone = loginBean.getData().getPhone();
                        userInfo.pic = loginBean.getData().getAvatar();
                        userInfo.nick = loginBean.getData().getNickname();
                        BaseApplication.dbManager.insertOrReplace(userInfo);
                    }catch (Exception e){}
                    BaseApplication.BasePreferences.saveRongToken(loginBean.getData().runtoken);
                    MyBean myBean = new MyBean();
                    // The event's token comes from the request object's tokens field, not from
                    // preferences.
                    myBean.token = loginCompletePost.tokens;
                    EventBus.getDefault().post(myBean);
                    // LoginActivity stayed open after the redirect, so it is closed through
                    // ActivityStack before this screen finishes.
                    ActivityStack.finishActivity(LoginActivity.class);
                    finish();
                }
            }
        }
    });
}
