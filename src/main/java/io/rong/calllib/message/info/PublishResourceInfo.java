/*
 * Pairs a remote user's id with the streams they publish and a thread-safe count of subscribe
 * attempts for that set. The subscribe retry code increments the count before each attempt, reads
 * it on failure to decide whether to retry, and resets it once the attempt sequence ends.
 */
package io.rong.calllib.message.info;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PublishResourceInfo {
    private AtomicInteger subscribeCount = new AtomicInteger(0);
    private String userId;
    private List<RCRTCInputStream> publishResource;

    public PublishResourceInfo(String userId, List<RCRTCInputStream> list) {
        this.userId = userId;
        this.publishResource = list;
    }

    private PublishResourceInfo() { }

    public void clearCount() {
        subscribeCount.set(0);
    }

    public List<RCRTCInputStream> getPublishResource() {
        return publishResource;
    }

    public int getSubscribeCount() {
        return subscribeCount.get();
    }

    public String getUserId() {
        return userId;
    }

    public void incrementAndGet() {
        subscribeCount.incrementAndGet();
    }

    public void setPublishResource(List<RCRTCInputStream> publishResource) {
        this.publishResource = publishResource;
    }
}
