/*
 * Reports analytics events for file messages in a conversation: stopping a file download, stopping
 * a file upload, and a file message menu operation together with its operation item. Each method
 * takes the Message wrapped in a UiMessage and builds an ArrayMap of message, conversation and
 * team fields plus the current work-mode flag. It then sends that map under a fixed event name
 * through the reporter of AnalyticsTracker. A shared instance is reached through getInstance.
 */
package com.qualatec.im.conversation;

import android.util.ArrayMap;

import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.imkit.model.UiMessage;

import app.analytics.AnalyticsTracker;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFileTracker {
    /**
     * Holds the shared instance, created once when this holder class is first initialized; it
     * passes a null marker, which the marker constructor ignores.
     */
    public static class InstanceHolder {
        public static final ConversationFileTracker INSTANCE = new ConversationFileTracker(null);

        public static ConversationFileTracker getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Ignores its argument and delegates to the no-argument constructor, so both constructors
     * build the same object, which has no fields.
     */
    public ConversationFileTracker(@SuppressWarnings("unused") ConstructorAccessMarker marker) {
        this();
    }

    public ConversationFileTracker() {
    }

    public static ConversationFileTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public void reportFileDownloadStop(UiMessage uiMessage) {
        // A null UiMessage sends no event.
        if (uiMessage == null) return;
        Message message = uiMessage.getMessage();
        // Group conversations report 3 and every other conversation type reports 1; for example a
        // GROUP message yields 3 and a PRIVATE one yields 1.
        int conversationType = (message.getConversationType() == Conversation.ConversationType.GROUP) ? 3 : 1;

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("msg_id", message.getMessageId());
        params.put("client_msg_id", message.getUId());
        params.put("contact_id", message.getTargetId());
        params.put("conversationType", conversationType);
        params.put("message_Type", message.getObjectName());
        // The work-mode flag is read from UserChatModeManager at the moment the event is sent.
        params.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        params.put("team_id", message.getChannelId());
        AnalyticsTracker.getInstance().getReporter().report("conversationStopFileDownloadClick", params);
    }

    /**
     * Sends the same fields as reportFileDownloadStop, only under a different event name.
     */
    public void reportFileUploadStop(UiMessage uiMessage) {
        if (uiMessage == null) return;
        Message message = uiMessage.getMessage();
        int conversationType = (message.getConversationType() == Conversation.ConversationType.GROUP) ? 3 : 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("msg_id", message.getMessageId());
        params.put("client_msg_id", message.getUId());
        params.put("contact_id", message.getTargetId());
        params.put("conversationType", conversationType);
        params.put("message_Type", message.getObjectName());
        params.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        params.put("team_id", message.getChannelId());
        AnalyticsTracker.getInstance().getReporter().report("conversationStopFileUploadClick", params);
    }

    public void reportFileMenuEdit(UiMessage uiMessage, String operation_Item) {
        if (uiMessage == null) return;
        Message message = uiMessage.getMessage();
        int conversationType = (message.getConversationType() == Conversation.ConversationType.GROUP) ? 3 : 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("msg_id", message.getMessageId());
        params.put("client_msg_id", message.getUId());
        params.put("contact_id", message.getTargetId());
        params.put("conversationType", conversationType);
        params.put("message_Type", message.getObjectName());
        params.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        params.put("team_id", message.getChannelId());
        // operation_Item is added as given, even when null, and is the only field that the two
        // stop events do not send.
        params.put("operation_Item", operation_Item);

        AnalyticsTracker.getInstance().getReporter().report("conversationFileUploadMsgMenuEdit", params);
    }
}
