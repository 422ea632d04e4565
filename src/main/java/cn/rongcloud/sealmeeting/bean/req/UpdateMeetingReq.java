/*
 * Holds the fields of a meeting update: meeting id, subject, password, and start and end values
 * stored as long. There is only the default constructor, so the longs start at 0 and the strings
 * at null until their setters run, and nothing checks that the end comes after the start.
 */
package cn.rongcloud.sealmeeting.bean.req;

public class UpdateMeetingReq {
    private long endDt;
    private String meetingId;
    private String password;
    private long startDt;
    private String subject;

    public long getEndDt(){
        return this.endDt;
    }

    public String getMeetingId(){
        return this.meetingId;
    }


    public String getPassword(){
        return this.password;
    }


    public long getStartDt(){
        return this.startDt;
    }
    public String getSubject(){
        return this.subject;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
