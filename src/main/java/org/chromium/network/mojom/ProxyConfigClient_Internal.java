/*
 * Connects the ProxyConfigClient interface to message pipes. The manager builds a Proxy, which
 * turns calls into serialized messages, and a Stub, which decodes incoming messages and calls a
 * local implementation. onProxyConfigUpdated is a one-way message of type 0 that carries a
 * ProxyConfigWithAnnotation. flushProxyConfig is a two-way call of type 1 whose reply has an empty
 * body. On the calling side, ForwardToCallback receives that reply and runs the caller's callback;
 * on the receiving side, the Stub wraps the responder and request id in ProxyToResponder, and the
 * implementation calls it to answer.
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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;

class ProxyConfigClient_Internal {

    /**
     * Shared factory for this interface's arrays, proxies and stubs. Both Stub methods also pass
     * it to InterfaceControlMessagesHelper for control messages of type -1 and -2.
     */
    public static final Interface.Manager<ProxyConfigClient, ProxyConfigClient.Proxy> proxyConfigClientManager = new Interface.Manager<ProxyConfigClient, ProxyConfigClient.Proxy>() {

        @Override
        public ProxyConfigClient[] buildArray(int n) {
            return new ProxyConfigClient[n];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, ProxyConfigClient proxyConfigClient) {
            return new Stub(core, proxyConfigClient);
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public String getName() {
            return "network.mojom.ProxyConfigClient";
        }
    };

    public ProxyConfigClient_Internal() {}

    /**
     * Receives the flushProxyConfig reply on the calling side; Proxy.flushProxyConfig creates one
     * around the caller's callback and hands it over with the request.
     */
    public static class ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final ProxyConfigClient.FlushProxyConfig_Response callback;

        public ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback(ProxyConfigClient.FlushProxyConfig_Response flushProxyConfig_Response) {
            this.callback = flushProxyConfig_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Accepts only type 1 with flags 2, the same pair that ProxyToResponder.call
                // writes. Any other header returns false and the callback is not run. The body is
                // not decoded because the response struct has no fields.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                this.callback.call();
                return true;
            }
            catch (DeserializationException deserializationException) {
                return false;
            }
        }
    }

    /**
     * The Stub creates this for each incoming flushProxyConfig and passes it to the
     * implementation. It keeps the Core, the responder and the request id of the incoming header,
     * so the reply can be built later.
     */
    public static class ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder implements ProxyConfigClient.FlushProxyConfig_Response {

        public final Core core;
        public final MessageReceiver messageReceiver;
        public final long requestId;

        public ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.core = core;
            this.messageReceiver = messageReceiver;
            this.requestId = requestId;
        }

        @Override
        public void call() {
            // The reply carries type 1, flags 2 and the stored request id; for example, a request
            // that arrived with id 7 is answered with a header that also carries 7.
            MessageHeader messageHeader = new MessageHeader(1, 2, this.requestId);
            // The body is empty: the response struct is only its 8-byte header.
            Message message = new ProxyConfigClientFlushProxyConfigResponseParams().serializeWithHeader(this.core, messageHeader);
            // The boolean that accept returns is dropped, so the implementation does not learn
            // whether the reply was taken.
            this.messageReceiver.accept(message);
        }
    }

    /**
     * Calling side. Each method fills a params struct, serializes it with the proxy handler's Core
     * and gives it to the handler's message receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ProxyConfigClient.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * Two-way call. The request goes out with header (1, 1, 0L) through acceptWithResponder, together with the
         * callback wrapper that later handles the reply.
         */
        @Override
        public void flushProxyConfig(FlushProxyConfig_Response flushProxyConfig_Response) {
            ProxyConfigClientFlushProxyConfigParams proxyConfigClientFlushProxyConfigParams = new ProxyConfigClientFlushProxyConfigParams();
            ProxyConfigClient_Internal.ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback proxyConfigClientFlushProxyConfigResponseParamsForwardToCallback = new ProxyConfigClient_Internal.ProxyConfigClientFlushProxyConfigResponseParamsForwardToCallback(flushProxyConfig_Response);
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(proxyConfigClientFlushProxyConfigParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), proxyConfigClientFlushProxyConfigResponseParamsForwardToCallback);
        }

        @Override
        public void onProxyConfigUpdated(ProxyConfigWithAnnotation proxyConfigWithAnnotation) {
            // One-way call: the header has type 0 and no request id, and it goes through plain
            // accept, so no callback is attached.
            ProxyConfigClientOnProxyConfigUpdatedParams proxyConfigClientOnProxyConfigUpdatedParams = new ProxyConfigClientOnProxyConfigUpdatedParams();
            proxyConfigClientOnProxyConfigUpdatedParams.proxyConfig = proxyConfigWithAnnotation;
            Message message = proxyConfigClientOnProxyConfigUpdatedParams.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0));
            this.getProxyHandler().getMessageReceiver().accept(message);
        }
    }

    /**
     * Request body for flushProxyConfig. DataHeader(8, 0) gives a size of 8 bytes and version 0:
     * the struct header and no fields.
     */
    public static final class ProxyConfigClientFlushProxyConfigParams extends Struct {

        public static final DataHeader[] DATA_HEADERS;
        public static final DataHeader DEFAULT_DATA_HEADER;

        static {
            DataHeader dataHeader = new DataHeader(8, 0);
            DATA_HEADERS = new DataHeader[]{dataHeader};
            DEFAULT_DATA_HEADER = dataHeader;
        }

        public ProxyConfigClientFlushProxyConfigParams() {
            this(0);
        }

        /**
         * The int goes to Struct together with the fixed size 8; decode passes in the
         * elementsOrVersion value read from the wire header.
         */
        public ProxyConfigClientFlushProxyConfigParams(int n) {
            super(8, n);
        }

        /**
         * A null decoder gives null. decreaseStackDepth() sits in finally so it runs even when reading the header
         * throws.
         */
        public static ProxyConfigClientFlushProxyConfigParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ProxyConfigClientFlushProxyConfigParams proxyConfigClientFlushProxyConfigParams = new ProxyConfigClientFlushProxyConfigParams(dataHeader.elementsOrVersion);
                return proxyConfigClientFlushProxyConfigParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ProxyConfigClientFlushProxyConfigParams decodeFromMessage(Message message) {
            return ProxyConfigClientFlushProxyConfigParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only reserves the 8-byte header, since there are no fields to write.
            encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
        }
    }

    /**
     * Reply body for flushProxyConfig, also without fields. Only ProxyToResponder.call uses it,
     * and only to encode, because ForwardToCallback never decodes the reply.
     */
    public static final class ProxyConfigClientFlushProxyConfigResponseParams extends Struct {

        public static final DataHeader[] DATA_HEADERS;
        public static final DataHeader DEFAULT_DATA_HEADER;

        static {
            DataHeader dataHeader = new DataHeader(8, 0);
            DATA_HEADERS = new DataHeader[]{dataHeader};
            DEFAULT_DATA_HEADER = dataHeader;
        }

        public ProxyConfigClientFlushProxyConfigResponseParams() {
            this(0);
        }

        public ProxyConfigClientFlushProxyConfigResponseParams(int n) {
            super(8, n);
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
        }
    }

    /**
     * Request body for onProxyConfigUpdated: 16 bytes, made of the 8-byte header and one pointer
     * slot at offset 8 for the config.
     */
    public static final class ProxyConfigClientOnProxyConfigUpdatedParams extends Struct {

        public static final DataHeader[] DATA_HEADERS;
        public static final DataHeader DEFAULT_DATA_HEADER;
        public ProxyConfigWithAnnotation proxyConfig;

        static {
            DataHeader dataHeader = new DataHeader(16, 0);
            DATA_HEADERS = new DataHeader[]{dataHeader};
            DEFAULT_DATA_HEADER = dataHeader;
        }

        public ProxyConfigClientOnProxyConfigUpdatedParams() {
            this(0);
        }

        public ProxyConfigClientOnProxyConfigUpdatedParams(int n) {
            super(16, n);
        }

        /**
         * Returns null for a null decoder. Otherwise the stack depth is raised around the read, so
         * the nested ProxyConfigWithAnnotation.decode runs one level deeper, and it is lowered in
         * finally even when a read throws.
         */
        public static ProxyConfigClientOnProxyConfigUpdatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
                ProxyConfigClientOnProxyConfigUpdatedParams proxyConfigClientOnProxyConfigUpdatedParams = new ProxyConfigClientOnProxyConfigUpdatedParams(dataHeader.elementsOrVersion);
                // Offset 8 here must stay equal to the one in encode(Encoder) below.
                proxyConfigClientOnProxyConfigUpdatedParams.proxyConfig = ProxyConfigWithAnnotation.decode(decoder.readPointer(8, false));
                return proxyConfigClientOnProxyConfigUpdatedParams;
            }
            finally {
                decoder.decreaseStackDepth();
            }
        }

        public static ProxyConfigClientOnProxyConfigUpdatedParams decodeFromMessage(Message message) {
            return ProxyConfigClientOnProxyConfigUpdatedParams.decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder2 = encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
            // false marks the pointer as non-nullable, the same flag that decode passes to
            // readPointer(8, false).
            encoder2.encode(this.proxyConfig, 8, false);
        }
    }

    /**
     * Receiving side. It reads each incoming message's type and dispatches it to the wrapped
     * implementation; type 1 needs the responder path, type 0 the one-way path.
     */
    public static final class Stub extends Interface.Stub<ProxyConfigClient> {

        public Stub(Core core, ProxyConfigClient proxyConfigClient) {
            super(core, proxyConfigClient);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // The expected flag value is 1, or 5 when bit 4 is already set in the incoming
                // header, so bit 4 alone does not change the outcome of this check.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only type 1 (flushProxyConfig) and the control type -1 get past this switch;
                // every other type returns false.
                switch (messageHeader.getType()) {
                    default: {
                        return false;
                    }
                    case 1: {
                        // The result is discarded. Decoding only validates the empty body's
                        // header, and a bad header throws before the implementation is reached.
                        ProxyConfigClientFlushProxyConfigParams.decodeFromMessage(serviceMessage.getPayload());
                        ProxyConfigClient proxyConfigClient = this.getImpl();
                        // The responder and request id captured here are what let the
                        // implementation reply later through ProxyToResponder.call.
                        ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder proxyConfigClientFlushProxyConfigResponseParamsProxyToResponder = new ProxyConfigClientFlushProxyConfigResponseParamsProxyToResponder(this.getCore(), messageReceiver, messageHeader.getRequestId());
                        proxyConfigClient.flushProxyConfig(proxyConfigClientFlushProxyConfigResponseParamsProxyToResponder);
                        return true;
                    }
                    // handled as an interface control message below
                    case -1: 
                }
                // Only type -1 reaches this, by falling through its empty case. The helper gets
                // the Core, the manager and the responder, so it has what it needs to answer the
                // control message.
                return InterfaceControlMessagesHelper.handleRun(this.getCore(), proxyConfigClientManager, serviceMessage, messageReceiver);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // Same check as in acceptWithResponder, but the expected value is 0 or 4 where
                // that method uses 1 or 5.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only type 0 (onProxyConfigUpdated) and control type -2 are handled; type 1
                // returns false here because it has no responder to reply through.
                switch (messageHeader.getType()) {
                    default: {
                        return false;
                    }
                    case 0: {
                        ProxyConfigClient proxyConfigClient = this.getImpl();
                        // The payload is decoded before the implementation is called, so a decode
                        // failure skips the call and ends in the catch below.
                        ProxyConfigClientOnProxyConfigUpdatedParams proxyConfigClientOnProxyConfigUpdatedParams = ProxyConfigClientOnProxyConfigUpdatedParams.decodeFromMessage(serviceMessage.getPayload());
                        proxyConfigClient.onProxyConfigUpdated(proxyConfigClientOnProxyConfigUpdatedParams.proxyConfig);
                        return true;
                    }
                    // handled as an interface control message below
                    case -2: 
                }
                // Only type -2 reaches this. This helper takes no responder, because one-way
                // messages get no reply.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(proxyConfigClientManager, serviceMessage);
            }
            catch (DeserializationException deserializationException) {
                System.err.println(deserializationException.toString());
                return false;
            }
        }
    }

}
