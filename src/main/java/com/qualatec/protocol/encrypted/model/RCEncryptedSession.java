package com.qualatec.protocol.encrypted.model;

import android.text.TextUtils;

/**
 * One end-to-end encrypted conversation as the session store keeps it (as JSON, under
 * "&lt;localEncId&gt;;;;&lt;peer id&gt;"): the peer and its encryption id, the shared key, the
 * serialized Olm session and the state. encStatus: 2 and 3 are an established session (3: ready
 * for calls), 4 and 5 a session that was cancelled or terminated. hasHMac is 1 when messages
 * carry a MAC.
 */
public class RCEncryptedSession {
    private String targetId;
    private String remoteEncId;
    private String encKey;
    private String encXA;
    private int encStatus;
    private String olmSession;
    private int hasHMac;
    private int sessionVersion;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getRemoteEncId() {
        return remoteEncId;
    }

    public void setRemoteEncId(String remoteEncId) {
        this.remoteEncId = remoteEncId;
    }

    public String getEncKey() {
        return encKey;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    public int getEncStatus() {
        return encStatus;
    }

    public void setEncStatus(int encStatus) {
        this.encStatus = encStatus;
    }

    public String getOlmSession() {
        return olmSession;
    }

    public void setOlmSession(String olmSession) {
        this.olmSession = olmSession;
    }

    public int isHasHMac() {
        return hasHMac;
    }

    public void setHasHMac(int hasHMac) {
        this.hasHMac = hasHMac;
    }

    public int getSessionVersion() {
        return sessionVersion;
    }

    /**
     * A session without a peer encryption id or without a key cannot carry messages; a request that
     * waits for its answer (status 1) has neither yet and is still valid.
     */
    public boolean isInvalid() {
        return encStatus != 1 && (TextUtils.isEmpty(remoteEncId) || TextUtils.isEmpty(encKey));
    }
}
