/*
 * Phone presence values with integer codes; NONE (-1) is the manager's starting value before any
 * sync.
 */
package com.qualatec.im.lastseen;

/**
 * Description： 最后一次的在线状态
 */
public enum LastSeenStatus {
    ONLINE(0),
    OFFLINE(1),
    NONE(-1);

    int status;

    LastSeenStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
