// Stands in for the RongCloud RTC SDK's cross-room (PK) data (not served by any registry).
package cn.rongcloud.rtc.proxy.message.messagebeans;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One cross-room (PK) connection: the inviter's user and room, the invitee's user and room,
 * whether each side's streams go into the mix, and the invite session. It is stored in the room's
 * attributes under its multi-room key, with toJsonString as the value.
 */
public class PKInfo {
    private String multiRoomKey = "";
    private String inviterUserId = "";
    private String inviterRoomId = "";
    private boolean inviterAutoMix;
    private String inviteeUserId = "";
    private String inviteeRoomId = "";
    private boolean inviteeAutoMix;
    private String inviteSessionId = "";

    public PKInfo(String inviterUserId, String inviterRoomId, boolean inviterAutoMix, String inviteeUserId,
                  String inviteeRoomId, boolean inviteeAutoMix, String inviteSessionId) {
        this.inviterUserId = inviterUserId;
        this.inviterRoomId = inviterRoomId;
        this.inviterAutoMix = inviterAutoMix;
        this.inviteeUserId = inviteeUserId;
        this.inviteeRoomId = inviteeRoomId;
        this.inviteeAutoMix = inviteeAutoMix;
        this.inviteSessionId = inviteSessionId;
    }

    /** An attribute entry: key is the multi-room key, value the JSON toJsonString writes. */
    public PKInfo(String multiRoomKey, String value) {
        this.multiRoomKey = multiRoomKey;
        if (value == null || value.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(value);
            inviterUserId = json.optString("inviterUserId");
            inviterRoomId = json.optString("inviterRoomId");
            inviterAutoMix = json.optBoolean("inviterUserAutoMix");
            inviteeUserId = json.optString("inviteeUserId");
            inviteeRoomId = json.optString("inviteeRoomId");
            inviteeAutoMix = json.optBoolean("inviteeUserAutoMix");
            inviteSessionId = json.optString("inviteSessionId");
        } catch (JSONException e) {
            // A value that is not JSON leaves the sides empty.
        }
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

    /** The attribute value: both sides and the invite session as JSON text. */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("inviterUserId", inviterUserId);
            json.put("inviterRoomId", inviterRoomId);
            json.put("inviterUserAutoMix", inviterAutoMix);
            json.put("inviteeUserId", inviteeUserId);
            json.put("inviteeRoomId", inviteeRoomId);
            json.put("inviteeUserAutoMix", inviteeAutoMix);
            json.put("inviteSessionId", inviteSessionId);
        } catch (JSONException e) {
            // put with a String key and plain values does not throw.
        }
        return json.toString();
    }
}
