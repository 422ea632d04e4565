/*
 * Specialises the conversation-list row for encrypted sessions, using the second ";;;"-separated
 * part of the target id as the peer's user id. onConversationUpdate carries the old title and
 * portrait onto the incoming conversation and swaps it in. It then resolves the peer User for
 * title, avatar and account status, falling back to data from the latest message, and builds the
 * summary. buildConversationContent chooses a terminated or invalid notice from the session's
 * status, otherwise a draft, a reaction or the latest-message summary, and on every pass reloads
 * the read-receipt setting and the time. Group info and typing callbacks are left empty.
 */
package com.qualatec.im.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import clientholder.ServiceRegistry;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.viewmodel.ReactionContentBuilder;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.manager.ImUserInfoManager;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.utils.AvatarUtils;

import app.markdown.MarkdownRenderer;
import app.encryption.EncryptionManager;
import app.util5.KeyValueStore;

import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.rong.imlib.typingmessage.TypingStatus;

import navigation.ChatNavigator;

public class EncryptedConversation extends BaseUiConversation {
    private final String TAG = EncryptedConversation.class.getSimpleName();

    /**
     * Builds a row with null context and core; setContext and setCore must run before any update
     * or build.
     */
    public EncryptedConversation() {
        super();
    }

    /**
     * Delegates with isUpdateNow true, so title, avatar, summary and time are filled immediately.
     */
    public EncryptedConversation(Context context, Conversation conversation) {
        this(context, conversation, true);
    }

    /**
     * With isUpdateNow false only context and core are stored; title fixes, summary and time wait
     * for an explicit onConversationUpdate or buildConversationContent.
     */
    public EncryptedConversation(Context context, Conversation conversation, boolean isUpdateNow) {
        super(context, conversation);
        if (isUpdateNow) {
            long timeMillis = System.currentTimeMillis();
            // When the base constructor stored it, mCore is this same conversation, so the
            // portrait and title carried over from the old core copy values onto themselves; the
            // call's effect is the user lookup and the content build.
            onConversationUpdate(conversation);
            Logger2.verbose("ConversationListDataPool", "EncryptedConversation duration" + (System.currentTimeMillis() - timeMillis));
        }
    }

    @Override
    public void buildConversationContent() {
        // Normal builds pass false so a pending reaction may still be shown.
        buildConversationContent(false);
    }

    /**
     * isReactionExpired true skips the reaction branch; the callback given to
     * ReactionContentBuilder rebuilds with true so that pass takes the latest-message summary
     * instead of dispatching again.
     */
    private void buildConversationContent(boolean isReactionExpired) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        RCEncryptedSession session = EncryptionManager.getInstance().getEncryptedSession(mCore.getTargetId());

        // Encryption status 5: terminated, 4: invalid
        if(session != null && session.getEncStatus() == 5) {
            spannableStringBuilder.append(mContext.getString(R.string.secret_chat_terminated));
        } else if(session != null && session.getEncStatus() == 4) {
            spannableStringBuilder.append(mContext.getString(R.string.secret_invalid_text));
        } else {
            //  Show conversation reactionContent if it exists
            ConversationReactionExtra conversationReactionExtra = mCore.getConversationReactionExtra();


            //  Show draft if draft is not empty
            if (!TextUtils.isEmpty(mCore.getDraft())) {
                // Add draft title
                String draftTitle = mContext.getString(R.string.rc_conversation_summary_content_draft);
                SpannableString spannableString = new SpannableString(draftTitle);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the draft text appended after the label out of
                // the warning color.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.rc_warning_color)), 0, draftTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A non-empty draft wins over both reaction and latest message, and the draft is
                // rendered as markdown after the label.
                spannableStringBuilder.append(spannableString)
                        .append(MarkdownRenderer.INSTANCE.renderMarkdown(mCore.getDraft(), 1));
            } else if (!isReactionExpired && conversationReactionExtra.getReactionTime() > 0 && mCore.getSentTime() < conversationReactionExtra.getReactionTime()) {
                // A reaction is shown only when its time is positive and later than the
                // conversation's sent time: sent 1000 with reaction 1500 lands here, while
                // reaction 900 falls to the summary. Nothing is appended to the builder in this
                // branch.
                ReactionContentBuilder.INSTANCE.dispatchReactionContent(getContext(), null, this, conversationReactionExtra, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        refreshConversationContent(EncryptedConversation.this, true);
                        return null;
                    }
                });
            } else {
                spannableStringBuilder.append(ConversationSummaryUtils.cloneSpannable(ChatNavigator.getInstance().buildSummary(mContext, mCore.getLatestMessage(), mCore)));
            }
        }
        // Reloaded from the privacy_config_cache store on every build whatever branch ran,
        // defaulting to 1 when the key is absent.
        readReceiptStatus = KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("read_receipt_status", 1);
        mConversationContent = spannableStringBuilder;
        // Done last, so each build also refreshes the displayed time from mCore's sent time.
        setConversationTime();
    }

    /**
     * Static route from the reaction callback to the private overload on the given row.
     */
    public static void refreshConversationContent(EncryptedConversation conversation, boolean isReactionExpired) {
        conversation.buildConversationContent(isReactionExpired);
    }

    /**
     * Check of avatar in local cache and update.
     *
     * @param conversation The conversation.
     */
    @Override
    public void onConversationUpdate(Conversation conversation) {
        // Blank portrait and title on the incoming conversation are filled from the current core
        // before the swap, so an update without them keeps the row's identity.
        long startTime = System.currentTimeMillis();
        // Note that the callback obtained by the onConversationUpdate may include an avatar URL and nickname
        if(TextUtils.isEmpty(conversation.getPortraitUrl())) {
            conversation.setPortraitUrl(mCore.getPortraitUrl());
        }
        if(TextUtils.isEmpty(conversation.getConversationTitle())) {
            conversation.setConversationTitle(mCore.getConversationTitle());
        }
        // The previous core is kept only to read its title as the first fallback name.
        Conversation old = mCore;
        mCore = conversation;
        // The target id must contain ";;;" or indexing the split result throws. The returned User
        // drives the synchronous path below; when onSuccess fires, it writes title and portrait
        // straight onto whatever mCore is then and does not rebuild content.
        User userInfo = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(conversation.getTargetId().split(";;;")[1], new AbstractContactDataCallBack<User>() {
            @Override
            public void onSuccess(User user, IContactDataCallBack.DataFrom from) {
                if (user == null) {
                    return;
                }
                String title = CommonUserInfoUtils.userDisplayName(user);
                Logger.get().d("syncConversationTag", "user.getDisplayName()" + title + ",user.getUserId()=" + user.getUserId() + "，IUserDataCallBack");
                // Removes this user from the pending-title set only while some titles are still
                // pending.
                if (ImUserInfoManager.getInstance().getPendingTitleCount() > 0) {
                    Logger.get().d("syncConversationTag", " <--- decrementUnFetchNameConversation SingleConversation channelId = " + mCore.getChannelId()
                            + " , mCore.getTargetId() = " + mCore.getTargetId());
                    ImUserInfoManager.getInstance().removePendingTitle(user.getUserId());
                }
                if (!TextUtils.isEmpty(user.getPortraitUrl()) && !TextUtils.equals(user.getPortraitUrl(), mCore.getPortraitUrl())) {
                    mCore.setPortraitUrl(user.getPortraitUrl());
                }
                if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, mCore.getConversationTitle())) {
                    mCore.setConversationTitle(title);
                }
            }
        });
        String content = "", name = "", avatar = "";
        // Without a User the name falls back in order: the previous core's title; if that is blank
        // and the latest message has an extra, the name in that JSON when the sender is the
        // current user, else the sender's own name; with no extra, the target id.
        if (userInfo == null) {
            MessageContent messageContent = conversation.getLatestMessage();
            // Each branch reads getExtra from a different message class and the first matching
            // check wins; an unmatched type leaves content empty.
            if (messageContent instanceof MediaMessageContent) {
                MediaMessageContent mediaMessageContent = (MediaMessageContent) messageContent;
                content = mediaMessageContent.getExtra();
            } else if (messageContent instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messageContent;
                content = textMessage.getExtra();
            } else if (messageContent instanceof VoiceMessage) {
                VoiceMessage voiceMessage = (VoiceMessage) messageContent;
                content = voiceMessage.getExtra();
            } else if (messageContent instanceof LocationMessage) {
                LocationMessage locationMessage = (LocationMessage) messageContent;
                content = locationMessage.getExtra();
            } else if (messageContent instanceof ContactNotificationMessage) {
                ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) messageContent;
                content = contactNotificationMessage.getExtra();
            } else if (messageContent instanceof GroupNotificationMessage) {
                GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) messageContent;
                content = groupNotificationMessage.getExtra();
            } else if (messageContent instanceof ContactMessage) {
                ContactMessage contactMessage = (ContactMessage) messageContent;
                content = contactMessage.getExtra();
            } else if (messageContent instanceof NewContactMessage) {
                NewContactMessage newContactMessage = (NewContactMessage) messageContent;
                content = newContactMessage.getExtra();
            }
            name = old.getConversationTitle();
            if (TextUtils.isEmpty(name)) {
                if (!TextUtils.isEmpty(content)) {
                    // A non-empty content means an instanceof check matched, so messageContent is
                    // non-null here.
                    UserInfo info = messageContent.getUserInfo();
                    // A message sent by the current user carries the current user's own info, so
                    // the peer's name is taken from the extra JSON instead.
                    if(info != null && TextUtils.equals(info.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
                        ExtraModel extraModel = MessageExtraUtils.fromJson(content);
                        if(extraModel != null && !TextUtils.isEmpty(extraModel.getName())) {
                            name = extraModel.getName();
                        }
                    }else {
                        UserInfo otherUserInfo = messageContent.getUserInfo();
                        if(otherUserInfo != null && !TextUtils.isEmpty(otherUserInfo.getName())) {
                            name = otherUserInfo.getName();
                        }
                    }
                } else if(!TextUtils.isEmpty(old.getConversationTitle())){
                    name = old.getConversationTitle();
                } else {
                    name = conversation.getTargetId();
                }
            }
        } else {
            // A resolved User overrides every fallback, supplying display name, account status and
            // portrait URL.
            name = CommonUserInfoUtils.userDisplayName(userInfo);
            setUserAccountStatusType(userInfo.getUserStatus());
            avatar = userInfo.getPortraitUrl();
        }
        // Only non-empty values that differ are written, so the empty avatar of the fallback path
        // never erases the portrait copied from the old core.
        if (!TextUtils.isEmpty(name) && !TextUtils.equals(mCore.getConversationTitle(), name)) {
            mCore.setConversationTitle(name);

        }
        if (!TextUtils.isEmpty(avatar) && !TextUtils.equals(mCore.getPortraitUrl(), avatar)) {
            mCore.setPortraitUrl(avatar);
        }
        // Content is built after title and portrait are settled, and the build also refreshes the
        // time.
        buildConversationContent();
        long endTime = System.currentTimeMillis();
        Logger.get().d("ConversationListCost", "EncryptedConversation onConversationUpdate duration:" + (endTime - startTime));
    }

    @Override
    public void onUserInfoUpdate(User user) {
        // Only the peer named by the second ";;;" part of the target id is applied; other users
        // are ignored.
        if (user == null) {
            return;
        }
        if (user.getUserId().equals(mCore.getTargetId().split(";;;")[1])) {
            // Unlike onConversationUpdate, title and portrait are overwritten even when the user's
            // values are empty.
            mCore.setConversationTitle(user.getDisplayName());
            mCore.setPortraitUrl(user.portraitUrl);

            // An HTTP portrait is kept only when AvatarUtils reports a local avatar for this id
            // and name; in every other case, including an empty URL, the portrait becomes the URI
            // from getOrCreateAvatarUri.
            if(!TextUtils.isEmpty(user.portraitUrl) && AvatarUtils.isHttpUrl(user.portraitUrl) && AvatarUtils.avatarExists(mContext, user.getUserId(), user.getDisplayName())) {
                // It already exists.
            } else {
                String fileUri = AvatarUtils.getOrCreateAvatarUri(mContext, user.getUserId(), user.getDisplayName());
                mCore.setPortraitUrl(fileUri);
            }
            setUserAccountStatusType(user.getUserStatus());
            buildConversationContent();
        }
    }

    /**
     * Left empty, so group info updates do not change this row.
     */
    @Override
    public void onGroupInfoUpdate(Group group) {

    }

    /**
     * Left empty: the base class still sets the typing flag and runs generateTypingInfoName before
     * calling this, but this row adds nothing of its own.
     */
    @Override
    public void onTypingStatusUpdate(Collection<TypingStatus> typingInfo) {

    }
}
