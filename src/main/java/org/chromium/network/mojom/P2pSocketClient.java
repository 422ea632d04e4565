package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeTicks;

/**
 * The mojom interface network.mojom.P2pSocketClient. This file was missing from the tree: it is written from P2pSocketClient_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface P2pSocketClient extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<P2pSocketClient, Proxy> MANAGER = P2pSocketClient_Internal.MANAGER;

    interface Proxy extends P2pSocketClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void socketCreated(IpEndPoint localAddress, IpEndPoint remoteAddress);
    void dataReceived(IpEndPoint socketAddress, byte[] data, TimeTicks timestamp);
    void sendComplete(P2pSendPacketMetrics sendMetrics);

}
