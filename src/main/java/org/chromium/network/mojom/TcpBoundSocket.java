package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;

/**
 * The mojom interface network.mojom.TcpBoundSocket. This file was missing from the tree: it is written from TcpBoundSocket_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface TcpBoundSocket extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<TcpBoundSocket, Proxy> MANAGER = TcpBoundSocket_Internal.manager;

    interface Proxy extends TcpBoundSocket, org.chromium.mojo.bindings.Interface.Proxy {}

    void listen(int backlog, InterfaceRequest<TcpServerSocket> interfaceRequest, TcpBoundSocket.Listen_Response listen_Response);
    void connect(AddressList addressList, TcpConnectedSocketOptions tcpConnectedSocketOptions, InterfaceRequest<TcpConnectedSocket> interfaceRequest, SocketObserver socketObserver, TcpBoundSocket.Connect_Response connect_Response);

    interface Connect_Response extends org.chromium.mojo.bindings.Callbacks.Callback5<Integer, IpEndPoint, IpEndPoint, DataPipe.ConsumerHandle, DataPipe.ProducerHandle> {}
    interface Listen_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}
}
