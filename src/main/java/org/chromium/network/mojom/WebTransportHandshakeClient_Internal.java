/*
 * Carries the two one-way calls of a WebTransport handshake client over a message pipe. Proxy
 * packs each call's arguments into one of the two parameter structs. It serializes that struct
 * under a message header whose type is the call's ordinal and hands the message to its receiver.
 * Stub reads the header type, decodes the matching struct and calls the same method on its
 * implementation. The Manager in a builds proxies, stubs and arrays, and it is also passed to
 * InterfaceControlMessagesHelper, so messages of type -1 and -2 are handled by the bindings and
 * never reach the implementation.
 */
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class WebTransportHandshakeClient_Internal {
    /**
     * Both Stub methods pass this to InterfaceControlMessagesHelper when a control message
     * arrives; getVersion reports 0 and getName the fully qualified interface name.
     */
    public static final Interface.Manager<WebTransportHandshakeClient, WebTransportHandshakeClient.Proxy> a = new Interface.Manager<WebTransportHandshakeClient, WebTransportHandshakeClient.Proxy>() {
        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, WebTransportHandshakeClient webTransportHandshakeClient) {
            return new Stub(core, webTransportHandshakeClient);
        }

        @Override
        public WebTransportHandshakeClient[] buildArray(int i) {
            return new WebTransportHandshakeClient[i];
        }

        @Override
        public String getName() {
            return "network.mojom.WebTransportHandshakeClient";
        }

        @Override
        public int getVersion() {
            return 0;
        }
    };

    /**
     * Payload of onConnectionEstablished: 32 bytes, with three 8-byte slots at offsets 8, 16 and
     * 24 after the struct header, each written and read as non-nullable.
     */
    public static final class WebTransportHandshakeClientOnConnectionEstablishedParams extends Struct {
        public static final DataHeader[] f;
        public static final DataHeader g;
        public InterfaceRequest<WebTransportClient> request;
        public HttpResponseHeaders e;
        public WebTransport c;

        static {
            // Version 0 is the only entry, with size 32; readAndValidateDataHeader checks each
            // incoming header against this array.
            DataHeader[] dataHeaderArr = {new DataHeader(32, 0)};
            f = dataHeaderArr;
            g = dataHeaderArr[0];
        }

        public WebTransportHandshakeClientOnConnectionEstablishedParams(int version) {
            super(32, version);
        }

        public WebTransportHandshakeClientOnConnectionEstablishedParams() {
            this(0);
        }

        /**
         * Stub.accept calls this with the payload of a service message, and the Decoder is built
         * over that whole payload.
         */
        public static WebTransportHandshakeClientOnConnectionEstablishedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. Reads c at 8, request at 16 and e at 24, the same offsets encode()
         * writes them to, so moving a field on one side alone breaks the other.
         */
        public static WebTransportHandshakeClientOnConnectionEstablishedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            // Matched by decoder.decreaseStackDepth() in finally, so the pair stays balanced even when a field read
            // throws.
            decoder.increaseStackDepth();
            try {
                int elementsOrVersion = decoder.readAndValidateDataHeader(f).elementsOrVersion;
                WebTransportHandshakeClientOnConnectionEstablishedParams result = new WebTransportHandshakeClientOnConnectionEstablishedParams(elementsOrVersion);
                result.c = decoder.readServiceInterface(8, false, WebTransport.MANAGER);
                result.request = decoder.readInterfaceRequest(16, false);
                result.e = HttpResponseHeaders.decode(decoder.readPointer(24, false));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes header g with version 0, whatever version this object was built with, and
            // returns an encoder positioned for the three slots.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);
            encoder1.encode(this.c, 8, false, WebTransport.MANAGER);
            encoder1.encode(this.request, 16, false);
            encoder1.encode(this.e, 24, false);
        }
    }

    /**
     * Payload of onHandshakeFailed: 16 bytes, with one pointer slot at offset 8 for the error, and
     * this slot is nullable on both sides.
     */
    public static final class WebTransportHandshakeClientOnHandshakeFailedParams extends Struct {
        public static final DataHeader[] d;
        public static final DataHeader e;
        public WebTransportError c;

        static {
            DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
            d = dataHeaderArr;
            e = dataHeaderArr[0];
        }

        public WebTransportHandshakeClientOnHandshakeFailedParams(int version) {
            super(16, version);
        }

        public WebTransportHandshakeClientOnHandshakeFailedParams() {
            this(0);
        }

        public static WebTransportHandshakeClientOnHandshakeFailedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static WebTransportHandshakeClientOnHandshakeFailedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                int elementsOrVersion = decoder.readAndValidateDataHeader(d).elementsOrVersion;
                WebTransportHandshakeClientOnHandshakeFailedParams result = new WebTransportHandshakeClientOnHandshakeFailedParams(elementsOrVersion);
                // Reading the pointer as nullable, as encode() writes it, lets a message with no
                // error pass this step.
                result.c = WebTransportError.e(decoder.readPointer(8, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(e).encode(this.c, 8, true);
        }
    }

    public WebTransportHandshakeClient_Internal() {
    }

    /**
     * Sends each call as a one-way message. The number given to MessageHeader is the ordinal
     * Stub.accept dispatches on, so 0 for onConnectionEstablished and 1 for onHandshakeFailed must stay in step with it.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WebTransportHandshakeClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void onConnectionEstablished(WebTransport webTransport, InterfaceRequest<WebTransportClient> request, HttpResponseHeaders httpResponseHeaders) {
            WebTransportHandshakeClientOnConnectionEstablishedParams _message = new WebTransportHandshakeClientOnConnectionEstablishedParams();
            _message.c = webTransport;
            _message.request = request;
            _message.e = httpResponseHeaders;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
        public void onHandshakeFailed(WebTransportError webTransportError) {
            WebTransportHandshakeClientOnHandshakeFailedParams _message = new WebTransportHandshakeClientOnHandshakeFailedParams();
            // May be null, because the struct encodes this slot as nullable.
            _message.c = webTransportError;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Delivers decoded messages to an implementation: accept handles both calls and control
     * messages of type -2, while acceptWithResponder handles only control messages of type -1.
     */
    public static final class Stub extends Interface.Stub<WebTransportHandshakeClient> {
        public Stub(Core core, WebTransportHandshakeClient impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 1, or 5 when flag 4 is set; if validateHeader fails, the
                // method returns false before the type is read.
                if (!header.validateHeader(!header.hasFlag(4) ? 1 : 5)) {
                    return false;
                }
                int type = header.getType();
                // Neither interface method sends a reply, so every type other than -1 is refused
                // here.
                if (type != -1) {
                    return false;
                }
                // Answers the control request through responder, using Manager a for the interface
                // name and version.
                return InterfaceControlMessagesHelper.handleRun(getCore(), WebTransportHandshakeClient_Internal.a, messageWithHeader, responder);
            } catch (DeserializationException e) {
                // A malformed payload is printed to standard error and reported as false instead
                // of being thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The expected flags are 0, or 4 when flag 4 is set, so no response flag is
                // allowed on these calls.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                // Type -2 goes to the helper, and the method returns without calling the
                // implementation.
                if (type == -2) {
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(WebTransportHandshakeClient_Internal.a, messageWithHeader);
                }
                if (type == 0) {
                    // Type 0: the struct's c, request and e become the three arguments, in the
                    // order the Proxy took them.
                    WebTransportHandshakeClientOnConnectionEstablishedParams data = WebTransportHandshakeClientOnConnectionEstablishedParams.deserialize(messageWithHeader.getPayload());
                    ((WebTransportHandshakeClient) getImpl()).onConnectionEstablished(data.c, data.request, data.e);
                    return true;
                } else if (type != 1) {
                    return false;
                } else {
                    // Type 1: the decoded error, which may be null, is passed on to
                    // onHandshakeFailed.
                    WebTransportHandshakeClientOnHandshakeFailedParams data2 = WebTransportHandshakeClientOnHandshakeFailedParams.deserialize(messageWithHeader.getPayload());
                    getImpl().onHandshakeFailed(data2.c);
                    return true;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
