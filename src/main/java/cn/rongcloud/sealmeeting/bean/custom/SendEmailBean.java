/*
 * Holds a meeting's time, id, password and link; the four-argument constructor turns a null
 * password into an empty string.
 */
package cn.rongcloud.sealmeeting.bean.custom;

public class SendEmailBean {
    private String meetingTime;
    private String meetingId;
    private String meetingPwd;
    private String createName;
    private String meetingLink;

    /**
     * Leaves every field null, including the password that the other constructor guards.
     */
    public SendEmailBean() {
    }

    public SendEmailBean(String meetingTime, String meetingId, String meetingPwd, String meetingLink) {
        this.meetingTime = meetingTime;
        this.meetingId = meetingId;
        this.meetingPwd = meetingPwd == null ? "" : meetingPwd;
        this.meetingLink = meetingLink;
    }


    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public String getMeetingPwd() {
        return meetingPwd;
    }

    public String getMeetingTime() {
        return meetingTime;
    }

}
