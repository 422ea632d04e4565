package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DevToolsSessionHost extends Interface {
    public interface Proxy extends DevToolsSessionHost, org.chromium.mojo.bindings.Interface.Proxy {
    }

    /**
     * Wd travels as ordinal 0 and Dm as ordinal 1; renumbering breaks existing peers.
     */
    void Dm(DevToolsMessage message, DevToolsSessionState sessionState);

    void Wd(DevToolsMessage message, int callId, DevToolsSessionState sessionState);
}
