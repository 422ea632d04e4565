/*
 * Holds five independent final booleans on how a meeting ended or a member left it, all set once
 * by the constructor. Nothing ties the flags together, so any combination can be built, including
 * all false or several true.
 */
package com.qualatec.protocol.model.event;

public class KickMeetingEvent {
    private final boolean isEndByHostSelf;
    private final boolean isEndMeetingByHost;
    private final boolean isKickFromMeetingBySelf;
    private final boolean isKickFromMeetingByHost;
    private final boolean isKickFromMeetingByNetworkError;

    /**
     * The arguments follow the field order, while the getters appear in a different order, so
     * match positional booleans by name.
     */
    public KickMeetingEvent(boolean isEndByHostSelf, boolean isEndMeetingByHost, boolean isKickFromMeetingBySelf, boolean isKickFromMeetingByHost, boolean isKickFromMeetingByNetworkError) {
        this.isEndByHostSelf = isEndByHostSelf;
        this.isEndMeetingByHost = isEndMeetingByHost;
        this.isKickFromMeetingBySelf = isKickFromMeetingBySelf;
        this.isKickFromMeetingByHost = isKickFromMeetingByHost;
        this.isKickFromMeetingByNetworkError = isKickFromMeetingByNetworkError;
    }

    public boolean getIsEndByHostSelf() {
        return isEndByHostSelf;
    }

    public boolean getIsEndMeetingByHost() {
        return isEndMeetingByHost;
    }

    public boolean getIsKickFromMeetingByHost() {
        return isKickFromMeetingByHost;
    }

    public boolean getIsKickFromMeetingByNetworkError() {
        return isKickFromMeetingByNetworkError;
    }

    public boolean getIsKickFromMeetingBySelf() {
        return isKickFromMeetingBySelf;
    }
}
