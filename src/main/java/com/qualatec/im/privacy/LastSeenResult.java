package com.qualatec.im.privacy;

/**
 * A user's last-seen state, as the privacy service returns it on subscribe and as the last-seen
 * broadcast message carries it. status: 0 online, 1 offline, 2 account closed; ts: the time in
 * milliseconds that status 1 and 2 show.
 */
public class LastSeenResult {

    private String uid;
    private int status;
    private long ts;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
