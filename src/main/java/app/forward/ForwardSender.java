/*
 * Builds one forward request from a message list and target conversations and hands it to
 * MeetingForwarder. send checks both lists and asks buildTextMessage for an optional trailing
 * text. It passes that text through sendMessage, then releases the ForwardManager helper.
 */
package app.forward;

import android.text.TextUtils;

import com.qualatec.im.core.DestructProvider;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one batch of messages to the chosen conversations. sendSuccess only records that
 * forward was called.
 */
public class ForwardSender {
    public List<Message> messages;
    public boolean sendSuccess = false;
    public Conversation conversation;
    public ArrayList<Conversation> conversations;
    public int forwardType;

    public ForwardSender(List<Message> messages, Conversation conversation, ArrayList<Conversation> conversations, int forwardType) {
        this.conversations = conversations;
        this.conversation = conversation;
        this.messages = messages;
        this.forwardType = forwardType;
    }

    public void send() {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        if (conversations == null || conversations.isEmpty()) {
            return;
        }
        // The text is empty here, so buildTextMessage returns null and sendMessage appends
        // nothing.
        Message content = buildTextMessage("", conversations.get(0));
        sendSuccess = sendMessage(content);
        ForwardManager.getInstance().release();
    }

    public final Message buildTextMessage(String content, Conversation conversation) {
        if (!TextUtils.isEmpty(content)) {
            TextMessage textMessage = TextMessage.obtain(content);
            if (DestructProvider.getInstance().isActive()) {
                int length = content.length();
                long destructTime = 10;
                // In destruct mode, texts of up to 20 characters get 10 units, and each character
                // past 20 adds half a unit, rounded: 30 characters give 15, and 21 characters give
                // 10.5, rounded to 11.
                if (length <= 20) {
                    destructTime = 10;
                } else {
                    destructTime = Math.round(10 + (length - 20) * 0.5);
                }
                textMessage.setDestruct(true);
                textMessage.setDestructTime(destructTime);
            }
            return Message.obtain(conversation.getTargetId(), conversation.getConversationType(), conversation.getChannelId(), textMessage);
        }
        return null;
    }

    public boolean sendMessage(Message lastMsg) {
        if (messages == null || messages.isEmpty()) {
            return false;
        }
        int type = 0;
        // forwardType 1 maps to type 1; every other value maps to 0.
        if (forwardType == 1) {
            type = 1;
        }
        boolean addLeaveMsg = false;
        if (lastMsg != null) {
            // The trailing text is appended to the caller's own list, so that list must be mutable
            // and keeps the extra message afterwards.
            messages.add(lastMsg);
            addLeaveMsg = true;
        }
        MeetingForwarder.getInstance().forward(type, conversations, messages, addLeaveMsg);
        return true;
    }
}
