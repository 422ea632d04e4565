/*
 * Mutable pair of a track id and its enabled flag. Both fields are public and are also exposed
 * through a getter and setter.
 */
package cn.rongcloud.rtc.core;

public class TrackStatus {
    public boolean enable;
    public String tackId;

    public String getTackId() {
        return tackId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setTackId(String trackId) {
        this.tackId = trackId;
    }
}
