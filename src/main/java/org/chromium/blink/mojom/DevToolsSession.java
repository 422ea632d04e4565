/*
 * Declares the one-way dispatchProtocolCommand call, which takes a call id, a command string and a
 * read-only payload buffer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

public interface DevToolsSession extends Interface {
    public interface Proxy extends DevToolsSession, org.chromium.mojo.bindings.Interface.Proxy {
    }

    void dispatchProtocolCommand(int callId, String command, ReadOnlyBuffer payload);
}
