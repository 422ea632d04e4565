/*
 * Carries MimeRegistry calls over mojo messages in both directions. On the calling side, Proxy
 * packs the extension into a params struct, sends it with a responder, and ForwardToCallback later
 * checks and decodes the reply and hands the string to the caller's callback. On the serving side,
 * Stub checks the header, decodes the params, and calls the implementation with a
 * ProxyToResponder, whose call() serializes the answer under the request's id. The manager ties
 * these together by building Proxy and Stub objects and supplying the name and version for control
 * messages. The request and the reply both use message type 0, and each struct has a single string
 * pointer at offset 8 that encode and decode must keep in step.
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

class MimeRegistry_Internal {
    /**
     * Shared factory and metadata; Stub passes this same instance to
     * InterfaceControlMessagesHelper for control messages of types -1 and -2.
     */
    public static final Interface.Manager<MimeRegistry, MimeRegistry.Proxy> manager = new Interface.Manager<MimeRegistry, MimeRegistry.Proxy>() {
        /**
         * The name of the interface.
         */
        @Override
        public String getName() {
            return "blink.mojom.MimeRegistry";
        }

        /**
         * The version of the interface.
         */
        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 DataHeader that each params struct below
            // accepts.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, MimeRegistry impl) {
            return new Stub(core, impl);
        }

        @Override
        public MimeRegistry[] buildArray(int size) {
            // Returns an array of nulls of the given length; a negative size throws
            // NegativeArraySizeException.
            return new MimeRegistry[size];
        }
    };

    public MimeRegistry_Internal() {}

    public static final class MimeRegistryGetMimeTypeFromExtensionParams extends Struct {

        /**
         * 16 bytes is the 8-byte data header plus one 8-byte string pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        /**
         * Only one accepted header, so decode rejects any size and version pair other than 16 and
         * 0.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * File-ending extension associated with a mimetype.
         */
        public String extension;

        public MimeRegistryGetMimeTypeFromExtensionParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Default constructor.
         */
        public MimeRegistryGetMimeTypeFromExtensionParams() {
            this(0);
        }

        /**
         * Deserializes a new struct from the front of the given message, which must be a valid serialized struct of
         * this type.
         */
        public static MimeRegistryGetMimeTypeFromExtensionParams deserialize(Message message) {
            // Wraps the message in a fresh Decoder, so decoding starts at the front of the
            // message.
            return decode(new Decoder(message));
        }

        /**
         * Deserialize a new struct from a decoder.
         *
         * @param decoder The decoder to read the struct from.
         * @return Struct value deserialized from the stream, or null if the decoder is null.
         */
        public static MimeRegistryGetMimeTypeFromExtensionParams decode(Decoder decoder) {
            // A null decoder yields null rather than an exception.
            if (decoder == null) {
                return null;
            }
            // Paired with decreaseStackDepth in finally, so the depth is restored even when
            // reading throws.
            decoder.increaseStackDepth();
            try {
                MimeRegistryGetMimeTypeFromExtensionParams result = new MimeRegistryGetMimeTypeFromExtensionParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Offset 8 and the non-nullable flag false must match encode below; with false, a
                // null string pointer fails decoding.
                result.extension = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /** @see Struct#encode(Encoder) */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Same offset and flag as decode; change them together.
            encoder0.encode(this.extension, 8, false);
        }
    }

    public static final class MimeRegistryGetMimeTypeFromExtensionResponseParams extends Struct {

        /**
         * Same 16-byte layout as the request: a header and then one string pointer at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Mimetype associated to a file-ending extension.
         */
        public String mimeType;

        public MimeRegistryGetMimeTypeFromExtensionResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Default constructor.
         */
        public MimeRegistryGetMimeTypeFromExtensionResponseParams() {
            this(0);
        }

        /**
         * Deserializes a new struct from the front of the given message, which must be a valid serialized struct of
         * this type.
         */
        public static MimeRegistryGetMimeTypeFromExtensionResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * Deserialize a new struct from a decoder.
         *
         * @param decoder The decoder to read the struct from.
         * @return Struct value deserialized from the stream, or null if the decoder is null.
         */
        public static MimeRegistryGetMimeTypeFromExtensionResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MimeRegistryGetMimeTypeFromExtensionResponseParams result = new MimeRegistryGetMimeTypeFromExtensionResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The non-nullable flag false means a reply without a string fails to decode.
                result.mimeType = decoder.readString(8, false);
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        /** @see Struct#encode(Encoder) */
        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.mimeType, 8, false);
        }
    }

    /**
     * Caller-side responder: Proxy registers one per request, and it receives that request's reply
     * message.
     */
    public static class MimeRegistryGetMimeTypeFromExtensionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final MimeRegistry.GetMimeTypeFromExtension_Response mCallback;

        public MimeRegistryGetMimeTypeFromExtensionResponseParamsForwardToCallback(MimeRegistry.GetMimeTypeFromExtension_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Checks type 0 with flags 6, the exact header that ProxyToResponder.call writes;
                // any other header returns false and the callback is not run.
                if (!messageWithHeader.getHeader().validateHeader(0, 6)) {
                    return false;
                }
                // A malformed payload throws DeserializationException, which the catch turns into
                // false without calling mCallback.
                MimeRegistryGetMimeTypeFromExtensionResponseParams response = MimeRegistryGetMimeTypeFromExtensionResponseParams.deserialize(messageWithHeader.getPayload());
                // The callback runs only after the header and payload have both been accepted.
                mCallback.call(response.mimeType);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service-side callback; calling call() sends the reply for the request that mRequestId names.
     */
    public static class MimeRegistryGetMimeTypeFromExtensionResponseParamsProxyToResponder implements MimeRegistry.GetMimeTypeFromExtension_Response {
        /**
         * Core and receiver are fixed at construction, so each responder answers only on the pipe
         * it came from.
         */
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Copied into the reply header so the caller can match the reply to its request.
         */
        public final long mRequestId;

        public MimeRegistryGetMimeTypeFromExtensionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String mimeType) {
            MimeRegistryGetMimeTypeFromExtensionResponseParams _response = new MimeRegistryGetMimeTypeFromExtensionResponseParams();
            _response.mimeType = mimeType;
            // Header type 0, flags 6 and mRequestId, which is what ForwardToCallback.accept checks
            // for.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(0, 6, mRequestId));
            // The boolean returned by accept is ignored, so a failed send is not reported to the
            // implementation.
            mMessageReceiver.accept(_message);
        }
    }

    public static final class Proxy extends Interface.AbstractProxy implements MimeRegistry.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getMimeTypeFromExtension(String extension, MimeRegistry.GetMimeTypeFromExtension_Response callback) {
            // The params struct is built fresh for each call and only its extension field is set.
            MimeRegistryGetMimeTypeFromExtensionParams _message = new MimeRegistryGetMimeTypeFromExtensionParams();
            _message.extension = extension;
            // Sent with header type 0, flags 1 and request id 0L, and a new ForwardToCallback that
            // wraps the caller's callback as the responder.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new MimeRegistryGetMimeTypeFromExtensionResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Service-side dispatcher that turns incoming messages into calls on the wrapped MimeRegistry
     * implementation.
     */
    public static final class Stub extends Interface.Stub<MimeRegistry> {
        public Stub(Core core, MimeRegistry impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 5 when bit 4 is set and flags 1 otherwise; for example, a header
                // with flags 0 is rejected here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Type 0 is the only method type; Proxy sends requests with this type.
                    case 0:
                        MimeRegistryGetMimeTypeFromExtensionParams data = MimeRegistryGetMimeTypeFromExtensionParams.deserialize(messageWithHeader.getPayload());
                        // The responder keeps the core, the receiver and this header's getRequestId() value,
                        // so the implementation can answer through it.
                        getImpl().getMimeTypeFromExtension(data.extension, new MimeRegistryGetMimeTypeFromExtensionResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    // Type -1 control messages are handed to the helper with the manager and
                    // responder, and its result is returned.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MimeRegistry_Internal.manager, messageWithHeader, messageReceiver);
                    // Unknown types return false instead of throwing.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to stderr and reported as false, never rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry for messages without a responder; the only type handled here is the -2 control
         * message.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Expects flags 4 when bit 4 is set and flags 0 otherwise, so a message that asks
                // for a response fails this check.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MimeRegistry_Internal.manager, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
