/*
 * Builds the inline-reply action attached to a message notification and decides which message
 * types get one. createReplyAction wraps a free-form remote-input field, keyed per notification
 * id, around the pending intent supplied by NotificationReplyReceiver, and caches the reply bundle
 * in NotificationCache under the same notification id. isReplyableType is a separate check on
 * message type strings.
 */
package app.notification2;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;

import app.notification.convert.NotificationInfo;
import app.util5.AppContext;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.imkit.notification.reply.NotificationReplyReceiver;
import com.qualatec.protocol.im.message.MessageType;

public class NotificationReplyHelper {

    public static Notification.Action createReplyAction(NotificationInfo notificationInfo, int notificationId, String replyText) {

        // When the info has no target, the notification id is registered in the cache and the
        // conversation id is stored under it in the reply-text list.
        if (notificationInfo.getTarget() == null) {
            NotificationCache.getInstance().addNotificationId(notificationId);
            NotificationCache.getInstance().addReplyText(notificationId, notificationInfo.getConversationId());
        }

        Bundle bundle = NotificationReplyReceiver.createReplyBundle(notificationInfo, notificationId, replyText);
        // The input key includes the notification id, for example key_reply_42 for id 42, so each
        // notification's typed reply is stored under its own key.
        RemoteInput replyRemoteInput = new RemoteInput.Builder(String.format("%s_%s", "key_reply", notificationId))
                .setLabel(AppContext.getInstance().getApplication().getString(R.string.beem_notification_replay_title))
                .addExtras(bundle)
                .setAllowFreeFormInput(true)
                .build();
        // Replaces any bundle cached earlier for the same notification id.
        NotificationCache.getInstance().putBundle(notificationId, bundle);

        PendingIntent pendingIntent = NotificationReplyReceiver.createReplyPendingIntent(notificationInfo, notificationId, replyText);

        Logger.get().d("beemPush", "createNotificationReplayAction: PendingIntent = " + pendingIntent);
        return new Notification.Action.Builder(
                R.drawable.ic_pc_login_icon,
                AppContext.getInstance().getApplication().getString(R.string.beem_notification_replay_title),
                pendingIntent)
                .addRemoteInput(replyRemoteInput)
                .build();
    }


    /**
     * Returns true only for the listed message types; null or any other value gives false, since
     * each check calls equals on the constant's value.
     */
    public static boolean isReplyableType(String type) {
        return MessageType.TEXT.value().equals(type)
                || MessageType.HQ_VOICE.value().equals(type)
                || MessageType.IMAGE.value().equals(type)
                || MessageType.GIF.value().equals(type)
                || MessageType.FILE.value().equals(type)
                || MessageType.CONTACT.value().equals(type)
                || MessageType.OFFICIAL_ACCOUNT_CARD.value().equals(type)
                || MessageType.REFERENCE.value().equals(type)
                || MessageType.SIGHT.value().equals(type)
                || MessageType.LBS.value().equals(type)
                || MessageType.POLL.value().equals(type)
                || MessageType.STICKER.value().equals(type)
                || MessageType.MEETING_INVIT.value().equals(type)
                || MessageType.DRIVE.value().equals(type)
                || MessageType.SNAP_GIF.value().equals(type)
                || MessageType.SNAP_SIGHT.value().equals(type)
                || MessageType.SNAP_IMAGE.value().equals(type);
    }

}
