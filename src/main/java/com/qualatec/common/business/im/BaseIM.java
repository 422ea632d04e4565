/*
 * Wraps the Rong IM client as one shared instance that sends, inserts, downloads, recalls and
 * deletes messages, and reports each outcome to registered MessageEventListener objects as well as
 * to the caller's own callback. Most send methods follow the same pipeline: interceptOnSendMessage
 * runs the send filters and the send interceptor, setExtra writes the conversation name and org
 * name into the content's extra JSON, sender user info is attached when CommonProvider asks for
 * it, buildMessagePushConfig builds the offline push title, body and data, and MessageSendTracker
 * counts the send before the SDK call. When the SDK reports success, the caller's callback runs
 * first, and interceptOnSentMessage then decides whether listeners get the success event. Listener
 * and filter sets are copy-on-write, so SDK callbacks can iterate them while other code adds or
 * removes entries. init(Context) supplies the context that push-content summaries are built with.
 */
package com.qualatec.common.business.im;

import orginfo.OrgInfoManager;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.common.CommonProvider;
import com.qualatec.common.business.consts.CommonExtras;
import com.qualatec.common.business.group.GroupInfoProvider;
import com.qualatec.common.business.im.interf.MessageEventListener;
import com.qualatec.common.business.im.interf.ReceivedMessageInterceptor;
import com.qualatec.common.business.im.interf.SendMessageFilter;
import com.qualatec.common.business.im.interf.SendMessageInterceptor;
import com.qualatec.common.business.im.message.contact.ContactMessage;
import com.qualatec.common.business.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.common.business.model.ExtraModel;
import com.qualatec.common.business.model.OfflineMessageDelayHandleHolder;
import com.qualatec.common.business.model.event.DeleteEvent;
import com.qualatec.common.business.model.event.DownloadEvent;
import com.qualatec.common.business.model.event.ExpansionUpdateEvent;
import com.qualatec.common.business.model.event.InsertEvent;
import com.qualatec.common.business.model.event.RecallEvent;
import com.qualatec.common.business.model.event.RefreshEvent;
import com.qualatec.common.business.model.event.SendEvent;
import com.qualatec.common.business.model.event.SendMediaEvent;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.Group;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import sendtracker.MessageSendTracker;

import app.AppContextHolder;

import io.rong.common.RLog;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.AndroidConfig;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.IOSConfig;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessagePushConfig;
import io.rong.imlib.model.SendMessageOption;
import io.rong.imlib.model.UserInfo;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import sound.SoundPlayer;

import servicelocator.AppServiceLocator;

/**
 * Only one instance exists: the constructor is private and Holder creates it. Its state lasts for
 * the life of the process and is shared by every caller.
 */
public class BaseIM {

    private static final String TAG = BaseIM.class.getSimpleName();

    /**
     * Every event method iterates this set directly from SDK callback threads. Copy-on-write
     * iteration works on a snapshot, so adding or removing a listener during a callback cannot
     * throw ConcurrentModificationException. Adding the same listener twice has no effect.
     */
    private Set<MessageEventListener> mMessageEventListeners = new CopyOnWriteArraySet<>();
    /**
     * Filters run on each intercepted send path in insertion order, before the send interceptor.
     * They can only change the message, because their result is never read.
     */
    private Set<SendMessageFilter> mMessageSendFilters = new CopyOnWriteArraySet<>();
    /**
     * At most one send interceptor is active; the setter replaces it, and null turns interception
     * off. It is consulted both before sending and after the SDK reports success.
     */
    private SendMessageInterceptor mSendMessageInterceptor;
    /**
     * Single receive-side interceptor, consulted only by interceptOnReceivedMessage; null means
     * nothing is intercepted.
     */
    private ReceivedMessageInterceptor mReceivedMessageInterceptor;
    /**
     * Null until init is called. getMessageContent passes it to IMProvider when building a message
     * summary.
     */
    private Context mContext;
    /**
     * Created once in the constructor and never replaced, so the add, clear and getter methods
     * below all work on the same holder.
     */
    private OfflineMessageDelayHandleHolder mOfflineMessageDelayHandleHolder;

    /**
     * Holder's static initializer is the only caller, which keeps a single instance.
     */
    private BaseIM() {
        mOfflineMessageDelayHandleHolder = new OfflineMessageDelayHandleHolder();
    }

    /**
     * Builds the offline push settings that the send methods store on the message just before
     * handing it to the SDK. Group, private and encrypted conversations each get a push data JSON
     * map (with the caller's pushData, the sender's avatar and the org name), plus iOS and Android
     * sub-configs. Only group and private conversations get push body text, and the title comes
     * from the group name or the sender's nickname. Any other conversation type gets a builder
     * with nothing set. pushData, when non-empty, must be a JSON object whose values are strings,
     * because it is parsed as a String-to-String map without a try block.
     */
    private MessagePushConfig buildMessagePushConfig(Message message, String pushContent, String pushData) {
        Gson gson = new Gson();
        String messageContent;
        MessagePushConfig.Builder builder = new MessagePushConfig.Builder();
        OrgInfoManager orgInfoManager = AppServiceLocator.getInstance().getOrgInfoManager();
        // Group push: the title is the group's name, and the body is prefixed with the sending
        // account's nickname so recipients can see who spoke.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {//群聊
            Group groupInfo = GroupInfoProvider.getInstance().getGroupInfo(message.getTargetId(), message.getChannelId());
            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();
            String nickName = accountInfo.getName();
            Logger.get().d(TAG, " buildMessagePushConfig GROUP UserCacheInfo.nickName = " + nickName);
            // Nickname fallback chain: the cached account name, then the SDK-level user info for
            // the current user in this channel, then the conversation's targetId. For example, an
            // empty cached name and no SDK user info give the group's targetId as the prefix.
            if (TextUtils.isEmpty(nickName)) {
                UserInfo mRongUserInfo = UserInfoProvider.getInstance().getKitUserInfo(message.getChannelId(), RongIMClient.getInstance().getCurrentUserId());
                if (mRongUserInfo == null) {
                    nickName = message.getTargetId();
                } else {
                    nickName = mRongUserInfo.getName();
                }
                Logger.get().d(TAG, " buildMessagePushConfig GROUP RongUserInfoManager.nickName = " + nickName);
            }
            String pushTitle;
            // If the group is not in the local cache, the group's targetId becomes the push title.
            if (groupInfo == null) {
                pushTitle = message.getTargetId();
            } else {
                pushTitle = groupInfo.getName();
            }
            //离线消息推送内容格式 True 昵称：False 无昵称：
            String pushFlag = "";
            // Contact cards are sent without the "nickname:" prefix. For example, nickname "Ann"
            // with text "hi" gives "Ann:hi", while a ContactMessage gives only its summary.
            if (!(message.getContent() instanceof ContactMessage)) {
                pushFlag = nickName + ":";
            }
            messageContent = pushFlag + getMessageContent(message, pushContent);
            builder.setPushTitle(pushTitle);
            HashMap<String, String> messagePushDataMap = null;
            // Quick-action emoji messages always start from an empty map, so any pushData passed
            // with them is dropped from the push data. Other content starts from the parsed
            // pushData, so its keys reach the push data unless avatarUrl or orgName below
            // overwrite them.
            if (!TextUtils.isEmpty(pushData) && !(message.getContent() instanceof QuickActionEmojiPushMessage)) {
                messagePushDataMap = gson.fromJson(pushData, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } else {
                messagePushDataMap = new HashMap<>();
            }

            String url = accountInfo.getPortraitUri();


            // Only portrait values beginning with "http" (which includes "https") are added, so
            // local file paths and empty values never appear as avatarUrl.
            if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
                messagePushDataMap.put("avatarUrl", url);
            }

            // The org name is added only when the message has a channelId, that channel maps to an
            // org entity, the org's code differs from CommonExtras.DefaultOrgCode and the org name
            // is not empty.
            if (orgInfoManager != null && !TextUtils.isEmpty(message.getChannelId())) {
                OrgInfoEntity entity = orgInfoManager.getOrgInfo(message.getChannelId());

                if (entity != null && !TextUtils.equals(CommonExtras.DefaultOrgCode, entity.getOrgCode()) && !TextUtils.isEmpty(entity.getOrgName())) {
                    messagePushDataMap.put("orgName", entity.getOrgName());
                }
            }

            // The map is serialized back to JSON, so the push data on the wire is the merged map,
            // not the raw pushData string.
            builder.setPushData(gson.toJson(messagePushDataMap));//离线消息推送通知时获取Extra内容
            MessagePushConfig messagePushConfig = message.getMessagePushConfig();
            // With no push config already on the message, fresh iOS and Android configs are built.
            // The iOS thread id is the group id, so a group's notifications share one thread.
            if (messagePushConfig == null) {
                IOSConfig iosConfig = new IOSConfig();
                iosConfig.setThread_id(message.getTargetId());
                builder.setIOSConfig(iosConfig);
                AndroidConfig androidConfig = new AndroidConfig();
                androidConfig.setCollapseKeyFCM("");
                builder.setAndroidConfig(androidConfig);
            } else if (message.getContent() instanceof ImageMessage) {
                String extra = message.getContent().getExtra();
                ExtraModel extraModel = null;

                // A malformed extra is only logged. extraModel then stays null, and the existing
                // configs are passed on without an image URL.
                if (!TextUtils.isEmpty(extra)) {
                    try {
                        extraModel = gson.fromJson(extra, ExtraModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                IOSConfig iosConfig = messagePushConfig.getIOSConfig();
                if (iosConfig == null) {
                    iosConfig = new IOSConfig();
                    iosConfig.setThread_id(message.getTargetId());
                }
                if (extraModel != null) {
                    iosConfig.setRichMediaUri(extraModel.getCompressImgUrl());
                }
                builder.setIOSConfig(iosConfig);
                AndroidConfig androidConfig = messagePushConfig.getAndroidConfig();

                if (androidConfig == null) {
                    androidConfig = new AndroidConfig();
                }
                if (extraModel != null) {
                    androidConfig.setImageUrlFCM(extraModel.getCompressImgUrl());
                }
                builder.setAndroidConfig(androidConfig);
            } else {
                builder.setIOSConfig(messagePushConfig.getIOSConfig());
                builder.setAndroidConfig(messagePushConfig.getAndroidConfig());
            }
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {//单聊  离线消息推送 对方昵称(对方ID) + 对方头像
            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();
            String nickName = accountInfo.getName();
            if (TextUtils.isEmpty(nickName)) {
                UserInfo mRongUserInfo = UserInfoProvider.getInstance().getKitUserInfo(message.getChannelId(), RongIMClient.getInstance().getCurrentUserId());
                if (mRongUserInfo == null) {
                    nickName = message.getTargetId();
                } else {
                    nickName = mRongUserInfo.getName();
                }
            }
            messageContent = getMessageContent(message, pushContent);
            builder.setPushTitle(nickName);
            HashMap<String, String> messagePushDataMap = null;
            if (!TextUtils.isEmpty(pushData) && !(message.getContent() instanceof QuickActionEmojiPushMessage)) {
                messagePushDataMap = gson.fromJson(pushData, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } else {
                messagePushDataMap = new HashMap<>();
            }
            String url = accountInfo.getPortraitUri();
            if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
                messagePushDataMap.put("avatarUrl", url);
            }

            if (orgInfoManager != null && !TextUtils.isEmpty(message.getChannelId())) {
                OrgInfoEntity entity = orgInfoManager.getOrgInfo(message.getChannelId());

                if (entity != null && !TextUtils.equals(CommonExtras.DefaultOrgCode, entity.getOrgCode()) && !TextUtils.isEmpty(entity.getOrgName())) {
                    messagePushDataMap.put("orgName", entity.getOrgName());
                }
            }
            builder.setPushData(gson.toJson(messagePushDataMap));//离线消息推送通知时获取Extra内容
            MessagePushConfig messagePushConfig = message.getMessagePushConfig();
            // Without an existing config, the iOS thread id here is the sender's own user id, not
            // the targetId used in the image branch below.
            if (messagePushConfig == null) {
                IOSConfig iosConfig = new IOSConfig();
                iosConfig.setThread_id(accountInfo.getUserId());
                builder.setIOSConfig(iosConfig);
                AndroidConfig androidConfig = new AndroidConfig();
                androidConfig.setCollapseKeyFCM("");
                builder.setAndroidConfig(androidConfig);
            } else if (message.getContent() instanceof ImageMessage) {
                String extra = message.getContent().getExtra();
                ExtraModel extraModel = null;

                if (!TextUtils.isEmpty(extra)) {
                    try {
                        extraModel = gson.fromJson(extra, ExtraModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                IOSConfig iosConfig = messagePushConfig.getIOSConfig();

                if (iosConfig == null) {
                    iosConfig = new IOSConfig();
                    iosConfig.setThread_id(message.getTargetId());
                }

                if (extraModel != null) {
                    iosConfig.setRichMediaUri(extraModel.getCompressImgUrl());
                }
                builder.setIOSConfig(iosConfig);

                AndroidConfig androidConfig = messagePushConfig.getAndroidConfig();

                if (androidConfig == null) {
                    androidConfig = new AndroidConfig();
                }

                if (extraModel != null) {
                    androidConfig.setImageUrlFCM(extraModel.getCompressImgUrl());
                }
                builder.setAndroidConfig(androidConfig);
            } else {
                builder.setIOSConfig(messagePushConfig.getIOSConfig());
                builder.setAndroidConfig(messagePushConfig.getAndroidConfig());
            }
        } else if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED) {//密信离线消息推送
            messageContent = "";

            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();

            MessagePushConfig messagePushConfig = message.getMessagePushConfig();

            HashMap<String, String> messagePushDataMap = null;
            if (!TextUtils.isEmpty(pushData) && !(message.getContent() instanceof QuickActionEmojiPushMessage)) {
                messagePushDataMap = gson.fromJson(pushData, new TypeToken<HashMap<String, String>>() {
                }.getType());
            } else {
                messagePushDataMap = new HashMap<>();
            }

            String url = accountInfo.getPortraitUri();

            if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
                messagePushDataMap.put("avatarUrl", url);
            }

            if (orgInfoManager != null && !TextUtils.isEmpty(message.getChannelId())) {
                OrgInfoEntity entity = orgInfoManager.getOrgInfo(message.getChannelId());

                if (entity != null && !TextUtils.equals(CommonExtras.DefaultOrgCode, entity.getOrgCode()) && !TextUtils.isEmpty(entity.getOrgName())) {
                    messagePushDataMap.put("orgName", entity.getOrgName());
                }
            }
            builder.setPushData(gson.toJson(messagePushDataMap));//离线消息推送通知时获取Extra内容
            if (messagePushConfig == null) {
                IOSConfig iosConfig = new IOSConfig();
                iosConfig.setThread_id(accountInfo.getUserId());
                builder.setIOSConfig(iosConfig);
                AndroidConfig androidConfig = new AndroidConfig();
                androidConfig.setCollapseKeyFCM("");
                builder.setAndroidConfig(androidConfig);
            } else if (message.getContent() instanceof ImageMessage) {
                String extra = message.getContent().getExtra();
                ExtraModel extraModel = null;

                if (!TextUtils.isEmpty(extra)) {
                    try {
                        extraModel = gson.fromJson(extra, ExtraModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                IOSConfig iosConfig = messagePushConfig.getIOSConfig();

                if (iosConfig == null) {
                    iosConfig = new IOSConfig();
                    iosConfig.setThread_id(message.getTargetId());
                }

                if (extraModel != null) {
                    iosConfig.setRichMediaUri(extraModel.getCompressImgUrl());
                }
                builder.setIOSConfig(iosConfig);

                AndroidConfig androidConfig = messagePushConfig.getAndroidConfig();

                if (androidConfig == null) {
                    androidConfig = new AndroidConfig();
                }

                if (extraModel != null) {
                    androidConfig.setImageUrlFCM(extraModel.getCompressImgUrl());
                }
                builder.setAndroidConfig(androidConfig);
            } else {
                builder.setIOSConfig(messagePushConfig.getIOSConfig());
                builder.setAndroidConfig(messagePushConfig.getAndroidConfig());
            }
        } else {//其它不做离线消息推送
            messageContent = "";
        }
        // Push content is set only when non-empty, so an empty pushContent or an empty summary
        // leaves the field unset rather than set to "".
        if (!TextUtils.isEmpty(messageContent)) {
            builder.setPushContent(messageContent);
        }
        return builder.build();
    }

    /**
     * Chooses the push body text. A non-empty caller-supplied pushContent always wins. A
     * TextMessage returns its raw text, for example "hello". Image, sight and GIF content, and
     * every other type, fall through to the IMProvider summary, which uses mContext from init. A
     * null summary becomes "".
     */
    private String getMessageContent(Message message, String pushContent) {

        //第三方输入的推送消息内容
        if (!TextUtils.isEmpty(pushContent)) {
            return pushContent;
        }

        //非第三方输入
        if (message.getContent() instanceof ImageMessage || message.getContent() instanceof SightMessage || message.getContent() instanceof GIFMessage) {

            MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();

            if (!TextUtils.isEmpty(mediaMessageContent.getExtra())) {

                Gson gson = new Gson();

                ExtraModel extraModel = null;
                // A malformed extra is logged and ignored; the method then falls through to the
                // summary at the end.
                try {
                    extraModel = gson.fromJson(mediaMessageContent.getExtra(), new TypeToken<ExtraModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (extraModel != null && !TextUtils.isEmpty(extraModel.getCommentInfo())) {
                    //回复图片消息  评论图片消息
                    if (message.getContent() instanceof ImageMessage || message.getContent() instanceof SightMessage || message.getContent() instanceof GIFMessage) {
                        return IMProvider.getInstance().getMessageSummary(mContext, message.getContent(), message.getConversationType(), message.getTargetId(), message.getChannelId()).toString();
                    } else {
                        return extraModel.getCommentInfo();
                    }
                }
            }
        } else if (message.getContent() instanceof TextMessage) {
            return ((TextMessage) message.getContent()).getContent();
        }
        Spannable messageSummary = IMProvider.getInstance().getMessageSummary(mContext, message.getContent(),
                message.getConversationType(),
                message.getTargetId(),
                message.getChannelId());
        return messageSummary == null ? "" : messageSummary.toString();
    }

    /**
     * Rewrites the content's extra JSON before sending. It sets the conversation display name (the
     * group name for groups, the peer's name for private chats) and an org name taken from the
     * channel's org entity. An empty or unparsable extra is replaced by a fresh ExtraModel.
     * Because Gson keeps only the fields ExtraModel declares, any other keys in the old extra are
     * lost when it is written back.
     */
    private void setExtra(Message message) {
        String userName = "";
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Group groupInfo = GroupInfoProvider.getInstance().getGroupInfo(
                    message.getTargetId(), message.getChannelId());
            if (groupInfo != null) {
                userName = groupInfo.getName();
            }
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // For private chats the name is the peer's (the targetId's) user info, unlike
            // buildMessagePushConfig, which uses the sender's own name.
            UserInfo kitUserInfo = UserInfoProvider.getInstance().getKitUserInfo(message.getChannelId(), message.getTargetId());
            if (kitUserInfo != null) {
                userName = kitUserInfo.getName();
            }
        }
        ExtraModel extraModel = null;
        MessageContent messageContent = message.getContent();
        String extra = messageContent.getExtra();
        Gson gson = new Gson();

        if (!TextUtils.isEmpty(extra)) {
            try {
                extraModel = gson.fromJson(extra, ExtraModel.class);
            } catch (Exception e) {
                e.printStackTrace();
                extraModel = new ExtraModel();
            }
        } else {
            extraModel = new ExtraModel();
        }

        // An empty lookup result leaves any name already in the extra untouched instead of
        // clearing it.
        if (!TextUtils.isEmpty(userName)) {
            extraModel.setName(userName);
        }

        OrgInfoManager orgInfoManager = AppServiceLocator.getInstance().getOrgInfoManager();

        if (orgInfoManager != null && !TextUtils.isEmpty(message.getChannelId())) {
            OrgInfoEntity entity = orgInfoManager.getOrgInfo(message.getChannelId());

            // Unlike the push data, no non-empty name is required here. The short name is
            // preferred; for example, an empty shortName with orgName "X" stores "X". A
            // default-code org leaves any existing org name as it was.
            if (entity != null && !TextUtils.equals(CommonExtras.DefaultOrgCode, entity.getOrgCode())) {
                extraModel.setOrgName(TextUtils.isEmpty(entity.getShortName()) ? entity.getOrgName() : entity.getShortName());
            }
        }

        // Written back into the content itself, so the enriched extra travels with the message and
        // is what buildMessagePushConfig reads for the image URL.
        messageContent.setExtra(gson.toJson(extraModel));
    }

    /**
     * Listeners receive DownloadEvent code 5 synchronously before the SDK call, then code 1 for
     * each progress report, 0 on success, 2 on error and 3 on cancel. In every SDK callback the
     * listeners are told before the caller's callback, and a null callback is allowed.
     */
    public void downloadMediaMessage(final Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        for (MessageEventListener messageEventListener : mMessageEventListeners) {
            messageEventListener.onDownloadMessage(new DownloadEvent(5, message));
        }
        RLog.d(TAG, "文件开始下载downloadMediaMessage --- START");
        long startDownloadTime = System.currentTimeMillis();

        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onCanceled(Message message) {
                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    messageEventListener.onDownloadMessage(new DownloadEvent(3, message));
                }

                if (callback != null) {
                    callback.onCanceled(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.get().e(TAG, "onError: " + errorCode);
                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    messageEventListener.onDownloadMessage(new DownloadEvent(2, message, errorCode));
                }

                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }

            @Override
            public void onProgress(Message message, int i) {

                Logger.get().i(TAG, "onProgress: " + i);

                RLog.d("FileMessageItemProvider", "文件下载onProgress --- 下载 " + i);

                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    messageEventListener.onDownloadMessage(new DownloadEvent(1, message, i));
                }

                if (callback != null) {
                    callback.onProgress(message, i);
                }
            }

            @Override
            public void onSuccess(Message message) {
                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    messageEventListener.onDownloadMessage(new DownloadEvent(0, message));
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * Writes a received-direction message into local storage without any network send. On success,
     * each listener gets its own InsertEvent before the caller's callback. On error, only the
     * caller is told and listeners see nothing.
     */
    public void insertIncomingMessage(Conversation.ConversationType conversationType, String
            targetId, String targetChannelId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime, final IRongCoreCallback.ResultCallback<Message>
                                              resultCallback) {
        Logger.get().d("insertIncoming", "targetId:" + targetId + " channelId:" + targetChannelId + " senderId:" + senderUserId + " ConversationType:" + conversationType.toString());
        ChannelClient.getInstance().insertIncomingMessage(conversationType, targetId, targetChannelId, senderUserId, receivedStatus, content, sentTime, new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                Logger.get().d("insertIncoming", "insertIncoming success");
                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    InsertEvent event = new InsertEvent(message);
                    messageEventListener.onInsertMessage(event);
                }

                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                if (resultCallback != null) {
                    resultCallback.onError(e);
                }
            }
        });
    }

    /**
     * A null sentStatus is stored as SENDING. Success and error are reported the same way as in
     * insertIncomingMessage.
     */
    public void insertOutgoingMessage(Conversation.ConversationType conversationType, String
            targetId, String targetChannelId, Message.SentStatus sentStatus, MessageContent content, long
                                              sentTime, final IRongCoreCallback.ResultCallback<Message> resultCallback) {
        Message.SentStatus status;
        if (sentStatus == null) {
            status = Message.SentStatus.SENDING;
        } else {
            status = sentStatus;
        }
        ChannelClient.getInstance().insertOutgoingMessage(conversationType, targetId, targetChannelId, status, content, sentTime, new IRongCoreCallback.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    InsertEvent event = new InsertEvent(message);
                    messageEventListener.onInsertMessage(event);
                }

                if (resultCallback != null) {
                    resultCallback.onSuccess(message);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                if (resultCallback != null) {
                    resultCallback.onError(e);
                }
            }
        });
    }


    /**
     * 接收消息拦截
     * @return 是否拦截
     */
    public boolean interceptOnReceivedMessage(Message message, int nLeft, boolean hasPackage, boolean offline){
        // Only the receive interceptor can claim a message; with none set, every message passes.
        // Listeners are not notified here either way.
        if (mReceivedMessageInterceptor != null) {
            //拦截
            if (mReceivedMessageInterceptor.interceptReceivedMessage(message, nLeft, hasPackage, offline)) {
                RLog.d(TAG, "interceptOnReceivedMessage message has been intercepted.");
                return true;
            }
        }
        return false;
    }

    /**
     * 发送消息拦截
     */
    public boolean interceptOnSendMessage(Message message) {
        // Every non-null filter sees the message before the interceptor decides, so filter changes
        // apply even to messages that are then blocked. The null check is needed because the
        // copy-on-write set accepts a null element.
        for (SendMessageFilter filter : mMessageSendFilters) {
            if (filter == null) {
                continue;
            }

            filter.onFilterMessage(message);
        }

        // A true result makes the calling send method return at once. The caller's callback is
        // then never invoked, so callers must not wait on it for intercepted messages.
        if (mSendMessageInterceptor != null) {

            //拦截
            if (mSendMessageInterceptor.interceptOnSendMessage(message)) {
                RLog.d(TAG, "interceptOnSendMessage message has been intercepted.");
                return true;
            }
        }

        return false;
    }

    /**
     * 发送消息成功拦截
     */
    public boolean interceptOnSentMessage(Message message) {

        // Called from SDK success callbacks after the caller's own onSuccess. A true result only
        // suppresses the listeners' success event, because the caller has already been told.
        if (mSendMessageInterceptor != null) {

            //拦截
            if (mSendMessageInterceptor.interceptOnSentMessage(message)) {
                RLog.d(TAG, "interceptOnSentMessage message has been intercepted.");
                return true;
            }
        }

        return false;
    }

    /**
     * Wraps the single message's id and UId in one-element arrays, giving the same DeleteEvent
     * shape that deleteMessages sends for batches.
     */
    public void notifyDeleteMessage(Message message) {
        for (MessageEventListener listener : mMessageEventListeners) {
            DeleteEvent deleteEvent = new DeleteEvent(message.getConversationType(), message.getTargetId(), message.getChannelId(),
                    new int[]{message.getMessageId()}, new String[]{message.getUId()});
            listener.onDeleteMessage(deleteEvent);
        }
    }

    /**
     * Lets code outside the send methods report a media send failure with SendMediaEvent code 3,
     * the same code sendMediaMessage uses on SDK error.
     */
    public void notifyMediaMessageError(Message message, RongIMClient.ErrorCode errorCode) {
        for (MessageEventListener listener : mMessageEventListeners) {
            SendMediaEvent event = new SendMediaEvent(3, message, errorCode);
            listener.onSendMediaMessage(event);
        }
    }

    /**
     * Lets code outside the send methods report a failure with SendEvent code 2. The sendMessage
     * and sendDirectionalMessage error callbacks do not send this event themselves.
     */
    public void notifyMessageError(Message message) {
        for (MessageEventListener listener : mMessageEventListeners) {
            SendEvent event = new SendEvent(2, message);
            listener.onSendMessage(event);
        }
    }

    /**
     * Builds the event from the message's own conversation type, target id and channel id, so
     * listeners can route the update without looking the message up.
     */
    public void notifyMessageExpansionUpdate(Message message) {
        for (MessageEventListener listener : mMessageEventListeners) {
            ExpansionUpdateEvent updateEvent = new ExpansionUpdateEvent
                    (message.getConversationType(), message.getTargetId(), message.getChannelId(),
                            message);
            listener.onMessageExpansionUpdate(updateEvent);
        }
    }

    /**
     * On success the caller is told first. Then each listener gets a RecallEvent that carries the
     * recalled message's ids and UId together with the notification message that replaces it. On
     * failure only the caller hears about it.
     */
    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback callback) {
        MessageContent messageContent = message.getContent();
        RLog.d(TAG, "recallMessage() 被撤回消息的extra=" + message.getExtra());
        RongIMClient.getInstance().recallMessage(message, pushContent, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                RLog.d(TAG, "recallMessage() onSuccess recallNotificationMessage extra=" + recallNotificationMessage.getExtra());
                RLog.d(TAG, "recallMessage() onSuccess recallNotificationMessage OriginalMessageContent=" + recallNotificationMessage.getOriginalMessageContent());
                if (callback != null) {
                    callback.onSuccess(recallNotificationMessage);
                }

                for (MessageEventListener listener : mMessageEventListeners) {
                    RecallEvent recallEvent = new RecallEvent(message.getConversationType(),
                            message.getTargetId(), message.getChannelId(), message.getMessageId(),
                            message.getUId(), recallNotificationMessage);
                    listener.onRecallEvent(recallEvent);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RLog.d(TAG, "recallMessage errorCode = " + errorCode.getValue());
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Sends a fresh RefreshEvent to each listener; no SDK call is made.
     */
    public void refreshMessage(Message message) {
        for (MessageEventListener listener : mMessageEventListeners) {
            RefreshEvent event = new RefreshEvent(message);
            listener.onRefreshEvent(event);
        }
    }

    /**
     * Sends a media message to a subset of users. On this path the send filters, the send
     * interceptor and setExtra are not applied; only sender user info (when enabled) and the push
     * config are added before tracking and sending. The caller's callback runs before listeners.
     * The events are SendMediaEvent code 0 on attach, 1 on success (unless the sent interceptor
     * claims it), 2 with progress and 4 on cancel; errors reach only the caller.
     */
    public void sendDirectionalMediaMessage(final Message message, String[] userIds, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();
            Uri uri = null;
            // Here any non-empty portrait value becomes a Uri, without the http-prefix check that
            // sendMediaMessage and sendMessage apply.
            if (!TextUtils.isEmpty(accountInfo.getPortraitUri())) {
                uri = Uri.parse(accountInfo.getPortraitUri());
            }
            UserInfo userInfo = new UserInfo(accountInfo.getUserId(), accountInfo.getName(), uri);
            message.getContent().setUserInfo(userInfo);
        }
        message.setMessagePushConfig(buildMessagePushConfig(message, pushContent, pushData));
        MessageSendTracker.getInstance().trackSend();
        RongIMClient.getInstance().sendDirectionalMediaMessage(message, userIds, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(0, message);
                    listener.onSendMediaMessage(event);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }

                // Returning here skips only the listener notification; the caller's onSuccess
                // above has already run.
                if (interceptOnSentMessage(message)) {
                    RLog.d(TAG, "message has been intercepted.");
                    return;
                }

                for (MessageEventListener listener : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(1, message);
                    listener.onSendMediaMessage(event);
                }
            }

            @Override
            public void onProgress(Message message, int i) {
                if (callback != null) {
                    callback.onProgress(message, i);
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(2, message, i);
                    listener.onSendMediaMessage(event);
                }
            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) {
                    callback.onCanceled(message);
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(4, message);
                    listener.onSendMediaMessage(event);
                }
            }
        });
    }

    /**
     * 发送定向消息
     *
     * @param conversationType conversationType
     * @param targetId         targetId
     * @param channelId        channelId
     * @param content          content
     * @param userIds          需要消息送达的成员列表
     * @param pushContent      pushContent
     * @param pushData         pushData
     * @param option           option
     * @param callback         发送消息的回调
     */
    public void sendDirectionalMessage(Conversation.ConversationType conversationType, String
            targetId, String channelId, MessageContent content, final String[] userIds, final String pushContent, final String pushData,
                                       final SendMessageOption option, final IRongCoreCallback.ISendMessageCallback callback) {
        Logger.get().d("sendDirectionalMessage pushContent=" + pushContent + " pushData=" + pushData);
        // The message is assembled here, so filters and the interceptor work on a complete Message
        // object rather than on the raw arguments.
        final Message message = Message.obtain(targetId, conversationType, channelId, content);

        if (interceptOnSendMessage(message)) {
            RLog.d(TAG, "message has been intercepted.");
            return;
        }
        // setExtra must run before buildMessagePushConfig, which reads the rewritten extra for
        // image URLs.
        setExtra(message);
        if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();
            Uri uri = null;
            if (!TextUtils.isEmpty(accountInfo.getPortraitUri())) {
                uri = Uri.parse(accountInfo.getPortraitUri());
            }
            UserInfo userInfo = new UserInfo(accountInfo.getUserId(), accountInfo.getName(), uri);
            message.getContent().setUserInfo(userInfo);
        }
        message.setMessagePushConfig(buildMessagePushConfig(message, pushContent, pushData));
        MessageSendTracker.getInstance().trackSend();

        // The caller's pushData reaches recipients through the push config built above, while an
        // empty string is passed as the SDK's separate pushData argument. Events follow the
        // direct-send pattern: the caller's callback first, then SendEvent code 0 on attach and 1
        // on success, and errors reach only the caller.
        ChannelClient.getInstance().sendDirectionalMessage(message, userIds, pushContent, "", option, new IRongCoreCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Logger.get().d("sendDirectionalMessage onAttached");

                if (callback != null) {
                    callback.onAttached(message);
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendEvent event = new SendEvent(0, message);
                    listener.onSendMessage(event);
                }
            }

            @Override
            public void onSuccess(Message message) {
                Logger.get().d("sendDirectionalMessage onSuccess");

                if (callback != null) {
                    callback.onSuccess(message);
                }

                // A true result keeps the success SendEvent from listeners but not from the
                // caller, who was notified on the lines above.
                if (interceptOnSentMessage(message)) {
                    RLog.d(TAG, "message has been intercepted.");
                    return;
                }

                for (MessageEventListener listener : mMessageEventListeners) {
                    SendEvent event = new SendEvent(1, message);
                    listener.onSendMessage(event);
                }
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode coreErrorCode) {
                Logger.get().d("sendDirectionalMessage onError");
                if (callback != null) {
                    callback.onError(message, coreErrorCode);
                }
            }
        });
    }

    /**
     * Location messages go through the interceptor, expansion and setExtra steps but never attach
     * sender user info. Unlike sendMessage, an SDK error here also gives each listener SendEvent
     * code 2 after the caller's callback.
     */
    public void sendLocationMessage(Message message, final String pushContent, final String
            pushData, SendMessageOption sendMessageOption, final IRongCallback.ISendMessageCallback sendMessageCallback) {

        if (interceptOnSendMessage(message)) {
            RLog.d(TAG, "message has been intercepted.");
            return;
        }

        // Expansion is allowed only for private and group conversations; other types keep whatever
        // the message already had.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE ||
                message.getConversationType() == Conversation.ConversationType.GROUP) {
            message.setCanIncludeExpansion(true);
        }
        setExtra(message);
        message.setMessagePushConfig(buildMessagePushConfig(message, pushContent, pushData));
        MessageSendTracker.getInstance().trackSend();
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData,
                sendMessageOption, new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onAttached(Message message) {
                        if (sendMessageCallback != null) {
                            sendMessageCallback.onAttached(message);
                        }
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendEvent event = new SendEvent(0, message);
                            listener.onSendMessage(event);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (sendMessageCallback != null) {
                            sendMessageCallback.onSuccess(message);
                        }
                        if (interceptOnSentMessage(message)) {
                            RLog.d(TAG, "message has been intercepted.");
                            return;
                        }
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendEvent event = new SendEvent(1, message);
                            listener.onSendMessage(event);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        if (sendMessageCallback != null) {
                            sendMessageCallback.onError(message, errorCode);
                        }
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendEvent event = new SendEvent(2, message);
                            listener.onSendMessage(event);
                        }
                    }
                });
    }

    /**
     * Media send through RongCoreClient. After interception, the sender's user info is attached
     * only when the account has a non-empty user id, and the portrait becomes a Uri only if it
     * starts with "http". Unlike the other send paths, listeners hear about attach, progress and
     * cancel before the caller's callback. On success the optional sound plays before anything
     * else.
     */
    public void sendMediaMessage(final Message message, final String pushContent, final String
            pushData, SendMessageOption option, final IRongCallback.ISendMediaMessageCallback callback, final boolean notificationSound) {

        if (interceptOnSendMessage(message)) {
            RLog.d(TAG, "message has been intercepted.");
            return;
        }

        if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();
            Uri uri = null;
            String url = accountInfo.getPortraitUri();
            if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
                uri = Uri.parse(accountInfo.getPortraitUri());
            }

            if (!TextUtils.isEmpty(accountInfo.getUserId())) {
                UserInfo userInfo = new UserInfo(accountInfo.getUserId(), accountInfo.getName(), uri);

                message.getContent().setUserInfo(userInfo);
            }
        }
        setExtra(message);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE ||
                message.getConversationType() == Conversation.ConversationType.GROUP) {
            message.setCanIncludeExpansion(true);
        }
        message.setMessagePushConfig(buildMessagePushConfig(message, pushContent, pushData));
        // Captured for the upload-time log written when progress reaches 100.
        final long startTime = System.currentTimeMillis();
        Logger.get().d("FileMessageItemProvider", "发送文件 :真正运行发送   ");
        MessageSendTracker.getInstance().trackSend();
        RongCoreClient.getInstance().sendMediaMessage(message, pushContent, pushData, option,
                new IRongCoreCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(0, message);
                            listener.onSendMediaMessage(event);
                        }
                        if (callback != null) {
                            callback.onAttached(message);
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                        // The sound plays before the sent interceptor is consulted, so an
                        // intercepted success still plays it.
                        if (notificationSound) {
                            SoundPlayer.getInstance().play(AppContextHolder.getContext());
                        }
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                        if (interceptOnSentMessage(message)) {
                            RLog.d(TAG, "message has been intercepted.");
                            return;
                        }
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(1, message);
                            listener.onSendMediaMessage(event);
                        }
                    }

                    @Override
                    public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                        RLog.d(TAG, "sendMediaMessage errorCode = " + errorCode.getValue() + " , messageId = " + message.getMessageId() + " , getSentStatus = " + message.getSentStatus() + " , IMStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());
                        if (callback != null) {
                            // The core error code is mapped to RongIMClient.ErrorCode by its
                            // numeric value for the caller's callback and the listeners.
                            callback.onError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                        }
                        // Listeners get SendMediaEvent code 3 with the same converted error code
                        // that the caller received.
                        notifyMediaMessageError(message, RongIMClient.ErrorCode.valueOf(errorCode.getValue()));
                    }

                    @Override
                    public void onProgress(Message message, int progress) {
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(2, message, progress);
                            listener.onSendMediaMessage(event);
                        }
                        if (callback != null) {
                            callback.onProgress(message, progress);
                        }
                        // Elapsed milliseconds are divided by 1000.0 to log seconds; for example,
                        // 2500 ms is logged as 2.5.
                        if (progress == 100) {
                            Logger.get().i(TAG, "uploadTime = " + (System.currentTimeMillis() - startTime) / 1000.0);
                        }
                    }

                    @Override
                    public void onCanceled(Message message) {
                        RLog.d("IMCenter", "sendMediaMessage onCanceled  messageId = " + message.getMessageId());
                        for (MessageEventListener listener : mMessageEventListeners) {
                            SendMediaEvent event = new SendMediaEvent(4, message);
                            listener.onSendMediaMessage(event);
                        }
                        if (callback != null) {
                            callback.onCanceled(message);
                        }
                    }
                });
    }

    /**
     * Convenience overload that passes a null SendMessageOption to the full sendMessage.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback, final boolean notificationSound) {
        sendMessage(message, pushContent, pushData, null, callback, notificationSound);
    }

    /**
     * General send path. Interception comes first, then setExtra, expansion, sender user info and
     * the push config, in that order, followed by tracking and the SDK call. On attach, listeners
     * get SendEvent code 0 before the caller's callback. On success the sound plays first, then
     * the caller is told, then listeners get code 1 unless the sent interceptor claims the
     * message. On error only the caller is told.
     */
    public void sendMessage(final Message message, String pushContent, String pushData, SendMessageOption option, final IRongCallback.ISendMessageCallback callback, final boolean notificationSound) {

        if (interceptOnSendMessage(message)) {
            RLog.d(TAG, "message has been intercepted.");
            return;
        }
        setExtra(message);
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE ||
                message.getConversationType() == Conversation.ConversationType.GROUP) {
            message.setCanIncludeExpansion(true);
        }

        // Sender info is attached here even when the user id is empty, unlike sendMediaMessage,
        // which requires one.
        if (CommonProvider.getInstance().isMessageAttachedUserInfo()) {
            UserCacheInfo accountInfo = UserInfoProvider.getInstance().getUserInfo();
            Uri uri = null;
            String url = accountInfo.getPortraitUri();
            if (!TextUtils.isEmpty(url) && (url.startsWith("https") || url.startsWith("http"))) {
                uri = Uri.parse(accountInfo.getPortraitUri());
            }
            UserInfo userInfo = new UserInfo(accountInfo.getUserId(), accountInfo.getName(), uri);
            message.getContent().setUserInfo(userInfo);
        }
        message.setMessagePushConfig(buildMessagePushConfig(message, pushContent, pushData));
        MessageSendTracker.getInstance().trackSend();
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, option, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendEvent event = new SendEvent(0, message);
                    listener.onSendMessage(event);
                }
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (notificationSound) {
                    SoundPlayer.getInstance().play(AppContextHolder.getContext());
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
                if (interceptOnSentMessage(message)) {
                    RLog.d(TAG, "message has been intercepted.");
                    return;
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendEvent event = new SendEvent(1, message);
                    listener.onSendMessage(event);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.get().d(TAG, " sendMessage onError getMessageId = " + message.getMessageId() + " getSentStatus = " + message.getSentStatus());
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        });
    }


    /**
     * Inner, non-static base for SDK operation callbacks. It keeps the message given at
     * construction in mMessage so the anonymous subclass in cancelSendMediaMessage can report it.
     * Every instance also holds a reference to the enclosing BaseIM.
     */
    public abstract class OperationCallback extends RongIMClient.OperationCallback {

        public Message mMessage;

        public OperationCallback(Message message) {
            this.mMessage = message;
        }
    }

    /**
     * Holder's static field is created during JVM class initialization the first time this runs,
     * so the instance is built exactly once, even under concurrent first calls.
     */
    public static BaseIM getInstance() {
        return Holder.getInstance();
    }

    /**
     * Delegates to the shared OfflineMessageDelayHandleHolder. clearDelayHandleRunnable clears the
     * same holder.
     */
    public void addDelayHandleMessage(String key, Runnable runnable) {
        mOfflineMessageDelayHandleHolder.addDelayHandleRunnable(key, runnable);
    }

    /**
     * Adding an already registered listener has no effect, because the backing store is a set.
     */
    public void addMessageEventListener(MessageEventListener messageEventListener) {
        mMessageEventListeners.add(messageEventListener);
    }

    public void addSendMessageFilter(SendMessageFilter sendMessageFilter) {
        mMessageSendFilters.add(sendMessageFilter);
    }

    /**
     * On success the caller is told first, then listeners get SendMediaEvent code 4 for the
     * message captured in mMessage, the same code a cancel reported during sendMediaMessage uses.
     * On failure only the caller hears about it.
     */
    public void cancelSendMediaMessage(final Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cancelSendMediaMessage(message, new OperationCallback(message) {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                for (MessageEventListener listener : mMessageEventListeners) {
                    SendMediaEvent event = new SendMediaEvent(4, mMessage);
                    listener.onSendMediaMessage(event);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RLog.d(TAG, "sendMediaMessage errorCode = " + errorCode.getValue() + " , messageId = " + mMessage.getMessageId() + " , getSentStatus = " + mMessage.getSentStatus() + " , IMStatus = " + RongIMClient.getInstance().getCurrentConnectionStatus());
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void clearDelayHandleRunnable() {
        mOfflineMessageDelayHandleHolder.clear();
    }

    /**
     * The SDK deletes by messageIds alone; conversationType, targetId, channelId and messageUids
     * are used only to build the DeleteEvent. Listeners are told only when the result is true,
     * while the caller receives the Boolean in either case.
     */
    public void deleteMessages(final Conversation.ConversationType conversationType, final
            String targetId, final String channelId, final int[] messageIds, final String[] messageUids, final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean bool) {
                if (bool) {
                    for (MessageEventListener listener : mMessageEventListeners) {
                        DeleteEvent deleteEvent = new DeleteEvent(conversationType, targetId, channelId, messageIds, messageUids);
                        listener.onDeleteMessage(deleteEvent);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(bool);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public OfflineMessageDelayHandleHolder getOfflineMessageDelayHandleHolder() {
        return mOfflineMessageDelayHandleHolder;
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity passed here is
     * not held by this long-lived instance.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    // 暂停文件下载
    public void pauseDownloadMediaMessage(final Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().pauseDownloadMediaMessage(message, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RLog.d("FileMessageItemProvider", "文件下载START暂停成功 --- ");
                for (MessageEventListener messageEventListener : mMessageEventListeners) {
                    messageEventListener.onDownloadMessage(new DownloadEvent(4, message));
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RLog.d("FileMessageItemProvider", "文件下载START暂停失败 --- "+errorCode);
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    /**
     * Forwards to the SDK's static registration; this instance's state is not involved.
     */
    public void registerMessageType(List<Class<? extends MessageContent>> messageList) {
        RongIMClient.registerMessageType(messageList);
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeMessageEventListener(MessageEventListener messageEventListener) {
        mMessageEventListeners.remove(messageEventListener);
    }

    public void removeSendMessageFilter(SendMessageFilter sendMessageFilter) {
        mMessageSendFilters.remove(sendMessageFilter);
    }

    /**
     * Replaces any earlier interceptor; passing null disables receive interception.
     */
    public void setReceivedMessageInterceptor(ReceivedMessageInterceptor receivedMessageInterceptor) {
        mReceivedMessageInterceptor = receivedMessageInterceptor;
    }

    /**
     * Replaces any earlier interceptor; passing null disables both pre-send and post-send
     * interception.
     */
    public void setSendMessageInterceptor(SendMessageInterceptor sendMessageInterceptor) {
        mSendMessageInterceptor = sendMessageInterceptor;
    }

    /**
     * Initialization-on-demand holder: INSTANCE is created when this class is first used, which
     * happens through either getInstance method.
     */
    public static class Holder {
        private static final BaseIM INSTANCE = new BaseIM();

        private Holder() {}

        public static BaseIM getInstance() {
            return INSTANCE;
        }

    }

}
