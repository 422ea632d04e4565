package cn.rongcloud.sealmeetinglib.common;

/**
 * Lock state of a meeting as the server codes it: 1 locked, 0 unlocked.
 */
public enum LockStatus {
    UNLOCK(0),
    LOCK(1);

    private final int lockStatus;

    LockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public int getLockStatus() {
        return lockStatus;
    }
}
