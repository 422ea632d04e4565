/*
 * Handles the two ways a user can take a message out of a conversation: deleting it locally and
 * recalling it for everyone. Both go through IMCenter and report back by posting the same
 * UiMessage on the "delete_log_event" LiveDataBus channel, where setMsgOperationSuccess holds the
 * result and setMultiSelectType is "single" for a delete and "all" for a recall. A recall is first
 * checked against the network state and against a time window measured with the SDK's clock
 * offset.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.util.Logger2;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.manager.AudioPlayerManager;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;

import bus.LiveDataBus;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.VoiceMessage;

import util.ToastUtils;

public class MessageDeleteViewModel extends AndroidViewModel {

    private static final String TAG = MessageDeleteViewModel.class.getSimpleName();

    public MessageDeleteViewModel(@NonNull Application application) {
        super(application);
    }

    public void deleteMessageForMe(final UiMessage uiMessage) {

        Message message = uiMessage.getMessage();
        MessageContent messageContent = message.getContent();
        // Stop playback if the voice message being deleted is currently playing
        if (messageContent instanceof VoiceMessage) {
            Uri uri = ((VoiceMessage) messageContent).getUri();
            Uri currTaskUri = AudioPlayerManager.getInstance().getPlayingUri();
            // VoiceMessage is matched by its Uri, while HQVoiceMessage below is matched by its
            // local path; the null check keeps equals from being called when nothing is playing.
            if (currTaskUri != null && currTaskUri.equals(uri)) {
                AudioPlayerManager.getInstance().stop();
            }
        } else if (messageContent instanceof HQVoiceMessage) {
            Uri playingUri = AudioPlayerManager.getInstance().getPlayingUri();
            if (playingUri != null && playingUri.equals(((HQVoiceMessage) messageContent).getLocalPath())) {
                AudioPlayerManager.getInstance().stop();
            }
        }
        IMCenter.getInstance().deleteMessage(uiMessage.getMessage(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                // Both callbacks post to the channel, so subscribers must read the success flag
                // rather than rely on which path fired.
                uiMessage.setMsgOperationSuccess(success);
                uiMessage.setMultiSelectType("single");
                LiveDataBus.get()
                        .with("delete_log_event")
                        .post(uiMessage);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorInfo) {
                uiMessage.setMsgOperationSuccess(false);
                uiMessage.setMultiSelectType("single");
                LiveDataBus.get()
                        .with("delete_log_event")
                        .post(uiMessage);

            }
        });

    }

    public void onMessageRecallClick(final Context context, final UiMessage uiMessage) {
        // Stops with a toast only for NETWORK_UNAVAILABLE; other connection states still attempt
        // the recall.
        if (IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            ToastUtils.showToast(context.getApplicationContext(), context.getResources().getString(R.string.rc_recall_failed_for_network_unavailable));
            return;
        }
        long aLong = RongIMClient.getInstance().getDeltaTime();
        // Subtracting the SDK's delta time from the local clock gives the current time that is
        // compared with the message's sent time.
        long cTime = System.currentTimeMillis() - aLong;
        // Recall interval in seconds; a configured recall minute value overrides the resource
        int recallInterval = -1;
        try {
            recallInterval = context.getResources().getInteger(R.integer.rc_message_recall_interval);
            if (GlobalConfigCache.getInstance().getGlobalConfigCache() != null
                    && GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute() != -1L) {
                // The recall minute is turned into seconds; for example 2 minutes gives 120
                // seconds, a window of 120000 ms below.
                recallInterval = (int) (GlobalConfigCache.getInstance().getGlobalConfigCache().getRecallMinute() * 60L);
            }
        } catch (Resources.NotFoundException e) {
            Logger2.debug(TAG, "rc_message_recall_interval not configure in rc_config.xml");
            e.printStackTrace();
        }
        final Message message = uiMessage.getMessage();
        // Multiplying by 1000L keeps the product in long arithmetic. With 120 seconds, a message
        // sent 90000 ms before the corrected time is recalled, while one sent 130000 ms before
        // gets the overtime dialog.
        if (cTime - message.getSentTime() <= recallInterval * 1000L) {
            String userName = UserCacheInfoManager.getInstance().getUserCacheInfo().getName();
            String recallContent = "";
            if (!TextUtils.isEmpty(userName)) {
                recallContent = context.getString(R.string.rc_recalled_a_message, userName);
            } else {
                recallContent = context.getString(R.string.kit_the_message_was_deleted);
            }
            // The push content is set on the same Message object before it is handed to
            // recallMessage; a message without a push config skips this step.
            MessagePushConfig messagePushConfig = message.getMessagePushConfig();
            if (messagePushConfig != null) {
                messagePushConfig.setPushContent(recallContent);
            }
            IMCenter.getInstance().recallMessage(uiMessage.getMessage(), recallContent, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    uiMessage.setMsgOperationSuccess(true);
                    uiMessage.setMultiSelectType("all");
                    LiveDataBus.get()
                            .with("delete_log_event")
                            .post(uiMessage);
                    // refreshMessage runs only on success, after the event is posted.
                    IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorInfo) {
                    uiMessage.setMsgOperationSuccess(false);
                    uiMessage.setMultiSelectType("all");
                    LiveDataBus.get()
                            .with("delete_log_event")
                            .post(uiMessage);
                    // Every recall error shows the network-unavailable text, whatever the error
                    // code.
                    ToastUtils.showToast(context.getApplicationContext(), context.getResources().getString(R.string.rc_recall_failed_for_network_unavailable));
                }
            });

        } else {
            // The dialog cannot be closed with back or by tapping outside it, and the confirm
            // button has no listener of its own.
            new AlertDialog.Builder(context)
                    .setMessage(R.string.rc_recall_overtime)
                    .setPositiveButton(R.string.rc_confirm, null)
                    .setCancelable(false)
                    .create()
                    .show();
            Logger2.debug(TAG, "撤回消息失败");
        }
    }
}
