/*
 * Request body naming a device type, a target status and, optionally, the users it applies to,
 * stored exactly as given.
 */
package cn.rongcloud.sealmeetinglib.bean.req;

import java.util.List;

public class DeviceControlReq {

    private String           deviceType;
    private String           status;
    private List<String>     userIds;

    public DeviceControlReq(String deviceType, String status, List<String> userIds){
        this.deviceType = deviceType;
        this.status = status;
        this.userIds = userIds;
    }

    /**
     * This constructor leaves userIds null rather than empty, so getUserIds returns null for
     * requests built this way.
     */
    public DeviceControlReq(String deviceType, String status){
        this.deviceType = deviceType;
        this.status = status;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so a caller's later changes to it show up in this request.
     */
    public List<String> getUserIds() {
        return userIds;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
