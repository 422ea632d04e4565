/*
 * Carries a single boolean, given to the constructor and returned unchanged by
 * getIsKickFromCallBySelf.
 */
package com.qualatec.protocol.model.event;

public class KickFromCallEvent {
    private boolean isKickFromCallBySelf;

    public KickFromCallEvent(boolean isKickFromCall) {
        this.isKickFromCallBySelf = isKickFromCall;
    }

    public boolean getIsKickFromCallBySelf() {
        return isKickFromCallBySelf;
    }
}
