// Stand-in for the RongCloud IM SDK: a message as kept by the chat: who sent it to whom, when, and its content.
package io.rong.imlib.model;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private final String objectName;
    private final long sentTime;
    private String extra;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageContent content, String objectName, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.objectName = objectName;
        this.sentTime = sentTime;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    /** The @MessageTag value of the content's class. */
    public String getObjectName() {
        return objectName;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** Local free text of a message; nothing in this stand-in sets one, so it is null. */
    public String getExtra() {
        return extra;
    }
}
