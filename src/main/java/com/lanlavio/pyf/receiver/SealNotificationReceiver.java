/*
 * Receives push notifications delivered through the RongCloud push SDK. Both callbacks return
 * false, which reports that the app did not itself handle the arrival or the click.
 */
package com.lanlavio.pyf.receiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送消息接收
 */

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
