/*
 * Decides whether to play a sound for a message. VoIP state, audio activity and phone calls are
 * checked first, then a stored boolean flag, and then the conversation's notification status is
 * queried asynchronously; a sound plays only when that status equals NOTIFY. notifyIfTargetMatches
 * also requires the message target to equal a given id and plays the send sound, while
 * notifyIfEnabled skips the target check and plays the voice-message sound. notifyForMessage
 * supplies the target stored in ConversationTargetStore.
 */
package app.rong.notify;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import app.hook.SafeInvoker;
import app.notification.convert.PushNotificationManager;
import app.util5.AppContext;
import app.util5.KeyValueStore;
import app.util5.SoundPlayer;
import app.voip.VoipStateManager;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.concurrent.Callable;

public final class NotificationSuppressor {

    public static boolean isInPhoneCall() {
        Application app = AppContext.getInstance().getApplication();
        int perm = ContextCompat.checkSelfPermission(app, Manifest.permission.READ_PHONE_STATE);
        if (perm != PackageManager.PERMISSION_GRANTED) {
            // 若没有权限则不检测通话
            return false;
        }

        // 有权限后再读取
        TelecomManager telecom = (TelecomManager) SafeInvoker.safeGetSystemService(app, Context.TELECOM_SERVICE);
        return telecom.isInCall();
    }

    public static boolean isVoipActive() {
        return VoipStateManager.isVoipActive();
    }

    /**
     * Short-circuits in order: VoIP first, then audio, then the permission-guarded call check, so
     * each later check runs only when the earlier ones are false.
     */
    public static boolean shouldSuppressNotification() {
        return isVoipActive() || isAudioBusy() || isInPhoneCall();
    }

    /**
     * On API 24 and above, busy means any active recording configuration; older versions fall back
     * to whether music is playing, so the meaning differs by platform.
     */
    public static boolean isAudioBusy() {
        AudioManager am = (AudioManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.AUDIO_SERVICE);
        if (am != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return !am.getActiveRecordingConfigurations().isEmpty();
            } else {
                return am.isMusicActive();
            }
        }
        // A missing AudioManager counts as not busy, so it never causes suppression.
        return false;
    }

    /**
     * Hands the callable to SoundPlayer.playClickSound together with the application context; when
     * or whether the callable runs is decided there.
     */
    public static void scheduleTask(Callable<Boolean> task) {
        SoundPlayer.getInstance().playClickSound(AppContext.getInstance().getApplication(), task);
    }


    /**
     * Reads the stored target on every call instead of caching it.
     */
    public static void notifyForMessage(Message message) {
        String targetId = ConversationTargetStore.getConversationTargetId();

        notifyIfTargetMatches(message, targetId);
    }
    /**
     * With the default empty-string target, any message that has a non-null target id is rejected,
     * so only messages whose getTargetId is null get through.
     */
    public static void notifyIfTargetMatches(Message message, String targetUserId) {
        if (shouldSuppressNotification()) return;
        // Any true value stored under pc_online_status_key in pc_online_status_sp silences the
        // sound before the status query is made.
        if (KeyValueStore.getInstance("pc_online_status_sp").getBoolean("pc_online_status_key")){
            return;
        }
        // Example: with target u1, a message to u1 passes, a message to u2 returns here, and a
        // message with a null target skips this test.
        if (message.getTargetId() != null && !message.getTargetId().equals(targetUserId)) {
            return;
        }

        PushNotificationManager.getInstance().queryConversationNotifyStatus(
                message.getConversationType(),
                message.getTargetId(),
                message.getChannelId(),
                new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        // Compares by getValue, so only NOTIFY plays a sound; any other status,
                        // and any query error, ends silently.
                        if (status.getValue() == Conversation.ConversationNotificationStatus.NOTIFY.getValue()) {
                            SoundPlayer.getInstance().playSendSound(AppContext.getInstance().getApplication());
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {}
                }
        );
    }
    public static void notifyIfEnabled(Message message) {
        // Uses the same gates as notifyIfTargetMatches except the target comparison, so any
        // conversation whose status is NOTIFY gets the voice-message sound.
        if (shouldSuppressNotification()) return;
        if (KeyValueStore.getInstance("pc_online_status_sp").getBoolean("pc_online_status_key")){
            return;
        }
        PushNotificationManager.getInstance().queryConversationNotifyStatus(
                message.getConversationType(),
                message.getTargetId(),
                message.getChannelId(),
                new IRongCoreCallback.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        if (status.getValue() == Conversation.ConversationNotificationStatus.NOTIFY.getValue()) {
                            SoundPlayer.getInstance().playVoiceMessageSound(AppContext.getInstance().getApplication());
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {}
                }
        );
    }

}
