/*
 * Carries the one-way proxy lookup result across a mojo pipe in both directions.
 * Proxy.onProxyLookupResult packs the error code and ProxyInfo into a
 * ProxyLookupClientOnProxyLookupCompleteParams struct and sends it with a type-0 header.
 * Stub.accept validates that header, decodes the same struct from the payload and calls the bound
 * implementation with its two fields. MANAGER ties the interface name, version, Proxy and Stub
 * together, and both Stub methods pass it to the control-message helpers. The struct's encode and
 * decode must agree for the two ends to read each other's messages.
 */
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
import org.chromium.proxy_resolver.mojom.ProxyInfo;

class ProxyLookupClient_Internal {
    /**
     * One shared manager whose buildProxy and buildStub create the Proxy and Stub classes below;
     * both Stub methods hand it to InterfaceControlMessagesHelper so control messages are handled
     * against this interface.
     */
    public static final Interface.Manager<ProxyLookupClient, ProxyLookupClient.Proxy> MANAGER =
            new Interface.Manager<ProxyLookupClient, ProxyLookupClient.Proxy>() {
        @Override
        public String getName() {
            return "network.mojom.ProxyLookupClient";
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
        public Stub buildStub(Core core, ProxyLookupClient service) {
            return new Stub(core, service);
        }

        @Override
        public ProxyLookupClient[] buildArray(int size) {
            return new ProxyLookupClient[size];
        }
    };

    public ProxyLookupClient_Internal() {}

    /**
     * Client side: each call becomes one serialized message pushed into the handler's receiver,
     * and since the method has no reply nothing waits after accept.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyLookupClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onProxyLookupResult(int netError, ProxyInfo proxyInfo) {
            ProxyLookupClientOnProxyLookupCompleteParams _response =
                    new ProxyLookupClientOnProxyLookupCompleteParams();
            // The netError argument is stored in the field named result, which decode reads back
            // from offset 8.
            _response.result = netError;
            _response.proxyInfo = proxyInfo;
            // accept is used instead of acceptWithResponder because there is no reply, and
            // MessageHeader(0) carries only the type 0 that Stub.accept switches on.
            getProxyHandler().getMessageReceiver().accept(_response.serializeWithHeader(
                    getProxyHandler().getCore(), new MessageHeader(0)));
        }
    }

    /**
     * Server side: turns incoming messages into calls on the wrapped implementation, and a false
     * return from either accept method reports the message as rejected.
     */
    public static final class Stub extends Interface.Stub<ProxyLookupClient> {
        public Stub(Core core, ProxyLookupClient serviceImpl) {
            super(core, serviceImpl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 4 when the incoming header has bit 4 and 0 otherwise; a
                // header that fails this check is rejected before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Type -2 is a control message that needs no reply, so the helper gets no
                    // responder.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                ProxyLookupClient_Internal.MANAGER, messageWithHeader);
                    // Type 0 is the only method. It is handled here rather than in acceptWithResponder because it
                    // has no reply.
                    case 0: {
                        ProxyLookupClientOnProxyLookupCompleteParams data =
                                ProxyLookupClientOnProxyLookupCompleteParams
                                        .decode(messageWithHeader.getPayload());
                        getImpl().onProxyLookupResult(
                                data.result,
                                data.proxyInfo);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A malformed payload is logged to standard error and turned into a false return
                // instead of being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Here the expected value is 5 or 1, adding bit 1 to the values accept uses.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                switch(type) {
                    // Type -1 is the control message that needs a reply, so it gets receiver; a
                    // type 0 message lands in default here and returns false.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), ProxyLookupClient_Internal.MANAGER, messageWithHeader, receiver);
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
     * Payload of the single method. Offsets in decode and encode() must stay identical: result at 8,
     * proxyInfo at 16.
     */
    public static final class ProxyLookupClientOnProxyLookupCompleteParams extends Struct {

        /**
         * 24 bytes: the 8-byte header, result as a 4-byte int at 8, 4 bytes of padding, and the
         * 8-byte ProxyInfo pointer at 16 (16 + 8 = 24).
         */
        private static final int STRUCT_SIZE = 24;
        /**
         * The only entry pairs size 24 with version 0, and decode checks each incoming header
         * against this array.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int result;

        public ProxyInfo proxyInfo;

        /**
         * When decode builds the struct, the version comes from the incoming header, so the struct
         * records the version it was read with.
         */
        public ProxyLookupClientOnProxyLookupCompleteParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ProxyLookupClientOnProxyLookupCompleteParams() {
            this(0);
        }

        public static ProxyLookupClientOnProxyLookupCompleteParams decode(Message message) {
            return decode(new Decoder(message));
        }

        public static ProxyLookupClientOnProxyLookupCompleteParams decode(Decoder decoder0) {
            // A null decoder yields null instead of a struct.
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is read and checked first; a mismatch throws
                // DeserializationException, which Stub.accept catches and turns into false.
                ProxyLookupClientOnProxyLookupCompleteParams result =
                        new ProxyLookupClientOnProxyLookupCompleteParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY)
                                .elementsOrVersion);
                result.result = decoder0.readInt(8);
                // The boolean here must match the one encode() passes for proxyInfo at the same offset.
                result.proxyInfo = ProxyInfo.decode(decoder0.readPointer(16, true));
                return result;
            } finally {
                // This sits in finally, so it runs even when decoding throws and always pairs with
                // increaseStackDepth() above.
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // getEncoderAtDataOffset writes the 24-byte header and returns an encoder for the
            // body, which offsets 8 and 16 are measured against.
            encoder0.encode(result, 8);
            encoder0.encode(proxyInfo, 16, true);
        }
    }

}
