/*
 * Immutable snapshot of the local mic, camera and speaker enable flags, tagged with a Device
 * value, that ICallControllerObserve.localDeviceStatusChange receives.
 */
package io.rong.callkit.controller.bean;

public class LocalDeviceStatusBean {
    private final Device deviceId;
    private final boolean isMicEnable;
    private final boolean isCameraEnable;
    private final boolean isSpeakerEnable;



    /**
     * Each flag is stored as given, so a caller changing one device must still pass the current
     * values of the others.
     */
    public LocalDeviceStatusBean(Device deviceId, boolean isMicEnable, boolean isCameraEnable, boolean isSpeakerEnable) {
        this.deviceId = deviceId;
        this.isMicEnable = isMicEnable;
        this.isCameraEnable = isCameraEnable;
        this.isSpeakerEnable = isSpeakerEnable;
    }

    public Device getDeviceId() {
        return deviceId;
    }

    public boolean isCameraEnable() {
        return isCameraEnable;
    }

    public boolean isMicEnable() {
        return isMicEnable;
    }

    public boolean isSpeakerEnable() {
        return isSpeakerEnable;
    }

    @Override
    public String toString() {
        return "LocalDeviceStatusBean{" +
                "deviceId=" + deviceId +
                ", isMicEnable=" + isMicEnable +
                ", isCameraEnable=" + isCameraEnable +
                ", isSpeakerEnable=" + isSpeakerEnable +
                '}';
    }
}
