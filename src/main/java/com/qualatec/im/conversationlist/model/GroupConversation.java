/*
 * Keeps one group chat's row in the conversation list up to date: its title, portrait, sender
 * label and summary text, all built from the held Conversation mCore. onConversationUpdate merges
 * an incoming conversation with values already shown, fetches group info while none is cached, and
 * resolves the group type. It then refreshes the title, portrait, sender name and content.
 * setGroupContent chooses between a mention prefix, a draft, a reaction summary and the plain
 * latest-message summary. The reaction paths hand off to ReactionContentBuilder, whose callback
 * calls setGroupContent(true) so the reaction branch is not entered again. Group info that arrives
 * by callback or through onGroupInfoUpdate updates mGroup, the title, the portrait and
 * ImUserInfoManager's pending-title entries.
 */
package com.qualatec.im.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.viewmodel.ReactionContentBuilder;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.im.message.group.BeemGroupAnnouncementNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage;
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;

import app.markdown.MarkdownRenderer;

import app.mention.MentionContent;

import app.navigation.ExternalOrgManager;

import app.util5.TaskExecutor;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.Collection;

import io.rong.imlib.typingmessage.TypingStatus;

import service.AppServiceHolder;

import navigation.ChatNavigator;

public class GroupConversation extends BaseUiConversation {
     private final String TAG = GroupConversation.class.getSimpleName(); 
    /**
     * Cached group record; null until getGroupInfo returns one, its callback fires or
     * onGroupInfoUpdate supplies one. Once it is non-null, getGroupInfo stops requesting it again.
     */
    private Group mGroup;
    /**
     * Prefix span currently shown before the summary: the mention label, the draft label, or empty
     * in the plain branch. It is handed to ReactionContentBuilder in the mention branch and reused
     * by onUserInfoUpdate.
     */
    private SpannableString mPreString;

    /**
     * Receives the finished reaction summary built by buildConversationContentWhenReacted.
     */
    public interface ReactionContentBuildCallBack {
        void onFinish(Spannable spannable);
    }

    /**
     * Passes true so the row is filled at once through onConversationUpdate.
     */
    public GroupConversation(Context context, Conversation conversationItem) {
        this(context, conversationItem, true);
    }


    /**
     * Runs on TaskExecutor and looks up the reacted message by its UID. When another user reacted,
     * it fetches that user's name first, so back may be called asynchronously. When the current
     * user reacted, it builds a coloured "you" label instead. In each success path back receives
     * reaction text, then the message summary, then a closing quote.
     */
    private void buildConversationContentWhenReacted(final ConversationReactionExtra extra,
                                                    final ReactionContentBuildCallBack back) {
        final SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                RongCoreClient.getInstance().getMessageByUid(extra.getReactionMessageUid(), new IRongCoreCallback.ResultCallback<Message>() {

                    @Override
                    public void onSuccess(final Message message) {
                        // A missing or recalled message has nothing to quote, so the plain content
                        // is rebuilt with reactions ignored, which avoids re-entering this path.
                        if (message == null || message.getContent() instanceof RecallNotificationMessage) {
                            setGroupContent(true);

                            return;
                        }
                        Spannable messageSpannable = ChatNavigator.getInstance()
                            .buildSummary(mContext, message.getContent(), mCore);
                        // The reaction's target id is compared with the current user: a different
                        // id means someone else reacted, and their name must be looked up.
                        if (!TextUtils.equals(extra.getTargetId(),
                            UserCacheInfoManager.getInstance().getCurrentUserId())) {
                            // Without a user info manager the method returns here, and back is not
                            // called.
                            if (ServiceRegistry.INSTANCE.getUserInfoManager() == null) return;
                            ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(extra.getTargetId(), new AbstractContactDataCallBack<User>() {
                                @Override
                                public void onSuccess(User user, IContactDataCallBack.DataFrom from) {
                                    if (user == null) {
                                        return;
                                    }
                                    // A non-empty local name wins over the account name.
                                    String userInfo = TextUtils.isEmpty(user.localName)?user.name:user.localName;
                                    SpannableString reactionSpannable = new SpannableString(
                                        String.format(
                                            GroupConversation.this
                                                .getContext()
                                                .getString(R.string.beem_conversation_reaction_group),
                                            userInfo, extra.getReationContent()));
                                    // Both parts are cloned before appending, so the builder does
                                    // not share span objects with the source spannables.
                                    spannableBuilder
                                        .append(ConversationSummaryUtils.cloneSpannable(reactionSpannable))
                                        .append(ConversationSummaryUtils.cloneSpannable(messageSpannable))
                                        .append("\"");
                                    if (back != null) {
                                        back.onFinish(spannableBuilder);
                                    }
                                }
                            });
                        } else {
                            SpannableString reactionSpannable = new SpannableString(String
                                .format(GroupConversation.this.getContext().getString(R.string.beem_conversation_you_reaction),
                                    extra.getReationContent()));
                            // The colour span covers the whole reaction label, from 0 to its
                            // length.
                            reactionSpannable
                                .setSpan(
                                    new ForegroundColorSpan(GroupConversation.this.getContext()
                                        .getResources().getColor(R.color.rc_read_receipt_status)),
                                    0, reactionSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                            stringBuilder
                                .append(ConversationSummaryUtils.cloneSpannable(reactionSpannable))
                                .append(ConversationSummaryUtils.cloneSpannable(messageSpannable))
                                .append("\"");
                            if (back != null) {
                                back.onFinish(stringBuilder);
                            }

                        }


                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

                    }
                });
            }
        });

    }

    /**
     * Asks for the group only while none is cached. A value returned at once is used immediately,
     * and the callback may supply or replace it later.
     */
    private void getGroupInfo(Conversation conversationItem) {
        if (mGroup != null) {
            return;
        }
        // The returned value may be null; the callback then fills mGroup when the data arrives.
        mGroup = ServiceRegistry.INSTANCE.getUserInfoManager()
            .getGroupInfo(conversationItem.getTargetId(), new AbstractContactDataCallBack<Group>() {

                @Override
                public void onSuccess(final Group group, IContactDataCallBack.DataFrom from) {
                    if (group == null) {
                        return;
                    }
                    mGroup = group;
                    Logger.get().d("syncConversationTag", "group.getName()" + group.getName() + ",group.getId()="+group.getId()+"，IUserDataCallBack");
                    // The pending title for this group is removed only when the pending count is
                    // above zero.
                    if (ImUserInfoManager.getInstance().getPendingTitleCount() > 0) {
                        ImUserInfoManager.getInstance().removePendingTitle(group.getId());
                    }
                    // The callback refreshes the portrait and title itself because
                    // onConversationUpdate has already finished by the time it fires.
                    setConversationPortrait(group);
                    setConversationTitle(mCore, group);
                }
            });
    }

    /**
     * The sender id must be non-null because equals is called on it. Returns false when it matches
     * RongIMClient.getInstance().getCurrentUserId() or the object name is one of the listed types.
     */
    private boolean isNeedShowSenderName(Conversation item) {
        if (item.getSenderUserId().equals(
            RongIMClient.getInstance().getCurrentUserId())) {
            return false;
        }
        return !TextUtils.equals(item.getObjectName(), "BW:GrpNtf")
            && !TextUtils.equals(item.getObjectName(), "RC:RcNtf")
            && !TextUtils.equals(item.getObjectName(), "RC:CardMsg")
            && !TextUtils.equals(item.getObjectName(), "BW:CardMsg")
            && !TextUtils.equals(item.getObjectName(), MessageType.GRP_PIN_NTF.value());
    }

    /**
     * Writes the portrait only when the group's URL is non-empty and differs from the current one,
     * so an empty URL never clears an existing portrait.
     */
    private void setConversationPortrait(Group group) {
        if (group == null) {
            return;
        }

        if (!TextUtils.isEmpty(group.getPortraitUrl())
            && !TextUtils.equals(group.getPortraitUrl(), mCore.getPortraitUrl())) {
            mCore.setPortraitUrl(group.getPortraitUrl());
        }
    }

    /**
     * Tries each title source in turn until one is non-empty. First the group name, then the
     * target group name from a group or announcement notification carried as the latest message,
     * then ImUserInfoManager's message title, and finally the target id. Example: an empty group
     * name, a plain text latest message, an empty message title and a current title "Team" leave
     * title empty, so nothing is written and "Team" stays.
     */
    private void setConversationTitle(Conversation conversationItem, Group group) {
        String title = "";

        if (group != null) {
            title = group.getName();
        }

        if (TextUtils.isEmpty(title)) {
            MessageContent lastMessageContent = conversationItem.getLatestMessage();
            if (lastMessageContent instanceof BeemGroupNotificationMessage) {
                BeemGroupNotificationMessage msg = ((BeemGroupNotificationMessage)lastMessageContent);
                title = BeemGroupNotificationMessageData.jsonToBean(msg.getData()).getTargetGroupName();
            } else if (lastMessageContent instanceof BeemGroupAnnouncementNotificationMessage) {
                BeemGroupAnnouncementNotificationMessage msg = ((BeemGroupAnnouncementNotificationMessage)lastMessageContent);
                title = BeemGroupNotificationMessageData.jsonToBean(msg.getData()).getTargetGroupName();
            }
        }

        if (TextUtils.isEmpty(title)) {
            MessageContent lastMessageContent = conversationItem.getLatestMessage();
            title = ImUserInfoManager.getInstance()
                .getMessageTitle(lastMessageContent, conversationItem.getConversationType());
        }

        // The target id is used only when no title exists yet; it is also scheduled for pending
        // removal through ImUserInfoManager.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(mCore.getConversationTitle())) {
            // fall back to the group id as the title
            title = mCore.getTargetId();
            ImUserInfoManager.getInstance().schedulePendingRemoval(mCore.getTargetId());
        }

        // Writes only a non-empty title that differs from the current one.
        if (!TextUtils.isEmpty(title)
            && !TextUtils.equals(title, mCore.getConversationTitle())) {
            mCore.setConversationTitle(title);
        }
    }

    /**
     * Builds the sender span and mConversationContent for the row, in priority order: unread
     * mentions, then draft, then a newer reaction, then the plain summary. In the reaction
     * branches neither is written here; the callback calls back in with ignoreReaction true.
     */
    private void setGroupContent(boolean ignoreReaction) {
        int unreadMentionCount = mCore.getMentionedCount();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final SpannableStringBuilder conversationContent = new SpannableStringBuilder();
        String senderUserName = TextUtils.isEmpty(mCore.getSenderUserName()) ? "" : mCore
            .getSenderUserName();

        ConversationReactionExtra reactionExtra = mCore.getConversationReactionExtra();
        // Mentions take priority over a draft: a row with both shows the mention label.
        if (unreadMentionCount > 0) {
            String mentionedString = mContext.getString(R.string.rc_conversation_summary_content_mentioned);

            mPreString = new SpannableString(mentionedString);
            mPreString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.rc_warning_color)),
                    0, mentionedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(mPreString);

            // A reaction is shown only when its time is positive and later than the latest
            // message's sent time. Example: sentTime 1000 and reactionTime 2000 take this path,
            // while reactionTime 0 falls through.
            if (!ignoreReaction && reactionExtra.getReactionTime() > 0
                    && mCore.getSentTime() < reactionExtra.getReactionTime()) {

                    ReactionContentBuilder.INSTANCE.dispatchReactionContent(
                            getContext(),
                            mPreString,
                            GroupConversation.this,
                            reactionExtra,
                            () -> {
                                setGroupContent(true);
                                return null;
                            });

            } else {
                // The sender name follows the mention label in the same span, and only when
                // isNeedShowSenderName allows it.
                if (!TextUtils.isEmpty(senderUserName)
                        && isNeedShowSenderName(mCore)) {
                    spannableStringBuilder
                            .append(senderUserName);
                }
                conversationContent.append(ConversationSummaryUtils.cloneSpannable(ChatNavigator.getInstance()
                    .buildSummary(mContext, mCore.getLatestMessage(), mCore)));

                setConversationContentSender(spannableStringBuilder);
                mConversationContent = conversationContent;
            }

        } else if (!TextUtils.isEmpty(mCore.getDraft())) {
            // Draft branch: the whole draft text goes into the sender span after the draft label,
            // and the content is set to the empty builder.
            MentionContent mentionMsgItem = new MentionContent(mCore.getDraft());
            String draftLabel = mContext.getString(R.string.rc_conversation_summary_content_draft);

            mPreString = new SpannableString(draftLabel);
            mPreString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.rc_warning_color)),
                0, draftLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Newlines become spaces so the draft renders on one line before MarkdownRenderer
            // processes it.
            SpannableStringBuilder draftSpanBuilder = new SpannableStringBuilder(
                MarkdownRenderer.INSTANCE.renderToString(mentionMsgItem.getContent().replaceAll("\n", " "), 1));
            spannableStringBuilder.append(mPreString);
            spannableStringBuilder.append(ConversationSummaryUtils.cloneSpannable(draftSpanBuilder));

            setConversationContentSender(spannableStringBuilder);
            mConversationContent = conversationContent;
        } else if (!ignoreReaction && reactionExtra.getReactionTime() > 0
                && mCore.getSentTime() < reactionExtra.getReactionTime()) {

                ReactionContentBuilder.INSTANCE.dispatchReactionContent(
                        getContext(),
                        null,
                        this,
                        reactionExtra,
                        () -> {
                            setGroupContent(true);
                            return null;
                        });

        } else {
            // An empty prefix replaces any earlier mention or draft label, so onUserInfoUpdate
            // does not reuse a stale one.
            mPreString = new SpannableString("");
            AppServiceHolder groupManager = AppServiceHolder.getInstance();
            // This branch takes the summary from AppServiceHolder, while the mention branch uses
            // ChatNavigator.
            Spannable spannable = groupManager.getMessageSummary(mContext, mCore.getLatestMessage(), mCore);

            if (!TextUtils.isEmpty(senderUserName)
                    && isNeedShowSenderName(mCore)) {
                spannableStringBuilder.append(senderUserName);
            } else {
                // A null sender is passed when no name should be shown, rather than an empty
                // builder.
                spannableStringBuilder = null;
            }
            conversationContent.append(ConversationSummaryUtils.cloneSpannable(spannable));

            setConversationContentSender(spannableStringBuilder);
            mConversationContent = conversationContent;
        }

    }

    /**
     * Looks the sender up with a null callback, so only a user returned at once is applied.
     */
    private void setSenderName(Conversation conversationItem) {
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(conversationItem.getSenderUserId(), null);
        if (user != null) {
            setSenderName(user.getUserId(), CommonUserInfoUtils.userDisplayName(user));
        }
    }

    /**
     * Allows the reaction summary, then refreshes the displayed time.
     */
    @Override
    public void buildConversationContent() {
        setGroupContent(false);
        setConversationTime();
    }

    @Override
    public void onConversationUpdate(Conversation conversationItem) {
        long startTime = System.currentTimeMillis();
        if (conversationItem == null) {
            return;
        }
        // Carries the sender name, portrait and title over from the current conversation when the
        // incoming one lacks them, so a partial update does not blank the row. The name is copied
        // only when the sender id matches.
        if (conversationItem.getSenderUserId() != null
            && conversationItem.getSenderUserId().equals(mCore.getSenderUserId())
            && TextUtils.isEmpty(conversationItem.getSenderUserName())) {
            conversationItem.setSenderUserName(mCore.getSenderUserName());
        }
        if (TextUtils.isEmpty(conversationItem.getPortraitUrl())) {
            conversationItem.setPortraitUrl(mCore.getPortraitUrl());
        }
        if (TextUtils.isEmpty(conversationItem.getConversationTitle())) {
            conversationItem.setConversationTitle(mCore.getConversationTitle());
        }
        // mCore is replaced before the group lookup and refreshes because all of them read mCore.
        mCore = conversationItem;
        getGroupInfo(conversationItem);

        // The default org code or a known external org forces the normal type. Otherwise the
        // cached group's type is used, and with no group the type stays unchanged.
        if (Consts.DefaultOrgCode.equals(conversationItem.getChannelId()) || ExternalOrgManager.getInstance().getOrgByCode(conversationItem.getChannelId()) != null) {
            type = OrgGroupType.TYPE_NORMAL.getValue();
        } else if (mGroup != null) {
            type = mGroup.getType();
        }
        // Title, portrait and sender name are set before the content is built because the content
        // reads the sender name from mCore.
        setConversationTitle(mCore, mGroup);
        setConversationPortrait(mGroup);
        setSenderName(mCore);
        showTypingInfoOrConversationContent();
        long endTime = System.currentTimeMillis();
        Logger.get().d("ConversationListCost", "GroupConversation onConversationUpdate duration:"+(endTime - startTime));
    }

    /**
     * Applies only to the group this row shows. Unlike setConversationTitle, it writes group.name
     * even when empty, and it writes the portrait only when non-empty.
     */
    @Override
    public void onGroupInfoUpdate(final Group group) {
        if (group == null) {
            return;
        }
     if (group.id.equals(mCore.getTargetId())) {
            mGroup = group;
            Logger.get().d("syncConversationTag", "group.getName()" + group.getName() + ",group.getId()="+group.getId());
            mCore.setConversationTitle(group.name);
            if (ImUserInfoManager.getInstance().getPendingTitleCount() > 0) {
                ImUserInfoManager.getInstance().removePendingTitle(mCore.getTargetId());
            }
            if (!TextUtils.isEmpty(group.portraitUrl)) {
                mCore.setPortraitUrl(group.portraitUrl);
            }
            type = group.getType();
          
            showTypingInfoOrConversationContent();
        }
    }

    /**
     * A non-empty set switches the row to typing names. An empty or null set clears the typing
     * state and rebuilds the content with reactions allowed.
     */
    @Override
    public void onTypingStatusUpdate(Collection<TypingStatus> typingStatusSet) {
        if (typingStatusSet != null && typingStatusSet.size() > 0) {
            generateTypingInfoName(typingStatusSet);
            setTying(true);
        } else {
            setTying(false);
            setTypingContent("");
            int unreadMentionCount = mCore.getMentionedCount();
            setGroupContent(false);
        }
    }

    /**
     * Rebuilds the sender label when the latest sender's profile changes. It does nothing while a
     * draft is shown or when the user is not the latest sender.
     */
    @Override
    public void onUserInfoUpdate(User user) {
        Logger.get().d(TAG, "onUserInfoUpdate");
        if (!TextUtils.isEmpty(mCore.getDraft()) || user == null) {
            return;
        }
        if (!TextUtils.equals(mCore.getSenderUserId(),
            user.getUserId())) {
            return;
        }
        ConversationReactionExtra reactionExtra = mCore.getConversationReactionExtra();
        // The reaction check here also requires a non-empty reaction target id, unlike the checks
        // in setGroupContent.
        if (!TextUtils.isEmpty(reactionExtra.getTargetId())
                && mCore.getSentTime() < reactionExtra.getReactionTime()
                && reactionExtra.getReactionTime() > 0) {

            ReactionContentBuilder.INSTANCE.dispatchReactionContent(
                    getContext(),
                    null,
                    GroupConversation.this,
                    reactionExtra,
                    () -> {
                        setGroupContent(true);
                        return null;
                    });

            return;
        }

        setSenderName(user.getUserId(), user.getDisplayName());

        ChatNavigator groupManager = ChatNavigator.getInstance();
        Spannable summary = groupManager.buildSummary(mContext, mCore.getLatestMessage(), mCore);
        SpannableStringBuilder conversationContent = new SpannableStringBuilder();
        SpannableStringBuilder conversationContentSender = new SpannableStringBuilder();

        // Keeps the current prefix; since draft rows returned above, this is the mention label or
        // empty.
        if (!TextUtils.isEmpty(mPreString)) {
            conversationContentSender.append(mPreString);
        }
        // The display name is added under the same exclusions as isNeedShowSenderName, and only
        // when it is non-empty.
        if (!user
            .getUserId()
            .equals(RongIMClient.getInstance().getCurrentUserId())
            && !"BW:GrpNtf".equals(mCore.getObjectName())
            && !"RC:RcNtf".equals(mCore.getObjectName())
            && !"RC:CardMsg".equals(mCore.getObjectName())
            && !"BW:CardMsg".equals(mCore.getObjectName())
            && !TextUtils.equals(MessageType.GRP_PIN_NTF.value(),
            mCore.getObjectName())
            && !TextUtils.isEmpty(user.getDisplayName())) {
            conversationContentSender.append(user
                .getDisplayName());
        }
        if (!TextUtils.isEmpty(summary)) {
            conversationContent.append(ConversationSummaryUtils.cloneSpannable(summary));
        }
        setConversationContentSender(conversationContentSender);
        mConversationContent = conversationContent;
        // The typing flag is cleared only when no typing data is held.
        if (getTypingInfoData() == null) {
            setTying(false);
        }
    }

    /**
     * Passing false leaves the row unfilled, so the caller must call onConversationUpdate itself.
     */
    public GroupConversation(Context context, Conversation conversationItem, boolean isNeedInitConversation) {
        super(context, conversationItem);
        if (isNeedInitConversation) {
            onConversationUpdate(conversationItem);
        }
    }

    private void setSenderName(String userID, String senderName) {
        // Both values must be non-empty. The name is not stored for RongIMClient.getInstance().getCurrentUserId() or the four
        // listed object names.
        if (!TextUtils.isEmpty(userID) && !TextUtils.isEmpty(senderName)) {
            if (!userID.equals(RongIMClient.getInstance().getCurrentUserId())
                    && !"BW:GrpNtf".equals(mCore.getObjectName())
                    && !"RC:RcNtf".equals(mCore.getObjectName())
                    && !"RC:CardMsg".equals(mCore.getObjectName())
                    && !"BW:CardMsg".equals(mCore.getObjectName())
                   ) {
                mCore.setSenderUserName(senderName);
            }

        }
    }

    /**
     * Leaves mCore, mContext and mGroup unset; the update methods read mCore, so it must be set
     * before they run.
     */
    public GroupConversation() {
    }

    public SpannableString getPreString() {
        return mPreString;
    }

    /**
     * The new prefix is what onUserInfoUpdate places before the sender name.
     */
    public void setPreString(SpannableString spanPre) {
        mPreString = spanPre;
    }
}
