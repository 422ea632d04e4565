/*
 * Defines the wire plumbing for a two-method request/reply interface whose requests carry no
 * fields. MANAGER builds a Proxy for the calling side and a Stub for the implementing side. The
 * Proxy serializes an empty params struct under a method ordinal and registers a ForwardToCallback
 * receiver for the reply. The Stub checks the header, decodes the params and calls the
 * implementation with a ProxyToResponder, which serializes the reply under the same ordinal and
 * the caller's request id. The ordinals and reply flag values are shared constants: each
 * ProxyToResponder and its ForwardToCallback must use the same pair, or the reply fails
 * validation.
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
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

class FontUniqueNameLookup_Internal {
    /**
     * Factory that binds the interface name "blink.mojom.FontUniqueNameLookup" and version 0 to
     * this file's Proxy and Stub. The Stub also passes it to InterfaceControlMessagesHelper for
     * control messages.
     */
    public static final Interface.Manager<FontUniqueNameLookup, FontUniqueNameLookup.Proxy> MANAGER =
            new Interface.Manager<FontUniqueNameLookup, FontUniqueNameLookup.Proxy>() {
                @Override
                public String getName() { return "blink.mojom.FontUniqueNameLookup"; }
                @Override
                public int getVersion() { return 0; }
                @Override
                public FontUniqueNameLookup[] buildArray(int size) { return new FontUniqueNameLookup[size]; }
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }
                @Override
                public Stub buildStub(Core core, FontUniqueNameLookup impl) {
                    return new Stub(core, impl);
                }
            };

    /**
     * These ordinals are written into every request and reply header and are matched in Stub.acceptWithResponder
     * and in both ForwardToCallback receivers. Renumbering one side alone makes the other side
     * reject the message.
     */
    private static final int LOOKUP_TABLE_IF_AVAILABLE_ORDINAL = 0;

    /**
     * Tags getUniqueNameLookupTable requests and replies; it must stay distinct from the other
     * ordinal so the Stub's switch can tell the two methods apart.
     */
    private static final int LOOKUP_TABLE_ORDINAL = 1;

    public FontUniqueNameLookup_Internal() {}

    /**
     * Caller-side implementation: each method builds a request, hands it to the proxy handler's
     * receiver and leaves the reply to a per-call ForwardToCallback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements FontUniqueNameLookup.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getUniqueNameLookupTableIfAvailable(FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response callback) {
            FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams _message = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                    LOOKUP_TABLE_IF_AVAILABLE_ORDINAL,
                    1, 0L)),
                    new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getUniqueNameLookupTable(FontUniqueNameLookup.GetUniqueNameLookupTable_Response callback) {
            FontUniqueNameLookupGetUniqueNameLookupTableParams _message = new FontUniqueNameLookupGetUniqueNameLookupTableParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(
                    LOOKUP_TABLE_ORDINAL,
                    1, 0L)),
                    new FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side dispatcher: it turns incoming messages into calls on the wrapped
     * FontUniqueNameLookup and returns false for any message it rejects.
     */
    public static final class Stub extends Interface.Stub<FontUniqueNameLookup> {
        public Stub(Core core, FontUniqueNameLookup impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flags keep bit 4 when the incoming header has it: a header with
                // that bit is checked against 5 (1 | 4), one without it against 1. A mismatch
                // rejects the message before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.getType()) {
                    // Negative ordinals are interface control messages.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader, receiver);
                    case LOOKUP_TABLE_IF_AVAILABLE_ORDINAL: {
                        // The decoded struct is discarded; decoding only checks the payload. A
                        // malformed payload throws DeserializationException, the catch returns
                        // false, and the implementation is never called.
                        FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams.decodeFromMessage(messageWithHeader.getPayload());
                        // header.getRequestId() is stored as the responder's request id and written back into
                        // the reply header, so the reply carries the same id as the request.
                        getImpl().getUniqueNameLookupTableIfAvailable(new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        // Returns true as soon as the implementation has been handed the
                        // responder; the reply is sent later, when the implementation calls it.
                        return true;
                    }
                    case LOOKUP_TABLE_ORDINAL: {
                        FontUniqueNameLookupGetUniqueNameLookupTableParams.decodeFromMessage(messageWithHeader.getPayload());
                        getImpl().getUniqueNameLookupTable(new FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        // Any other ordinal, including a message type this interface does not
                        // define, is rejected.
                        return false;
                }
            } catch (DeserializationException e) {
                // A payload that fails to decode is reported on standard error and turned into a
                // false return instead of an exception.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Checks one-way messages with the same bit-4 rule as above, against 4 or 0.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Negative ordinals are interface control messages.
                    case -2:
                        // Ordinal -2 is the only message this method accepts; control handling is
                        // left to the helper.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        // Both methods of this interface are dispatched only through
                        // acceptWithResponder, so a method ordinal arriving here returns false.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side reply handler for getUniqueNameLookupTableIfAvailable: it validates and decodes
     * one reply message and passes both reply fields to the stored callback.
     */
    public static class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response mCallback;

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsForwardToCallback(
                FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Flags 6 must match the value written by the matching ProxyToResponder.call; a
                // reply with another ordinal or other flags is rejected without calling the
                // callback.
                if (!messageWithHeader.getHeader().validateHeader(LOOKUP_TABLE_IF_AVAILABLE_ORDINAL,
                        6)) {
                    return false;
                }
                FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams response =
                        FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // lookupTable is decoded from a nullable pointer, so the callback can receive null
                // for it.
                mCallback.call(response.available, response.lookupTable);
                return true;
            } catch (DeserializationException e) {
                // On a decode failure the callback is not called and the message is reported as
                // not accepted.
                return false;
            }
        }
    }

    /**
     * Implementation-side responder: it captures the Core, reply receiver and request id from the
     * Stub, so a later call can build a reply that the caller's ForwardToCallback will match.
     */
    public static class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsProxyToResponder
            implements FontUniqueNameLookup.GetUniqueNameLookupTableIfAvailable_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean available, ReadOnlySharedMemoryRegion lookupTable) {
            FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams _response = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams();
            // available is a boxed Boolean assigned to a primitive field, so passing null throws
            // NullPointerException on unboxing before anything is sent.
            _response.available = available;
            _response.lookupTable = lookupTable;
            // The reply header reuses the method ordinal, flags 6 and the captured request id, so
            // it pairs with the pending request.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(LOOKUP_TABLE_IF_AVAILABLE_ORDINAL,
                    6, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request struct for the first method: it has no fields, so the 8-byte size covers only the
     * data header.
     */
    public static final class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams() {
            this(0);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Returns null for a null decoder. decreaseStackDepth() runs in finally, so it always follows increaseStackDepth(), even
         * when decoding throws.
         */
        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // The version read from the validated data header is carried into the new
                // instance.
                FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams result = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the struct header only; there are no field bytes after it.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for the first method. Its 24 bytes are the 8-byte header, the boolean at bit 0
     * of byte 8, then the 8-byte region pointer at 16; bytes 9 to 15 are padding.
     */
    public static final class FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean available;
        public org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion lookupTable;

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams() {
            this(0);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams result = new FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Offsets here must match those written in encode() below: bit 0 of byte 8, and the
                // region at 16.
                result.available = decoder.readBoolean(8, 0);
                // The true argument lets the pointer be null, so lookupTable may decode as null
                // while available still carries a value.
                result.lookupTable = org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion.decode(decoder.readPointer(16, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableIfAvailableResponseParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.available, 8, 0);
            // Written as nullable to match the read in decode, so a null lookupTable is allowed on
            // the wire.
            encoder1.encode(this.lookupTable, 16, true);
        }
    }

    /**
     * Request struct for getUniqueNameLookupTable: it is empty in the same way as the first
     * method's request struct and differs only in which ordinal carries it.
     */
    public static final class FontUniqueNameLookupGetUniqueNameLookupTableParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public FontUniqueNameLookupGetUniqueNameLookupTableParams() {
            this(0);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FontUniqueNameLookupGetUniqueNameLookupTableParams result = new FontUniqueNameLookupGetUniqueNameLookupTableParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Caller-side reply handler for getUniqueNameLookupTable; it differs from the first handler
     * only in the ordinal, the flag value and the single callback argument.
     */
    public static class FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsForwardToCallback
            extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final FontUniqueNameLookup.GetUniqueNameLookupTable_Response mCallback;

        public FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsForwardToCallback(
                FontUniqueNameLookup.GetUniqueNameLookupTable_Response callback) {
            mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Flags 2 must match the header built in the matching ProxyToResponder.call.
                if (!messageWithHeader.getHeader().validateHeader(LOOKUP_TABLE_ORDINAL,
                        2)) {
                    return false;
                }
                FontUniqueNameLookupGetUniqueNameLookupTableResponseParams response =
                        FontUniqueNameLookupGetUniqueNameLookupTableResponseParams.decodeFromMessage(messageWithHeader.getPayload());
                // The callback receives only the region, which may be null because the pointer is
                // read as nullable.
                mCallback.call(response.lookupTable);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side responder for getUniqueNameLookupTable; like the first responder, it
     * holds what the Stub captured to address the reply.
     */
    public static class FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsProxyToResponder
            implements FontUniqueNameLookup.GetUniqueNameLookupTable_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public FontUniqueNameLookupGetUniqueNameLookupTableResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(ReadOnlySharedMemoryRegion lookupTable) {
            FontUniqueNameLookupGetUniqueNameLookupTableResponseParams _response = new FontUniqueNameLookupGetUniqueNameLookupTableResponseParams();
            _response.lookupTable = lookupTable;
            // Uses flags 2 here, against 6 in the other responder; each value is the one its
            // ForwardToCallback checks.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new org.chromium.mojo.bindings.MessageHeader(LOOKUP_TABLE_ORDINAL,
                    2, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Reply struct for getUniqueNameLookupTable: 16 bytes, which is the 8-byte header plus one
     * 8-byte pointer at offset 8.
     */
    public static final class FontUniqueNameLookupGetUniqueNameLookupTableResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion lookupTable;

        public FontUniqueNameLookupGetUniqueNameLookupTableResponseParams() {
            this(0);
        }

        public FontUniqueNameLookupGetUniqueNameLookupTableResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                FontUniqueNameLookupGetUniqueNameLookupTableResponseParams result = new FontUniqueNameLookupGetUniqueNameLookupTableResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The only field sits directly after the header; the true flag accepts a null
                // pointer.
                result.lookupTable = org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion.decode(decoder.readPointer(8, true));
                return result;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static FontUniqueNameLookupGetUniqueNameLookupTableResponseParams decodeFromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors the decode offset and nullability, so a round trip keeps a null region null.
            encoder1.encode(this.lookupTable, 8, true);
        }
    }
}
