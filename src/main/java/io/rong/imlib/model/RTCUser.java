package io.rong.imlib.model;

import java.util.HashMap;

/** A user in an RTC room as the IM service reports it: the user id and the user's key/value data. */
public class RTCUser {
    private String uid;
    private HashMap<String, String> data;
    /** A user known only from the streams it publishes, not from the room's user list. */
    private boolean fake;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public HashMap<String, String> getData() {
        return data;
    }

    public void setData(HashMap<String, String> data) {
        this.data = data;
    }

    public boolean isFake() {
        return fake;
    }

    public void setFake(boolean fake) {
        this.fake = fake;
    }
}
