/*
 * Hosts a RongIM ConversationFragment in container_pri, with the title taken from the "title"
 * query parameter of the launching intent's data URI. It extends FragmentActivity rather than
 * BaseActivity, so it sets its content, binds its views and scales them itself. Each time the
 * activity pauses it posts MessageRefresh on EventBus.
 */
package com.lanlavio.pyf.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.eventbus.MessageRefresh;

import io.rong.imkit.fragment.ConversationFragment;

import org.greenrobot.eventbus.EventBus;

public class ConversationListActivity extends FragmentActivity {
    @BindView(R.id.title_bar_back)
    LinearLayout titleBarBack;
    @BindView(R.id.title_name)
    TextView titleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_list);
        ButterKnife.bind(this);
        // Scaling runs after setContentView and bind, so the whole inflated view tree is already
        // in place.
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) getWindow().getDecorView());
        // If the intent has no data URI, getData() returns null and this line throws
        // NullPointerException.
        titleName.setText(getIntent().getData().getQueryParameter("title"));
        // 融云会话界面
        ConversationFragment conversationFragment = new ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_pri, conversationFragment);
        transaction.commit();
    }

    @OnClick(R.id.title_bar_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try{
            // This runs on every pause, including leaving with the back button, and any exception
            // from the post is swallowed so the pause always completes.
            EventBus.getDefault().post(new MessageRefresh());
        }catch (Exception e){}
    }
}
