/*
 * Decides whether chat messages may be recalled, and recalls or deletes them. isRecallable reduces
 * a cluster to its first message, then isMessageRecallable applies type, send-status, config,
 * time-window, sender and conversation rules. canRecallInTime applies only the config and
 * time-window rules. deleteOrRecallMessages recalls each in-time message through recallMessage2,
 * or deletes each message, and then toasts how many were past the window. The window starts from
 * RecallConfig.interval in seconds, replaced by the global config's recall minutes unless that
 * value is -1.
 */
package com.qualatec.im.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.BaseIM;

import io.rong.imlib.MessageTag;
import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.publicservice.message.PublicServiceMultiRichContentMessage;
import io.rong.imlib.publicservice.message.PublicServiceRichContentMessage;
import io.rong.imlib.RongIMClient;
import io.rong.message.HandshakeMessage;
import io.rong.message.NotificationMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import cluster.MessageCluster;
import util.ToastUtils;
import config.RecallConfig;
import event.MessageRefreshEvent;
import app.util.Logger2;

public class MessageRecallUtils {

    public static final String TAG = "j";

    public static String getLogTag() {
        return TAG;
    }

    public static boolean allRecallable(List<UiMessage> list) {
        // A null or empty list gives false, and a single non-recallable item makes the whole
        // selection false.
        if (list != null && !list.isEmpty()) {
            for (UiMessage uiMessage : list) {
                if (!isRecallable(uiMessage)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isRecallable(UiMessage uiMessage) {
        if (!(uiMessage instanceof MessageCluster)) {
            return isMessageRecallable(uiMessage.getMessage());
        }
        MessageCluster cluster = (MessageCluster) uiMessage;
        // A cluster with progress or an upload still pending is refused. Otherwise its first
        // message decides.
        if (cluster.hasProgressPending() || cluster.hasUploadPending()) {
            return false;
        }
        Message firstMessage = cluster.getFirstMessage();
        if (firstMessage == null) {
            return false;
        }
        return isMessageRecallable(firstMessage);
    }

    /**
     * The listed content types, cancelled sends and encrypted conversations are refused outright.
     * Anything else needs a finished send (neither SENDING nor FAILED), recall enabled, the
     * message inside the recall window, a sender equal to RongIMClient.getInstance().getCurrentUserId(), and a conversation that is
     * neither SYSTEM nor CHATROOM.
     */
    public static boolean isMessageRecallable(io.rong.imlib.model.Message message) {
        //声明的消息类型不接受撤回
        boolean canRecall = false;
        // The negated condition runs the body only when none of the refused cases apply. In a
        // refused case canRecall stays false.
        if (!(message.getContent() instanceof NotificationMessage || message.getContent() instanceof HandshakeMessage || message.getContent() instanceof PublicServiceRichContentMessage || message.getContent() instanceof RealTimeLocationStartMessage || message.getContent() instanceof UnknownMessage || message.getContent() instanceof PublicServiceMultiRichContentMessage || message.getSentStatus().equals(io.rong.imlib.model.Message.SentStatus.CANCELED) || message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue())) {

            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            // Content whose class carries the RC:VSTMsg tag value is refused even when it passes
            // the type list.
            if ("RC:VSTMsg".equals(tag.value())) {
                return false;
            }

            long serverTime = RongIMClient.getInstance().getDeltaTime();
            long currentTime = System.currentTimeMillis();
            // The window is measured from the current time minus RongIMClient.getInstance().getDeltaTime(), not from the raw
            // device clock.
            long recallTime = currentTime - serverTime;
            // SENDING and FAILED both count as unfinished. Other statuses pass.
            boolean statusSuccess = !message.getSentStatus().equals(io.rong.imlib.model.Message.SentStatus.SENDING) && !message.getSentStatus().equals(io.rong.imlib.model.Message.SentStatus.FAILED);
            boolean flag = false;
            int second = -1;

            try {
                flag = RecallConfig.enabled;
                // The local interval is the default; a global recall minute replaces it, e.g. 5
                // minutes gives 300 seconds.
                second = RecallConfig.interval;
                if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null) {
                    long minute = GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute();
                    // -1 means the global config sets no recall time, so the local interval stays.
                    if (minute != -1) {
                        second = (int) (minute * 60);
                    }
                }
            } catch (Resources.NotFoundException e) {
                Logger2.debug(getLogTag(), "rc_message_recall_interval not configure in rc_config.xml");
                e.printStackTrace();
            }

            // Example: a recall minute of 2 gives 120 seconds, so timeLimit is 120000 ms. The
            // message qualifies while (now − RongIMClient.getInstance().getDeltaTime()) − sentTime ≤ 120000.
            long timeLimit = second * 1000L;
            // Every condition must hold: finished send, recall enabled, within the window, sent by
            // the current user, and not a SYSTEM or CHATROOM conversation.
            if (statusSuccess && flag && recallTime - message.getSentTime() <= timeLimit && message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId()) && !message.getConversationType().equals(Conversation.ConversationType.SYSTEM) && !message.getConversationType().equals(Conversation.ConversationType.CHATROOM)) {
                canRecall = true;
            } else {
                canRecall = false;
            }
        }
        return canRecall;
    }

    /**
     * Only the time and config checks of isMessageRecallable, with no content, status, sender or
     * conversation checks. Example: a message sent 90 s ago with a 60 s interval gives false.
     */
    public static boolean canRecallInTime(io.rong.imlib.model.Message message) {
        long serverTime = RongIMClient.getInstance().getDeltaTime();
        long currentTime = System.currentTimeMillis();
        // Uses the same adjusted clock as isMessageRecallable, so the two methods agree on the
        // window.
        long recallTime = currentTime - serverTime;
        int secondsRecall = -1;
        boolean recallEnabled = false;

        try {
            recallEnabled = RecallConfig.enabled;
            secondsRecall = RecallConfig.interval;
            if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null) {
                long minute = GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute();
                if (minute != -1) {
                    secondsRecall = (int) (minute * 60);
                }
            }
        } catch (Resources.NotFoundException e) {
            Logger2.debug("DeleteClickActions", "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }

        long timeLimit = secondsRecall * 1000L;
        if (recallEnabled && recallTime - message.getSentTime() <= timeLimit) {
            return true;
        }
        return false;
    }

    public static void recallMessage2(Context context, final io.rong.imlib.model.Message message) {
        if (context != null && message != null) {
            // The recall notice names the current user from the user cache. An empty name falls
            // back to a generic deleted-message string.
            String username = UserCacheInfoManager.getInstance().getUserCacheInfo().getName();

            String notification;
            if (!TextUtils.isEmpty(username)) {
                notification = context.getString(R.string.rc_recalled_a_message, new Object[]{username});
            } else {
                notification = context.getString(R.string.kit_the_message_was_deleted);
            }

            MessagePushConfig pushConfig = message.getMessagePushConfig();
            if (pushConfig != null) {
                // The push text is set to the same notice so that push notifications show the
                // recall text.
                pushConfig.setPushContent(notification);
            }

            IMCenter.getInstance().recallMessage(message, notification, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    // On success, listeners are told through a MessageRefreshEvent and the IM
                    // center refreshes the message.
                    EventBus.getDefault().post(new MessageRefreshEvent(message));
                    IMCenter.getInstance().refreshMessage(message);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Logger.get().d(getLogTag(), "recallMessage errorCode = " + errorCode);
                    // Every error code shows the network-unavailable toast.
                    ToastUtils.showToast(R.string.rc_recall_failed_for_network_unavailable);
                }
            });
        }
    }

    public static void deleteOrRecallMessages(Context context, List<io.rong.imlib.model.Message> messages, boolean isRecall) {
        // A recall attempted while the network is unavailable aborts before any message is
        // touched. Deletion ignores the connection status.
        if (isRecall && IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            ToastUtils.showToast(R.string.rc_recall_failed_for_network_unavailable);
            return;
        }

        int recallOvertimeCount = 0;

        // Each message is handled independently. Recall and delete results arrive by callback, so
        // the overtime toast below can appear before they finish.
        for (int i = 0; i < messages.size(); ++i) {
            final io.rong.imlib.model.Message message = messages.get(i);
            if (isRecall) {
                // Messages past the window are skipped and counted, not recalled.
                if (!canRecallInTime(message)) {
                    ++recallOvertimeCount;
                } else {
                    recallMessage2(context, message);
                }
            } else {
                IMCenter.getInstance().deleteMessage(message, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        EventBus.getDefault().post(new MessageRefreshEvent(message));
                        BaseIM.getInstance().notifyForegroundNotificationDeleteSendingMediaMessage(message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.get().d(MessageRecallUtils.getLogTag(), "deleteMessage errorCode = " + errorCode.getValue());
                    }
                });
            }
        }

        if (context != null) {
            // Example: 1 overtime message shows the singular string, 3 show the plural string with
            // the count, and 0 shows nothing. With a null context no overtime toast is shown.
            if (recallOvertimeCount == 1) {
                ToastUtils.showToast(R.string.rc_recall_overtime_single);
            } else if (recallOvertimeCount > 1) {
                ToastUtils.showToast(context.getString(R.string.rc_recall_overtime, recallOvertimeCount));
            }
        }
    }


}
