/*
 * Turns one incoming push message into a partly filled NotificationInfo and leaves the parsed
 * values in instance fields for subclasses to read. handle() reads the conversation type, target,
 * channel and the pushData JSON, resolves the group title and the sender's display name, and then
 * sets the muted flag, ticker, tag, delete intent and subtitle. Each subclass calls super.handle()
 * first, then uses fields such as title, senderName, content, groupId and the avatars to build a
 * PendingIntent and finish through fillNotificationBuilder. attachContext() must be called before
 * handle(). Each call overwrites the fields, so they hold only the latest message's values.
 */
package com.qualatec.imkit.notification.message.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import clientholder.ServiceRegistry;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import app.util.GsonUtils;

import app.util5.TaskExecutor;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.model.Group;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.im.PushDataContentHelper;
import com.google.gson.reflect.TypeToken;

import app.db.converter.WorkDatabaseManager;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushNotificationMessage;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class FcmBaseMessageHandler implements IFcmNotificationDataHandler {
    String title;
    String content;
    /**
     * For GROUP this is the target id; for other types it is the sender id with the type's int
     * value appended, so sender "u7" with value 3 gives "u73".
     */
    String groupId;
    /**
     * Set at the start of handle() and read by every later branch and by getContentWithoutName, so
     * it must be assigned before either runs.
     */
    Conversation.ConversationType type;
    String targetId;
    String imgUrl;
    String channelId;
    String groupName;
    String notificationShowObjName;
    String senderName;
    String senderAvatar;
    String groupAvatar;
    /**
     * The sender name exactly as pushed. Unlike senderName it is never rewritten, so prefix
     * stripping and the notification tag see the original text.
     */
    String remoteSenderName;
    String orgName;
    String orgShortName;
    /**
     * Filled only when pushData carries an "additionalRemarks" object; getRealContent reads it.
     */
    PushDataContentHelper.AdditionalRemarks additionalRemarks;
    /**
     * Stays null unless a non-group sender is judged external, and it becomes the notification
     * ticker.
     */
    String resultOrgName;
    Context mContext;
    /**
     * Passed on as the notification subtitle; null when pushData has no such key.
     */
    private String replyMsgSenderId;

    /**
     * 判断收到的消息发送方用户是否为外部用户
     * channelId 是消息所属机构
     * senderId 是消息发送方ID
     */
    private boolean isExternal(String channelId, String senderId) {
        // The contact lookup runs on the shared TaskExecutor while this thread waits, so handle()
        // can block for up to 800 ms per external check.
        Future<Boolean> future = TaskExecutor.getInstance().submit(() -> {
            String myId = UserCacheInfoManager.getInstance().getCurrentUserId();
            // The sender counts as external when a stored external-contact row exists for this
            // channel, the current user and the sender.
            return ContactsProvider.getInstance().getExternalContactFromDB(channelId, myId, senderId) != null;
        });
        try {
            return future.get(800, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();  // Re-interrupt the thread
            }
            e.printStackTrace();
            return true; // 如果查询失败，则默认接收到的消息是外部机构的消息，需要拼接名称的
        }
    }

    /**
     * 过滤掉群消息内容前的 "发送者名称:" 前缀。
     */
    public String getContentWithoutName(String parsedContent) {
        // Null or empty input gives "", so callers always get a non-null string.
        if (TextUtils.isEmpty(parsedContent)) {
            return "";
        } else if (type == Conversation.ConversationType.PRIVATE) {
            return parsedContent;
        } else {
            // Only GROUP strips the prefix; other non-private types pass through unchanged.
            // Only the leading "name:" prefix is removed: "Ann:hi Ann:x" becomes "hi Ann:x".
            // A null remoteSenderName makes the prefix "null:".
            return type == Conversation.ConversationType.GROUP && parsedContent.startsWith(remoteSenderName + ":") ? parsedContent.substring((remoteSenderName + ":").length()) : parsedContent;
        }
    }

    /**
     * 从本地数据库查询发送者的本地名称，查不到时返回空串。
     */
    public String getLocalNameByDatabase(PushNotificationMessage pushNotificationMessage, String senderId) {
        // Gives "" when the database is closed, its DAO is null or no row exists for senderId; a
        // row whose localName is null gives null.
        AbstractUmbrellaWorkDatabase db = WorkDatabaseManager.getInstance().getDatabase();
        if (db.isOpen() && db.getUserInfoDao() != null) {
            DbUserBaseInfo userDao = db.getUserInfoDao().getUserBaseInfo(senderId);
            if (userDao != null) {
                Logger.get().d("zephyrPush", String.format("userDao ==> %s, %s", userDao.localName, userDao.portraitUrl));
                UmbrellaLog.d(1, "FCM-local_user_info", "msgUid|userId|localName", pushNotificationMessage.getPushId(), senderId, userDao.localName);
                return userDao.localName;
            }
        }
        return "";
    }

    /**
     * 获取消息原内容
     */
    public String getRealContent() {
        // Returns "" rather than null when there are no remarks or the original content is empty.
        if (additionalRemarks != null && !TextUtils.isEmpty(additionalRemarks.messageOriginContent)) {
            return additionalRemarks.messageOriginContent;
        } else {
            return "";
        }
    }


    @Override
    public NotificationInfo handle(PushNotificationMessage pushNotificationMessage) {
        /**
         * Fcm 消息处理、
         */
        if (mContext == null) {
            // Precondition: subclasses read mContext for string resources, so a missing context
            // fails here before any field changes.
            throw new RuntimeException("please call attachContext(context) first");
        }
        // Maps the push SDK's conversation type to the imlib ConversationType through its int
        // value.
        type = Conversation.ConversationType.setValue(pushNotificationMessage.getConversationType().getValue());
        targetId = pushNotificationMessage.getTargetId();// 会话目标ID
        channelId = pushNotificationMessage.getBusChannel();// 消息所属机构ID
        // The object name also becomes the NotificationInfo constructor argument and its ticker
        // text.
        this.notificationShowObjName = pushNotificationMessage.getObjectName();// 消息的类型
        String pushData = pushNotificationMessage.getPushData();
        this.remoteSenderName = pushNotificationMessage.getSenderName();

        // Parse errors, including null pushData, are logged and swallowed. The org fields and
        // additionalRemarks then keep the empty values set here.
        this.orgName = "";
        this.orgShortName = "";
        this.additionalRemarks = null;
        // These two are cleared as well, so a value from an earlier message does not survive into
        // this one when the key is absent or parsing fails.
        this.replyMsgSenderId = null;
        this.resultOrgName = null;
        try {
            JSONObject extra = new JSONObject(pushData);
            this.orgName = extra.optString("orgName", "");
            this.orgShortName = extra.optString("orgShortName", "");
            JSONObject additionalRemarks = extra.optJSONObject("additionalRemarks");
            // The has() check keeps the field null when the key is missing, instead of the "" that
            // optString would give.
            if (extra.has("replyMsgSenderId")) {
                this.replyMsgSenderId = extra.optString("replyMsgSenderId");
            }
            if (additionalRemarks != null) {
                // The TypeToken gives Gson the full target type so it can deserialize the nested
                // object into AdditionalRemarks.
                Type type = new TypeToken<PushDataContentHelper.AdditionalRemarks>() {
                }.getType();
                this.additionalRemarks = GsonUtils.fromJsonType(additionalRemarks.toString(), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.get().d("zephyrPush", pushNotificationMessage.getPushTitle() + " handle crash ===> " + Log.getStackTraceString(e));
        }
        // String.valueOf turns a null portrait into the text "null" rather than null.
        this.senderAvatar = String.valueOf(pushNotificationMessage.getSenderPortrait());
        this.content = pushNotificationMessage.getPushContent();
        boolean isExternalPerson = false;
        if (type.equals(Conversation.ConversationType.GROUP)) {
            // Looks up the cached group first; when the group is unknown but the push has a title,
            // a Group is built from that title so the notification still has a name.
            Group group = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(targetId, null);
            if (group == null) {
                String pushTitle = pushNotificationMessage.getPushTitle();
                if (!TextUtils.isEmpty(pushTitle)) {
                    group = new Group(pushNotificationMessage.getTargetId(), this.channelId, pushTitle, "", 2, 0);
                }
            }
            if (group != null) {
                this.groupId = pushNotificationMessage.getTargetId();
                this.title = group.getName();
                this.groupName = group.getName();
                this.groupAvatar = group.getPortraitUrl();
            } else {
                this.groupId = pushNotificationMessage.getTargetId();
                this.title = "";
                this.groupName = "";
                this.groupAvatar = "";
            }
            this.senderName = pushNotificationMessage.getSenderName();
        } else {
            this.groupId = pushNotificationMessage.getSenderId() + pushNotificationMessage.getConversationType().getValue();
            this.title = pushNotificationMessage.getPushTitle();
            this.senderAvatar = String.valueOf(pushNotificationMessage.getSenderPortrait());
            this.senderName = pushNotificationMessage.getSenderName();
            // The && makes the external lookup, with its wait of up to 800 ms, run only when the
            // channel is not the default org code.
            isExternalPerson = !TextUtils.equals(channelId, Consts.DefaultOrgCode) && isExternal(channelId, pushNotificationMessage.getSenderId());
            if (isExternalPerson) {
                // 优先使用短名称
                String showOrgName = TextUtils.isEmpty(orgShortName) ? orgName : orgShortName;
                this.resultOrgName = showOrgName;// 显示用的机构名称
                this.senderName = this.senderName + " @" + showOrgName;
            }
        }
        // For every conversation type, a stored contact overrides the pushed name: a non-empty
        // localName replaces senderName and, for external senders, keeps the org suffix.
        AbstractUmbrellaWorkDatabase db = WorkDatabaseManager.getInstance().getDatabase();
        if (db.isOpen() && db.getUserInfoDao() != null) {
            DbUserBaseInfo userDao = db.getUserInfoDao().getUserBaseInfo(pushNotificationMessage.getSenderId());
            if (userDao != null) {
                UmbrellaLog.d(1, "FCM-local_user_info", "msgUid|userId|localName", pushNotificationMessage.getPushId(), pushNotificationMessage.getSenderId(), userDao.localName);
                if (!TextUtils.isEmpty(userDao.localName)) {
                    if (isExternalPerson) {
                        String showOrgName = TextUtils.isEmpty(orgShortName) ? orgName : orgShortName;
                        if (TextUtils.isEmpty(showOrgName)) {
                            String pushTitle = pushNotificationMessage.getPushTitle();
                            // With no org name in pushData, the text after the first "@" in the
                            // push title is used, so title "Bob @Sales" gives "Sales".
                            if (pushTitle != null && pushTitle.contains("@")) {
                                showOrgName = pushTitle.substring(pushTitle.indexOf("@") + 1);
                            }
                        }
                        if (!TextUtils.isEmpty(showOrgName)) {
                            this.senderName = userDao.localName + " @" + showOrgName;
                        } else {
                            this.senderName = userDao.localName;
                        }
                    } else {
                        this.senderName = userDao.localName;
                    }
                }
                // The stored portrait replaces the avatar whenever a row is found, even when
                // localName is empty.
                this.senderAvatar = userDao.portraitUrl;
                Logger.get().d("zephyrPush", String.format("database query %s, %s", this.senderName, this.senderAvatar));
            }
        }
        // Official accounts use the push title as sender name and the sender id as targetId,
        // overriding the steps above, so subclass intents open the sender's conversation.
        if (type.equals(Conversation.ConversationType.OFFICIAL_ACCOUNT)) {
            this.senderName = pushNotificationMessage.getPushTitle();
            this.targetId = pushNotificationMessage.getSenderId();
            Logger.get().d("zephyrPush", String.format("senderName、targetId for official: %s, %s", this.senderName, this.targetId));
        }
        // Last fallback: if every step above left no name, the push title is shown.
        if (TextUtils.isEmpty(this.senderName)) {
            this.senderName = pushNotificationMessage.getPushTitle();
        }

        Logger.get().d("zephyrPush", String.format("targetId: %s", pushNotificationMessage.getTargetId()));
        NotificationInfo notificationInfo = new NotificationInfo(pushNotificationMessage.getObjectName());
        notificationInfo.setMuted(false);
        notificationInfo.setIconUrl(pushNotificationMessage.getTargetId());
        notificationInfo.setTickerText(pushNotificationMessage.getObjectName());
        notificationInfo.setDuration(pushNotificationMessage.getReceivedTime());
        // Null unless a non-group sender was judged external.
        notificationInfo.setTicker(this.resultOrgName);
        notificationInfo.setTag(remoteSenderName);
        // The delete intent's request code is the push id's hashCode, and it carries the message's
        // bus channel.
        PendingIntent deleteIntent = PushNotificationManager.getInstance().createMainPendingIntentWithOrg(pushNotificationMessage.getPushId().hashCode(), pushNotificationMessage.getBusChannel());
        notificationInfo.setDeleteIntent(deleteIntent);
        notificationInfo.setSubtitle(this.replyMsgSenderId);

        return notificationInfo;
    }

    @Override
    public void attachContext(Context context) {
        // Kept for subclasses, which use it for string resources after calling super.handle().
        mContext = context;
    }
}
