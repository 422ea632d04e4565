/*
 * Hang-up request parameters: a call id, a system status and a key string, none of which change
 * after construction.
 */
package cn.rongcloud.calllib.signal.bean;

public class HangupCallReqParams {
    /**
     * Sentinel meaning no system status. isInvalidSysStatus compares against it, so passing -1 to
     * the full constructor also reads as invalid.
     */
    public final static int INVALID_SYS_STATUS = -1;

    private String hangupCallPublicKey;
    private final String callId;

    private int sysStatus;

    public HangupCallReqParams(String callId, int sysStatus, String hangupCallPublicKey) {
        this.callId = callId;
        this.sysStatus = sysStatus;
        this.hangupCallPublicKey = hangupCallPublicKey;
    }

    public HangupCallReqParams(String callId) {
        this.callId = callId;
        sysStatus = INVALID_SYS_STATUS;
        hangupCallPublicKey = "";
    }

    public String getCallId() {
        return callId;
    }

    public String getHangupCallPublicKey() {
        return hangupCallPublicKey;
    }

    public int getSysStatus() {
        return sysStatus;
    }

    public boolean isInvalidSysStatus() {
        return sysStatus == INVALID_SYS_STATUS;
    }
}
