/*
 * Turns one incoming IM message into a NotificationInfo and keeps the resolved values in
 * package-visible fields for subclasses to reuse. handle reads the conversation type, target and
 * channel, and resolves an org name from the message extra or the local org table. It then builds
 * a summary text and takes a group or a private branch to fill title, groupName, groupId,
 * senderName and the avatars. In private chats it may wait up to 800 ms on a background contacts
 * lookup before deciding whether to append the org name. Subclasses read these fields right after
 * super.handle returns, so the order of that call matters.
 */
package com.qualatec.imkit.notification.message;

import android.content.Context;
import android.text.TextUtils;

import clientholder.ServiceRegistry;

import app.notification.convert.NotificationInfo;
import app.notification.convert.PushNotificationManager;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.contacts.ContactsProvider;
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.PushContentUtil;
import com.qualatec.protocol.model.ExtraModel;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.OrgInfoDao2;

import app.util5.TaskExecutor;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import service.AppServiceHolder;

/**
 * Fills shared fields from one message. Subclasses call super.handle first, then override title,
 * content, groupId or imgUrl before building the notification. Fields are not reset per call:
 * orgName and imgUrl are set only on some paths, so otherwise they keep the previous
 * message's value.
 */
public class BaseMessageHandler implements INotificationDataHandler {
    Context mContext;
    Conversation.ConversationType type;
    String title;
    String groupName;
    String targetId;
    String notificationShowObjName;
    String senderName;
    String remoteSendName;
    String groupId;
    String orgName;
    String imgUrl;
    String channelId;
    String content;
    String groupAvatar;
    String senderAvatar;
    /**
     * The extra parsed from the message content; it may be null, so subclasses check it before
     * use.
     */
    ExtraModel extraModel;

    public BaseMessageHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 是否外部联系人
     *
     * @param orgId        机构 id
     * @param senderUserId 发送者 id
     * @return 是否外部联系人，查询失败或超时时返回 true
     */
    private boolean isExternal(String orgId, String senderUserId) {
        // 防止阻塞人家的线程，超过一定的时间默认认为是外部联系人
        Future<Boolean> future = TaskExecutor.getInstance().submit(() -> {
            String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
            // A sender counts as external when a row exists for this org, the current user and
            // that sender.
            return ContactsProvider.getInstance().getExternalContactFromDB(orgId, currentUserId, senderUserId) != null;
        });
        // Waits at most 800 ms for the lookup. On timeout, failure or interrupt the result is
        // true, so the sender is treated as external and no org suffix is added to the name.
        try {
            return future.get(800, TimeUnit.MILLISECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag so that code further up the stack still sees the
                // interruption.
                Thread.currentThread().interrupt();
            }
            return true;
        }
    }


    /**
     * Prepends the prefix icon text from PushContentUtil. Subclasses call this with their final
     * content, so any change to content must happen before this call.
     */
    public String getRealContent(Message message, String content) {
        String prefixIcon = PushContentUtil.getPushContentPrefixIcon(message);
        return prefixIcon + content;
    }

    /**
     * Fills only the shared fields and the basic NotificationInfo. Subclasses pass the result on
     * to fillNotificationBuilder themselves.
     */
    @Override
    public NotificationInfo handle(Message message) {
        //获取回话类型
        type = message.getConversationType();
        targetId = message.getTargetId();

        channelId = message.getChannelId();
        notificationShowObjName = message.getObjectName();

        //获取消息扩展信息
        extraModel = MessageContentConvert.getExtraModel(message.getContent());

        // An org name is resolved only outside the default org. The extra's orgName comes first,
        // then the active org row for the channel. If neither yields a name, orgName is left
        // untouched.
        if (!TextUtils.equals(channelId, Consts.DefaultOrgCode)) {
            if (extraModel != null && !TextUtils.isEmpty(extraModel.getOrgName())) {
                orgName = extraModel.getOrgName();
            } // 再从本地数据库查询
            else {
                OrgInfoDao2 orgDao = WorkDatabaseManager.getInstance().getOrgInfoDao();
                if (orgDao != null && !TextUtils.isEmpty(message.getChannelId())) {
                    OrgInfoEntity orgApp = orgDao.getActiveOrg(message.getChannelId());
                    if (orgApp != null && !TextUtils.isEmpty(orgApp.getOrgName())) {
                        // Prefers the short name. For example, a row with orgName "North Branch
                        // Office" and shortName "North" gives "North"; the same row with an empty
                        // shortName gives "North Branch Office".
                        orgName = TextUtils.isEmpty(orgApp.getShortName()) ? orgApp.getOrgName() : orgApp.getShortName();
                    }
                }

            }
        }

        // Cleared on every call, so the portrait from the message's own UserInfo takes first place
        // and the private branch can detect its absence.
        senderAvatar = null;
        if (message.getContent().getUserInfo() != null && message.getContent().getUserInfo().getPortraitUri() != null) {
            senderAvatar = message.getContent().getUserInfo().getPortraitUri().toString();
        }
        // content starts as the message summary; subclasses may replace it before building the
        // notification.
        content = AppServiceHolder.getInstance().getMessageSummary(mContext, message.getContent(), message).toString();

        if (type.equals(Conversation.ConversationType.GROUP)) {
            /*
             * 群名称
             */
            Group group = ServiceRegistry.INSTANCE.getUserInfoManager().getGroupInfo(targetId, null);
            // When the group is not known locally, a placeholder Group is built from the message
            // title so the notification still shows a name. If that title is empty, group stays
            // null and the title becomes "".
            if (group == null) {
                String title = ImUserInfoManager.getInstance().getMessageTitle(message.getContent(), type);
                if(!TextUtils.isEmpty(title)) {
                    group = new Group(message.getTargetId(), channelId, title, "", 2, 0);
                }
            }
            groupId = message.getTargetId();
            title = group == null ? "" : group.getName();
            groupName = title;

            //显示带有机构名称的群名称
            if (!TextUtils.equals(channelId, Consts.DefaultOrgCode)) {
                // For example, group "Design" in org "North" gives the group name "Design @North".
                groupName = groupName + " @" + orgName;
            }
            groupAvatar = group == null ? "" : group.getPortraitUrl();
            /*
             * 发消息人员名称
             */
            //消息发送者
            User sender = ImUserInfoManager.getInstance().resolveSenderUser(message);
            // Falls back to the raw sender id when the sender cannot be resolved to a user.
            senderName = sender == null ? message.getSenderUserId() : CommonUserInfoUtils.userDisplayName(sender);
        } else {
            /*
             * 消息name
             */
            groupId = message.getSenderUserId() + message.getConversationType().getValue();
            User sender = ImUserInfoManager.getInstance().resolveSenderUser(message);
            // Falls back to the target id when the sender cannot be resolved.
            title = sender == null ? targetId : CommonUserInfoUtils.userDisplayName(sender);

            // The resolved user's portrait is used only when the message carried none. It uses ""
            // instead of null when no URL is available.
            if (TextUtils.isEmpty(senderAvatar)) {
                if (sender == null) {
                    senderAvatar = "";
                } else {
                    if (sender.getPortraitUrl() == null) {
                        senderAvatar = "";
                    } else {
                        senderAvatar = sender.getPortraitUrl();
                    }
                }
            }

            //发消息人员名称
            senderName = sender == null ? "" : CommonUserInfoUtils.userDisplayName(sender);
            // Keeps the sender name before any org suffix is appended below.
            remoteSendName = senderName;

            //非外部联系人时在发送者名称后附加机构名称
            if (!TextUtils.equals(channelId, Consts.DefaultOrgCode)) {
                // This call can block the current thread for up to 800 ms.
                if (!isExternal(channelId, message.getSenderUserId())) {
                    senderName = senderName + " @" + orgName;
                }
            }
        }
        NotificationInfo notificationInfo = new NotificationInfo(message.getObjectName());
        notificationInfo.setMuted(false);
        notificationInfo.setIconUrl(message.getTargetId());
        notificationInfo.setTickerText(message.getObjectName());
        notificationInfo.setDuration(message.getSentTime());

        //显示机构
        notificationInfo.setTicker(orgName);
        notificationInfo.setTag(senderName);
        notificationInfo.setDeleteIntent(PushNotificationManager.getInstance().createMainPendingIntent(message.getMessageId()));
        //引用消息
        notificationInfo.setSubtitle(message.getContent().getReferMsgSenderId());
        return notificationInfo;
    }
}
