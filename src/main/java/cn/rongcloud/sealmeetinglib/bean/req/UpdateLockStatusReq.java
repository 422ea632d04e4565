package cn.rongcloud.sealmeetinglib.bean.req;

/**
 * Request body with the new lock state of a meeting (1: locked).
 */
public class UpdateLockStatusReq {

    private int lockStatus;

    public UpdateLockStatusReq(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
