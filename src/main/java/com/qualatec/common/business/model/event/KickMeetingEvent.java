/*
 * Describes how the user left a meeting using five independent final flags: the host ended it
 * themselves, the host ended it, the user left, the host removed the user, or a network error. The
 * constructor does not require exactly one of them to be true, so listeners must decide which flag
 * wins when several are set.
 */
package com.qualatec.common.business.model.event;

public class KickMeetingEvent {

    private final boolean isEndByHostSelf;
    private final boolean isEndMeetingByHost;
    private final boolean isKickFromMeetingBySelf;
    private final boolean isKickFromMeetingByHost;
    private final boolean isKickFromMeetingByNetworkError;


    /**
     * The arguments are five positional booleans, so each call site must pass them in exactly this
     * field order.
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
