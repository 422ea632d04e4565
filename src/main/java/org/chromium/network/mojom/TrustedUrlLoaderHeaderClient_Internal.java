/*
 * Connects the TrustedUrlLoaderHeaderClient interface to Mojo message pipes in both directions.
 * MANAGER builds a Proxy for the calling side and a Stub for the implementing side, and reports
 * the interface name and version 0. A proxy call fills one of the two parameter structs and
 * serializes it under a message header whose type is the method ordinal. It then hands the message
 * to the pipe's receiver. The stub reads that ordinal, decodes the matching struct and invokes the
 * implementation. Both methods are one-way, so the only messages that get a reply here are
 * interface control messages.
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

class TrustedUrlLoaderHeaderClient_Internal {
    /**
     * Single factory for this interface. Both stub handlers pass it to
     * InterfaceControlMessagesHelper so it can answer control messages on behalf of this
     * interface.
     */
    public static final Interface.Manager<TrustedUrlLoaderHeaderClient, TrustedUrlLoaderHeaderClient.Proxy> MANAGER = new Interface.Manager<TrustedUrlLoaderHeaderClient, TrustedUrlLoaderHeaderClient.Proxy>() {
        // Builds an array of length i in which every slot starts null.
        @Override
        public TrustedUrlLoaderHeaderClient[] buildArray(int i) {
            return new TrustedUrlLoaderHeaderClient[i];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            return new Proxy(core, messageReceiverWithResponder);
        }

        @Override
        public Stub buildStub(Core core, TrustedUrlLoaderHeaderClient trustedUrlLoaderHeaderClient) {
            return new Stub(core, trustedUrlLoaderHeaderClient);
        }

        // Mojom-qualified name, with URL in capitals. It is kept as written and is not derived
        // from the Java class name.
        @Override
        public String getName() {
            return "network.mojom.TrustedURLLoaderHeaderClient";
        }

        // Matches the version 0 used by each parameter struct in this file.
        @Override
        public int getVersion() {
            return 0;
        }
    };

    /**
     * Caller-side object that turns each interface method into a one-way message. No response
     * callback is involved and nothing waits for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements TrustedUrlLoaderHeaderClient.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        /**
         * Sent with ordinal 0. The stub's accept maps type 0 back to requestHeaderClient, so the
         * ordinals on both sides must change together. The struct carries the request id and the
         * pipe end for a TrustedHeaderClient.
         */
        @Override // org.chromium.network.mojom.TrustedUrlLoaderHeaderClient
        public void requestHeaderClient(int i, InterfaceRequest<TrustedHeaderClient> interfaceRequest) {
            TrustedUrlLoaderHeaderClientOnLoaderCreatedParams trustedUrlLoaderHeaderClientOnLoaderCreatedParams = new TrustedUrlLoaderHeaderClientOnLoaderCreatedParams();
            trustedUrlLoaderHeaderClientOnLoaderCreatedParams.requestId = i;
            trustedUrlLoaderHeaderClientOnLoaderCreatedParams.headerClient = interfaceRequest;
            getProxyHandler().getMessageReceiver().accept(trustedUrlLoaderHeaderClientOnLoaderCreatedParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        /**
         * Sent with ordinal 1, which pairs with the type 1 branch in Stub.accept. The struct marks
         * both the UrlRequest and the interface request as non-nullable.
         */
        @Override // org.chromium.network.mojom.TrustedUrlLoaderHeaderClient
        public void requestHeaderClientForUrl(UrlRequest urlRequest, InterfaceRequest<TrustedHeaderClient> interfaceRequest) {
            TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams = new TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams();
            trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams.request = urlRequest;
            trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams.headerClient = interfaceRequest;
            getProxyHandler().getMessageReceiver().accept(trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }
    }

    /**
     * Implementation-side dispatcher: it validates each incoming message, decodes it and calls the
     * wrapped TrustedUrlLoaderHeaderClient.
     */
    public static final class Stub extends Interface.Stub<TrustedUrlLoaderHeaderClient> {
        public Stub(Core core, TrustedUrlLoaderHeaderClient trustedUrlLoaderHeaderClient) {
            super(core, trustedUrlLoaderHeaderClient);
        }

        /**
         * Handles only messages that expect a reply. The flags must be exactly 1, or 5 when bit 4
         * is also set, and the only accepted type is -1, a control message answered by
         * InterfaceControlMessagesHelper. Interface methods never succeed here because neither
         * method has a response.
         */
        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                return InterfaceControlMessagesHelper.handleRun(getCore(), TrustedUrlLoaderHeaderClient_Internal.MANAGER, messageWithHeader, messageReceiver);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles one-way messages, whose flags must be exactly 0 or 4. Type -2 goes to the
         * control helper, types 0 and 1 are decoded and dispatched, and any other type returns
         * false. Example: a header with type 1 and flags 0 passes validation, fails the first two
         * tests and reaches the preflight branch.
         */
        @Override // org.chromium.mojo.bindings.Interface.Stub
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                if (type != -2) {
                    if (type != 0) {
                        if (type != 1) {
                            return false;
                        }
                        // Decoding finishes before the call. A malformed payload therefore throws
                        // DeserializationException and the implementation is never invoked.
                        TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams deserialize = TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams.deserialize(messageWithHeader.getPayload());
                        ((TrustedUrlLoaderHeaderClient) getImpl()).requestHeaderClientForUrl(deserialize.request, deserialize.headerClient);
                        return true;
                    }
                    TrustedUrlLoaderHeaderClientOnLoaderCreatedParams deserialize2 = TrustedUrlLoaderHeaderClientOnLoaderCreatedParams.deserialize(messageWithHeader.getPayload());
                    ((TrustedUrlLoaderHeaderClient) getImpl()).requestHeaderClient(deserialize2.requestId, deserialize2.headerClient);
                    return true;
                }
                // Type -2 is the control message that may close the pipe. It is handed to the
                // helper with MANAGER and never reaches the implementation.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(TrustedUrlLoaderHeaderClient_Internal.MANAGER, messageWithHeader);
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public TrustedUrlLoaderHeaderClient_Internal() {
    }

    /**
     * Wire form of requestHeaderClient, 16 bytes in total: the 8-byte data header, the int request
     * id at offset 8 and the 4-byte interface request handle at offset 12.
     */
    public static final class TrustedUrlLoaderHeaderClientOnLoaderCreatedParams extends Struct {
        /**
         * Only version 0 is listed, so received headers are checked against this single entry.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int requestId;

        public InterfaceRequest<TrustedHeaderClient> headerClient;

        /**
         * i is the version read from the data header; 16 is the fixed struct size.
         */
        public TrustedUrlLoaderHeaderClientOnLoaderCreatedParams(int i) {
            super(16, i);
        }

        public TrustedUrlLoaderHeaderClientOnLoaderCreatedParams() {
            this(0);
        }

        /**
         * Reads the struct from a whole message payload by wrapping it in a fresh Decoder.
         */
        public static TrustedUrlLoaderHeaderClientOnLoaderCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Returns null for a null decoder. The depth counter is raised before reading and lowered
         * in finally, so it stays balanced even when header validation throws. The handle at
         * offset 12 is read as non-nullable.
         */
        public static TrustedUrlLoaderHeaderClientOnLoaderCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TrustedUrlLoaderHeaderClientOnLoaderCreatedParams trustedUrlLoaderHeaderClientOnLoaderCreatedParams = new TrustedUrlLoaderHeaderClientOnLoaderCreatedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                trustedUrlLoaderHeaderClientOnLoaderCreatedParams.requestId = decoder.readInt(8);
                trustedUrlLoaderHeaderClientOnLoaderCreatedParams.headerClient = decoder.readInterfaceRequest(12, false);
                return trustedUrlLoaderHeaderClientOnLoaderCreatedParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Writes each field at the same offset that decode reads it from. The two methods must
         * change together, or messages will decode into the wrong fields.
         */
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.requestId, 8);
            encoder1.encode(this.headerClient, 12, false);
        }
    }

    /**
     * Wire form of requestHeaderClientForUrl, 24 bytes: the 8-byte UrlRequest pointer at offset 8
     * and the interface request handle at offset 16. Bytes 20 to 23 pad the size to a multiple of
     * 8.
     */
    public static final class TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public UrlRequest request;

        public InterfaceRequest<TrustedHeaderClient> headerClient;

        public TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams(int i) {
            super(24, i);
        }

        public TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams() {
            this(0);
        }

        public static TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams = new TrustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The pointer is followed and UrlRequest decodes its own nested struct. Passing
                // false makes a null pointer a decode error.
                trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams.request = UrlRequest.decode(decoder.readPointer(8, false));
                trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams.headerClient = decoder.readInterfaceRequest(16, false);
                return trustedUrlLoaderHeaderClientOnLoaderForCorsPreflightCreatedParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /**
         * Pointer at 8 and handle at 16, matching decode, with both marked non-nullable.
         */
        @Override // org.chromium.mojo.bindings.Struct
        public final void encode(Encoder encoder) {
            Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.request, 8, false);
            encoder1.encode(this.headerClient, 16, false);
        }
    }
}
