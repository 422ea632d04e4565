package com.qualatec.im.conversationlist.model;

import android.content.Context;

import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.typingmessage.TypingStatus;

import java.util.Collection;

import navigation.ChatNavigator;

/**
 * Conversation row of a public service account: its title and portrait come with the
 * conversation, and its content is the latest message's summary.
 */
public class PublicServiceConversation extends BaseUiConversation {

    public PublicServiceConversation() {
        super();
    }

    public PublicServiceConversation(Context context, Conversation conversation) {
        super(context, conversation);
        onConversationUpdate(conversation);
    }

    @Override
    public void buildConversationContent() {
        mConversationContent = ChatNavigator.getInstance().buildSummary(mContext, mCore.getLatestMessage(), mCore);
        setConversationTime();
    }

    @Override
    public void onConversationUpdate(Conversation conversation) {
        mCore = conversation;
        buildConversationContent();
    }

    @Override
    public void onUserInfoUpdate(User user) {
    }

    @Override
    public void onGroupInfoUpdate(Group group) {
    }

    @Override
    public void onTypingStatusUpdate(Collection<TypingStatus> typingInfo) {
    }
}
