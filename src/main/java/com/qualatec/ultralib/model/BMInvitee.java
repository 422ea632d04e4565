/*
 * Serializable invitee record with user id, ocode, co-host state, response status, operation time
 * and permission list, all reached through plain getters and setters. Event instance rows store
 * lists of these through the converter.
 */
package com.qualatec.ultralib.model;

import java.io.Serializable;
import java.util.List;

public class BMInvitee implements Serializable {
    private String uid;
    private String ocode;
    /**
     * 1 受邀请用户
     * 2或3 联席主持人
     */
    private int coHostState;
    /**
     * 0 完全没有回应这个邀请
     * 1 接受
     * 2 拒绝
     * 3 可能
     * 4 需要行动
     * 5 委托人
     * 6遭拒绝
     */
    private int status;
    /**
     * opTime is a long with two setters. An int argument selects the int overload, which widens
     * into the same field, so both setters store the same value.
     */
    private long opTime;
    private List<String> permits;

    public int getCoHostState() {
        return coHostState;
    }

    public String getOcode() {
        return ocode;
    }

    public long getOpTime() {
        return opTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this invitee;
     * the field may also be null if never set.
     */
    public List<String> getPermits() {
        return permits;
    }

    public int getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setCoHostState(int coHostState) {
        this.coHostState = coHostState;
    }

    public void setOcode(String ocode) {
        this.ocode = ocode;
    }

    public void setOpTime(int opTime) {
        this.opTime = opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public void setPermits(List<String> permits) {
        this.permits = permits;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
