package contact;

import java.util.HashMap;
import java.util.Map;

import app.analytics4.EventLogger;

/**
 * Analytics for taking a contact off the block list. It goes out through EventLogger, as the
 * other trackers do.
 */
public final class ContactBlockReporter {

    private ContactBlockReporter() {
    }

    /**
     * Reports one unblock.
     *
     * @param targetId the user taken off the block list
     * @param page     where it was done, e.g. "conversation_details"
     */
    public static void reportUnblock(String targetId, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("target_id", targetId == null ? "" : targetId);
        params.put("page", page == null ? "" : page);
        EventLogger.INSTANCE.logEvent("unblockContact", params);
    }
}
