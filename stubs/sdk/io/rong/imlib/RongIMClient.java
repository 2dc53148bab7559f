// Stand-in for the RongCloud IM SDK: the client of the chat service that the stand-in server runs at the address of the system property rong.im; connect takes its IM tokens ("im-<userId>-<random>"), sent messages go to it, and while connected a background thread fetches the user's messages and hands the ones sent to the user to the receive listener.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RongIMClient {
    private static final String TOKEN_PREFIX = "im-";
    private static final long POLL_MS = 250;
    private static final RongIMClient INSTANCE = new RongIMClient();

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private String token;
    private ConnectionStatusListener statusListener;
    private OnReceiveMessageListener receiveListener;
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** The connected user's messages from the server, by their server id (oldest first); kept on the main thread. */
    private final TreeMap<Long, Message> messages = new TreeMap<>();
    /** Ids of the messages sent to the connected user and not read yet. */
    private final Set<Long> unread = new HashSet<>();
    /** Talks to the server, one call at a time: the sends in their order and the polling. */
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "rong-im");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> polling;
    private Handler mainHandler;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the user the token names. The result reaches the callback on the main thread:
     * onSuccess with the user id, or onTokenIncorrect for an empty or malformed token. From then
     * on, until logout or the next connect, the user's messages are fetched from the server (the
     * server itself checks the token on each call).
     */
    public static void connect(String token, final ConnectCallback callback) {
        final String userId = userIdOf(token);
        if (userId == null) {
            INSTANCE.stop();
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
            INSTANCE.stop();
            INSTANCE.currentUserId = userId;
            INSTANCE.token = token;
            INSTANCE.polling = INSTANCE.worker.scheduleWithFixedDelay(INSTANCE.fetcher(token), 0, POLL_MS, TimeUnit.MILLISECONDS);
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

    /** Stops fetching and forgets the user's messages. */
    public void logout() {
        stop();
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    private void stop() {
        token = null;
        if (polling != null) {
            polling.cancel(true);
        }
        messages.clear();
        unread.clear();
    }

    /**
     * Sends the message to the server (its content as base64 of encode(), with the content's
     * @MessageTag value), then on the main thread tells the callback and posts the message as the
     * server keeps it on io.rong.eventbus.EventBus for the open chat views. Fails through the
     * callback when not connected, when the content's type is not registered, or when the server
     * refuses or is not reached.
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
        final String token = this.token;
        worker.execute(() -> {
            JsonObject kept;
            try {
                kept = call("send", token, "to", targetId, "object_name", tag.value(),
                        "content", Base64.encodeToString(content.encode(), Base64.NO_WRAP), "push_content", pushContent).getAsJsonObject("message");
            } catch (IOException e) {
                post(() -> {
                    if (callback != null) {
                        callback.onAttached(failed);
                        callback.onError(failed, ErrorCode.REFUSED);
                    }
                });
                return;
            }
            post(() -> {
                if (!token.equals(this.token)) {
                    return;
                }
                Message message = keep(kept);
                if (callback != null) {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
                EventBus.getDefault().post(message);
            });
        });
    }

    /**
     * One round of polling: fetches the user's messages after the last one fetched; on the main
     * thread keeps them, hands those the server delivers for the first time (sent to the user, never
     * the user's own) to the receive listener, and posts each on io.rong.eventbus.EventBus.
     */
    private Runnable fetcher(final String token) {
        final long[] last = {0};
        return () -> {
            JsonArray fetched;
            try {
                fetched = call("messages", token, "after", String.valueOf(last[0])).getAsJsonArray("messages");
            } catch (IOException e) {
                return; // the next round asks again
            }
            if (fetched.size() == 0) {
                return;
            }
            for (JsonElement e : fetched) {
                last[0] = e.getAsJsonObject().get("id").getAsLong();
            }
            post(() -> {
                if (!token.equals(this.token)) {
                    return;
                }
                List<Message> fresh = new ArrayList<>();
                for (JsonElement e : fetched) {
                    Message message = keep(e.getAsJsonObject());
                    if (e.getAsJsonObject().get("fresh").getAsBoolean()) {
                        fresh.add(message);
                    }
                }
                for (int i = 0; i < fresh.size(); i++) {
                    if (receiveListener != null) {
                        receiveListener.onReceived(fresh.get(i), fresh.size() - 1 - i);
                    }
                }
                for (JsonElement e : fetched) {
                    EventBus.getDefault().post(messages.get(e.getAsJsonObject().get("id").getAsLong()));
                }
            });
        };
    }

    /** Keeps a message as the server answers it ({id, time, from, to, objectName, content, read}), its content read back by the registered class (null for another type). */
    private Message keep(JsonObject kept) {
        String objectName = kept.get("objectName").getAsString();
        Class<? extends MessageContent> registered = messageTypes.get(objectName);
        MessageContent content = null;
        try {
            if (registered != null) {
                content = registered.getConstructor(byte[].class).newInstance((Object) Base64.decode(kept.get("content").getAsString(), Base64.NO_WRAP));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("message type " + objectName + " has no public (byte[]) constructor", e);
        }
        Message message = new Message(Conversation.ConversationType.PRIVATE, kept.get("to").getAsString(), kept.get("from").getAsString(),
                content, objectName, kept.get("time").getAsLong());
        long id = kept.get("id").getAsLong();
        messages.put(id, message);
        if (!message.getSenderUserId().equals(currentUserId) && !kept.get("read").getAsBoolean()) {
            unread.add(id);
        }
        return message;
    }

    /**
     * POSTs the form (name, value, …; null values left out) with the IM token to the chat server at
     * the address of the system property rong.im; its answer, or an IOException when the server is
     * not reached or refuses (a code other than 0).
     */
    private static JsonObject call(String path, String token, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (form[i + 1] != null) {
                body.append(body.length() == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
        }
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("rong.im") + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("token", token);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) {
                throw new IOException(answer.get("message").getAsString());
            }
            return answer;
        }
    }

    /** The connected user's messages with the target, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        String me = getCurrentUserId();
        List<Message> result = new ArrayList<>();
        for (Message m : messages.values()) {
            if (m.getConversationType() == type && isBetween(m, me, targetId)) {
                result.add(m);
            }
        }
        return result;
    }

    /** The connected user's conversations of these types, the latest first, each with its unread count. */
    public List<Conversation> getConversationList(Conversation.ConversationType... types) {
        String me = getCurrentUserId();
        Map<String, Conversation> byTarget = new LinkedHashMap<>();
        for (Message m : messages.descendingMap().values()) {
            if (me == null || !Arrays.asList(types).contains(m.getConversationType())) {
                continue;
            }
            String other = me.equals(m.getSenderUserId()) ? m.getTargetId() : m.getSenderUserId();
            if (isBetween(m, me, other) && !byTarget.containsKey(m.getConversationType() + "/" + other)) {
                byTarget.put(m.getConversationType() + "/" + other, new Conversation(m.getConversationType(), other, m, unreadFrom(other)));
            }
        }
        return new ArrayList<>(byTarget.values());
    }

    private int unreadFrom(String sender) {
        int count = 0;
        for (long id : unread) {
            count += sender.equals(messages.get(id).getSenderUserId()) ? 1 : 0;
        }
        return count;
    }

    /** Marks the messages the target sent to the connected user read, here and on the server. */
    public void clearMessagesUnreadStatus(Conversation.ConversationType type, final String targetId) {
        final String token = this.token;
        if (unread.removeIf(id -> targetId.equals(messages.get(id).getSenderUserId()))) {
            worker.execute(() -> {
                try {
                    call("read", token, "with", targetId);
                } catch (IOException e) {
                    // still unread on the server: unread again after the next connect
                }
            });
        }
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
        UNKNOWN_MESSAGE_TYPE("message type not registered"),
        REFUSED("refused by the chat server or not reached");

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
        /** The message is kept (by the server, or not sent). */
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
