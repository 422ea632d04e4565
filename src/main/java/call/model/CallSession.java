/*
 * Declares, without implementing, what a call session exposes: room and call ids, a token, remote
 * users as CallSnapshot entries, several typed accessors, connection and recording flags, and
 * setMuted.
 */
package call.model;

import java.util.List;

public abstract class CallSession {

    public abstract ConversationType getLocalUser();

    public abstract List<CallSnapshot> getRemoteUsers();

    public abstract InviteUserInfo getConfig();

    public abstract SecretChatInfo getState();

    public abstract cn.rongcloud.rtc.base.RCRTCMediaType getEngineInfo();

    public abstract String getRoomId();

    public abstract String getCallId();

    public abstract boolean isRecording();

    public abstract boolean isConnected();

    public abstract String getToken();

    public abstract void setMuted(boolean isMuted);
}
