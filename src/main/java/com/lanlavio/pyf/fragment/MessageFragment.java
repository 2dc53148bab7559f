package com.lanlavio.pyf.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    public String state;
    public String tag;
    @Override
    protected int layoutId() {
        return R.layout.fragment_message;
    }
    @Override
    protected void onFragmentFirstVisible() {

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final ConversationListFragment conversationListFragment = new ConversationListFragment();
        // The Uri has the path conversationlist and a query key named after the private
        // conversation type, set to false.
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();

        // Only a client that is not yet connected is connected, using the token kept in
        // BaseApplication.BasePreferences.
        if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            RongIM.connect(BaseApplication.BasePreferences.getRongToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    // Nothing is shown once the screen has been left.
                    if (getActivity() == null) return;
                    conversationListFragment.setUri(uri);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                    ft.replace(R.id.container, conversationListFragment);
                    // The success callback arrives asynchronously, possibly after the activity has
                    // saved its state, when commit() would throw. commitAllowingStateLoss avoids
                    // that exception.
                    ft.commitAllowingStateLoss();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A failed connection is only logged, and the container gets no conversation
                    // list.
                    Log.e("TAG", "onError: " + errorCode.getMessage());
                }

                @Override
                public void onTokenIncorrect() {
                }
            });
        } else {
            conversationListFragment.setUri(uri);
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

            ft.replace(R.id.container, conversationListFragment);
            // When already connected, the swap runs synchronously during onActivityCreated, so a
            // plain commit is used.
            ft.commit();
        }
    }
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only logs the visibility change.
        if(isVisible){
            Log.e("onFragment: ","xxxxxxxxx");
        }else {
            Log.e("onFragment: ","sasasasa");
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

}
