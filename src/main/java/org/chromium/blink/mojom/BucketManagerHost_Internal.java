/*
 * Connects the blink.mojom.BucketManagerHost interface to Mojo message passing, for both the
 * calling side and the implementing side. On the calling side, Proxy puts each method's arguments
 * into a params struct and serializes it under a header with the method's ordinal and the
 * expects-response flag. It hands the message over together with a ForwardToCallback receiver,
 * which later checks the reply header, decodes the reply struct and calls the caller's callback.
 * On the implementing side, Stub checks each incoming header, decodes the params for that ordinal,
 * and calls the implementation with a ProxyToResponder. That responder serializes the reply under
 * the same ordinal and the original request id, so each request and its reply must use the same
 * ordinal constant.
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

/**
 * Holds only static members, and its nested classes use the ordinals and MANAGER directly.
 */
class BucketManagerHost_Internal {
    /**
     * Factory the bindings use to name the interface and to build proxies, stubs and arrays; the
     * control-message helpers in Stub are also passed this instance.
     */
    public static final Interface.Manager<BucketManagerHost, BucketManagerHost.Proxy> MANAGER = new Interface.Manager<BucketManagerHost, BucketManagerHost.Proxy>() {
        @Override
        public String getName() {
            // Fully qualified mojom interface name reported by this manager.
            return "blink.mojom.BucketManagerHost";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the structs below, each of which lists only a version 0 entry in
            // its VERSION_ARRAY.
            return 0;
        }

        @Override
        public BucketManagerHost[] buildArray(int size) {
            return new BucketManagerHost[size];
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, BucketManagerHost impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Ordinals are the message type ids in headers. Proxy, Stub and each reply class must agree on
     * them; for example, a reply to deleteBucket is accepted only when its header type is 2.
     */
    private static final int OPEN_BUCKET_ORDINAL = 0;

    private static final int KEYS_ORDINAL = 1;

    private static final int DELETE_BUCKET_ORDINAL = 2;

    /**
     * Caller-side implementation: each call sends one request and leaves reply handling to the
     * ForwardToCallback object registered with it.
     */
    public static final class Proxy extends Interface.AbstractProxy implements BucketManagerHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void openBucket(String name, BucketPolicies policies, BucketManagerHost.OpenBucket_Response callback) {
            BucketManagerHostOpenBucketParams _message = new BucketManagerHostOpenBucketParams();
            _message.name = name;
            _message.policies = policies;
            // The header's request id is left at 0; the reply is delivered to the
            // ForwardToCallback receiver passed alongside the message, not returned from this
            // call.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(OPEN_BUCKET_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BucketManagerHostOpenBucketResponseParamsForwardToCallback(callback));
        }

        @Override
        public void keys(BucketManagerHost.Keys_Response callback) {
            // keys takes no arguments, so the params struct has no fields and serializes to its
            // 8-byte header alone.
            BucketManagerHostKeysParams _message = new BucketManagerHostKeysParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(KEYS_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BucketManagerHostKeysResponseParamsForwardToCallback(callback));
        }

        @Override
        public void deleteBucket(String name, BucketManagerHost.DeleteBucket_Response callback) {
            BucketManagerHostDeleteBucketParams _message = new BucketManagerHostDeleteBucketParams();
            _message.name = name;
            // Same pattern as openBucket, with the name as the only argument and
            // DELETE_BUCKET_ORDINAL as the type.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(DELETE_BUCKET_ORDINAL, MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)), new BucketManagerHostDeleteBucketResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * Implementation-side dispatcher that turns incoming messages into calls on the wrapped
     * BucketManagerHost.
     */
    public static final class Stub extends Interface.Stub<BucketManagerHost> {
        public Stub(Core core, BucketManagerHost impl) {
            super(core, impl);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a synchronous message.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : MessageHeader.NO_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        // Type -2 goes to the control-message helper's run-or-close-pipe handler.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed and reported as false, rejecting the message
                // instead of letting the exception escape.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a synchronous message.
                if (!header.validateHeader(header.hasFlag(4) ? 4 | MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG : MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
                    return false;
                }
                switch(header.getType()) {
                    case -1:
                        // Control type -1 goes to handleRun, which answers through the same
                        // responder.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, responder);
                    case OPEN_BUCKET_ORDINAL:
                        {
                            BucketManagerHostOpenBucketParams data = BucketManagerHostOpenBucketParams.decodeMessage(messageWithHeader.getPayload());
                            // Returning true means the call was dispatched. The reply is sent only
                            // when the implementation invokes the responder, which may happen
                            // later.
                            getImpl().openBucket(data.name, data.policies, new BucketManagerHostOpenBucketResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case KEYS_ORDINAL:
                        {
                            // Decoding checks the payload's data header even though the struct has
                            // no fields; a malformed header throws and is rejected below.
                            BucketManagerHostKeysParams data = BucketManagerHostKeysParams.decodeMessage(messageWithHeader.getPayload());
                            getImpl().keys(new BucketManagerHostKeysResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                            return true;
                        }
                    case DELETE_BUCKET_ORDINAL:
                        {
                            BucketManagerHostDeleteBucketParams data = BucketManagerHostDeleteBucketParams.decodeMessage(messageWithHeader.getPayload());
                            // The responder captures this request's id, so deleteBucket replies
                            // can be answered in any order.
                            getImpl().deleteBucket(data.name, new BucketManagerHostDeleteBucketResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                            return true;
                        }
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
     * Request struct for deleteBucket: 16 bytes, made up of the 8-byte data header and an 8-byte
     * pointer to the name string.
     */
    public static final class BucketManagerHostDeleteBucketParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        /**
         * Only version 0 is known; readAndValidateDataHeader checks an incoming header against
         * this list.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String name;

        public BucketManagerHostDeleteBucketParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BucketManagerHostDeleteBucketParams() {
            this(0);
        }

        /**
         * A null decoder yields null. The stack depth is raised for the nested read and lowered in
         * finally, even when reading throws.
         */
        public static BucketManagerHostDeleteBucketParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BucketManagerHostDeleteBucketParams result = new BucketManagerHostDeleteBucketParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The name is read from offset 8 as non-nullable, so a null string pointer fails
                // decoding.
                result.name = decoder0.readString(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BucketManagerHostDeleteBucketParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the name at offset 8 after the header, mirroring decode.
            encoder1.encode(this.name, 8, false);
        }
    }

    /**
     * Reply struct for deleteBucket: a single boolean in bit 0 of byte 8, with the struct padded
     * to 16 bytes.
     */
    public static final class BucketManagerHostDeleteBucketResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;

        public BucketManagerHostDeleteBucketResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BucketManagerHostDeleteBucketResponseParams() {
            this(0);
        }

        public static BucketManagerHostDeleteBucketResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BucketManagerHostDeleteBucketResponseParams result = new BucketManagerHostDeleteBucketResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Byte offset 8, bit 0; further booleans would share this byte at higher bits.
                result.success = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BucketManagerHostDeleteBucketResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.success, 8, 0);
        }
    }

    /**
     * Registered by Proxy.deleteBucket as the reply receiver. It accepts a message only if its
     * header has type DELETE_BUCKET_ORDINAL and the response flag; otherwise, or when decoding
     * fails, it returns false and the callback is not called.
     */
    public static class BucketManagerHostDeleteBucketResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BucketManagerHost.DeleteBucket_Response mCallback;

        public BucketManagerHostDeleteBucketResponseParamsForwardToCallback(BucketManagerHost.DeleteBucket_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(DELETE_BUCKET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BucketManagerHostDeleteBucketResponseParams response = BucketManagerHostDeleteBucketResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.success);
                return true;
            } catch (DeserializationException e) {
                // Unlike Stub, failures here are not printed; the false result is the only signal.
                return false;
            }
        }
    }

    /**
     * Given by Stub to the implementation as its deleteBucket callback. Each call serializes one
     * reply and sends it back through the responder.
     */
    public static class BucketManagerHostDeleteBucketResponseParamsProxyToResponder implements BucketManagerHost.DeleteBucket_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public BucketManagerHostDeleteBucketResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean success) {
            BucketManagerHostDeleteBucketResponseParams _response = new BucketManagerHostDeleteBucketResponseParams();
            // Assigning the Boolean to the primitive field unboxes it, so a null argument throws
            // NullPointerException here.
            _response.success = success;
            // The response flag and the request id copied from the request are what
            // ForwardToCallback's header check and the reply routing depend on.
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(DELETE_BUCKET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request struct for keys: 8 bytes, only the data header, with no fields.
     */
    public static final class BucketManagerHostKeysParams extends Struct {

        private static final int STRUCT_SIZE = 8;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BucketManagerHostKeysParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BucketManagerHostKeysParams() {
            this(0);
        }

        public static BucketManagerHostKeysParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                return new BucketManagerHostKeysParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BucketManagerHostKeysParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only reserves the struct's header; there are no fields to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Reply struct for keys: 24 bytes, made up of the 8-byte header, an 8-byte pointer to the
     * string array at offset 8, and the success boolean at offset 16.
     */
    public static final class BucketManagerHostKeysResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String[] keys;

        public boolean success;

        public BucketManagerHostKeysResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BucketManagerHostKeysResponseParams() {
            this(0);
        }

        public static BucketManagerHostKeysResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BucketManagerHostKeysResponseParams result = new BucketManagerHostKeysResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // The array pointer is non-nullable, and -1 as the expected length accepts any
                    // element count.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.keys = new String[si1.elementsOrVersion];
                    for (int i2 = 0; i2 < si1.elementsOrVersion; ++i2) {
                        // Each element is an 8-byte string pointer after the array's own 8-byte
                        // header, so element 0 is at 8 and element 2 at 24; null elements fail
                        // decoding.
                        result.keys[i2] = decoder1.readString(8 * i2 + 8, false);
                    }
                }
                result.success = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BucketManagerHostKeysResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // A null array goes through encodeNullPointer with nullability false, the same
            // non-nullable rule that decode applies.
            if (this.keys == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Writes the array header for keys.length elements and returns an encoder
                // positioned over that array for the element writes below.
                Encoder encoder2 = encoder1.encodePointerArray(this.keys.length, 8, -1);
                for (int i0 = 0; i0 < this.keys.length; ++i0) {
                    encoder2.encode(this.keys[i0], 8 * i0 + 8, false);
                }
            }
            // Written after the pointer at offset 16, bit 0, matching decode.
            encoder1.encode(this.success, 16, 0);
        }
    }

    /**
     * Registered by Proxy.keys; after the same header check as the other reply receivers, it
     * passes both decoded values to the callback.
     */
    public static class BucketManagerHostKeysResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BucketManagerHost.Keys_Response mCallback;

        public BucketManagerHostKeysResponseParamsForwardToCallback(BucketManagerHost.Keys_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(KEYS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BucketManagerHostKeysResponseParams response = BucketManagerHostKeysResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.keys, response.success);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given by Stub to the implementation as its keys callback; sends one reply per call under
     * KEYS_ORDINAL.
     */
    public static class BucketManagerHostKeysResponseParamsProxyToResponder implements BucketManagerHost.Keys_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public BucketManagerHostKeysResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String[] keys, Boolean success) {
            BucketManagerHostKeysResponseParams _response = new BucketManagerHostKeysResponseParams();
            _response.keys = keys;
            // As in the deleteBucket responder, a null success throws when it is unboxed into the
            // primitive field.
            _response.success = success;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(KEYS_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Request struct for openBucket: 24 bytes, made up of the header, the name pointer at 8 and
     * the policies pointer at 16.
     */
    public static final class BucketManagerHostOpenBucketParams extends Struct {

        private static final int STRUCT_SIZE = 24;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String name;

        public BucketPolicies policies;

        public BucketManagerHostOpenBucketParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BucketManagerHostOpenBucketParams() {
            this(0);
        }

        public static BucketManagerHostOpenBucketParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BucketManagerHostOpenBucketParams result = new BucketManagerHostOpenBucketParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.name = decoder0.readString(8, false);
                // The policies field is a non-nullable nested struct, read out of line through the
                // pointer at offset 16 and decoded by BucketPolicies.decode.
                result.policies = BucketPolicies.decode(decoder0.readPointer(16, false));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BucketManagerHostOpenBucketParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder1.encode(this.name, 8, false);
            // The nested policies struct is encoded out of line, with its pointer stored at offset
            // 16.
            encoder1.encode(this.policies, 16, false);
        }
    }

    /**
     * Reply struct for openBucket: the header plus one 8-byte interface slot at offset 8, for 16
     * bytes in total.
     */
    public static final class BucketManagerHostOpenBucketResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;

        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BucketHost bucket;

        public BucketManagerHostOpenBucketResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public BucketManagerHostOpenBucketResponseParams() {
            this(0);
        }

        public static BucketManagerHostOpenBucketResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                BucketManagerHostOpenBucketResponseParams result = new BucketManagerHostOpenBucketResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The interface is nullable, so a reply that carries no BucketHost still decodes.
                result.bucket = decoder0.readServiceInterface(8, true, BucketHost.v0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static BucketManagerHostOpenBucketResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the bucket as a nullable interface at offset 8, using the same BucketHost
            // member that decode uses.
            encoder1.encode(this.bucket, 8, true, BucketHost.v0);
        }
    }

    /**
     * Registered by Proxy.openBucket; it checks the header against OPEN_BUCKET_ORDINAL and passes
     * the decoded bucket, which may be null, to the callback.
     */
    public static class BucketManagerHostOpenBucketResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {

        public final BucketManagerHost.OpenBucket_Response mCallback;

        public BucketManagerHostOpenBucketResponseParamsForwardToCallback(BucketManagerHost.OpenBucket_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                if (!messageWithHeader.getHeader().validateHeader(OPEN_BUCKET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
                    return false;
                }
                BucketManagerHostOpenBucketResponseParams response = BucketManagerHostOpenBucketResponseParams.decodeMessage(messageWithHeader.getPayload());
                mCallback.call(response.bucket);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Given by Stub to the implementation as its openBucket callback; sends one reply per call
     * under OPEN_BUCKET_ORDINAL with the captured request id.
     */
    public static class BucketManagerHostOpenBucketResponseParamsProxyToResponder implements BucketManagerHost.OpenBucket_Response {

        public final Core mCore;

        public final MessageReceiver mMessageReceiver;

        public final long mRequestId;

        public BucketManagerHostOpenBucketResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(BucketHost bucket) {
            BucketManagerHostOpenBucketResponseParams _response = new BucketManagerHostOpenBucketResponseParams();
            _response.bucket = bucket;
            ServiceMessage _message = _response.serializeWithHeader(mCore, new MessageHeader(OPEN_BUCKET_ORDINAL, MessageHeader.MESSAGE_IS_RESPONSE_FLAG, mRequestId));
            mMessageReceiver.accept(_message);
        }
    }
}
