/*
 * Declares four one-way operations: starting and stopping RTP dumps per direction, and pausing or
 * resuming network change notifications.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface P2pTrustedSocketManager extends Interface {

    public interface Proxy extends P2pTrustedSocketManager, Interface.Proxy { }

    void startRtpDump(boolean incoming, boolean outgoing);

    void stopRtpDump(boolean incoming, boolean outgoing);

    void pauseNetworkChangeNotifications();

    void resumeNetworkChangeNotifications();
}
