// Stand-in for the RongCloud IM kit: the chat with the target named by the activity's rong:// uri: its messages, drawn by their providers (those it shows count as read), and a text box to send.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private List<Message> messages = new ArrayList<>();
    private final List<IContainerItemProvider.MessageProvider<?>> providers = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private final Object subscriber = new Object() {
        public void onEvent(Message message) {
            reload();
        }

        public void onEvent(UserInfo userInfo) {
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri data = requireActivity().getIntent().getData();
        type = Conversation.ConversationType.fromName(data.getLastPathSegment());
        targetId = data.getQueryParameter("targetId");
        providers.clear();
        providers.addAll(RongIM.getInstance().getMessageTemplates());

        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Message message = messages.get(position);
            onClick(adapter.provider(position), ((ViewGroup) view).getChildAt(1), position, message);
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Only a text box and a send button here, while the kit's input bar also has emoji and
        // plugin panels.
        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            // Sends this stub's TextContent, while the kit's text box sends its TextMessage, whose
            // object name is RC:TxtMsg.
            RongIM.getInstance().sendMessage(type, targetId, new TextContent(text), null, null, null);
            input.setText("");
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EventBus.getDefault().register(subscriber);
        reload();
        return root;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(subscriber);
        super.onDestroyView();
    }

    private void reload() {
        // Takes the whole history each time, while the kit loads history in pages as the user
        // scrolls up.
        messages = RongIMClient.getInstance().getHistoryMessages(type, targetId);
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void onClick(IContainerItemProvider.MessageProvider provider, View view, int position, Message message) {
        if (provider != null) {
            provider.onItemClick(view, position, message.getContent(), new UIMessage(message));
        }
    }

    /** Rows: the sender's name over the provider's view, on the right for the user's own messages. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return providers.size() + 1;
        }

        /** The provider's place in the list; the last type is for contents without a provider. */
        @Override
        public int getItemViewType(int position) {
            int index = providers.indexOf(RongIM.getInstance().getMessageTemplate(messages.get(position).getObjectName()));
            return index < 0 ? providers.size() : index;
        }

        private IContainerItemProvider.MessageProvider<?> provider(int position) {
            int type = getItemViewType(position);
            return type < providers.size() ? providers.get(type) : null;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider provider = provider(position);
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                Context context = parent.getContext();
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                ViewGroup.LayoutParams wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                row.addView(new TextView(context), wrap);
                row.addView(provider != null ? provider.newView(context, row) : new TextView(context), new LinearLayout.LayoutParams(wrap));
            }
            boolean mine = message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            UserInfo sender = RongIM.getInstance().getUserInfo(message.getSenderUserId());
            ((TextView) row.getChildAt(0)).setText(sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId());
            View content = row.getChildAt(1);
            if (provider != null) {
                provider.bindView(content, position, message.getContent(), new UIMessage(message));
            } else {
                ((TextView) content).setText("[" + message.getObjectName() + "]");
            }
            return row;
        }
    }

    /** A plain text message, what the text box sends. */
    @MessageTag(value = "stand-in:Text", flag = 3)
    public static class TextContent extends io.rong.imlib.model.MessageContent {
        public final String text;

        public TextContent(String text) {
            this.text = text;
        }

        public TextContent(byte[] data) {
            this(new String(data, StandardCharsets.UTF_8));
        }

        @Override
        public byte[] encode() {
            return text.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    @ProviderTag(messageContent = TextContent.class)
    public static class TextProvider extends IContainerItemProvider.MessageProvider<TextContent> {
        @Override
        public View newView(Context context, ViewGroup group) {
            TextView view = new TextView(context);
            view.setTextSize(16);
            return view;
        }

        @Override
        public void bindView(View v, int position, TextContent content, UIMessage message) {
            ((TextView) v).setText(content.text);
        }

        @Override
        public Spannable getContentSummary(TextContent data) {
            return new SpannableString(data.text);
        }

        /** A text has nothing to open. */
        @Override
        public void onItemClick(View view, int position, TextContent content, UIMessage message) {
        }
    }
}
