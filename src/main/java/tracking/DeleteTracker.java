package tracking;

import java.util.HashMap;
import java.util.Map;

import com.qualatec.imkit.model.UiMessage;

import app.analytics4.EventLogger;

/**
 * Analytics for the actions taken on a chat message (delete, copy, reply, translate, convert to
 * text, todo, unstar ...), and for joining a meeting from an invite card. Everything goes out
 * through EventLogger.
 */
public final class DeleteTracker {

    private DeleteTracker() {
    }

    /**
     * Reports one message operation.
     *
     * @param success   whether the operation succeeded
     * @param uiMessage the message acted on; its object name and conversation type are reported
     * @param operation the action, e.g. "delete", "copy", "translate"
     * @param page      where it was taken, e.g. "talk_list", "conversation_details" or the message's module
     * @param flag1     first flag of the call site, reported as given
     * @param flag2     second flag of the call site, reported as given
     * @param reason    the failure reason; empty on success
     */
    public static void track(boolean success, UiMessage uiMessage, String operation, String page,
                             boolean flag1, boolean flag2, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("operation", operation == null ? "" : operation);
        params.put("page", page == null ? "" : page);
        params.put("is_success", success);
        params.put("flag_1", flag1);
        params.put("flag_2", flag2);
        params.put("fail_reason", reason == null ? "" : reason);
        if (uiMessage != null && uiMessage.getMessage() != null) {
            String objectName = uiMessage.getMessage().getObjectName();
            params.put("message_type", objectName == null ? "" : objectName);
            if (uiMessage.getMessage().getConversationType() != null) {
                params.put("conversation_type", uiMessage.getMessage().getConversationType().getName());
            }
        }
        EventLogger.INSTANCE.logEvent("messageOperation", params);
    }

    /**
     * Reports a tap that joins a meeting.
     *
     * @param meetingNumber the meeting's number
     * @param entrance      what was tapped, e.g. "join_button"
     * @param page          where it was tapped, e.g. "conversation_details"
     */
    public static void trackJoinMeeting(String meetingNumber, String entrance, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("meet_id", meetingNumber == null ? "" : meetingNumber);
        params.put("entrance", entrance == null ? "" : entrance);
        params.put("page", page == null ? "" : page);
        EventLogger.INSTANCE.logEvent("joinMeetingClick", params);
    }
}
