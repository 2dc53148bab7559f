/*
 * Lets the user edit a name that is pre-filled from the "nickname" extra, capped at 20 characters
 * while typing, and trimmed before saving. Save refuses blank input and sends the trimmed text
 * through nicknamePost. When the reply's code is 0, a MyBean carrying the stored token is posted
 * on EventBus. PersionalInfoActivity subscribes to that event: it refreshes the token and reloads
 * the profile, so the new name shows there when the user returns.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.conn.NicknamePost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.MyBean;

import org.greenrobot.eventbus.EventBus;

/***
 * 修改昵称
 */
public class NickNameActivity extends BaseActivity {

    @BindView(R.id.edit_nickname_name)
    EditText name;
    @BindView(R.id.edit_nickname_save)
    TextView save;

    /**
     * The server's message is shown for every reply, whether it reports success or failure; only
     * code 0 triggers the event.
     */
    private NicknamePost nicknamePost = new NicknamePost(new AsyCallBack<CheckVerBean>() {
        @Override
        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
            UtilToast.show(checkVerBean.getMessage());
            if (checkVerBean.getCode() == 0) {
                MyBean myBean = new MyBean();
                myBean.token = BaseApplication.BasePreferences.getToken();
                EventBus.getDefault().post(myBean);
            }
        }

        // Shows a fixed network-connection hint instead of the error text that was received.
        public void onFail(String error, int errCode,Object obj) throws Exception {
            UtilToast.show("请检查网络连接");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_nickname);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setTitleName("修改姓名");
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count){
                // Handles over-long input. For example, pasting 25 characters keeps the first 20,
                // moves the caret to index 20 and shows a toast. The setText call fires this
                // watcher again with 20 characters, which does not exceed the limit, so it does
                // not loop.
                if (charSequence.length() > 20){
                    name.setText(charSequence.toString().substring(0,20));
                    name.setSelection(20);
                    UtilToast.show(getString(R.string.moreten));
                }
            }

            @Override
            public void afterTextChanged(Editable editable){ }
        });
        // Set after the watcher is attached, so a pre-filled value longer than 20 characters is
        // truncated too.
        name.setText(getIntent().getStringExtra("nickname"));
    }

    @OnClick(R.id.edit_nickname_save)
    public void onViewClicked() {
        // Whitespace-only input counts as empty, and the field's hint text is reused as the toast.
        if (name.getText().toString().trim().isEmpty()) {
            UtilToast.show(name.getHint());
            return;
        }
        // The value is stored on the shared post object before execute, because the request reads
        // it from that field.
        nicknamePost.nickname = name.getText().toString().trim();
        nicknamePost.execute();
    }
}
