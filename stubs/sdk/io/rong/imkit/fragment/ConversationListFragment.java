// Stand-in for the RongCloud IM kit: the connected user's conversations of the types named in its rong:// uri, latest first, with their unread counts; a tap opens the chat.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private List<Conversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new ConversationAdapter();
    private final Object subscriber = new Object() {
        public void onEvent(Message message) {
            reload();
        }

        public void onEvent(UserInfo userInfo) {
            adapter.notifyDataSetChanged();
        }
    };

    /** rong://<package>/conversationlist?<type name>=<aggregate>&…: the query names the types listed. */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation conversation = conversations.get(position);
            // Each tap opens a private chat here, whatever the conversation's type, while the kit
            // opens the conversation with its own type.
            RongIM.getInstance().startPrivateChat(requireActivity(), conversation.getTargetId(), title(conversation));
        });
        EventBus.getDefault().register(subscriber);
        return list;
    }

    /** Also when back from a chat, whose messages are read now. */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(subscriber);
        super.onDestroyView();
    }

    private void reload() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        // Only the parameter names count here, while the kit also reads each value and, for true,
        // folds that type's conversations into one row.
        for (String name : uri.getQueryParameterNames()) {
            Conversation.ConversationType type = Conversation.ConversationType.fromName(name);
            if (type != null) {
                types.add(type);
            }
        }
        conversations = RongIMClient.getInstance().getConversationList(types.toArray(new Conversation.ConversationType[0]));
        adapter.notifyDataSetChanged();
    }

    private static String title(Conversation conversation) {
        UserInfo info = RongIM.getInstance().getUserInfo(conversation.getTargetId());
        return info != null && info.getName() != null ? info.getName() : conversation.getTargetId();
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** Title, time and unread count over the latest message's summary, as its provider words it. */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            Conversation conversation = conversations.get(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(title(conversation) + "  "
                    + DateFormat.format("MM-dd HH:mm", conversation.getSentTime())
                    + (conversation.getUnreadMessageCount() > 0 ? "  (" + conversation.getUnreadMessageCount() + ")" : ""));
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(conversation.getObjectName());
            ((TextView) row.findViewById(android.R.id.text2)).setText(
                    provider != null ? provider.getContentSummary(conversation.getLatestMessage()) : "");
            return row;
        }
    }
}
