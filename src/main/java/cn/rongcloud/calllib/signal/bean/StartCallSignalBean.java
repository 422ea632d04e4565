/*
 * Mutable holder for the parameters of a start-call signal: call id, call type, media type, secret
 * chat info, an extra string and per-user data. Every field has a getter and setter, and toString
 * renders all of them.
 */
package cn.rongcloud.calllib.signal.bean;

import java.util.ArrayList;
import java.util.List;

import call.model.SecretChatInfo;
import call.model.UserData2;

public class StartCallSignalBean {
    private String callId;
    private int callType;
    private String extra;
    private int mediaType;
    //机密聊天信息
    private SecretChatInfo secretChat;
    /**
     * Declared as List so the setter accepts any list, though the constructor only takes an
     * ArrayList.
     */
    private List<UserData2> userDataArrayList;

    public StartCallSignalBean(
            String callId,
            int callType,
            int mediaType,
            SecretChatInfo secretChat,
            String extra,
            ArrayList<UserData2> userDataArrayList) {
        this.callType = callType;
        this.callId = callId;
        // Stores the caller's list reference, so later changes to that list show through
        // getUserDataArrayList.
        this.userDataArrayList = userDataArrayList;
        this.mediaType = mediaType;
        this.secretChat = secretChat;
        this.extra = extra;
    }

    /**
     * May return null when the constructor or setter received null.
     */
    public SecretChatInfo getSecretChat() {
        return secretChat;
    }

    public void setSecretChat(SecretChatInfo secretChat) {
        this.secretChat = secretChat;
    }

    @Override
    public String toString() {
        return "StartCallSignalBean{" +
                ", callType=" + callType +
                ", callId='" + callId + '\'' +
                ", userDataArrayList=" + (userDataArrayList == null ? "null" : userDataArrayList) +
                ", mediaType=" + mediaType +
                ", secretChat=" + (secretChat == null ? "null" : secretChat) +
                ", extra='" + extra + '\'' +
                '}';
    }

    public String getCallId() {
        return callId;
    }

    public int getCallType() {
        return callType;
    }

    public String getExtra() {
        return extra;
    }

    public int getMediaType() {
        return mediaType;
    }

    public List<UserData2> getUserDataArrayList() {
        return userDataArrayList;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setUserDataArrayList(List<UserData2> userDataArrayList) {
        this.userDataArrayList = userDataArrayList;
    }
}
