// Stands in for the RongCloud RTC SDK's cross-room (PK) data (not served by any registry).
package cn.rongcloud.rtc.proxy.message.messagebeans;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One accepted cross-room (PK) session: the inviter's user, room and auto-mix choice, the
 * invitee's, and the invite session, as the room's multi-room entry stores them (its key and a
 * JSON value).
 */
public class PKInfo {
    private String multiRoomKey;
    private String inviterUserId;
    private String inviterRoomId;
    private boolean inviterAutoMix;
    private String inviteeUserId;
    private String inviteeRoomId;
    private boolean inviteeAutoMix;
    private String inviteSessionId;

    public PKInfo(String inviterUserId, String inviterRoomId, boolean inviterAutoMix,
                  String inviteeUserId, String inviteeRoomId, boolean inviteeAutoMix,
                  String inviteSessionId) {
        this.inviterUserId = inviterUserId;
        this.inviterRoomId = inviterRoomId;
        this.inviterAutoMix = inviterAutoMix;
        this.inviteeUserId = inviteeUserId;
        this.inviteeRoomId = inviteeRoomId;
        this.inviteeAutoMix = inviteeAutoMix;
        this.inviteSessionId = inviteSessionId;
    }

    /** Reads a multi-room entry: its key and the JSON value {@link #toJsonString()} writes. */
    public PKInfo(String multiRoomKey, String json) {
        this.multiRoomKey = multiRoomKey;
        try {
            JSONObject object = new JSONObject(json);
            inviterUserId = object.optString("inviterUserId");
            inviterRoomId = object.optString("inviterRoomId");
            inviterAutoMix = object.optBoolean("inviterUserAutoMix");
            inviteeUserId = object.optString("inviteeUserId");
            inviteeRoomId = object.optString("inviteeRoomId");
            inviteeAutoMix = object.optBoolean("inviteeUserAutoMix");
            inviteSessionId = object.optString("inviteSessionId");
        } catch (JSONException e) {
            // a value that is not JSON leaves the fields empty
        }
    }

    /** The JSON value of the multi-room entry. */
    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("inviterUserId", inviterUserId);
            object.put("inviterRoomId", inviterRoomId);
            object.put("inviterUserAutoMix", inviterAutoMix);
            object.put("inviteeUserId", inviteeUserId);
            object.put("inviteeRoomId", inviteeRoomId);
            object.put("inviteeUserAutoMix", inviteeAutoMix);
            object.put("inviteSessionId", inviteSessionId);
        } catch (JSONException e) {
            // put only fails for non-finite numbers; there are none here
        }
        return object.toString();
    }

    public String getMultiRoomKey() {
        return multiRoomKey;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public String getInviterRoomId() {
        return inviterRoomId;
    }

    public boolean isInviterAutoMix() {
        return inviterAutoMix;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }

    public String getInviteeRoomId() {
        return inviteeRoomId;
    }

    public boolean isInviteeAutoMix() {
        return inviteeAutoMix;
    }

    public String getInviteSessionId() {
        return inviteSessionId;
    }
}
