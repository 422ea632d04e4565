package cn.rongcloud.sealmeeting.sealmeetingenum;

/**
 * A meeting user's role (MeetingRoomUserInfo.identityType).
 */
public enum IdentityType {
}
