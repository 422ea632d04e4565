package com.qualatec.im.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import clientholder.ServiceRegistry;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversationlist.viewmodel.ReactionContentBuilder;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.userinfo.callback.AbstractContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;

import im.conversation.sync.MainConversationDispatchManager;

import app.markdown.MarkdownRenderer;
import app.util5.KeyValueStore;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationReactionExtra;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.ChatNavigator;

/**
 * Conversation row of a one-to-one chat; the target id is the peer's user id.
 */
public class SingleConversation extends BaseUiConversation {

    public SingleConversation() {
        super();
    }

    public SingleConversation(Context context, Conversation conversation) {
        super(context, conversation);
        onConversationUpdate(conversation);
    }

    @Override
    public void buildConversationContent() {
        buildConversationContent(false);
    }

    /**
     * A draft comes first, then a reaction newer than the latest message, then the latest
     * message's summary. isReactionExpired skips the reaction, so the rebuild that the reaction
     * builder asks for on failure cannot dispatch again.
     */
    private void buildConversationContent(boolean isReactionExpired) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ConversationReactionExtra reactionExtra = mCore.getConversationReactionExtra();
        if (!TextUtils.isEmpty(mCore.getDraft())) {
            String draftTitle = mContext.getString(R.string.rc_conversation_summary_content_draft);
            SpannableString spannableString = new SpannableString(draftTitle);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.rc_warning_color)), 0, draftTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString)
                    .append(MarkdownRenderer.INSTANCE.renderMarkdown(mCore.getDraft(), 1));
        } else if (!isReactionExpired && reactionExtra != null && reactionExtra.getReactionTime() > 0
                && mCore.getSentTime() < reactionExtra.getReactionTime()) {
            ReactionContentBuilder.INSTANCE.dispatchReactionContent(getContext(), null, this, reactionExtra, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    buildConversationContent(true);
                    return null;
                }
            });
        } else {
            spannableStringBuilder.append(ChatNavigator.getInstance().buildSummary(mContext, mCore.getLatestMessage(), mCore));
        }
        readReceiptStatus = KeyValueStore.getInstance("privacy_config_cache").getIntOrDefault("read_receipt_status", 1);
        mConversationContent = spannableStringBuilder;
        setConversationTime();
    }

    /**
     * The peer's cached user gives the title and portrait; without one, what the conversation
     * had is kept until the user's profile comes back, and the list is then drawn again.
     */
    @Override
    public void onConversationUpdate(Conversation conversation) {
        if (mCore != null) {
            if (TextUtils.isEmpty(conversation.getPortraitUrl())) {
                conversation.setPortraitUrl(mCore.getPortraitUrl());
            }
            if (TextUtils.isEmpty(conversation.getConversationTitle())) {
                conversation.setConversationTitle(mCore.getConversationTitle());
            }
        }
        mCore = conversation;
        User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfoFromCache(conversation.getTargetId());
        if (user != null) {
            applyUser(user);
        } else {
            // Only a profile not yet cached is asked for; the list is drawn again when it comes (a cached one would
            // answer at once, and redraw the whole list for every row).
            ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(conversation.getTargetId(), new AbstractContactDataCallBack<User>() {
                @Override
                public void onSuccess(User fetched, IContactDataCallBack.DataFrom from) {
                    if (fetched != null) {
                        onUserInfoUpdate(fetched);
                        MainConversationDispatchManager.getInstance().notifyRefresh(mCore.getChannelId());
                    }
                }
            }, IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN);
        }
        buildConversationContent();
    }

    @Override
    public void onUserInfoUpdate(User user) {
        if (user == null || !TextUtils.equals(user.getUserId(), mCore.getTargetId())) {
            return;
        }
        applyUser(user);
        buildConversationContent();
    }

    private void applyUser(User user) {
        String title = CommonUserInfoUtils.userDisplayName(user);
        if (!TextUtils.isEmpty(title)) {
            mCore.setConversationTitle(title);
        }
        if (!TextUtils.isEmpty(user.getPortraitUrl())) {
            mCore.setPortraitUrl(user.getPortraitUrl());
        }
        setUserAccountStatusType(user.getUserStatus());
    }

    @Override
    public void onGroupInfoUpdate(Group group) {
    }

    /**
     * Someone typing replaces the summary with the typing text; when they stop the summary comes
     * back.
     */
    @Override
    public void onTypingStatusUpdate(Collection<TypingStatus> typingInfo) {
        if (typingInfo != null && !typingInfo.isEmpty()) {
            setTying(true);
            generateTypingInfoName(typingInfo);
        } else {
            setTying(false);
            buildConversationContent();
        }
    }
}
