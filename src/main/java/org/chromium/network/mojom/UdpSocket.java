/*
 * Declares the calls a client can make on a UDP socket over Mojo. Most calls report back through a
 * response callback carrying an Integer result, and bind and connect also return an IpEndPoint.
 * receiveMore and receiveMoreWithBufferSize are the only calls with no callback, so nothing
 * signals when they finish.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

public interface UdpSocket extends Interface {
    void bind(IpEndPoint localAddr, UdpSocketOptions options, Bind_Response callback);

    /**
     * Overrides Interface.close without adding parameters, so it takes no callback.
     */
    @Override
    void close();

    void connect(IpEndPoint remoteAddr, UdpSocketOptions options, Connect_Response callback);

    void joinGroup(IpAddress address, JoinGroup_Response callback);

    void leaveGroup(IpAddress address, LeaveGroup_Response callback);

    void receiveMore(int count);

    void send(ReadOnlyBuffer data, MutableNetworkTrafficAnnotationTag annotation, Send_Response callback);

    void sendTo(IpEndPoint destination, ReadOnlyBuffer data, MutableNetworkTrafficAnnotationTag annotation, SendTo_Response callback);

    void setBroadcast(boolean enabled, SetBroadcast_Response callback);

    void receiveMoreWithBufferSize(int count, int bufferSize);

    void setReceiveBufferSize(int size, SetReceiveBufferSize_Response callback);

    void setSendBufferSize(int size, SetSendBufferSize_Response callback);

    /**
     * Callback2 delivers an Integer result plus an IpEndPoint; Connect_Response has the same
     * shape.
     */
    public interface Bind_Response extends Callbacks.Callback2<Integer, IpEndPoint> {
    }

    public interface Connect_Response extends Callbacks.Callback2<Integer, IpEndPoint> {
    }

    public interface JoinGroup_Response extends Callbacks.Callback1<Integer> {
    }

    public interface LeaveGroup_Response extends Callbacks.Callback1<Integer> {
    }

    public interface Send_Response extends Callbacks.Callback1<Integer> {
    }

    public interface SendTo_Response extends Callbacks.Callback1<Integer> {
    }

    public interface SetBroadcast_Response extends Callbacks.Callback1<Integer> {
    }

    public interface SetReceiveBufferSize_Response extends Callbacks.Callback1<Integer> {
    }

    public interface SetSendBufferSize_Response extends Callbacks.Callback1<Integer> {
    }

    /**
     * Type used for a remote socket: it combines the UdpSocket calls with the Interface.Proxy
     * methods.
     */
    public interface Proxy extends UdpSocket, Interface.Proxy {
    }
}
