/*
 * Immutable event that pairs a channel id with a target id, both fixed at construction and only
 * readable through the getters.
 */
package com.qualatec.im.livedatabus.event;

public class GroupOperationKicked {
    private final String channelId;
    private final String targetId;

    public GroupOperationKicked(String channelId, String targetId) {
        this.channelId = channelId;
        this.targetId = targetId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getTargetId() {
        return targetId;
    }
}
