/*
 * Tracks pending invitees in a concurrent map keyed by user id, each entry pairing that id with a
 * timestamp. putInvitee ignores empty ids and null entries, removeInvitee returns the removed
 * entry or null, and clear empties the map.
 */
package app.room2;

import android.text.TextUtils;

import app.util3.RtcLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InviteMessageElement extends BaseElement {

    public Map<String/*userId*/, InviteEntry> inviteMap;

    public InviteMessageElement() {
        inviteMap = new ConcurrentHashMap<>(16);
    }

    @Override
    public void clear() {
        super.clear();
        if (inviteMap != null) {
            inviteMap.clear();
        }
    }

    public void putInvitee(String userId, InviteEntry inviteEntry) {
        if (!TextUtils.isEmpty(userId) && inviteEntry != null) {
            RtcLog.logInfo("InviteMessageElement", "put.inviteeUserid : " + userId);
            // A second put for the same user id replaces the earlier entry.
            inviteMap.put(userId, inviteEntry);
        }
    }

    public InviteEntry removeInvitee(String userId) {
        RtcLog.logInfo("InviteMessageElement", "remove.inviteeUserid : " + userId);
        // userId must be non-null, because ConcurrentHashMap rejects null keys.
        return this.inviteMap.remove(userId);
    }


    public static class InviteEntry {
        public String userId;
        public long timestamp;

        public InviteEntry(String userId, long timestamp) {
            this.userId = userId;
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

}
