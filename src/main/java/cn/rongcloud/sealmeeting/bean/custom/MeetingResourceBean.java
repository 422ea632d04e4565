/*
 * Holds an operation id and two flags, haveShare and sharing, set once in the constructor and read
 * through getters.
 */
package cn.rongcloud.sealmeeting.bean.custom;

public class MeetingResourceBean {
    private String operationId;
    private boolean haveShare;
    private boolean sharing;

    public MeetingResourceBean(String operationId, boolean haveShare, boolean sharing) {
        this.operationId = operationId;
        this.haveShare = haveShare;
        this.sharing = sharing;
    }

    public String getOperationId() {
        return operationId;
    }

    public boolean isHaveShare() {
        return haveShare;
    }

    public boolean isSharing() {
        return sharing;
    }
}
