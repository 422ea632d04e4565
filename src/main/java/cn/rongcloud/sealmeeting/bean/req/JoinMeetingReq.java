/*
 * Carries the four values a user supplies to join a meeting: meeting number, subject, password and
 * user name. The constructor fills all of them, and each has a plain getter and setter with no
 * checks, so any field may be null or empty.
 */
package cn.rongcloud.sealmeeting.bean.req;

public class JoinMeetingReq {

    private String meetingNumber; // 会议号
    private String subject;       // 会议主题
    private String password;      // 会议密码
    private String userName;      // 用户名


    /**
     * Arguments come in the order subject, userName, meetingNumber, password, which differs from
     * the field order, so callers must pass them in this order.
     */
    public JoinMeetingReq(String subject, String userName, String meetingNumber, String password) {
        this.subject = subject;
        this.userName = userName;
        this.meetingNumber = meetingNumber;
        this.password = password;
    }





    public String getMeetingNumber() {
        return meetingNumber;
    }

    public String getPassword() {
        return password;
    }


    public String getSubject() {
        return subject;
    }

    public String getUserName() {
        return userName;
    }

    public void setMeetingNumber(String meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
