// Stand-in for the RongCloud IM kit: makes the views of list items; MessageProvider draws one message content type in the conversation views.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {
    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {
        /** Fills a view made by newView with a message. */
        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** The line the conversation list shows for the content. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);
    }
}
