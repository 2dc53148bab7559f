/*
 * Collects a broker registration form: name, ID number, company, position, phone, SMS code and
 * agreement consent. One click handler either requests a code for the phone through getVerPost, or
 * checks each field in order and submits them through registerAgentPost. A successful code request
 * starts the countdown on the code button and sets isGetVer, which registration requires. A
 * successful registration posts a MyBean carrying the stored token on the default EventBus and
 * shows a dialog whose confirm closes the screen. The agreement text becomes a link that opens the
 * agreement page.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.lanlavio.pyf.conn.GetVerPost;
import com.lanlavio.pyf.conn.RegisterAgentPost;
import com.lanlavio.pyf.dialog.BorkerSuccessDialog;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.entity.MyBean;
import com.lanlavio.pyf.utils.PhoneUtils;
import com.lanlavio.pyf.utils.TextUtil;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.AgreementView;

import org.greenrobot.eventbus.EventBus;

public class CertifiedBorkerActivity extends BaseActivity {

    @BindView(R.id.borker_name)
    EditText borkerName;
    @BindView(R.id.borker_company)
    EditText borkerCompany;
    @BindView(R.id.borker_cid)
    EditText cid;
    @BindView(R.id.borker_position)
    EditText borkerPosition;
    @BindView(R.id.borker_phone)
    EditText borkerPhone;
    @BindView(R.id.borker_yzm)
    EditText borkerYzm;
    @BindView(R.id.borker_getver)
    AppGetVerification borkerGetver;
    @BindView(R.id.borker_servisible)
    AgreementView borkerServisible;
    @BindView(R.id.borker_serviceagreen)
    TextView borkerServiceagreen;
    @BindView(R.id.borker_register)
    TextView borkerRegister;
    /**
     * Set to true only when the server answers a code request with code 0; this class never clears
     * it, so one successful request allows later submits.
     */
    public boolean isGetVer;
    private SpannableStringBuilder spannable;
    /**
     * Both request objects are built once with the activity and reused; their public fields are
     * overwritten before each execute.
     */
    private GetVerPost getVerPost = new GetVerPost(new AsyCallBack<GetVerBean>() {
        @Override
        public void onSuccess(String toastMsg, int type, GetVerBean verBean) throws Exception {
            UtilToast.show(verBean.getMessage());
            // The server message is shown for every response, but only code 0 starts the countdown
            // and unlocks registration.
            if (verBean.getCode()==0) {
                borkerGetver.startCountDown();
                isGetVer = true;
            }
        }

        @Override
        public void onFail(String toastMsg, int type) throws Exception {
            // Runs the base failure handling first, then shows a fixed network-error toast.
            super.onFail(toastMsg, type);
            UtilToast.show("请检查网络连接");
        }
    });
    private RegisterAgentPost registerAgentPost = new RegisterAgentPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toastMsg, int type, Object o, CheckVerBean verBean) throws Exception {
            UtilToast.show(verBean.getMessage());
            if (verBean.getCode()==0) {
                // Broadcasts a MyBean holding the saved token to any EventBus subscriber before
                // the dialog appears.
                MyBean myBean = new MyBean();
                myBean.token = BaseApplication.BasePreferences.getToken();
                EventBus.getDefault().post(myBean);
                // The screen stays open until the user confirms the dialog; onAffirm then finishes
                // the activity.
                BorkerSuccessDialog borkerSuccessDialog = new BorkerSuccessDialog(context) {
                    @Override
                    public void onAffirm() {
                        finish();
                    }
                };
                borkerSuccessDialog.show();
            }
        }

        @Override
        public void onFail(String toastMsg, int type) throws Exception {
            super.onFail(toastMsg, type);
            UtilToast.show("请检查网络连接");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_certified_borker);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setWeb();
        // The agreement checkbox starts ticked.
        borkerServisible.setCheck(true);

    }

    @OnClick({R.id.borker_getver, R.id.borker_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order, and the first failure shows its hint or message and
            // returns, so the request is sent only when all of them pass. Values are copied into
            // registerAgentPost as each check passes, so a failed attempt can leave earlier values
            // set until the next try overwrites them.
            case R.id.borker_register:
                if (borkerName.getText().toString().trim().isEmpty()) {
                    UtilToast.show(borkerName.getHint());
                    return;
                }
                registerAgentPost.name=borkerName.getText().toString().trim();
                if (cid.getText().toString().trim().isEmpty()) {
                    UtilToast.show(cid.getHint());
                    return;
                }
                // The format check runs after the empty check. For example, a blank field shows
                // its hint, while a non-blank invalid number shows the fixed ID-error message.
                if (!Utils.isLegalCardId(cid.getText().toString().trim())) {
                    UtilToast.show("身份证号码错误");
                    return;
                }
                registerAgentPost.number=cid.getText().toString().trim();
                if (borkerCompany.getText().toString().trim().isEmpty()) {
                    UtilToast.show(borkerCompany.getHint());
                    return;
                }
                // Company and position keep any surrounding spaces; only their empty checks use
                // trimmed text.
                registerAgentPost.econom=borkerCompany.getText().toString();
                if (borkerPosition.getText().toString().trim().isEmpty()) {
                    UtilToast.show(borkerPosition.getHint());
                    return;
                }
                registerAgentPost.position=borkerPosition.getText().toString();
                // When checkPhone returns false, this branch returns without any message of its
                // own.
                if (!PhoneUtils.checkPhone(borkerPhone.getText().toString().trim())){
                    return;
                }
                // Registration needs a prior successful code request and then a non-empty code,
                // checked in that order.
                if (!isGetVer) {
                    UtilToast.show("请获取验证码");
                    return;
                }
                if (TextUtil.isNull(borkerYzm.getText().toString().trim())) {
                    UtilToast.show("请输入验证码");
                    return;
                }
                if (!borkerServisible.isCheck()) {
                    UtilToast.show("请同意协议");
                    return;
                }
               // The phone and code are copied only after every check has passed, right before
               // sending.
               registerAgentPost.phone=borkerPhone.getText().toString().trim();
                registerAgentPost.code=borkerYzm.getText().toString().trim();
                registerAgentPost.execute();

                break;
            case R.id.borker_getver:
                // Uses the same phone check as registration; the request type is fixed to "5" on
                // this screen.
                if (!PhoneUtils.checkPhone(borkerPhone.getText().toString().trim())){
                    return;
                }
                getVerPost.phone=borkerPhone.getText().toString().trim();
                getVerPost.type="5";

                // The countdown starts only in the success callback, not here, so the button stays
                // tappable until the server answers.
                getVerPost.execute();
                break;
        }
    }

    /**
     * Turns the agreement text from index 2 to its end into a blue clickable span that opens
     * WebActivity with an agreement title and "4". LinkMovementMethod is required for the span to
     * receive taps.
     */
    private void setWeb() {
        spannable = new SpannableStringBuilder(borkerServiceagreen.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebActivity.startActivitys(context, "经纪人协议", "4");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the color is set, and super is not called, so the default link underline is
                // not applied.
                ds.setColor(getResources().getColor(R.color.blue));
            }
        };

        // For example, with a 10-character text, characters 0 and 1 stay plain and characters 2 to
        // 9 become the link.
        spannable.setSpan(clickableSpan, 2,borkerServiceagreen.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        borkerServiceagreen.setText(spannable);
        borkerServiceagreen.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
