package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DevToolsSessionHost extends Interface {
    public interface Proxy extends DevToolsSessionHost, org.chromium.mojo.bindings.Interface.Proxy {
    }

    /**
     * dispatchProtocolResponse travels as ordinal 0 and dispatchProtocolNotification as ordinal 1; renumbering breaks existing peers.
     */
    void dispatchProtocolNotification(DevToolsMessage message, DevToolsSessionState sessionState);

    void dispatchProtocolResponse(DevToolsMessage message, int callId, DevToolsSessionState sessionState);
}
