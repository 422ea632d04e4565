/*
 * Response body of the PC device sync. pcDevices holds per-device status records, of which
 * LastSeenStatusManager reads only the first; pcLogins uses the same DeviceEntity shape.
 */
package com.qualatec.im.lastseen;

import java.util.List;

public class PCOnlineEntity {

    private List<DeviceEntity> pcLogins;

    private List<DeviceEntity> pcDevices; // 各设备状态记录

    public List<DeviceEntity> getPcDevices() {
        return pcDevices;
    }

    public List<DeviceEntity> getPcLogins() {
        return pcLogins;
    }

    public void setPcDevices(List<DeviceEntity> pcDevices) {
        this.pcDevices = pcDevices;
    }

    public void setPcLogins(List<DeviceEntity> pcLogins) {
        this.pcLogins = pcLogins;
    }
}
