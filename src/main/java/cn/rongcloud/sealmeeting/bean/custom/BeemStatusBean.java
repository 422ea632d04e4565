/*
 * Pairs one track's RTC statistics with a user name by copying the fields of an existing
 * StatusBean into a new subclass instance.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import cn.rongcloud.rtc.api.report.StatusBean;

public class BeemStatusBean extends StatusBean {
    public String userName;

    public BeemStatusBean(StatusBean trackReport, String userName) {
        // Fields are copied one by one at construction, so reassigning fields on trackReport later
        // does not change this object. A null trackReport throws NullPointerException, and
        // StatusBean fields not named here keep whatever its no-argument constructor sets.
        super();
        this.trackId = trackReport.trackId;
        this.uid = trackReport.uid;
        this.codecName = trackReport.codecName;
        this.packetLostRate = trackReport.packetLostRate;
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
