/*
 * Enumerates three video presets, each tying a numeric code and a width_height label to a minimum
 * and maximum rate and the RTC SDK's matching resolution constant.
 */
package cn.rongcloud.sealmeetinglib.util;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public enum ResolutionType {

    /**
     * For example RESOLUTION_360 has code 360, label "360_640", rates 220 to 800 and maps to
     * RESOLUTION_360_640.
     */
    RESOLUTION_240(240, "240_320",  150, 400, RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_240_320),
    RESOLUTION_360(360, "360_640", 220, 800, RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_360_640),
    RESOLUTION_720(720, "720_1280", 300, 2200, RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_720_1280);

    private int code;
    private String content;
    private int minRate;
    private int maxRate;
    private RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution;

    ResolutionType(int code, String content, int minRate, int maxRate, RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution) {
        this.code = code;
        this.content = content;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.rcrtcVideoResolution = rcrtcVideoResolution;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getMaxRate() {
        return maxRate;
    }

    public int getMinRate() {
        return minRate;
    }

    public RCRTCParamsType.RCRTCVideoResolution getRcrtcVideoResolution() {
        return rcrtcVideoResolution;
    }

    /**
     * Enum constants are process-wide singletons, so these setters change the values every user of
     * the constant sees; the SDK resolution has no setter and stays fixed.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMaxRate(int maxRate) {
        this.maxRate = maxRate;
    }

    public void setMinRate(int minRate) {
        this.minRate = minRate;
    }
}
