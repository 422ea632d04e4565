// Stands in for the RongCloud RTC SDK's cross-room invite data (not served by any registry).
package cn.rongcloud.rtc.proxy.message.messagebeans;

/** Who invites whom into a cross-room (PK) session: the inviter's user and room, and the invitee. */
public class InviteInfo {

    private final String inviterUserId;
    private final String inviterRoomId;
    private final boolean inviterUserAutoMix;
    private final String inviteeUserId;

    public InviteInfo(String inviterUserId, String inviterRoomId, boolean inviterUserAutoMix, String inviteeUserId) {
        this.inviterUserId = inviterUserId;
        this.inviterRoomId = inviterRoomId;
        this.inviterUserAutoMix = inviterUserAutoMix;
        this.inviteeUserId = inviteeUserId;
    }

    public String getInviterUserId() {
        return inviterUserId;
    }

    public String getInviterRoomId() {
        return inviterRoomId;
    }

    public boolean isInviterUserAutoMix() {
        return inviterUserAutoMix;
    }

    public String getInviteeUserId() {
        return inviteeUserId;
    }
}
