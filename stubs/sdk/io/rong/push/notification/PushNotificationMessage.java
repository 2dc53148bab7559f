// Stand-in for the RongCloud push SDK: a push as a receiver gets it, read from the broadcast's extras.
package io.rong.push.notification;

import android.content.Intent;

public class PushNotificationMessage {
    public static final String EXTRA_TARGET_ID = "targetId";
    public static final String EXTRA_TARGET_USER_NAME = "targetUserName";
    public static final String EXTRA_PUSH_CONTENT = "pushContent";
    public static final String EXTRA_PUSH_DATA = "pushData";

    private final String targetId;
    private final String targetUserName;
    private final String pushContent;
    private final String pushData;

    PushNotificationMessage(Intent intent) {
        targetId = intent.getStringExtra(EXTRA_TARGET_ID);
        targetUserName = intent.getStringExtra(EXTRA_TARGET_USER_NAME);
        pushContent = intent.getStringExtra(EXTRA_PUSH_CONTENT);
        pushData = intent.getStringExtra(EXTRA_PUSH_DATA);
    }

    /** The private chat the push is about. */
    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    /** The text shown in the notification. */
    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
