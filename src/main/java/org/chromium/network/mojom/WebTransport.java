/*
 * Declares the WebTransport interface contract. Some calls are one-way, covering closing, stream
 * control, stream flags, idle timeout and the no-callback variants. Others deliver their results
 * later through the typed callback interfaces nested here. Proxy merges this interface with
 * Interface.Proxy so one object serves both as a WebTransport and as a bound proxy.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;
import org.chromium.mojo_base.mojom.TimeDelta;

public interface WebTransport extends Interface {

    /**
     * The shared Interface.Manager for this interface, typed to pair WebTransport with its Proxy.
     */
    Interface.Manager<WebTransport, WebTransport.Proxy> MANAGER = WebTransport_Internal.a;

    /**
     * Each _Response interface fixes the argument types its callback receives. createStream's
     * callback gets a Boolean and an Integer, and the bidirectional accept gets an Integer with
     * both pipe ends.
     */
    interface CreateStream_Response extends Callbacks.Callback2<Boolean, Integer> {
    }

    interface AcceptBidirectionalStream_Response extends Callbacks.Callback3<Integer, DataPipe.ConsumerHandle, DataPipe.ProducerHandle> {
    }

    interface AcceptUnidirectionalStream_Response extends Callbacks.Callback2<Integer, DataPipe.ConsumerHandle> {
    }

    interface SendDatagram_Response extends Callbacks.Callback1<Boolean> {
    }

    void close(WebTransportCloseInfo closeInfo);

    void createStream(DataPipe.ConsumerHandle readable, DataPipe.ProducerHandle writable, CreateStream_Response callback);

    void closeStream(int streamId);

    /**
     * sendStreamFlagAlt and sendStreamFlag take identical arguments, a stream id and a byte.
     */
    void sendStreamFlagAlt(int streamId, byte finished);

    void sendStreamFlag(int streamId, byte finished);

    void setIdleTimeout(TimeDelta timeout);

    void acceptUnidirectionalStream(AcceptUnidirectionalStream_Response callback);

    void acceptBidirectionalStream(AcceptBidirectionalStream_Response callback);

    /**
     * The datagram arrives as a ReadOnlyBuffer and the outcome is reported through a single
     * Boolean callback.
     */
    void sendDatagram(ReadOnlyBuffer data, SendDatagram_Response callback);

    interface Proxy extends WebTransport, Interface.Proxy {
    }
}
