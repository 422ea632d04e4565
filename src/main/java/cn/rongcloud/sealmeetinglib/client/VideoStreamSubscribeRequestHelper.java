/*
 * Debounces subscribe requests per stream id. A static map remembers the last accepted request
 * time for each stream, and canSubscribe allows a request only if none was accepted in the
 * previous 500 ms.
 */
package cn.rongcloud.sealmeetinglib.client;

import cn.rongcloud.rtc.api.stream.RCRTCVideoInputStream;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 自动重新订阅流，500ms防抖
 */
public class VideoStreamSubscribeRequestHelper {

    /**
     * Maps stream id to the millisecond time of the last accepted request. Rejected requests leave
     * the stored time unchanged.
     */
    private static ConcurrentHashMap<String, Long> _videoStreamSubscribeRequest = new ConcurrentHashMap<>();

    public static boolean canSubscribe(RCRTCVideoInputStream stream) {
        long cur = System.currentTimeMillis();
        //如果map中不包含Stream中的id
        if (!_videoStreamSubscribeRequest.containsKey(stream.getStreamId())) {
            //向map中添加一条streamId，时间戳
            _videoStreamSubscribeRequest.put(stream.getStreamId(), cur);
            return true;
        } else {
            // Trace: accepted at 1000, then a request at 1300 gives a delta of 300 and is refused
            // with 1000 kept. A request at 1600 gives 600, is allowed, and stores 1600.
            long lastRequestTime = _videoStreamSubscribeRequest.get(stream.getStreamId());
            long timeDelta = cur - lastRequestTime;
            //如果两次订阅消息间隔>500ms，可以继续订阅
            if (timeDelta > 500) {
                _videoStreamSubscribeRequest.put(stream.getStreamId(), cur);

                return true;
            } else {
                return false;
            }
        }
    }
}
