/*
 * Gives each PC online state a fixed integer code, and NONE's -1 lies outside the 0 to 2 range.
 */
package com.qualatec.baselib.model.enumeration;

public enum PcOnLineStatus {
    ONLINE(0),
    OFFLINE(1),
    KICK_OFFLINE(2),
    /**
     * 未知状态,对应-1
     */
    NONE(-1),
    ;

    int status;

    PcOnLineStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
