/*
 * Implements both ends of a message interface for reading and writing a cache entry. MANAGER
 * builds a Proxy, which turns method calls into serialized request messages, and a Stub, which
 * decodes incoming requests and calls an implementation. Each of the five calls (WriteData 0,
 * ReadData 1, WriteSparseData 2, ReadSparseData 3, Close 4) has a params struct and a
 * response-params struct. It also has a ForwardToCallback receiver, which decodes the reply on the
 * calling side and runs the caller's callback, and a ProxyToResponder, which the Stub gives to the
 * implementation so that its answer is serialized back under the original request id. Requests
 * carry flag 1 and replies carry flag 2 with the same type number, so both ends must agree on
 * these numbers and on the byte offsets in each encode/decode pair.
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

/**
 * Holder for the interface's static pieces; it keeps no instance state of its own.
 */
class SimpleCacheEntry_Internal {
    /**
     * Binds the interface name, version 0, and the Proxy and Stub factories into one object. The
     * Stub passes it to InterfaceControlMessagesHelper, so control messages see the name and
     * version reported here.
     */
    public static final Interface.Manager<SimpleCacheEntry, SimpleCacheEntry.Proxy> MANAGER =
            new Interface.Manager<SimpleCacheEntry, SimpleCacheEntry.Proxy>() {
                @Override
                public String getName() {
                    // Identifies the interface. Both ends of a pipe must use the same string for
                    // control messages and binding to line up.
                    return "network.mojom.SimpleCacheEntry";
                }

                @Override
                public int getVersion() {
                    // Version 0 matches the version 0 declared in every DataHeader below.
                    return 0;
                }

                @Override
                public SimpleCacheEntry[] buildArray(int i) {
                    // Lets generic binding code create a typed array without knowing the concrete
                    // interface type.
                    return new SimpleCacheEntry[i];
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                    // Each proxy sends its requests through the given receiver, which also accepts
                    // the responders used for replies.
                    return new Proxy(core, messageReceiverWithResponder);
                }

                @Override
                public Stub buildStub(Core core, SimpleCacheEntry simpleCacheEntry) {
                    // The stub forwards decoded requests to the given implementation, which
                    // getImpl() later returns.
                    return new Stub(core, simpleCacheEntry);
                }
            };

    /**
     * Caller-side receiver for the Close reply. Proxy.close registers it with acceptWithResponder,
     * and it runs the caller's callback once a matching reply arrives.
     */
    public static class SimpleCacheEntryCloseResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCacheEntry.Close_Response mCallback;

        public SimpleCacheEntryCloseResponseParamsForwardToCallback(SimpleCacheEntry.Close_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                // Requires message type 4 with the reply flag 2 that
                // SimpleCacheEntryCloseResponseParamsProxyToResponder writes. On a mismatch it
                // returns false and the callback is not run. No payload is decoded, because the
                // Close reply struct has no fields.
                if (!message.asServiceMessage().getHeader().validateHeader(4, 2)) {
                    return false;
                }
                this.mCallback.call();
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side handle for answering Close. The Stub creates one per request, and
     * calling call() sends an empty reply back through mTarget.
     */
    public static class SimpleCacheEntryCloseResponseParamsProxyToResponder implements SimpleCacheEntry.Close_Response {
        public final Core mCore;
        /**
         * The id taken from the incoming request header. It is copied into the reply header so
         * that the caller's side can pair the reply with its pending callback.
         */
        public final long mRequestId;
        public final MessageReceiver mTarget;

        public SimpleCacheEntryCloseResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mTarget = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call() {
            SimpleCacheEntryCloseResponseParams simpleCacheEntryCloseResponseParams = new SimpleCacheEntryCloseResponseParams();
            // Type 4 with flag 2 is exactly what the Close ForwardToCallback validates. Changing
            // either number here would make the caller reject the reply.
            ServiceMessage serviceMessage = simpleCacheEntryCloseResponseParams.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId));
            // The boolean returned by accept is ignored, so a failed send is not reported to the
            // implementation.
            this.mTarget.accept(serviceMessage);
        }
    }

    public static final class SimpleCacheEntryCloseParams extends Struct {
        /**
         * Size 8 is just the struct header, since Close takes no arguments. Version 0 is the only
         * version listed.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        /**
         * Encoding always uses this single entry, while decoding checks the incoming header
         * against the whole DEFAULT_STRUCT_INFO array.
         */
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the 8-byte header, because there are no fields to place after it.
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public static SimpleCacheEntryCloseParams decode(Decoder decoder) {
            // A null decoder yields null instead of an exception.
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryCloseParams simpleCacheEntryCloseParams;
            // increaseStackDepth() and decreaseStackDepth() bracket the field reads. decreaseStackDepth() sits in finally so that it runs even when a
            // read throws.
            decoder.increaseStackDepth();
            try {
                // readAndValidateDataHeader checks the size and version in the message against
                // DEFAULT_STRUCT_INFO. elementsOrVersion, the version read from the message,
                // becomes this struct's version.
                simpleCacheEntryCloseParams = new SimpleCacheEntryCloseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                return simpleCacheEntryCloseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryCloseParams decodeMessage(Message message) {
            // Wraps the whole message in a fresh Decoder positioned at the start of the struct.
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryCloseParams(int i) {
            // The size passed to Struct must equal the DataHeader size, here 8 bytes.
            super(8, i);
        }

        public SimpleCacheEntryCloseParams() {
            // A struct built locally for sending starts at version 0.
            this(0);
        }
    }

    /**
     * Reply struct for Close. It has no decode method, because the caller-side forwarder only
     * checks the header and never reads a payload.
     */
    public static final class SimpleCacheEntryCloseResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(8, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];

        @Override
        public final void encode(Encoder encoder) {
            // Header only, so a Close reply's payload is 8 bytes.
            encoder.getEncoderAtDataOffset(STRUCT_INFO);
        }

        public SimpleCacheEntryCloseResponseParams(int i) {
            super(8, i);
        }

        public SimpleCacheEntryCloseResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ReadData reply. It decodes the data array and result code and
     * hands both to the caller's callback.
     */
    public static class SimpleCacheEntryReadDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCacheEntry.ReadData_Response mCallback;

        public SimpleCacheEntryReadDataResponseParamsForwardToCallback(SimpleCacheEntry.ReadData_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Type 1 with reply flag 2. A reply for any other call is rejected here before
                // decoding.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // Throws DeserializationException on a bad payload, which is turned into false
                // below, and the callback is not run.
                SimpleCacheEntryReadDataResponseParams responseParams = SimpleCacheEntryReadDataResponseParams.decodeMessage(serviceMessage.getPayload());
                // The int result is boxed to Integer to match the callback signature.
                this.mCallback.call(responseParams.data, responseParams.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side handle for answering ReadData. Whatever the implementation passes to
     * call() is serialized under the original request id.
     */
    public static class SimpleCacheEntryReadDataResponseParamsProxyToResponder implements SimpleCacheEntry.ReadData_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mTarget;

        public SimpleCacheEntryReadDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mTarget = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(byte[] data, Integer result) {
            SimpleCacheEntryReadDataResponseParams simpleCacheEntryReadDataResponseParams = new SimpleCacheEntryReadDataResponseParams();
            simpleCacheEntryReadDataResponseParams.data = data;
            // Unboxing means a null result throws NullPointerException before anything is sent.
            simpleCacheEntryReadDataResponseParams.result = result.intValue();
            // Type 1 with flag 2 matches what the ReadData ForwardToCallback validates.
            ServiceMessage serviceMessage = simpleCacheEntryReadDataResponseParams.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId));
            this.mTarget.accept(serviceMessage);
        }
    }

    public static final class SimpleCacheEntryReadDataParams extends Struct {
        /**
         * 24 bytes hold the 8-byte header plus index at 8, offset at 12 and length at 16. That is
         * 20 bytes, padded to 24.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        /**
         * The fields are declared in a different order from the wire order. Only the offsets in
         * encode and decode define the layout.
         */
        public int index;
        public int length;
        public int offset;

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // Writes index at 8, offset at 12 and length at 16. decode must read the same offsets,
            // or the values will swap silently.
            fieldEncoder.encode(this.index, 8);
            fieldEncoder.encode(this.offset, 12);
            fieldEncoder.encode(this.length, 16);
        }

        public static SimpleCacheEntryReadDataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryReadDataParams simpleCacheEntryReadDataParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryReadDataParams = new SimpleCacheEntryReadDataParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Reads back in the same offsets that encode writes, so one side cannot be changed
                // without the other.
                simpleCacheEntryReadDataParams.index = decoder.readInt(8);
                simpleCacheEntryReadDataParams.offset = decoder.readInt(12);
                simpleCacheEntryReadDataParams.length = decoder.readInt(16);
                return simpleCacheEntryReadDataParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryReadDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryReadDataParams(int i) {
            // The size 24 must match DEFAULT_STRUCT_INFO.
            super(24, i);
        }

        public SimpleCacheEntryReadDataParams() {
            this(0);
        }
    }

    public static final class SimpleCacheEntryReadDataResponseParams extends Struct {
        /**
         * The array pointer occupies 8 bytes at offset 8 and the int result sits at 16. That is 20
         * bytes after the header slot, padded to 24.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public byte[] data;
        public int result;

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // The byte array is written out of line, and the slot at offset 8 refers to it. The
            // extra arguments 0 and -1 mirror those passed to readBytes in decode.
            fieldEncoder.encode(this.data, 8, 0, -1);
            fieldEncoder.encode(this.result, 16);
        }

        public static SimpleCacheEntryReadDataResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryReadDataResponseParams simpleCacheEntryReadDataResponseParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryReadDataResponseParams = new SimpleCacheEntryReadDataResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // Arguments 0 and -1 mean the array may not be null and may have any length. A
                // null or malformed array fails decoding with DeserializationException.
                simpleCacheEntryReadDataResponseParams.data = decoder.readBytes(8, 0, -1);
                simpleCacheEntryReadDataResponseParams.result = decoder.readInt(16);
                return simpleCacheEntryReadDataResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryReadDataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryReadDataResponseParams(int i) {
            super(24, i);
        }

        public SimpleCacheEntryReadDataResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the ReadSparseData reply. It has the same flow as the ReadData one,
     * but checks message type 3.
     */
    public static class SimpleCacheEntryReadSparseDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCacheEntry.ReadSparseData_Response mCallback;

        public SimpleCacheEntryReadSparseDataResponseParamsForwardToCallback(SimpleCacheEntry.ReadSparseData_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Type 3 with reply flag 2. A ReadData reply of type 1 would be rejected even
                // though its payload layout is identical.
                if (!serviceMessage.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                SimpleCacheEntryReadSparseDataResponseParams responseParams = SimpleCacheEntryReadSparseDataResponseParams.decodeMessage(serviceMessage.getPayload());
                this.mCallback.call(responseParams.data, responseParams.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side handle for answering ReadSparseData. It replies with type 3 under the
     * saved request id.
     */
    public static class SimpleCacheEntryReadSparseDataResponseParamsProxyToResponder implements SimpleCacheEntry.ReadSparseData_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mTarget;

        public SimpleCacheEntryReadSparseDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mTarget = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(byte[] data, Integer result) {
            SimpleCacheEntryReadSparseDataResponseParams simpleCacheEntryReadSparseDataResponseParams = new SimpleCacheEntryReadSparseDataResponseParams();
            simpleCacheEntryReadSparseDataResponseParams.data = data;
            // A null result throws NullPointerException on unboxing, and no reply is sent.
            simpleCacheEntryReadSparseDataResponseParams.result = result.intValue();
            ServiceMessage serviceMessage = simpleCacheEntryReadSparseDataResponseParams.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId));
            this.mTarget.accept(serviceMessage);
        }
    }

    public static final class SimpleCacheEntryReadSparseDataParams extends Struct {
        /**
         * 16 bytes hold the header plus offset at 8 and length at 12, with no padding needed.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        /**
         * As with ReadData, the declared order differs from the wire order, where offset comes
         * before length.
         */
        public int length;
        public int offset;

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            // offset goes at 8 and length at 12; decode reads them in the same positions.
            fieldEncoder.encode(this.offset, 8);
            fieldEncoder.encode(this.length, 12);
        }

        public static SimpleCacheEntryReadSparseDataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryReadSparseDataParams simpleCacheEntryReadSparseDataParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryReadSparseDataParams = new SimpleCacheEntryReadSparseDataParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                simpleCacheEntryReadSparseDataParams.offset = decoder.readInt(8);
                simpleCacheEntryReadSparseDataParams.length = decoder.readInt(12);
                return simpleCacheEntryReadSparseDataParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryReadSparseDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryReadSparseDataParams(int i) {
            super(16, i);
        }

        public SimpleCacheEntryReadSparseDataParams() {
            this(0);
        }
    }

    public static final class SimpleCacheEntryReadSparseDataResponseParams extends Struct {
        /**
         * Same layout as the ReadData reply: array pointer at 8, result at 16, total 24.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public byte[] data;
        public int result;

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            fieldEncoder.encode(this.data, 8, 0, -1);
            fieldEncoder.encode(this.result, 16);
        }

        public static SimpleCacheEntryReadSparseDataResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryReadSparseDataResponseParams simpleCacheEntryReadSparseDataResponseParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryReadSparseDataResponseParams = new SimpleCacheEntryReadSparseDataResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                // The non-null, any-length array rule is the same as in the ReadData reply.
                simpleCacheEntryReadSparseDataResponseParams.data = decoder.readBytes(8, 0, -1);
                simpleCacheEntryReadSparseDataResponseParams.result = decoder.readInt(16);
                return simpleCacheEntryReadSparseDataResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryReadSparseDataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryReadSparseDataResponseParams(int i) {
            super(24, i);
        }

        public SimpleCacheEntryReadSparseDataResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the WriteData reply. Only the int result is decoded and passed on.
     */
    public static class SimpleCacheEntryWriteDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCacheEntry.WriteData_Response mCallback;

        public SimpleCacheEntryWriteDataResponseParamsForwardToCallback(SimpleCacheEntry.WriteData_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Type 0 with reply flag 2.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // Decodes the payload and pulls out result in one step. A decode failure throws
                // before the callback runs.
                this.mCallback.call(SimpleCacheEntryWriteDataResponseParams.decodeMessage(serviceMessage.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side handle for answering WriteData with a single result code.
     */
    public static class SimpleCacheEntryWriteDataResponseParamsProxyToResponder implements SimpleCacheEntry.WriteData_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mTarget;

        public SimpleCacheEntryWriteDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mTarget = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            SimpleCacheEntryWriteDataResponseParams simpleCacheEntryWriteDataResponseParams = new SimpleCacheEntryWriteDataResponseParams();
            // A null result throws NullPointerException on unboxing.
            simpleCacheEntryWriteDataResponseParams.result = result.intValue();
            // Type 0 with flag 2 matches the WriteData ForwardToCallback check.
            ServiceMessage serviceMessage = simpleCacheEntryWriteDataResponseParams.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId));
            this.mTarget.accept(serviceMessage);
        }
    }

    public static final class SimpleCacheEntryWriteDataParams extends Struct {
        /**
         * 32 bytes hold the header, then index at 8, offset at 12, the data pointer at 16 through
         * 23, and truncate in byte 24. That makes 25 bytes, padded to 32.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(32, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public byte[] data;
        public int index;
        public int offset;
        public boolean truncate;

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            fieldEncoder.encode(this.index, 8);
            fieldEncoder.encode(this.offset, 12);
            fieldEncoder.encode(this.data, 16, 0, -1);
            // Booleans are stored as single bits, and (24, 0) means bit 0 of byte 24. Another
            // boolean field could share that byte at bit 1.
            fieldEncoder.encode(this.truncate, 24, 0);
        }

        public static SimpleCacheEntryWriteDataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryWriteDataParams simpleCacheEntryWriteDataParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryWriteDataParams = new SimpleCacheEntryWriteDataParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                simpleCacheEntryWriteDataParams.index = decoder.readInt(8);
                simpleCacheEntryWriteDataParams.offset = decoder.readInt(12);
                // The data array must be present, with any length allowed, as in the other array
                // fields.
                simpleCacheEntryWriteDataParams.data = decoder.readBytes(16, 0, -1);
                simpleCacheEntryWriteDataParams.truncate = decoder.readBoolean(24, 0);
                return simpleCacheEntryWriteDataParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryWriteDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryWriteDataParams(int i) {
            super(32, i);
        }

        public SimpleCacheEntryWriteDataParams() {
            this(0);
        }
    }

    public static final class SimpleCacheEntryWriteDataResponseParams extends Struct {
        /**
         * 16 bytes hold the header plus result at 8. That is 12 bytes, padded to 16.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(16, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public int result;

        @Override
        public final void encode(Encoder encoder) {
            // result is the only field, written right after the header.
            encoder.getEncoderAtDataOffset(STRUCT_INFO).encode(this.result, 8);
        }

        public static SimpleCacheEntryWriteDataResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryWriteDataResponseParams simpleCacheEntryWriteDataResponseParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryWriteDataResponseParams = new SimpleCacheEntryWriteDataResponseParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                simpleCacheEntryWriteDataResponseParams.result = decoder.readInt(8);
                return simpleCacheEntryWriteDataResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryWriteDataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryWriteDataResponseParams(int i) {
            super(16, i);
        }

        public SimpleCacheEntryWriteDataResponseParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the WriteSparseData reply. It checks type 2 and passes the decoded
     * result to the callback.
     */
    public static class SimpleCacheEntryWriteSparseDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final SimpleCacheEntry.WriteSparseData_Response mCallback;

        public SimpleCacheEntryWriteSparseDataResponseParamsForwardToCallback(SimpleCacheEntry.WriteSparseData_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                if (!serviceMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                // A decode failure throws here, so the callback is never called with a partial
                // value.
                this.mCallback.call(SimpleCacheEntryWriteSparseDataResponseParams.decodeMessage(serviceMessage.getPayload()).result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side handle for answering WriteSparseData. The reply header uses type 2 with
     * flag 2 under the saved request id.
     */
    public static class SimpleCacheEntryWriteSparseDataResponseParamsProxyToResponder implements SimpleCacheEntry.WriteSparseData_Response {
        public final Core mCore;
        public final long mRequestId;
        public final MessageReceiver mTarget;

        public SimpleCacheEntryWriteSparseDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mTarget = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Integer result) {
            SimpleCacheEntryWriteSparseDataResponseParams simpleCacheEntryWriteSparseDataResponseParams = new SimpleCacheEntryWriteSparseDataResponseParams();
            // A null result throws NullPointerException on unboxing.
            simpleCacheEntryWriteSparseDataResponseParams.result = result.intValue();
            ServiceMessage serviceMessage = simpleCacheEntryWriteSparseDataResponseParams.d(this.mCore, new MessageHeader(2, 2, this.mRequestId));
            this.mTarget.accept(serviceMessage);
        }
    }

    public static final class SimpleCacheEntryWriteSparseDataParams extends Struct {
        /**
         * offset fills bytes 8 to 11 and bytes 12 to 15 are padding. The data pointer is at 16,
         * 8-byte aligned, for 24 bytes in all.
         */
        public static final DataHeader[] DEFAULT_STRUCT_INFO = {new DataHeader(24, 0)};
        public static final DataHeader STRUCT_INFO = DEFAULT_STRUCT_INFO[0];
        public byte[] data;
        public int offset;

        @Override
        public final void encode(Encoder encoder) {
            Encoder fieldEncoder = encoder.getEncoderAtDataOffset(STRUCT_INFO);
            fieldEncoder.encode(this.offset, 8);
            // The array goes at 16 rather than 12 because its 8-byte pointer slot must start on an
            // 8-byte boundary.
            fieldEncoder.encode(this.data, 16, 0, -1);
        }

        public static SimpleCacheEntryWriteSparseDataParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            SimpleCacheEntryWriteSparseDataParams simpleCacheEntryWriteSparseDataParams;
            decoder.increaseStackDepth();
            try {
                simpleCacheEntryWriteSparseDataParams = new SimpleCacheEntryWriteSparseDataParams(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_INFO).elementsOrVersion);
                simpleCacheEntryWriteSparseDataParams.offset = decoder.readInt(8);
                simpleCacheEntryWriteSparseDataParams.data = decoder.readBytes(16, 0, -1);
                return simpleCacheEntryWriteSparseDataParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        public static SimpleCacheEntryWriteSparseDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        public SimpleCacheEntryWriteSparseDataParams(int i) {
            super(24, i);
        }

        public SimpleCacheEntryWriteSparseDataParams() {
            this(0);
        }
    }

    /**
     * Caller side of the interface. Each method fills a params struct, serializes it with a
     * request header (type, flag 1, request id 0), and passes it to acceptWithResponder together
     * with a ForwardToCallback that wraps the callback. The method returns without waiting, and
     * the callback runs only when a valid reply comes back.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements SimpleCacheEntry.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void writeData(int index, int offset, byte[] data, boolean truncate, SimpleCacheEntry.WriteData_Response callback) {
            SimpleCacheEntryWriteDataParams simpleCacheEntryWriteDataParams = new SimpleCacheEntryWriteDataParams();
            simpleCacheEntryWriteDataParams.index = index;
            simpleCacheEntryWriteDataParams.offset = offset;
            simpleCacheEntryWriteDataParams.data = data;
            simpleCacheEntryWriteDataParams.truncate = truncate;
            // Type 0 with flag 1. The matching reply must come back as type 0 with flag 2 to pass
            // the forwarder's header check.
            getProxyHandler().getMessageReceiver().acceptWithResponder(simpleCacheEntryWriteDataParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0L)), new SimpleCacheEntryWriteDataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readSparseData(int offset, int length, SimpleCacheEntry.ReadSparseData_Response callback) {
            SimpleCacheEntryReadSparseDataParams simpleCacheEntryReadSparseDataParams = new SimpleCacheEntryReadSparseDataParams();
            simpleCacheEntryReadSparseDataParams.offset = offset;
            simpleCacheEntryReadSparseDataParams.length = length;
            // Type 3 is ReadSparseData. offset and length are sent as given, with no range checks
            // on this side.
            getProxyHandler().getMessageReceiver().acceptWithResponder(simpleCacheEntryReadSparseDataParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0L)), new SimpleCacheEntryReadSparseDataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void close(SimpleCacheEntry.Close_Response callback) {
            SimpleCacheEntryCloseParams simpleCacheEntryCloseParams = new SimpleCacheEntryCloseParams();
            // Close sends the empty 8-byte struct as type 4.
            getProxyHandler().getMessageReceiver().acceptWithResponder(simpleCacheEntryCloseParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0L)), new SimpleCacheEntryCloseResponseParamsForwardToCallback(callback));
        }

        @Override
        public void readData(int index, int offset, int length, SimpleCacheEntry.ReadData_Response callback) {
            SimpleCacheEntryReadDataParams simpleCacheEntryReadDataParams = new SimpleCacheEntryReadDataParams();
            simpleCacheEntryReadDataParams.index = index;
            simpleCacheEntryReadDataParams.offset = offset;
            simpleCacheEntryReadDataParams.length = length;
            // Type 1 is ReadData; index, offset and length go into the struct unchanged.
            getProxyHandler().getMessageReceiver().acceptWithResponder(simpleCacheEntryReadDataParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0L)), new SimpleCacheEntryReadDataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void writeSparseData(int offset, byte[] data, SimpleCacheEntry.WriteSparseData_Response callback) {
            SimpleCacheEntryWriteSparseDataParams simpleCacheEntryWriteSparseDataParams = new SimpleCacheEntryWriteSparseDataParams();
            simpleCacheEntryWriteSparseDataParams.offset = offset;
            simpleCacheEntryWriteSparseDataParams.data = data;
            // Type 2 is WriteSparseData.
            getProxyHandler().getMessageReceiver().acceptWithResponder(simpleCacheEntryWriteSparseDataParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0L)), new SimpleCacheEntryWriteSparseDataResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Receiving side. It validates each incoming header, decodes the payload for the message type,
     * and calls the matching method on getImpl() with a responder bound to the request id.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<SimpleCacheEntry> {
        public Stub(Core core, SimpleCacheEntry simpleCacheEntry) {
            super(core, simpleCacheEntry);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // With no responder, the expected flags are 0, or 4 when that bit is present. A
                // request carrying flag 1 therefore fails here and must come through
                // acceptWithResponder.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Only message type -2 is accepted without a responder. All five interface calls
                // need a reply, so none of them is handled here.
                if (messageHeader.getType() != -2) {
                    return false;
                }
                // The helper uses MANAGER to answer or act on the control message.
                return InterfaceControlMessagesHelper.handleRunOrClosePipe(SimpleCacheEntry_Internal.MANAGER, serviceMessage);
            } catch (DeserializationException e) {
                // A malformed message is printed to standard error and reported as false.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader messageHeader = serviceMessage.getHeader();
                // Requires flag 1, the request flag that Proxy sets, or 5 when bit 4 is also
                // present. For example, a header with flags 5 has bit 4, so it is checked against
                // 5 and passes. A header with flags 1 is checked against 1.
                if (!messageHeader.validateHeader(messageHeader.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int messageType = messageHeader.getType();
                // Type -1 is an interface control message handled by the bindings.
                if (messageType == -1) {
                    return InterfaceControlMessagesHelper.handleRun(getCore(), SimpleCacheEntry_Internal.MANAGER, serviceMessage, messageReceiver);
                }
                // The case numbers are the same message types the Proxy writes. Each case decodes
                // the payload, hands the implementation a responder carrying the request id, and
                // returns true once the call is made, even if the reply is sent later.
                switch (messageType) {
                    case 0:
                        SimpleCacheEntryWriteDataParams writeDataParams = SimpleCacheEntryWriteDataParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().writeData(writeDataParams.index, writeDataParams.offset, writeDataParams.data, writeDataParams.truncate, new SimpleCacheEntryWriteDataResponseParamsProxyToResponder(getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    case 1:
                        SimpleCacheEntryReadDataParams readDataParams = SimpleCacheEntryReadDataParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().readData(readDataParams.index, readDataParams.offset, readDataParams.length, new SimpleCacheEntryReadDataResponseParamsProxyToResponder(getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    case 2:
                        SimpleCacheEntryWriteSparseDataParams writeSparseDataParams = SimpleCacheEntryWriteSparseDataParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().writeSparseData(writeSparseDataParams.offset, writeSparseDataParams.data, new SimpleCacheEntryWriteSparseDataResponseParamsProxyToResponder(getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    case 3:
                        SimpleCacheEntryReadSparseDataParams readSparseDataParams = SimpleCacheEntryReadSparseDataParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().readSparseData(readSparseDataParams.offset, readSparseDataParams.length, new SimpleCacheEntryReadSparseDataResponseParamsProxyToResponder(getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    case 4:
                        // The Close payload is decoded only so that a malformed one throws; the
                        // empty result is discarded.
                        SimpleCacheEntryCloseParams.decodeMessage(serviceMessage.getPayload());
                        getImpl().close(new SimpleCacheEntryCloseResponseParamsProxyToResponder(getCore(), messageReceiver, messageHeader.getRequestId()));
                        return true;
                    default:
                        // Unknown message types are rejected without calling the implementation.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures in any case are printed to standard error, and the message is
                // rejected.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public SimpleCacheEntry_Internal() {
    }
}
