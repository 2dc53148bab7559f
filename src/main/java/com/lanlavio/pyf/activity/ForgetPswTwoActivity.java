/*
 * Second step of password recovery. It reads the phone number passed in the intent, takes the new
 * password from two password inputs, and sends both through ForgetPswPost. The response message is
 * always shown, and code 0 closes the screen.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.ForgetPswPost;
import com.lanlavio.pyf.entity.GetVerBean;
import com.lanlavio.pyf.view.MyPassWord;

/**
 * 找回密码  第二步
 */
public class ForgetPswTwoActivity extends BaseActivity {


    @BindView(R.id.for2_pswf)
    MyPassWord for2Pswf;
    @BindView(R.id.for2_psws)
    MyPassWord for2Psws;
    @BindView(R.id.for2_confirm)
    TextView for2Confirm;

    private ForgetPswPost forgetPswPost = new ForgetPswPost(new AsyCallBack<GetVerBean>() {

        @Override
        public void onSuccess(String toast, int type, GetVerBean getVerBean) throws Exception {
            UtilToast.show(getVerBean.getMessage());
            if (getVerBean.getCode()==0){
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_forget2);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The phone is set here, once, before any confirm click. The click handler fills in only
        // the password.
        forgetPswPost.phone=getIntent().getStringExtra("phone");
    }

    @OnClick(R.id.for2_confirm)
    public void onViewClicked() {
        try {
            // getTextString is given the second password field. If it throws, execute is skipped
            // and the exception is only printed.
            forgetPswPost.password=for2Pswf.getTextString(for2Psws);
            forgetPswPost.execute(context,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
