package listener;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Clicks in a conversation that the app may take over. Each method returns true when it has
 * handled the click, so the caller's own handling is skipped; false lets the caller go on.
 */
public interface ConversationClickListener {

    boolean onMessageLinkClick(Context context, String link, Message message);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLongClick(Context context, View view, Message message);

    boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId);

    /**
     * A portrait click that knows the conversation's channel (org code) and, where there is one,
     * the message the portrait belongs to.
     */
    boolean onPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId, String channelId, @Nullable Message message);

    /**
     * Long press on a portrait; not taken over unless a listener says so.
     */
    default boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        return false;
    }

    boolean onReadReceiptClick(Context context, Message message);
}
