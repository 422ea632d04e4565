/*
 * Mutable bean for one device record with content, type, status and a long timestamp. Status is a
 * boxed Integer so it can be absent; LastSeenStatusManager treats a null status like a missing
 * device and maps 0, 1 and 2 to online, offline and kicked offline.
 */
package com.qualatec.im.lastseen;

public class DeviceEntity {
    private String content;
    private Integer deviceType;
    private Integer status;
    private long ts;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }
}
