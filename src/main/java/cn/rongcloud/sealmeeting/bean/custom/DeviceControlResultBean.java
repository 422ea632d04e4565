/*
 * Holds a device type and two flags, isOpen and result, all fixed at construction and read through
 * getters; it has no setters.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import cn.rongcloud.sealmeetinglib.common.DeviceType;

public class DeviceControlResultBean {

    private DeviceType deviceType;
    private boolean isOpen;
    private boolean result;

    public DeviceControlResultBean(DeviceType type, boolean isOpen, boolean result) {
        this.deviceType = type;
        this.result = result;
        this.isOpen = isOpen;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isResult() {
        return result;
    }
}
