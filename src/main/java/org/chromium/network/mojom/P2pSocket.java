package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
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

/**
 * The mojom interface network.mojom.P2pSocket. This file was missing from the tree: it is written from P2pSocket_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface P2pSocket extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<P2pSocket, Proxy> MANAGER = P2pSocket_Internal.MANAGER;

    interface Proxy extends P2pSocket, org.chromium.mojo.bindings.Interface.Proxy {}

    void setOption(int option, int value);
    void send(byte[] data, P2pPacketInfo packetInfo, MutableNetworkTrafficAnnotationTag trafficAnnotation);

}
