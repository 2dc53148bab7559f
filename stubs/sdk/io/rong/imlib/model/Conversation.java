// Stand-in for the RongCloud IM SDK: a conversation with one target and its latest message.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {
    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in rong:// uris. */
        public String getName() {
            return name;
        }

        /** The type of a uri name, or null. */
        public static ConversationType fromName(String name) {
            for (ConversationType type : values()) {
                if (type.name.equals(name == null ? null : name.toLowerCase(Locale.US))) {
                    return type;
                }
            }
            return null;
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private final Message latestMessage;

    public Conversation(ConversationType conversationType, String targetId, Message latestMessage) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestMessage = latestMessage;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage.getContent();
    }

    /** The @MessageTag value of the latest message's content. */
    public String getObjectName() {
        return latestMessage.getObjectName();
    }

    public long getSentTime() {
        return latestMessage.getSentTime();
    }
}
