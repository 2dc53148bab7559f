// Stand-in for the RongCloud IM SDK: an in-process chat service; connect takes the stand-in server's IM tokens ("im-<userId>-<random>"), sent messages are kept in memory and handed to the receive listener.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {
    private static final String TOKEN_PREFIX = "im-";
    private static final RongIMClient INSTANCE = new RongIMClient();

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** Every message sent in this process, oldest first. */
    private final List<Message> messages = new ArrayList<>();
    private Handler mainHandler;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the user the token names. The result reaches the callback on the main thread:
     * onSuccess with the user id, or onTokenIncorrect for an empty or malformed token.
     */
    public static void connect(String token, final ConnectCallback callback) {
        final String userId = userIdOf(token);
        if (userId == null) {
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            INSTANCE.post(() -> {
                if (callback != null) {
                    callback.onTokenIncorrect();
                }
            });
            return;
        }
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        INSTANCE.post(() -> {
            INSTANCE.currentUserId = userId;
            INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    /** The user id of a token "im-<userId>-<random>", or null when the token has another shape. */
    private static String userIdOf(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX)) {
            return null;
        }
        int dash = token.indexOf('-', TOKEN_PREFIX.length());
        if (dash <= TOKEN_PREFIX.length() || dash == token.length() - 1) {
            return null;
        }
        return token.substring(TOKEN_PREFIX.length(), dash);
    }

    /** Lets messages of this content class be sent; the class needs @MessageTag and a public (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        INSTANCE.messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    /** The connected user's id, or null. */
    public String getCurrentUserId() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED ? currentUserId : null;
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    /**
     * Keeps the message (its content passed through encode() and the registered class, as over a
     * wire), then on the main thread tells the callback, hands it to the receive listener and posts
     * it on io.rong.eventbus.EventBus for the open chat views. Fails through the callback when not
     * connected or when the content's type is not registered.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, final SendImageMessageCallback callback) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        final Class<? extends MessageContent> registered = tag == null ? null : messageTypes.get(tag.value());
        String sender = getCurrentUserId();
        final Message failed = new Message(type, targetId, sender, content, tag == null ? null : tag.value(), System.currentTimeMillis());
        if (sender == null || registered == null) {
            final ErrorCode code = sender == null ? ErrorCode.NOT_CONNECTED : ErrorCode.UNKNOWN_MESSAGE_TYPE;
            post(() -> {
                if (callback != null) {
                    callback.onAttached(failed);
                    callback.onError(failed, code);
                }
            });
            return;
        }
        MessageContent copy;
        try {
            copy = registered.getConstructor(byte[].class).newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("message type " + tag.value() + " has no public (byte[]) constructor", e);
        }
        final Message message = new Message(type, targetId, sender, copy, tag.value(), System.currentTimeMillis());
        synchronized (messages) {
            messages.add(message);
        }
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
            if (receiveListener != null) {
                receiveListener.onReceived(message, 0);
            }
            EventBus.getDefault().post(message);
        });
    }

    /** The connected user's messages with the target, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        String me = getCurrentUserId();
        List<Message> result = new ArrayList<>();
        synchronized (messages) {
            for (Message m : messages) {
                if (m.getConversationType() == type && isBetween(m, me, targetId)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    /** The connected user's conversations of these types, the latest first. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        String me = getCurrentUserId();
        Map<String, Conversation> byTarget = new LinkedHashMap<>();
        synchronized (messages) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                Message m = messages.get(i);
                if (me == null || !Arrays.asList(types).contains(m.getConversationType())) {
                    continue;
                }
                String other = me.equals(m.getSenderUserId()) ? m.getTargetId() : m.getSenderUserId();
                if (isBetween(m, me, other) && !byTarget.containsKey(m.getConversationType() + "/" + other)) {
                    byTarget.put(m.getConversationType() + "/" + other, new Conversation(m.getConversationType(), other, m));
                }
            }
        }
        return new ArrayList<>(byTarget.values());
    }

    private static boolean isBetween(Message m, String me, String other) {
        return me != null && ((me.equals(m.getSenderUserId()) && other.equals(m.getTargetId()))
                || (other.equals(m.getSenderUserId()) && me.equals(m.getTargetId())));
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }

    private void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus connectionStatus);

        enum ConnectionStatus {
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            TOKEN_INCORRECT(3, "Token incorrect.");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public enum ErrorCode {
        NOT_CONNECTED("not connected"),
        UNKNOWN_MESSAGE_TYPE("message type not registered");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {
        /** The token is empty or not one the chat service issued. */
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        /** The message is kept. */
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages follow in this batch. */
        boolean onReceived(Message message, int left);
    }
}
