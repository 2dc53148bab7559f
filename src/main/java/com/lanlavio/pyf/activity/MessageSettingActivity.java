/*
 * A settings screen with a title bar and three ButtonVisibleView rows for new messages, sound and
 * vibration. onCreate sets the layout asynchronously, and onAsyLayoutInit binds the views and sets
 * the title from a string resource. Clicks on the three rows arrive at onViewClicked, which
 * branches on the view id.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.ButtonVisibleView;

public class MessageSettingActivity extends BaseActivity {
    @BindView(R.id.rl_title_root)
    RelativeLayout rlTitleRoot;
    @BindView(R.id.new_message)
    ButtonVisibleView newMessage;
    @BindView(R.id.new_voice)
    ButtonVisibleView newVoice;
    @BindView(R.id.new_vibration)
    ButtonVisibleView newVibration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_message_setting);
    }

    @Override
    public void onAsyLayoutInit(Bundle onSavedInstance) {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.messagesetting));

    }

    /**
     * All three row ids send their clicks here through the binding's listeners, and the switch
     * tells them apart by id.
     */
    @OnClick({R.id.new_message, R.id.new_voice, R.id.new_vibration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_message:
                break;
            case R.id.new_voice:
                break;
            case R.id.new_vibration:
                break;
        }
    }
}
