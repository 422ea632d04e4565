/*
 * Mutable holder for one meeting's control state: host, speaker, lock status, meeting number and
 * id, and share-state text. It is filled either all at once through the six-argument constructor
 * or field by field through the no-argument constructor and the setters. Nothing is checked or
 * derived, so each getter returns exactly what was last stored, null included.
 */
package cn.rongcloud.sealmeetinglib.bean.repo;

public class MeetingControlInfoRepo {

    /**
     * 主持人
     */
    private String hostId;
    /**
     * 演讲者
     */
    private String speakerId;
    /**
     * 锁定状态
     */
    private Integer lockStatus;
    /**
     * 会议号
     */
    private String number;
    /**
     * 会议 id
     */
    private String meetingId;
    /**
     * 共享状态信息
     */
    private String resourceShareExtra;

    /**
     * The parameter order differs from the field order: number and meetingId come first, so
     * positional callers must follow this list rather than the field declarations.
     */
    public MeetingControlInfoRepo(String number, String meetingId, String hostId, String speakerId, Integer lockStatus, String resourceShareExtra) {
        this.number = number;
        this.meetingId = meetingId;
        this.hostId = hostId;
        this.speakerId = speakerId;
        this.lockStatus = lockStatus;
        this.resourceShareExtra = resourceShareExtra;
    }

    public MeetingControlInfoRepo() {
    }

    public String getHostId() {
        return hostId;
    }

    /**
     * lockStatus is a boxed Integer, so it is null until set, and unboxing that null into an int
     * throws NullPointerException.
     */
    public Integer getLockStatus() {
        return lockStatus;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getNumber() {
        return number;
    }

    public String getResourceShareExtra() {
        return resourceShareExtra;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setLockStatus(Integer lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setResourceShareExtra(String resourceShareExtra) {
        this.resourceShareExtra = resourceShareExtra;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }
}
