/*
 * Holds one user's privacy settings as the server returns them, with each setting stored as an int
 * code except for a drive site string and a long version. It has only plain getters and setters
 * and no logic. The field order carries no meaning, so readReceipt being declared below its getter
 * changes nothing.
 */
package com.qualatec.im.privacy;

public class PrivacySettingResult {

    /**
     * LastSeenActivity caches this value as "last_seen_version", next to the last-seen value it
     * came with.
     */
    private long ver;
    /**
     * LastSeenActivity sends 1, 2 or 3 for this setting and caches whatever value comes back here,
     * without checking it.
     */
    private int lastSeen;
    private int waitingRoom;
    private int meetingPwd;
    private String driveSite;
    private int busyVisibility;

    private int contactNotify;

    private int joinGrp;

    public int getBusyVisibility() {
        return busyVisibility;
    }

    public int getContactNotify() {
        return contactNotify;
    }

    public String getDriveSite() {
        return driveSite;
    }

    public int getJoinGrp() {
        return joinGrp;
    }

    public int getLastSeen() {
        return lastSeen;
    }

    public int getMeetingPwd() {
        return meetingPwd;
    }

    public int getReadReceipt() {
        return readReceipt;
    }

    private int readReceipt;

    public long getVer() {
        return ver;
    }

    public int getWaitingRoom() {
        return waitingRoom;
    }

    public void setBusyVisibility(int busyVisibility) {
        this.busyVisibility = busyVisibility;
    }

    public void setContactNotify(int contactNotify) {
        this.contactNotify = contactNotify;
    }

    public void setDriveSite(String driveSite) {
        this.driveSite = driveSite;
    }

    public void setJoinGrp(int joinGrp) {
        this.joinGrp = joinGrp;
    }

    public void setLastSeen(int lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setMeetingPwd(int meetingPwd) {
        this.meetingPwd = meetingPwd;
    }

    public void setReadReceipt(int readReceipt) {
        this.readReceipt = readReceipt;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setWaitingRoom(int waitingRoom) {
        this.waitingRoom = waitingRoom;
    }

}
