/*
 * Sends chat analytics events through the shared AnalyticsTracker reporter. Each event carries the
 * user's work-mode flag as "is_BU" and the given id as "team_id". A single lazily created instance
 * is reached through getInstance.
 */
package app.chat;

import com.qualatec.baselib.common.sp.UserChatModeManager;

import app.analytics.AnalyticsTracker;

import io.rong.imlib.model.Conversation;

import java.util.HashMap;

/**
 * 会话事件上报
 */
public class ChatEventReporter {

    /**
     * Class initialization runs only once, when getInstance first touches this holder, so every
     * caller gets the same instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final ChatEventReporter instance = new ChatEventReporter();
    }

    public static ChatEventReporter getInstance() {
        return SingletonHolder.instance;
    }

    public void reportPhotographClick( Conversation.ConversationType type,String id){
        HashMap<String, Object> params = new HashMap<>(4);
        // The map is sized 4 for three entries, and a null type throws NullPointerException here
        // before anything is reported.
        params.put("conversationType", type.getValue());
        params.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        params.put("team_id", id);
        AnalyticsTracker.getInstance().getReporter().report("conversationPhotographClick", params);
    }

    /**
     * Sends the same work-mode and team fields as the photograph event, minus conversationType,
     * under a caller-chosen event name.
     */
    public void reportEvent(String eventName, String id){
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        params.put("team_id", id);
        AnalyticsTracker.getInstance().getReporter().report(eventName, params);
    }
}
