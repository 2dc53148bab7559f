/*
 * Presents a login screen that sends the phone number with either a verification code or a
 * password to the server, through three request objects held as fields. A static entry point
 * decides whether to open the screen at all, and stores a static callback that the success
 * handlers here and in LoginCompleteActivity call. The field type picks which input panel is
 * shown. The field isGetVer records that a code was requested before a code login is allowed. On
 * success the handlers save the member id, phone and chat token, write a UserInfo row, post a
 * MyBean on EventBus and finish; a code login whose account has an empty nickname is sent to
 * LoginCompleteActivity instead.
 */
package com.lanlavio.pyf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.conn.LoginPost;
import com.lanlavio.pyf.conn.PswLoginPost;
import com.lanlavio.pyf.db.UserInfo;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.entity.LoginBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.WxShareAndLoginUtils;
import com.lanlavio.pyf.view.AgreementView;
import com.lanlavio.pyf.view.MyPassWord;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    /**
     * Agreement text with two clickable ranges, built by setWeb and shown in loginServiceagreen.
     */
    private SpannableStringBuilder spannable;
    /**
     * Implemented by callers of CheckLoginStartActivity; it is called at once if a token is
     * already stored, otherwise later from a success handler.
     */
    public interface LoginCallBack{
        /**
         * 回去登录信息 成功回去 ,失败不回调
         * @param token
         * @param memberId
         */
        void login(String token, String memberId);
    }
    /**
     * Static so the callback passes from the calling screen into this activity and into
     * LoginCompleteActivity; it is cleared in onDestroy, so it is only delivered while this
     * activity still exists.
     */
    public static LoginCallBack loginCallBack;
    /**
     * Request code from the most recent caller of CheckLoginStartActivity; each call overwrites
     * it.
     */
    public static int code;

    /**
     * A non-empty stored token means logged in: login is called right away with the stored token
     * and member id, and true is returned. Otherwise the callback and code are stored, this screen
     * is started and false is returned, so the caller must not assume the user is logged in yet.
     */
    public static boolean CheckLoginStartActivity(Context context, int code, LoginCallBack login){
        if(BaseApplication.BasePreferences.getToken().equals("")){//如果要检测 没有登录 就要登录
            loginCallBack = login;
            context.startActivity(new Intent(context, LoginActivity.class));
            LoginActivity.code = code;
            return false;//未登录
        }else {
            //已登录
            login.login(BaseApplication.BasePreferences.getToken() , BaseApplication.BasePreferences.getMemberId());
            return true;
        }
    }


    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.login_yzm)
    EditText loginYzm;
    @BindView(R.id.login_getver)
    AppGetVerification loginGetver;
    @BindView(R.id.login_servisible)
    AgreementView loginServisible;
    @BindView(R.id.login_serviceagreen)
    TextView loginServiceagreen;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_type1)
    TextView type1;
    @BindView(R.id.login_type2)
    TextView type2;
    @BindView(R.id.login_yzmbg)
    RelativeLayout yzmbg;
    @BindView(R.id.login_pswbg)
    RelativeLayout pswbg;
    @BindView(R.id.login_psw)
    MyPassWord psw;
    @BindView(R.id.login_yzmiv)
    ImageView yzmiv;
    @BindView(R.id.login_tvtype)
    TextView tvtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout loads through the base class; views are bound only in onAsyLayoutInit, so
        // bound fields are still null here.
        setContentViewAsy(R.layout.activity_login);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // Must run before setWeb and setType, because both read bound views.
        ButterKnife.bind(this);

        setWeb();
        // A "phone" extra, when present, pre-fills the number field.
        if(getIntent().getStringExtra("phone") != null){
            loginPhone.setText(getIntent().getStringExtra("phone"));
        }
        loginServisible.setCheck(true);

        // Every layout init starts in code mode.
        type = 1;
        setType();
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action opens registration, the same as the login_register button.
        startVerifyActivity(RegisterActivity.class);
    }

    /**
     * One handler for all seven clickable views; LoginActivity_ViewBinding wires each of them to
     * it.
     */
    @OnClick({R.id.login_login,R.id.login_register,R.id.login_getver,R.id.login_type1,R.id.login_type2,
    R.id.login_forgetpsw,R.id.login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_login:
                // Checks run in order: agreement, phone format, excluded number, then the per-mode
                // checks; any failure returns without sending a request.
                if(!loginServisible.isCheck()){
                    UtilToast.show("请同意协议");
                    return;
                }

                if(!PhoneUtils.checkPhone(loginPhone.getText().toString().trim()))return;

                //此号码不登录
                if(loginPhone.getText().toString().trim().equals("19900000000"))return;

                // Code mode needs isGetVer, which only a successful code request sets, so entering
                // a code without requesting one is rejected.
                if(type == 1){
                    if(!isGetVer){
                        UtilToast.show("请获取验证码");
                        return;
                    }
                    if(TextUtil.isNull(loginYzm.getText().toString().trim())){
                        UtilToast.show("请输入验证码");
                        return;
                    }
                    // The same loginPost object is reused for every attempt; its fields are
                    // overwritten before each execute.
                    loginPost.code = loginYzm.getText().toString().trim();
                    loginPost.phone = loginPhone.getText().toString().trim();
                    loginPost.execute();
                }else {
                    // If reading the password throws, the stack trace is printed and no request is
                    // sent.
                    try {
                        pswLoginPost.password = psw.getTextString(null);
                    }catch (Exception e){e.printStackTrace();return;}
                    pswLoginPost.phone = loginPhone.getText().toString().trim();
                    pswLoginPost.execute();
                }
                break;
            case R.id.login_getver:
                // An invalid number sends nothing; the fixed type "9" goes with every code request
                // from this screen.
                if(PhoneUtils.checkPhone(loginPhone.getText().toString().trim())) {
                    getVerPost.phone = loginPhone.getText().toString().trim();
                    getVerPost.type = "9";
                    getVerPost.execute();
                }
                break;
            case R.id.login_type1:
                type = 1;
                setType();
                break;
            case R.id.login_type2:
                type = 2;
                setType();
                break;
            case R.id.login_forgetpsw:
                startVerifyActivity(ForgetPswOneActivity.class);
                break;
            case R.id.login_wechat:
                WxShareAndLoginUtils.WxLogin(this);
                break;
            case R.id.login_register:
                startVerifyActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 1 selects code login and 2 selects password login; setType shows neither panel for any other
     * value.
     */
    public int type = 1;
    /**
     * Set true only by a getVerPost response with code 0 and never reset here, so it stays true
     * after a mode switch.
     */
    public boolean isGetVer;

    /**
     * Each view's state depends only on type, so calling this again is harmless. For example, type
     * 2 shows the password panel, the login_psw icon and the label "密码", highlights type2, and
     * shows the register button.
     */
    private void setType(){
        yzmbg.setVisibility(type == 1 ? View.VISIBLE : View.GONE);//切换验证码 / 密码框
        pswbg.setVisibility(type == 2 ? View.VISIBLE : View.GONE);//切换验证码 / 密码框
        yzmiv.setImageResource(type == 1 ? R.mipmap.register_ver : R.mipmap.login_psw);
        tvtype.setText(type == 1 ? "验证码" : "密码");
        type1.setTextColor(type == 1 ? getResources().getColor(R.color.s33) : getResources().getColor(R.color.b6));
        type2.setTextColor(type == 2 ? getResources().getColor(R.color.s33) : getResources().getColor(R.color.b6));//切换颜色
        loginRegister.setVisibility(type == 1 ? View.GONE : View.VISIBLE);//注册按钮 密码登录显示
    }

    /**
     * Splits the agreement text on "和" and "《". For "我已阅读《用户协议》和《隐私条款》", ss[0] is "我已阅读《用户协议》" (10
     * chars) and sss[0] is "我已阅读" (4), so the first span covers [4,10) and the second covers
     * [11,17). The text needs a "和", or the second range would start past the end.
     */
    private void setWeb(){
        String s = loginServiceagreen.getText().toString();
        String[] ss = s.split("和");
        String[] sss = ss[0].split("《");
        spannable = new SpannableStringBuilder(s);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View view) {//用户协议
                // Opens WebActivity with the title and the document id "1".
                WebActivity.startActivitys(context,"用户协议","1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super sets only the colour, so the link text is drawn
                // without the default underline.
                ds.setColor(getResources().getColor(R.color.blue));
            }
        };
        spannable.setSpan(span,  sss[0].length(),ss[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {//隐私条款
                // Same as the first span, but with id "2".
                WebActivity.startActivitys(context,"隐私条款","2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.blue));
            }
        };
        spannable.setSpan(span2,  ss[0].length()+1,s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginServiceagreen.setText(spannable);
        // LinkMovementMethod is needed for a TextView to pass taps on to the ClickableSpans.
        loginServiceagreen.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * The server message is always shown; the countdown and isGetVer happen only on code 0.
     */
    private GetVerPost getVerPost = new GetVerPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toast, int type, GetVerBean getVerBean) throws Exception {
            UtilToast.show(getVerBean.getMessage());
            if(getVerBean.getCode() == 0){
                loginGetver.startCountDown();
                isGetVer = true;
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // Shows a fixed network message, whatever the toast argument holds.
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });
    /**
     * Code 0 with a nickname completes the login here. Code 0 with an empty nickname opens
     * LoginCompleteActivity with the phone and member id and leaves this screen open;
     * LoginCompleteActivity closes it later. Any other code shows the server message.
     */
    private LoginPost loginPost = new LoginPost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String t, int what, Object object, LoginBean loginBean) throws Exception {
            if(loginBean.getCode() == 0){
                if(!loginBean.getData().getNickname().isEmpty()){
                    BaseApplication.BasePreferences.saveMemberId(loginBean.getData().getMember_id()+"");
                    BaseApplication.BasePreferences.savePhone(loginBean.getData().getPhone());
                    // The token passed on is whatever preferences hold at this point; this handler
                    // saves the member id and phone but not the token.
                    if(loginCallBack != null)loginCallBack.login(BaseApplication.BasePreferences.getToken(),loginBean.getData().getMember_id()+"");

                    RongUtils.resume(loginBean.getData().runtoken ,loginBean.getData().getNickname() , loginBean.getData().getAvatar());
                    try {
                        UserInfo userInfo = new UserInfo();
                        userInfo.member_id = loginBean.getData().getMember_id()+"";
                        userInfo.phone = loginBean.getData().getPhone();
                        userInfo.pic = loginBean.getData().getAvatar();
                        userInfo.nick = loginBean.getData().getNickname();
                        // Database errors are swallowed so that the login still finishes.
                        BaseApplication.dbManager.insertOrReplace(userInfo);
                    }catch (Exception e){}

                    BaseApplication.BasePreferences.saveRongToken(loginBean.getData().runtoken);
                    MyBean myBean = new MyBean();
                    // Code login takes the event's token from loginPost.token, while password
                    // login reads it from preferences.
                    myBean.token = loginPost.token;
                    EventBus.getDefault().post(myBean);
                    finish();
                }else {
                    context.startActivity(new Intent(context,LoginCompleteActivity.class).putExtra("phone",loginPost.phone)
                    .putExtra("member_id",loginBean.getData().getMember_id()+""));
                }
            }else {
                UtilToast.show(loginBean.getMessage());
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });
    /**
     * Shows the server message every time and has no nickname check, so a password login completes
     * even when the nickname is empty. A non-zero code only shows the message.
     */
    private PswLoginPost pswLoginPost = new PswLoginPost(new AsyCallBack<LoginBean>() {
        @Override
        public void onSuccess(String t, int what, Object object, LoginBean loginBean) throws Exception {
            UtilToast.show(loginBean.getMessage());
            if(loginBean.getCode() == 0){
                BaseApplication.BasePreferences.saveMemberId(loginBean.getData().getMember_id()+"");
                BaseApplication.BasePreferences.savePhone(loginBean.getData().getPhone());
                if(loginCallBack != null)loginCallBack.login(BaseApplication.BasePreferences.getToken(),loginBean.getData().getMember_id()+"");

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
                myBean.token = BaseApplication.BasePreferences.getToken();
                EventBus.getDefault().post(myBean);
                finish();
            }
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            super.onFail(toast, type);
            UtilToast.show("请检查网络连接");
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference to the caller's callback so it does not outlive this screen.
        loginCallBack = null;

    }
}
