/*
 * Immutable camera and mic on/off state plus a Device value, received by
 * ICallControllerObserve.remoteUserCallDeviceStatusChange.
 */
package io.rong.callkit.controller.bean;

public class UserCallDeviceStatusBean {
    private final Device device;
    private final boolean isCameraOn;
    private final boolean isMicOn;

    /**
     * Takes camera before mic, unlike LocalDeviceStatusBean, which takes mic first.
     */
    public UserCallDeviceStatusBean(Device device, boolean isCameraOn, boolean isMicOn) {
        this.device = device;
        this.isCameraOn = isCameraOn;
        this.isMicOn = isMicOn;
    }

    public Device getDevice() {
        return device;
    }

    public boolean isCameraOn() {
        return isCameraOn;
    }

    public boolean isMicOn() {
        return isMicOn;
    }

}
