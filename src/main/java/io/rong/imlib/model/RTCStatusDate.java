package io.rong.imlib.model;

/** One key/value entry of RTC room or user status, as sent to the IM service. */
public class RTCStatusDate {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
