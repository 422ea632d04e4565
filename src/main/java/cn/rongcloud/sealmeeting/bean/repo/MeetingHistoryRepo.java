package cn.rongcloud.sealmeeting.bean.repo;

/**
 * One past or joinable meeting in the history list: id, number, subject, start and end times
 * (epoch milliseconds) and status (0: can still be joined).
 */
public class MeetingHistoryRepo {
    private String id;
    private String number;
    private String subject;
    private long startDt;
    private long endDt;
    private int status;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getSubject() {
        return subject;
    }

    public long getStartDt() {
        return startDt;
    }

    public long getEndDt() {
        return endDt;
    }

    public int getStatus() {
        return status;
    }
}
