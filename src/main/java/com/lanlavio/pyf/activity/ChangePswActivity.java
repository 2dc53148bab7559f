/*
 * Screen for setting a password. A click on save asks pswOld.getTextString(pswNew) for the value,
 * stores it in setPswPost.password and sends the request. The activity closes only when the
 * response code is 0, after showing the server message.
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
import com.lanlavio.pyf.conn.SetPswPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.view.MyPassWord;

public class ChangePswActivity extends BaseActivity {

    @BindView(R.id.psw_old)
    MyPassWord pswOld;
    @BindView(R.id.psw_new)
    MyPassWord pswNew;
    @BindView(R.id.psw_save)
    TextView pswSave;
    private SetPswPost setPswPost=new SetPswPost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            UtilToast.show(checkVerBean.getMessage());
            if (checkVerBean.getCode()==0){
                // Any other code leaves the screen open, so the user can edit the fields and save
                // again.
                finish();
            }
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_change_psw);
    }

    @Override
    public void onAsyLayoutInit(Bundle data) {
        ButterKnife.bind(this);
        setTitleName("设置密码");
    }

    @OnClick(R.id.psw_save)
    public void onViewClicked() {
        // If getTextString throws, the trace is printed and no request is sent; MyPassWord decides
        // when it throws.
        try {
            setPswPost.password=pswOld.getTextString(pswNew);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        setPswPost.execute();
    }
}
