/*
 * Holds two int-keyed lookups: one ssrc per type, and one list of device streams per device state.
 */
package cn.rongcloud.rtc.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTCStreamResource {

    private Map<Integer, List<RTCDeviceStreamResource>> deviceStreamResourceMap = new HashMap<>();
    private Map<Integer, Integer> ssrcMap = new HashMap<>();

    public List<RTCDeviceStreamResource> getRTCDeviceStreamResourceList(int deviceState) {
        // Returns null when no list has been stored for that state.
        return deviceStreamResourceMap.get(deviceState);
    }

    public int getSsrc(int type) {
        // Returns -1 for an unknown type; the containsKey check prevents unboxing a null.
        if (!ssrcMap.containsKey(type)) return -1;
        return ssrcMap.get(type);
    }

    public boolean hasDeviceStreamResource() {
        // True once any list has been stored, even an empty one.
        return deviceStreamResourceMap.size() != 0;
    }

    public void put(int type, int ssrc) {
        ssrcMap.put(type, ssrc);
    }

    public void putRTCDeviceStreamResourceList(int deviceState, List<RTCDeviceStreamResource> list) {
        deviceStreamResourceMap.put(deviceState, list);
    }
}
