/*
 * Plain record of one device's stream: its meid, ssrc and client type.
 */
package cn.rongcloud.rtc.model;

public class RTCDeviceStreamResource {
    public String meid;
    public int ssrc;
    public int clientType;
}
