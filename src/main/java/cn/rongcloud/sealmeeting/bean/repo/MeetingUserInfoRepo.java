package cn.rongcloud.sealmeeting.bean.repo;

/**
 * One meeting member's display data as the server returns it (name, portrait, anonymous flag,
 * pinned-to-top flag), keyed by userId.
 */
public class MeetingUserInfoRepo {
    private String userId;
    private String userName;
    private String portrait;
    private int anonymousFlag;
    private boolean top;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
