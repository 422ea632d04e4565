/*
 * Mutable holder for a meeting's id, subject and host, plus speaker, video, audio, call-connect
 * and end flags, filled through setters and read through getters. No constructor is declared, so a
 * new instance starts with null strings and every flag false. toString prints each field for
 * logging.
 */
package cn.rongcloud.sealmeeting.bean.custom;

public class EndMeetingBean {
    private String meetingId;
    private String subjectName;
    private String hostId;
    private String hostName;
    private boolean speakerStatus;
    private boolean videoStatus;
    private boolean audioStatus;
    /**
     * Its accessors drop the "is" prefix of the field name: setCallConnect writes it and
     * isCallConnect reads it.
     */
    private boolean isCallConnect;
    private boolean endMeeting;

    /**
     * String fields are wrapped in single quotes, so an unset one prints as 'null'.
     */
    @Override
    public String toString() {
        return "EndMeetingBean{" +
                "meetingId='" + meetingId + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", hostId='" + hostId + '\'' +
                ", hostName='" + hostName + '\'' +
                ", speakerStatus=" + speakerStatus +
                ", videoStatus=" + videoStatus +
                ", audioStatus=" + audioStatus +
                ", isCallConnect=" + isCallConnect +
                ", endMeeting=" + endMeeting +
                '}';
    }

    public String getHostId() {
        return hostId;
    }

    public String getHostName() {
        return hostName;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public boolean isAudioStatus() {
        return audioStatus;
    }

    public boolean isCallConnect() {
        return isCallConnect;
    }

    public boolean isEndMeeting() {
        return endMeeting;
    }

    public boolean isSpeakerStatus() {
        return speakerStatus;
    }

    public boolean isVideoStatus() {
        return videoStatus;
    }

    public void setAudioStatus(boolean audioStatus) {
        this.audioStatus = audioStatus;
    }

    public void setCallConnect(boolean callConnect) {
        isCallConnect = callConnect;
    }

    public void setEndMeeting(boolean endMeeting) {
        this.endMeeting = endMeeting;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setSpeakerStatus(boolean speakerStatus) {
        this.speakerStatus = speakerStatus;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setVideoStatus(boolean videoStatus) {
        this.videoStatus = videoStatus;
    }
}
