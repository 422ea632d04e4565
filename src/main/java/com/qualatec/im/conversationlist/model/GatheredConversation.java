package com.qualatec.im.conversationlist.model;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.Collection;

import navigation.ChatNavigator;

/**
 * One row that stands for all conversations of a type (mGatheredType). It shows the newest of
 * them: mLastTargetId is that conversation's target, and mPreString the label put before its
 * summary (a mention or a draft).
 */
public class GatheredConversation extends BaseUiConversation {

    public Conversation.ConversationType mGatheredType;
    private String mLastTargetId;
    private SpannableString mPreString;

    public GatheredConversation() {
        super();
    }

    public GatheredConversation(Context context, Conversation conversation) {
        super(context, conversation);
        onConversationUpdate(conversation);
    }

    /**
     * The gathered type is the type of the conversations behind the row, so a row restored from
     * the cache gets it with its core.
     */
    @Override
    public void setCore(Conversation core) {
        super.setCore(core);
        if (core != null) {
            mGatheredType = core.getConversationType();
        }
    }

    @Override
    public void buildConversationContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String label = null;
        if (mCore.getMentionedCount() > 0) {
            label = mContext.getString(R.string.rc_conversation_summary_content_mentioned);
        } else if (!TextUtils.isEmpty(mCore.getDraft())) {
            label = mContext.getString(R.string.rc_conversation_summary_content_draft);
        }
        if (label != null) {
            mPreString = new SpannableString(label);
            mPreString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.rc_warning_color)),
                    0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(mPreString);
        } else {
            mPreString = new SpannableString("");
        }
        if (label != null && mCore.getMentionedCount() <= 0) {
            builder.append(mCore.getDraft().replaceAll("\n", " "));
        } else {
            builder.append(ChatNavigator.getInstance().buildSummary(mContext, mCore.getLatestMessage(), mCore));
        }
        mConversationContent = builder;
        setConversationTime();
    }

    @Override
    public void onConversationUpdate(Conversation conversation) {
        setCore(conversation);
        mLastTargetId = conversation.getTargetId();
        buildConversationContent();
    }

    /**
     * The newest conversation's sender changed name or portrait: the summary is written again.
     */
    @Override
    public void onUserInfoUpdate(User user) {
        if (user != null && TextUtils.equals(user.getUserId(), mCore.getSenderUserId())) {
            buildConversationContent();
        }
    }

    @Override
    public void onGroupInfoUpdate(Group group) {
    }

    @Override
    public void onTypingStatusUpdate(Collection<TypingStatus> typingInfo) {
    }

    public String getLastTargetId() {
        return mLastTargetId;
    }

    public void setLastTargetId(String lastTargetId) {
        this.mLastTargetId = lastTargetId;
    }

    public SpannableString getPreString() {
        return mPreString;
    }

    public void setPreString(SpannableString preString) {
        this.mPreString = preString;
    }
}
