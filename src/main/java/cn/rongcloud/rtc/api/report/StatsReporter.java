package cn.rongcloud.rtc.api.report;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Counts the video frames each received stream delivers, by stream id, for the stats report. */
public class StatsReporter {
    private final Map<String, AtomicLong> receivedFrames = new ConcurrentHashMap<>();

    /** One more frame arrived on this stream. */
    public void onFrameReceived(String streamId) {
        if (streamId == null) {
            return;
        }
        AtomicLong count = receivedFrames.get(streamId);
        if (count == null) {
            AtomicLong created = new AtomicLong();
            count = receivedFrames.putIfAbsent(streamId, created);
            if (count == null) {
                count = created;
            }
        }
        count.incrementAndGet();
    }
}
