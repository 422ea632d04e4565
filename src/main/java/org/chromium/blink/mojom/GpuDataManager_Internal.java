/*
 * Holds the message plumbing behind the GpuDataManager interface. The manager in a names the
 * interface, reports version 0 and builds Proxy and Stub objects. A call on Proxy packs the Url
 * into a params struct, sends it as type 0 with flags 1, and passes along a forwarder. Stub checks
 * the header, decodes the params and calls the implementation with a responder. The responder
 * sends the Boolean back as type 0 with flags 6 and the original request id, which is what the
 * forwarder checks before it decodes the reply and calls the callback.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.url.mojom.Url;

class GpuDataManager_Internal {


    /**
     * Stub passes this manager to InterfaceControlMessagesHelper for control messages, and it is
     * what builds proxies, stubs and arrays for this interface.
     */
    public static final Interface.Manager<GpuDataManager, GpuDataManager.Proxy> a = new Interface.Manager<GpuDataManager, GpuDataManager.Proxy>() {

        @Override
        public String getName() {
            return "blink.mojom.GpuDataManager";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, GpuDataManager impl) {
            return new Stub(core, impl);
        }

        @Override
        public GpuDataManager[] buildArray(int size) {
            return new GpuDataManager[size];
        }
    };

    /**
     * Message type of the single method. Proxy, Stub, forwarder and responder all read this one
     * constant, so requests and replies keep the same type.
     */
    private static final int ARE3DAP_IS_BLOCKED_FOR_URL_ORDINAL = 0;

    public GpuDataManager_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements GpuDataManager.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void are3DapIsBlockedForUrl(Url url,
                GpuDataManager.Are3DapIsBlockedForUrl_Response callback) {

            // A fresh params struct per call, with only its url field set.
            GpuDataManagerAre3DapIsBlockedForUrlParams _message = new GpuDataManagerAre3DapIsBlockedForUrlParams();

            _message.url = url;

            // The header is type 0, flags 1 and request id 0. The forwarder built from callback
            // goes along with the message to handle the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(
                    getProxyHandler().getCore(),
                    new MessageHeader(
                        ARE3DAP_IS_BLOCKED_FOR_URL_ORDINAL,
                        1,
                        0)),
                    new GpuDataManagerAre3DapIsBlockedForUrlResponseParamsForwardToCallback(
                        callback));
        }

    }

    public static final class Stub extends Interface.Stub<GpuDataManager> {

        public Stub(Core core, GpuDataManager impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect a reply. It returns false for a bad header, an unknown type
         * or a payload that fails to decode; a DeserializationException is printed to standard
         * error rather than thrown.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when the header carries flag 4, so that one bit
                // passes in either state.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message expecting a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), GpuDataManager_Internal.a, messageWithHeader, receiver);
                    case ARE3DAP_IS_BLOCKED_FOR_URL_ORDINAL:
                        GpuDataManagerAre3DapIsBlockedForUrlParams data =
                                GpuDataManagerAre3DapIsBlockedForUrlParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the receiver and this header's request id,
                        // so the reply header carries the same request id.
                        getImpl().are3DapIsBlockedForUrl(data.url,

                        new GpuDataManagerAre3DapIsBlockedForUrlResponseParamsProxyToResponder(
                                getCore(), receiver, header.getRequestId()));
                        // Returns true as soon as the call is handed to the implementation; the
                        // reply goes out whenever the implementation calls the responder.
                        return true;
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages without a reply, and only control messages of type -2 are taken. A
         * type-0 message arriving here falls to default and is refused.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when the header carries flag 4.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                GpuDataManager_Internal.a, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }


    /**
     * Receives the reply to one call and passes its Boolean to the callback stored in a.
     */
    public static class GpuDataManagerAre3DapIsBlockedForUrlResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final GpuDataManager.Are3DapIsBlockedForUrl_Response a;

        public GpuDataManagerAre3DapIsBlockedForUrlResponseParamsForwardToCallback(GpuDataManager.Are3DapIsBlockedForUrl_Response callback) {
            a = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Only a type-0 header with flags 6 passes, which are the values the responder
                // below writes.
                if (!messageWithHeader.getHeader().validateHeader(
                        ARE3DAP_IS_BLOCKED_FOR_URL_ORDINAL,
                        6)) {
                    return false;
                }
                GpuDataManagerAre3DapIsBlockedForUrlResponseParams response =
                        GpuDataManagerAre3DapIsBlockedForUrlResponseParams.deserialize(messageWithHeader.getPayload());

                a.call(response.blocked);

                return true;
            } catch (DeserializationException e) {
                // A reply that fails to decode returns false, and the callback is not called.
                return false;
            }
        }

    }

    /**
     * Sends the implementation's answer back: a is the Core used to serialize, b is the receiver
     * the message goes to, and c is the request id copied from the incoming header.
     */
    public static class GpuDataManagerAre3DapIsBlockedForUrlResponseParamsProxyToResponder
            implements GpuDataManager.Are3DapIsBlockedForUrl_Response {

        public final Core a;
        public final MessageReceiver b;
        public final long c;

        public GpuDataManagerAre3DapIsBlockedForUrlResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            a = core;
            b = messageReceiver;
            c = requestId;
        }

        @Override
        public void call(Boolean blocked) {

            GpuDataManagerAre3DapIsBlockedForUrlResponseParams _response = new GpuDataManagerAre3DapIsBlockedForUrlResponseParams();

            // The Boolean is unboxed into the primitive field, so a null blocked throws
            // NullPointerException here.
            _response.blocked = blocked;
            // Flags 6 and request id c are what the forwarder's validateHeader expects on the
            // other side.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                        a,
                        new MessageHeader(
                            ARE3DAP_IS_BLOCKED_FOR_URL_ORDINAL,
                            6,
                            c));
            b.accept(_message);
        }

    }

    public static final class GpuDataManagerAre3DapIsBlockedForUrlParams extends Struct {

        /**
         * 16 = 8-byte header + one 8-byte pointer to the Url at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[] {
            new DataHeader(16, 0)};
        public static final DataHeader e = d[0];

        public Url url;

        public GpuDataManagerAre3DapIsBlockedForUrlParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuDataManagerAre3DapIsBlockedForUrlParams() {
            this(0);
        }


        public static GpuDataManagerAre3DapIsBlockedForUrlParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            GpuDataManagerAre3DapIsBlockedForUrlParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader si = decoder0.readAndValidateDataHeader(d);
                result = new GpuDataManagerAre3DapIsBlockedForUrlParams(si.elementsOrVersion);

                result.url = Url.decode(decoder0.readPointer(8, false));
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        /**
         * Wraps the message in a new Decoder and runs decode on it.
         */
        public static GpuDataManagerAre3DapIsBlockedForUrlParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            encoder0.encode(this.url, 8, false);
        }

    }

    public static final class GpuDataManagerAre3DapIsBlockedForUrlResponseParams extends Struct {

        /**
         * 16 = 8-byte header + the boolean as bit 0 of the byte at offset 8, padded to a multiple
         * of 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] d = new DataHeader[] {
            new DataHeader(16, 0)};
        public static final DataHeader e = d[0];

        public boolean blocked;

        public GpuDataManagerAre3DapIsBlockedForUrlResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public GpuDataManagerAre3DapIsBlockedForUrlResponseParams() {
            this(0);
        }


        public static GpuDataManagerAre3DapIsBlockedForUrlResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            GpuDataManagerAre3DapIsBlockedForUrlResponseParams result;
            decoder0.increaseStackDepth();
            try {
                DataHeader si = decoder0.readAndValidateDataHeader(d);
                result = new GpuDataManagerAre3DapIsBlockedForUrlResponseParams(si.elementsOrVersion);

                // Reads bit 0 of the byte at offset 8, the same bit encode writes.
                result.blocked = decoder0.readBoolean(8, 0);
            } finally {
                decoder0.decreaseStackDepth();
            }
            return result;
        }

        public static GpuDataManagerAre3DapIsBlockedForUrlResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
            encoder0.encode(this.blocked, 8, 0);
        }

    }
}
