package com.qualatec.im.qrcode;

/**
 * Mutable holder for the fields of a bw group join code, filled field by field through its setters
 * by QRCodeManager. groupId and sharedUserId may be null when the Uri lacks them, while timestamp
 * and type fall back to 0.
 */
public class QRGroupInfo {
    private String groupId;
    private String sharedUserId;
    private long timestamp;
    private int type;

    public QRGroupInfo() {

    }

    public String getGroupId() {
        return groupId;
    }

    public String getSharedUserId() {
        return sharedUserId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSharedUserId(String sharedUserId) {
        this.sharedUserId = sharedUserId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
