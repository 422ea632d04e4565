/*
 * Builds Android notification channels and routes notification requests to a display
 * implementation chosen by SDK level. Channel ids come from the chosen sound URI, with "_voip"
 * appended while a VoIP call is active. Channel names come from the conversation type, and
 * findOrCreateChannel reuses an existing channel only when both id and name match. The sound comes
 * from a ringtone entry for the current user and conversation, else from a per-type entry, else
 * from the system default notification sound. The singleton forwards show and cancel calls to its
 * NotificationDisplay and keeps PushNotificationManager's sync-read times in step on cancel.
 */
package app.notification.convert;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.common.R;
import com.qualatec.imkit.notification.NotificationBroadcastReceiver;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.imlib.model.Conversation;

import java.util.List;

import app.ralsavio.CostTimeTracker;
import app.hook.SafeInvoker;
import app.util3.RtcLog;
import app.util5.AppContext;
import app.voip.VoipStateManager;
import app.notification.LegacyPushNotificationManager;
import app.notification.PushNotificationManager2;
import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

public class NotificationChannelHelper {
    private static final String TAG = "l";
    private static final long[] VIBRATE_PATTERN = {0 , 500 , 1000};
    private NotificationDisplay channelImpl;
    private NotificationManager notificationManager;

    private static int channelVersion = 0;

    /**
     * Gives a separate id while VoIP is active, so notifications raised during a call go to a
     * different channel.
     */
    public static String getGlobalChannelId() {
        if (VoipStateManager.isVoipActive()) {
            return "global_channel_voip";
        } else {
            return "global_channel";
        }
    }

    public static String getLowChannelId() {
        return "global_channel_low";
    }

    /**
     * Builds a high-importance channel with lights. During VoIP it is silent; otherwise it plays
     * soundUri as a notification sound and may bypass Do Not Disturb. The channel is only
     * constructed here, not registered. Android keeps a registered channel's sound, so a new sound
     * only takes effect under a new id, and getChannelId supplies one.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel createChannel(Context ctx, int convType, Uri soundUri) {
        String chanId = getChannelId(soundUri);
        CharSequence name = getChannelName(ctx, convType);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(chanId, name, importance);
        channel.enableLights(true);
        channel.setLightColor(Color.parseColor("#7565D0"));
        if (VoipStateManager.isVoipActive()) {
            channel.setDescription("Receiving a message in VOIP");
            channel.setSound(null, null);
        } else {
            channel.setDescription("Orbit Conversation Message");
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION);
            channel.setBypassDnd(true);
            channel.setSound(soundUri, attrBuilder.build());
            RtcLog.logDebug(TAG, "setSound ==> " + soundUri);
        }

        return channel;
    }

    private static String getChannelId(Uri soundUri) {
        String chanId = String.valueOf(soundUri);
        return VoipStateManager.isVoipActive() ? chanId + "_voip" : chanId;
    }

    /**
     * PRIVATE and GROUP get the localized name followed by a space and the type's numeric value.
     * Every other type gets the bare name, so all other types share one name.
     */
    private static String getChannelName(Context ctx, int convType) {
        String appName = ctx.getResources().getString(R.string.rc_notification_channel_name);
        if (convType == Conversation.ConversationType.PRIVATE.getValue()) {
            String typeName = Conversation.ConversationType.PRIVATE.getValue() + "";
            return String.format("%s %s", appName, typeName);
        }

        if (convType == Conversation.ConversationType.GROUP.getValue()) {
            String typeName = Conversation.ConversationType.GROUP.getValue() + "";
            return String.format("%s %s", appName, typeName);
        }

        return appName;
    }

    /**
     * Builds a low-importance channel with no lights, sound or vibration, fully visible on the
     * lock screen. Its id stays the same regardless of VoIP state.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createLowChannel(Context ctx) {
        String appName = ctx.getResources().getString(R.string.rc_notification_channel_low_name);
        String channelId = getLowChannelId();
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel noticeChannel = new NotificationChannel(channelId, appName, importance);
        noticeChannel.enableLights(false);
        noticeChannel.setDescription("Orbit Silent Message");
        noticeChannel.setLightColor(Color.parseColor("#7565D0"));
        noticeChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        noticeChannel.setSound(null, null);
        noticeChannel.enableVibration(false);
        return noticeChannel;
    }

    /**
     * Queries the ringtone store under a key built from the type, the current user id, the
     * conversation id and the constant 2. For example, type 1, user u and conversation c give
     * "1_u_c_2".
     */
    private static RingtoneItem getChannelConfig(int param1, String param2) {
        String channelKey = buildChannelKey(param1, UserInfoProvider.getInstance().getCurrentUserId(), param2, String.valueOf(2));
        RingtoneStore ringtoneStore = RingtoneStore.getInstance();
        RingtoneItem ringtoneInfo = ringtoneStore.queryRingtone(channelKey);
        return ringtoneInfo;
    }


    private static String buildChannelKey(int param1, String param2, String param3, String param4) {
        return String.format("%s_%s_%s_%s",
                new Object[]{param1, param2, param3, param4});
    }

    /**
     * Returns a channel already known to the manager only when both its id (sound plus VoIP
     * suffix) and its name match. Otherwise it returns a new, unregistered channel from
     * createChannel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel findOrCreateChannel(
            Context ctx, int convType, String convId, NotificationManager manager) {
        List<NotificationChannel> existing = manager.getNotificationChannels();
        Uri targetSound;
        RingtoneItem cfg = getChannelConfig(convType, convId);
        if (cfg != null && !TextUtils.isEmpty(cfg.getUri())) {
            targetSound = Uri.parse(cfg.getUri());
        } else {
            // Per-type fallback keyed by the bare type number. Its title, not its URI, decides
            // whether the system default notification sound is used.
            RingtoneItem defaultCfg = RingtoneStore.getInstance().queryRingtone(String.valueOf(convType));
            if (TextUtils.isEmpty(defaultCfg.getTitle())) {
                targetSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                targetSound = Uri.parse(defaultCfg.getUri());
            }
        }
        for (NotificationChannel chan : existing) {
            if (TextUtils.equals(chan.getId(), getChannelId(targetSound))
                    && TextUtils.equals(chan.getName(), getChannelName(ctx, convType))) {
                return chan;
            }
        }
        return createChannel(ctx, convType, targetSound);
    }
    /**
     * P and above get PushNotificationManager2, N through O_MR1 get
     * app.notification.PushNotificationManager, and older levels get
     * LegacyPushNotificationManager.
     */
    public NotificationChannelHelper() {
        notificationManager =
                (NotificationManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.NOTIFICATION_SERVICE);
        int sdkInt = Build.VERSION.SDK_INT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            channelImpl = new PushNotificationManager2(notificationManager);
        } else if (sdkInt >= Build.VERSION_CODES.N) {
            channelImpl = new app.notification.PushNotificationManager(notificationManager);
        } else {
            channelImpl = new LegacyPushNotificationManager(notificationManager);
        }
    }

    /**
     * Holder idiom: the singleton, with its NotificationManager lookup, is built when getInstance
     * is first called.
     */
    private static class SingletonHolder {
        private static final NotificationChannelHelper instance = new NotificationChannelHelper();
        public static NotificationChannelHelper getInstance() {
            return instance;
        }
    }

    public static NotificationChannelHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Cancels every shown notification through the display and also empties every sync-read time
     * held by PushNotificationManager.
     */
    public void clearNotifications() {
        channelImpl.cancelAll();
        PushNotificationManager.getInstance().getSyncReadTimes().clear();
    }

    /**
     * Builds a one-shot, immutable broadcast to NotificationBroadcastReceiver with action
     * "notification_cancelled" and the group id as the "groupId" extra. The tracking helper calls
     * around getBroadcast report the intent and the resulting PendingIntent.
     */
    public static PendingIntent createCancelPendingIntent(Context context, String group) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_cancelled");
        intent.putExtra("groupId", group);
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flags);
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pending, context, 0, intent, flags);
        return pending;
    }

    /**
     * Cancels the group's notifications and deletes that group's sync-read time, keeping the two
     * in step.
     */
    public void cancelNotification(Context ctx, String grpKey) {
        channelImpl.cancelNotification(ctx, grpKey);
        PushNotificationManager.getInstance().deleteSyncReadTime(grpKey);
    }

    /**
     * getIdentifier returns 0 when no drawable named notification_small_icon exists in the app
     * package; the application icon is then used.
     */
    public int getSmallIconRes(Context context) {
        Resources res = context.getResources();
        int iconId = res.getIdentifier(
                "notification_small_icon", "drawable", context.getPackageName());
        if (iconId <= 0) {
            iconId = context.getApplicationInfo().icon;
        }
        return iconId;
    }
    /**
     * A missing cache manager, missing cache info or empty login token all count as logged out.
     */
    public boolean isLoggedOut() {
        UserCacheInfoManager manager = UserCacheInfoManager.getInstance();
        if (manager != null) {
            UserCacheInfo info = manager.getUserCacheInfo();
            if (info != null) {
                return TextUtils.isEmpty(info.getLoginToken());
            }
        }
        return true;
    }
    public void notify(Context context, String contactId, String message) {
        channelImpl.showMessageNotification(context, contactId, message);
    }

    /**
     * Changes the request in place: the group key becomes <groupKey>_<subject>, so "g1" with
     * subject "7" becomes "g1_7". Posting the same request twice therefore appends the subject
     * twice. The show is timed per conversation and SDK level before the display is called.
     */
    public void postNotification(Context ctx, NotificationInfo noticeRequest) {
        if (noticeRequest == null) {
            return;
        }

        String groupName = noticeRequest.getGroupKey() + "_" + noticeRequest.getSubject();
        noticeRequest.setGroupKey(groupName);
        CostTimeTracker.getInstance()
                .markShowNotification(
                        noticeRequest.getConversationId(),
                        Build.VERSION.SDK_INT);
        channelImpl.showContactNotification(ctx, noticeRequest);
    }

    public void postDelayedNotification(
            Context context, String title, String content, long timestamp, String groupId) {
        channelImpl.showTimedNotification(context, title, content, timestamp, groupId);
    }
}
