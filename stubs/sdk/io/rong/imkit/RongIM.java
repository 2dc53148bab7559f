// Stand-in for the RongCloud IM kit: the app-facing side of the chat (io.rong.imlib.RongIMClient, the stand-in server's client): connect, send, open a private chat, the message providers and the user info cache.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.eventbus.EventBus;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** Providers by the @MessageTag value of the content they draw. */
    private final Map<String, IContainerItemProvider.MessageProvider<?>> providers = new LinkedHashMap<>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Readies the chat with its built-in text messages (what the conversation view's text box
     * sends). The app key is not checked: the stand-in server serves one app alone.
     */
    public static void init(Context context, String appKey) {
        registerMessageType(ConversationFragment.TextContent.class);
        INSTANCE.registerMessageTemplate(new ConversationFragment.TextProvider());
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /** The provider answers for users not in the cache; with isCacheUserInfo its answers are cached. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        INSTANCE.userInfoProvider = provider;
        INSTANCE.cacheUserInfo = isCacheUserInfo;
    }

    /** The provider's class needs @ProviderTag naming a content class with @MessageTag. */
    public void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        Class<? extends MessageContent> content = provider.getClass().getAnnotation(ProviderTag.class).messageContent();
        providers.put(content.getAnnotation(MessageTag.class).value(), provider);
    }

    /** The provider of messages with this @MessageTag value, or null. */
    public IContainerItemProvider.MessageProvider<?> getMessageTemplate(String objectName) {
        return providers.get(objectName);
    }

    public List<IContainerItemProvider.MessageProvider<?>> getMessageTemplates() {
        return new ArrayList<>(providers.values());
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, RongIMClient.SendImageMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(type, targetId, content, pushContent, pushData, callback);
    }

    /** Opens the activity filtering rong://<package>/conversation/private with the target and title. */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Replaces the cached info of the user and redraws the open chat views. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        EventBus.getDefault().post(userInfo);
    }

    /** From the cache, else from the provider; null when neither knows the user. */
    public UserInfo getUserInfo(String userId) {
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null || userInfoProvider == null) {
                return cached;
            }
        }
        UserInfo info = userInfoProvider.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            synchronized (userInfoCache) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
