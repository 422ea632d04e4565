package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

/**
 * Socket operations. Methods taking a response object report completion through it. receiveMore,
 * setMulticastTtl and close take none.
 */
public interface UdpSocket extends Interface {
    void bind(IpEndPoint ipEndPoint, UdpSocketOptions udpSocketOptions, Bind_Response bind_Response);

    /**
     * Inherited from Interface and redeclared here. It takes no callback.
     */
    @Override
    void close();

    void connect(IpEndPoint ipEndPoint, UdpSocketOptions udpSocketOptions, Connect_Response connect_Response);

    void joinGroup(IpAddress ipAddress, JoinGroup_Response joinGroup_Response);

    void leaveGroup(IpAddress ipAddress, LeaveGroup_Response leaveGroup_Response);

    void receiveMore(int i);

    void send(ReadOnlyBuffer readOnlyBuffer, MutableNetworkTrafficAnnotationTag mutableNetworkTrafficAnnotationTag, Send_Response send_Response);

    void sendTo(IpEndPoint ipEndPoint, ReadOnlyBuffer readOnlyBuffer, MutableNetworkTrafficAnnotationTag mutableNetworkTrafficAnnotationTag, SendTo_Response sendTo_Response);

    void setBroadcast(boolean z, SetBroadcast_Response setBroadcast_Response);

    void receiveMoreWithBufferSize(int i, int i2);

    void setReceiveBufferSize(int i, SetReceiveBufferSize_Response setReceiveBufferSize_Response);

    void setSendBufferSize(int i, SetSendBufferSize_Response setSendBufferSize_Response);

    /**
     * Bind and Connect reply with an Integer plus an IpEndPoint. Every other callback in this
     * interface delivers a single Integer.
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

    public interface Proxy extends UdpSocket, Interface.Proxy {
    }
}
