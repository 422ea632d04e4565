/*
 * Reports two conversation click events through the shared AnalyticsTracker reporter. Each event
 * carries a property map with the chat type, whether the user is in work mode, and the team id;
 * the album event also records the entry it was started from. The nested holder creates the single
 * instance on the first getInstance call.
 */
package app.analytics3;

import com.qualatec.baselib.common.sp.UserChatModeManager;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;

public class ConversationAnalytics {

    public static ConversationAnalytics getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void trackRecordVideoClick(String teamId, int chatType) {
        HashMap<String, Object> properties = new HashMap<>(4);
        properties.put("conversationType", chatType);
        // Work mode is read on every call, so the flag reflects the mode when the click happens
        // rather than when the object was created.
        properties.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        properties.put("team_id", teamId);
        AnalyticsTracker.getInstance().getReporter().track("conversationRecordVedioClick", properties);
    }

    public void trackPhotographOpenAlbumClick(String teamId, int chatType, String source) {
        HashMap<String, Object> properties = new HashMap<>(4);
        properties.put("conversationType", chatType);
        properties.put("is_BU", UserChatModeManager.getInstance().isUserWorkMode());
        properties.put("team_id", teamId);
        properties.put("initiating_entry", source);
        AnalyticsTracker.getInstance().getReporter().track("conversationPhotographOpenAlbumClick", properties);
    }

    public static class SingletonHolder {
        public static final ConversationAnalytics INSTANCE = new ConversationAnalytics();
    }

}
