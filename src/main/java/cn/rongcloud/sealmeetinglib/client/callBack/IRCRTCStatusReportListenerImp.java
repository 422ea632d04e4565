/*
 * Turns each RTC connection statistics report into two EventBus events. The raw report is posted
 * as a NetStateChangeEvent. Audio levels from received and sent audio streams are then merged into
 * one map keyed by user id and posted as a RoomAudioChangeEvent.
 */
package cn.rongcloud.sealmeetinglib.client.callBack;

import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.report.StatusBean;
import cn.rongcloud.rtc.api.report.StatusReport;
import cn.rongcloud.sealmeetinglib.event.RTCEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IRCRTCStatusReportListenerImp extends IRCRTCStatusReportListener {
    @Override
    public void onConnectionStats(StatusReport statusReport) {
        super.onConnectionStats(statusReport);
        EventBus.getDefault().post(new RTCEvent.NetStateChangeEvent(statusReport));

        //汇总接收和发送的音频音量

        HashMap<String, Integer> audioLevelMap = new HashMap<>();
        Set<Map.Entry<String, StatusBean>> entrySet = statusReport.statusAudioRcvs.entrySet();
        for (Map.Entry<String, StatusBean> entry : entrySet) {
            StatusBean bean = entry.getValue();
            // Keyed by the bean's uid rather than the entry key, so a user with several received
            // streams keeps only one level.
            audioLevelMap.put(bean.uid, bean.audioLevel);
        }
        Set<Map.Entry<String, StatusBean>> entry2Set = statusReport.statusAudioSends.entrySet();
        for (Map.Entry<String, StatusBean> entry : entry2Set) {
            StatusBean bean = entry.getValue();
            // Send levels are written after receive levels, so for a uid present in both, the send
            // level wins.
            audioLevelMap.put(bean.uid, bean.audioLevel);
        }
        EventBus.getDefault().post(new RTCEvent.RoomAudioChangeEvent(audioLevelMap));


    }
}
