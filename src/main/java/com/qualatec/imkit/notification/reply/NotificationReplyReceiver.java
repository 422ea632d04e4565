/*
 * Handles text typed into a message notification's inline reply and then marks that conversation
 * read. createReplyPendingIntent and createReplyBundle pack the target id, group key, notification
 * id, channel id, conversation type and org code under fixed keys, and onReceive reads the same
 * keys back with the RemoteInput text. A non-blank reply is sent through IMCenter, while a blank
 * one becomes a local text message holding a tip string. In both cases the message goes to
 * PushNotificationManager with the notification id, and then read receipts go out. The read step
 * uses message ids cached in NotificationCache under that notification id.
 */
package com.qualatec.imkit.notification.reply;

import android.app.Application;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.IntCache;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.notification2.MessageDeliverListener;
import app.notification2.ReadReceiptProcessor;
import app.notification2.NotificationCache;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import app.util5.AppContext;

public class NotificationReplyReceiver extends BroadcastReceiver {

    static {
        // Runs once when the class is first loaded, so the deliver listener is registered before
        // any reply is handled.
        IMCenter.getInstance().addMessageDeliverListener(new MessageDeliverListener());
    }

    /**
     * Called from markGroupRead once both the first and the last cached messages have been
     * fetched; message is the one fetched last and messages holds both.
     */
    public static void markGroupMessagesRead(Message message, List<Message> messages) {
        ReadReceiptProcessor.INSTANCE.sendGroupReadReceipt(message, messages);
        //同步 远程已读状态
        ReadReceiptProcessor.INSTANCE.syncReadStatus(message, null);
        //清除本地未读
        ReadReceiptProcessor.INSTANCE.clearUnreadStatus(message);
    }

    /**
     * Called from markPrivateRead with the message fetched for the last cached id.
     */
    public static void markPrivateMessageRead(Message message) {
        //发送已读消息 并同步到 多端
        ReadReceiptProcessor.INSTANCE.sendPrivateReadReceipt(message);
        //同步 远程已读状态
        ReadReceiptProcessor.INSTANCE.syncReadStatus(message, null);
        //清除本地未读
        ReadReceiptProcessor.INSTANCE.clearUnreadStatus(message);
    }

    /**
     * Builds the broadcast that the system delivers to this receiver when the user submits an
     * inline reply.
     */
    public static PendingIntent createReplyPendingIntent(NotificationInfo notificationInfo, int notifyId, String channelId) {
        Intent msgHeard = new Intent(AppContext.getInstance().getApplication(), NotificationReplyReceiver.class);
        // Extras come from NotificationInfo getters as they stand: targetId from getIconUrl(),
        // groupId from getGroupKey(), conversationType from getBadgeNumber() and orgCode from
        // getSubject(). onReceive reads exactly these keys.
        msgHeard.putExtra("targetId", notificationInfo.getIconUrl());
        msgHeard.putExtra("groupId", notificationInfo.getGroupKey());
        msgHeard.putExtra("notificationId", notifyId);
        msgHeard.putExtra("channelId", channelId);
        msgHeard.putExtra("conversationType", notificationInfo.getBadgeNumber());
        msgHeard.putExtra("orgCode", notificationInfo.getSubject());
        Application application = AppContext.getInstance().getApplication();
        // The tracking hooks get the same context, request code, intent and flags as the real
        // getBroadcast call, once before it and once after it with its result.
        PushAutoTrackHelper.hookIntentGetBroadcast(application, notifyId, msgHeard, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        // notifyId as request code keeps one PendingIntent per notification, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with that id. FLAG_MUTABLE
        // lets the system add the RemoteInput results to the intent on delivery.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                application,
                notifyId,
                msgHeard,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, application, notifyId, msgHeard, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        return pendingIntent;
    }

    /**
     * 创建Bundle
     *
     * @param notificationInfo 通知消息
     * @param notifyId         通知Id
     * @param channelId        Channel Id
     */
    public static Bundle createReplyBundle(NotificationInfo notificationInfo, int notifyId, String channelId) {
        // Same keys and value types as the intent extras in createReplyPendingIntent;
        // notificationId and conversationType are ints.
        Bundle bundle = new Bundle();
        bundle.putString("targetId", notificationInfo.getIconUrl());
        bundle.putString("groupId", notificationInfo.getGroupKey());
        bundle.putInt("notificationId", notifyId);
        bundle.putString("channelId", channelId);
        bundle.putInt("conversationType", notificationInfo.getBadgeNumber());
        bundle.putString("orgCode", notificationInfo.getSubject());

        return bundle;
    }

    /**
     * 标记群聊 为已读
     */
    private void markGroupRead(int notifyId) {
        // Returns without marking anything when no ids are cached for this notification.
        List<String> cachedReplyTextList = NotificationCache.getInstance().getReplyTexts(notifyId);
        if (cachedReplyTextList == null || cachedReplyTextList.isEmpty()) {
            return;
        }
        // Only the first and last cached ids are used. With a single cached id, both entries are
        // the same id, so it is fetched twice.
        String firstMessageId = cachedReplyTextList.get(0);
        String sendMessageId = cachedReplyTextList.get(cachedReplyTextList.size() - 1);

        List<String> messageIdList = new ArrayList<>();
        messageIdList.add(firstMessageId);
        messageIdList.add(sendMessageId);

        List<Message> messages = new ArrayList<>();
        // Each fetch is asynchronous, and its callback adds the result to the shared messages
        // list, so list order follows completion order.
        for (String messageId : messageIdList) {
            Logger.get().d("NotificationReplyReceiver", " private getLastMessageId =>" + messageId);
            RongIMClient.getInstance().getMessageByUid(messageId, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                    if (message == null) {
                        return;
                    }
                    messages.add(message);
                    Logger.get().d("NotificationReplyReceiver", " group  ReadReceiptResponse =>" + message.getMessageId() + "...." + messages.size());
                    // The read step fires only when the second fetch succeeds. If either fetch
                    // errors or returns null, the size never reaches 2 and nothing is marked read.
                    if (messages.size() == 2) {
                        markGroupMessagesRead(message, messages);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }


    /**
     * 标记单聊为已读
     */
    private void markPrivateRead(int notifyId) {
        List<String> cachedReplyTextList = NotificationCache.getInstance().getReplyTexts(notifyId);
        if (cachedReplyTextList == null || cachedReplyTextList.isEmpty()) {
            return;
        }
        // For a private conversation only the last cached id is fetched.
        String sendMessageId = cachedReplyTextList.get(cachedReplyTextList.size() - 1);
        Logger.get().d("NotificationReplyReceiver", " private getLastMessageId =>" + sendMessageId);
        RongIMClient.getInstance().getMessageByUid(sendMessageId, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (message == null) {
                    return;
                }
                Logger.get().d("NotificationReplyReceiver", " private ReadReceiptResponse =>" + message.getConversationType());

                markPrivateMessageRead(message);
                message.getTargetId();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 将通知标记为已读
     *
     * @param notifyId         通知Id
     * @param conversationType ConversationType
     */
    private void markConversationRead(int notifyId, int conversationType) {
        // PRIVATE and E2EE take the private path, and GROUP takes the group path. Any other value,
        // including the NONE default from onReceive, marks nothing.
        if (conversationType == Conversation.ConversationType.PRIVATE.getValue() || conversationType == Conversation.ConversationType.E2EE.getValue()) {
            markPrivateRead(notifyId);
        } else if (conversationType == Conversation.ConversationType.GROUP.getValue()) {
            markGroupRead(notifyId);
        }
    }

    /**
     * 发送通知
     *
     * @param notifyId 通知Id
     * @param message  消息对象
     */
    private void sendReplyMessage(int notifyId, Message message) {
        // When the message content carries user info and the current user has a portrait, the
        // content's portrait is replaced with the current user's portrait URI before display.
        if (message.getContent().getUserInfo() != null
                && UserInfoProvider.getInstance().getUserInfo() != null
                && UserInfoProvider.getInstance().getUserInfo().getPortraitUri() != null) {
            message.getContent().getUserInfo().setPortraitUri(Uri.parse(UserInfoProvider.getInstance().getUserInfo().getPortraitUri()));
        }
        // Passes notifyId so the reply is shown against the notification it was typed into.
        PushNotificationManager.getInstance().sendNotificationWithIndex(message, notifyId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Null when the intent carries no RemoteInput results, in which case onReceive only logs.
        Bundle replyBundle = RemoteInput.getResultsFromIntent(intent);
        String targetId = intent.getStringExtra("targetId");
        String channelId = intent.getStringExtra("channelId");
        String orgCode = intent.getStringExtra("orgCode");
        // Missing extras default to the NONE conversation type and to notifyId -1.
        int conversationType = intent.getIntExtra("conversationType", Conversation.ConversationType.NONE.getValue());
        int notifyId = intent.getIntExtra("notificationId", -1);
        Logger.get().d("beemPush", "onReceive: got reply notifyId = " + notifyId + "NotificationReplyReceiver object = " + this);

        String groupId = intent.getStringExtra("groupId");
        Logger.get().d("NotificationReplyReceiver", String.format("[1]targetId = %s, notification channelId = %s, orgCode = %s, conversationType = %s, notifyId = %s, groupId = %s",
                targetId, channelId, orgCode, conversationType, notifyId, groupId));
        if (replyBundle != null) {
            // The reply is stored under "key_reply_" plus the notification id; for example,
            // notifyId 42 reads key "key_reply_42".
            CharSequence replyText = replyBundle.getCharSequence(String.format("%s_%s", "key_reply", notifyId));
            Logger.get().d("NotificationReplyReceiver", "replyText =>  " + replyText);

            // Null, empty and whitespace-only replies all take this branch.
            if (TextUtils.isEmpty(replyText) || TextUtils.isEmpty(replyText.toString().trim())) {
                replyText = context.getString(R.string.beem_notification_empty_text_tip_message);
                // This message is built locally and never passed to IMCenter. Its sender fields
                // and user info are set only when the current user's info is available.
                Message message = Message.obtain(targetId, Conversation.ConversationType.setValue(conversationType), TextMessage.obtain(replyText.toString()));
                message.setChannelId(orgCode);
                message.setObjectName(MessageType.TEXT.value());
                UserCacheInfo userInfo = UserInfoProvider.getInstance().getUserInfo();
                if (userInfo != null) {
                    message.setUId(userInfo.getUserId());
                    message.setSenderUserId(userInfo.getUserId());
                    MessageContent messageContent = message.getContent();
                    if (messageContent != null) {
                        messageContent.setObjName(MessageType.TEXT.value());
                        if (userInfo.getPortraitUri() != null) {
                            UserInfo info2 = new UserInfo(userInfo.getUserId(), userInfo.getName(), Uri.parse(userInfo.getPortraitUri()));
                            messageContent.setUserInfo(info2);
                        }
                    }
                }
                // Returns after marking read, so the send path below runs only for non-blank text.
                sendReplyMessage(notifyId, message);
                markConversationRead(notifyId, conversationType);
                return;
            }
            Message message = Message.obtain(targetId, Conversation.ConversationType.setValue(conversationType), TextMessage.obtain(replyText.toString()));
            message.setChannelId(orgCode);
            // Both callbacks record the same IntCache entry, update the notification and mark the
            // conversation read, so a failed send still shows the reply and sends read receipts.
            IMCenter.getInstance().sendMessageFromPush(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onSuccess(Message message) {
                    // Keyed by the message id that the send assigned; the same value 2 is stored
                    // in onError.
                    IntCache.getInstance().put(String.valueOf(message.getMessageId()), 2);
                    Logger.get().d("NotificationReplyReceiver", "replyMessage#onSuccess =>");

                    sendReplyMessage(notifyId, message);
                    markConversationRead(notifyId, conversationType);
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    IntCache.getInstance().put(String.valueOf(message.getMessageId()), 2);
                    Logger.get().d("NotificationReplyReceiver", "replyMessage#onError =>" + errorCode.getMessage());
                    sendReplyMessage(notifyId, message);
                    markConversationRead(notifyId, conversationType);
                }
            });
        }
    }
}
