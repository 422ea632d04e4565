package cn.rongcloud.sealmeeting.bean.custom;

import cn.rongcloud.rtc.api.report.i_2;

/**
 * Track report copy with the user's name added.
 */
public class BeemStatusBean extends i_2 {
    public String userName;

    public BeemStatusBean(i_2 trackReport, String userName) {
        // Only the fields listed below are taken from trackReport; any other inherited field keeps
        // the value set by super(). A null trackReport throws.
        super();
        this.id = trackReport.id;
        this.uid = trackReport.uid;
        this.codecName = trackReport.codecName;
        this.mediaType = trackReport.mediaType;
        this.packetLostRate = trackReport.packetLostRate;
        this.isSend = trackReport.isSend;
        this.frameHeight = trackReport.frameHeight;
        this.frameWidth = trackReport.frameWidth;
        this.frameRate = trackReport.frameRate;
        this.bitRate = trackReport.bitRate;
        this.rtt = trackReport.rtt;
        this.audioLevel = trackReport.audioLevel;
        this.jitterReceived = trackReport.jitterReceived;
        this.firstReceived = trackReport.firstReceived;
        this.renderDelayMs = trackReport.renderDelayMs;
        this.codecImplementationName = trackReport.codecImplementationName;
        this.nacksReceived = trackReport.nacksReceived;
        this.plisReceived = trackReport.plisReceived;
        this.userName = userName;

    }
}
