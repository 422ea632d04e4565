package app.call4;

import java.util.List;

import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.TargetInfo;
import call.model.TargetType;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import org.json.JSONObject;

/**
 * One participant of a call session: user id, session status, end reason and target, as the
 * server lists them ("userId", "sessionStatus", "changed", "sysStatus", "publicKey", "targetId", "targetType") or as the
 * client makes them for invited users. getCallId answers the user id (the snapshot's key).
 */
public class CallSessionUserInfo extends CallSnapshot {
    private final String userId;
    private CallUserStatus status;
    private CallState state;
    private final TargetInfo targetInfo;
    /** -1 when the server's entry has no "changed" key (and for users made by the client). */
    private int changeStatus = -1;
    /** The raw "sysStatus" code, -1 when absent. */
    private int sysStatus = -1;
    /** The user's public key in a secret call ("publicKey"), empty when absent. */
    private String publicKey = "";

    public CallSessionUserInfo(String userId, CallUserStatus status, CallState state, TargetInfo targetInfo) {
        this.userId = userId;
        this.status = status;
        this.state = state;
        this.targetInfo = targetInfo;
    }

    public CallSessionUserInfo(JSONObject json) {
        this.userId = json.optString("userId");
        this.status = CallUserStatus.getCallUserSessionStatus(json.optInt("sessionStatus"));
        if (json.has("changed")) {
            this.changeStatus = json.optInt("changed");
        }
        this.sysStatus = json.optInt("sysStatus", -1);
        this.state = CallState.valueOf(sysStatus);
        this.publicKey = json.optString("publicKey");
        this.targetInfo = new TargetInfo(json.optString("targetId"),
                TargetType.setValue(json.optInt("targetType")));
    }

    public int getChangeStatus() {
        return changeStatus;
    }

    public int getSysStatus() {
        return sysStatus;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String getCallId() {
        return userId;
    }

    @Override
    public CallUserStatus getStatus() {
        return status;
    }

    public void setStatus(CallUserStatus status) {
        this.status = status;
    }

    @Override
    public CallState getState() {
        return state;
    }

    public void setState(CallState state) {
        this.state = state;
    }

    @Override
    public TargetInfo getSource() {
        return targetInfo;
    }

    /** The user's streams, looked up on the call's state-machine thread. */
    @Override
    public List<RCRTCInputStream> getMembers() {
        return CallManagerImpl.getInstance24().getUserStreams(userId);
    }

    /**
     * Takes what the server now reports for this user besides the status and end reason, which
     * updateUserStatus takes from the same report and tells the listeners when they change.
     */
    public void updateFrom(CallSessionUserInfo other) {
        this.changeStatus = other.changeStatus;
        this.sysStatus = other.sysStatus;
        this.publicKey = other.publicKey;
    }

    @Override
    public String toString() {
        return "{userId='" + userId + "', status=" + (status == null ? "null" : status.name())
                + ", state=" + (state == null ? "null" : state.name())
                + ", target=" + targetInfo + "}";
    }
}
