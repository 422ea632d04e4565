/*
 * Gives access to a room's event handler and its microphone output stream, both supplied by
 * subclasses.
 */
package call.model;

import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;

public abstract class CallStateHolder {

    public abstract CallEventHandler getEventHandler();

    /** The room's microphone stream. */
    public abstract RCRTCMicOutputStream getCallTimer();

}
