// Stands in for the RongCloud RTC SDK's SDP exchange result (not served by any registry).
package cn.rongcloud.rtc.proxy.message.messagebeans;

import app.util3.StatisticsUtils.RtpStat;

import cn.rongcloud.rtc.core.SessionDescription;

import java.util.List;

import org.json.JSONObject;

/**
 * What the media server answers to an SDP offer: the answer, the published resources, the live
 * (CDN) addresses and the MCU and SEI resource lists, with the timing of every attempt. A failed
 * exchange carries only the attempts.
 */
public class ExchangeResult {

    private final SessionDescription answer;
    private final List<MediaResourceInfo> resources;
    private final JSONObject liveJson;
    private final List<MediaResourceInfo> mcuResources;
    private final List<MediaResourceInfo> seiResources;
    private final List<MediaResourceInfo> seiMcuResources;
    private final List<RtpStat> rtpStats;

    public ExchangeResult(List<RtpStat> rtpStats) {
        this(null, null, null, null, null, null, rtpStats);
    }

    public ExchangeResult(SessionDescription answer, List<MediaResourceInfo> resources, JSONObject liveJson,
            List<MediaResourceInfo> mcuResources, List<MediaResourceInfo> seiResources,
            List<MediaResourceInfo> seiMcuResources, List<RtpStat> rtpStats) {
        this.answer = answer;
        this.resources = resources;
        this.liveJson = liveJson;
        this.mcuResources = mcuResources;
        this.seiResources = seiResources;
        this.seiMcuResources = seiMcuResources;
        this.rtpStats = rtpStats;
    }

    public SessionDescription getAnswer() {
        return answer;
    }

    public List<MediaResourceInfo> getResources() {
        return resources;
    }

    public JSONObject getLiveJson() {
        return liveJson;
    }

    public List<RtpStat> getRtpStats() {
        return rtpStats;
    }
}
