/*
 * Carries a single flag, fixed at construction, telling whether the removal from the call was by
 * the user themselves.
 */
package com.qualatec.common.business.model.event;

public class KickFromCallEvent {

    private boolean isKickFromCallBySelf;


    public KickFromCallEvent(boolean isKickFromCallBySelf) {
        this.isKickFromCallBySelf = isKickFromCallBySelf;
    }

    public boolean getIsKickFromCallBySelf() {
        return isKickFromCallBySelf;
    }
}
