/*
 * Bindings for the device.mojom.WakeLock interface over mojo message pipes. On the caller's side,
 * Proxy turns each method call into a serialized message tagged with that method's ordinal. On the
 * receiving side, Stub decodes the message and calls the WakeLock implementation. Each method has
 * a params struct whose encode and decode use matching offsets. The two methods that reply,
 * changeType and hasWakeLockForTests, also have a response struct, a ProxyToResponder the impl
 * calls to answer, and a ForwardToCallback receiver that hands the decoded answer to the caller's
 * callback. The ordinal constants and WAKE_LOCK_MANAGER are shared by all of these pieces.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * Holds what the generated WakeLock bindings share: the five method ordinals, the manager that
 * builds proxies and stubs, and one nested struct or adapter per message shape. Every field here
 * is static final and every nested class is static, so an instance holds no state.
 */
class WakeLock_Internal {
    /**
     * Ordinals 0 to 4 identify the methods on the wire. The proxy writes one into each
     * MessageHeader, and the stub switches on header.getType() to pick the impl call. If a value
     * changed on one side only, messages would reach the wrong method or fall to a default branch
     * that returns false.
     */
    private static final int HAS_WAKE_LOCK_FOR_TESTS_ORDINAL = 4;

    private static final int ADD_CLIENT_ORDINAL = 2;

    private static final int CANCEL_WAKE_LOCK_ORDINAL = 1;

    private static final int REQUEST_WAKE_LOCK_ORDINAL = 0;

    private static final int CHANGE_TYPE_ORDINAL = 3;

    /**
     * Factory the bindings use to wrap a pipe end as a Proxy or bind an impl to a Stub. The same
     * object is passed to InterfaceControlMessagesHelper when control messages of type -1 or -2
     * arrive, so its name and version describe the interface there.
     */
    public static final Interface.Manager<WakeLock, WakeLock.Proxy> WAKE_LOCK_MANAGER =
            new Interface.Manager<WakeLock, WakeLock.Proxy>() {
                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, WakeLock impl) {
                    return new Stub(core, impl);
                }

                // Lets generic code create a typed WakeLock array. size goes straight to the array
                // allocation, so a negative size throws NegativeArraySizeException.
                @Override
                public WakeLock[] buildArray(int size) {
                    return new WakeLock[size];
                }

                @Override
                public int getVersion() {
                    // Returns 0, the only version that the structs below list in their
                    // VERSION_ARRAY.
                    return 0;
                }

                @Override
                public String getName() {
                    return "device.mojom.WakeLock";
                }
            };

    /**
     * Caller-side object. Each method fills the matching params struct, serializes it with a
     * header naming the ordinal, and passes it to the receiver from getProxyHandler(). Methods
     * with replies also pass a ForwardToCallback receiver, which later decodes the response and
     * invokes the caller's callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements WakeLock.Proxy {
        /**
         * messageReceiver is kept by the base class and reached later through
         * getProxyHandler().getMessageReceiver(). core is used each time a message is serialized.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

    /**
     * Hands the service a pipe end for another WakeLock connection. The request is written at
     * offset 8 of a 16-byte struct; see WakeLockAddClientParams.encode.
     */
    @Override
    public void addClient(InterfaceRequest<WakeLock> request) {
            WakeLockAddClientParams _message = new WakeLockAddClientParams();
            // The request is carried inside the message and reaches the impl through Stub.accept under
            // ADD_CLIENT_ORDINAL.
            _message.request = request;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(ADD_CLIENT_ORDINAL)));
        }

    /**
     * One-way call: the header carries only CANCEL_WAKE_LOCK_ORDINAL and the params struct has no
     * fields, so the payload is just the 8-byte struct header. Nothing comes back to say whether
     * the service acted on it.
     */
    @Override
    public void cancelWakeLock() {
            WakeLockCancelWakeLockParams _message = new WakeLockCancelWakeLockParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(CANCEL_WAKE_LOCK_ORDINAL)));
        }

    /**
     * Same shape as cancelWakeLock but with ordinal 0. The stub decodes the empty struct and calls
     * requestWakeLock on the impl.
     */
    @Override
    public void requestWakeLock() {
            WakeLockRequestWakeLockParams _message = new WakeLockRequestWakeLockParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(REQUEST_WAKE_LOCK_ORDINAL)));
        }

    /**
     * Sends the new type and waits for a reply. The header is built with request id 0L, and
     * acceptWithResponder is used instead of accept so that the reply reaches the
     * ForwardToCallback wrapper, which decodes granted and calls callback.
     */
    @Override
    public void changeType(int type, WakeLock.ChangeType_Response callback) {
            WakeLockChangeTypeParams _message = new WakeLockChangeTypeParams();
            // type is written as a raw int at offset 8 with no check on this side. The value
            // checks run in WakeLockChangeTypeParams.decode on the receiving end.
            _message.type = type;
            // Flag 1: the request expects a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CHANGE_TYPE_ORDINAL,
                                    1,
                                    0L)),
                    new WakeLockChangeTypeResponseParamsForwardToCallback(callback));
        }

    /**
     * Same request pattern as changeType, with HAS_WAKE_LOCK_FOR_TESTS_ORDINAL and an empty params
     * struct. The reply's granted bit is handed to callback.
     */
    @Override
    public void hasWakeLockForTests(WakeLock.HasWakeLockForTests_Response callback) {
            WakeLockHasWakeLockForTestsParams _message = new WakeLockHasWakeLockForTestsParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    HAS_WAKE_LOCK_FOR_TESTS_ORDINAL,
                                    1,
                                    0L)),
                    new WakeLockHasWakeLockForTestsResponseParamsForwardToCallback(callback));
        }
    }

    /**
     * On the service side, accept takes messages that need no reply, and acceptWithResponder takes those that do, along
     * with the responder used to answer them. Both return false for any message they do not
     * handle.
     */
    public static final class Stub extends Interface.Stub<WakeLock> {
        /**
         * impl is stored by Interface.Stub and fetched with getImpl() in both dispatch methods.
         * core is later used to serialize responses.
         */
        public Stub(Core core, WakeLock impl) {
            super(core, impl);
        }

        /**
         * A message must convert to a ServiceMessage and pass header validation before its type
         * selects a decoder and an impl call. Example: a header of type 2 with flags 0 decodes
         * WakeLockAddClientParams and calls addClient with data.request.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Bit 4 is kept if the incoming header has it, and every other bit passed here is
                // 0. acceptWithResponder passes the same value with flag 1 added.
                if (!header.validateHeader(
                        header.hasFlag(4)
                                ? 4
                                : 0)) {
                    // A header that fails validation is rejected before any payload decoding, so
                    // the impl is not called.
                    return false;
                }
                // Only ordinals 0 to 2 are dispatched here. changeType and hasWakeLockForTests (3
                // and 4) fall to default and return false, because they are handled only in acceptWithResponder,
                // where a responder exists.
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        // The helper handles the control message entirely with WAKE_LOCK_MANAGER,
                        // and its boolean result is returned as is.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                WAKE_LOCK_MANAGER, messageWithHeader);
                    case REQUEST_WAKE_LOCK_ORDINAL: {
                        // The decoded struct has no fields and is discarded. Decoding still runs
                        // readAndValidateDataHeader, so a malformed payload throws
                        // DeserializationException and the impl call below is skipped.
                        WakeLockRequestWakeLockParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().requestWakeLock();
                        return true;
                    }
                    case CANCEL_WAKE_LOCK_ORDINAL: {
                        // As with requestWakeLock, the decode only checks the payload before the
                        // impl is called.
                        WakeLockCancelWakeLockParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().cancelWakeLock();
                        return true;
                    }
                    case ADD_CLIENT_ORDINAL: {
                        // The InterfaceRequest read from offset 8 is passed to the impl unchanged.
                        WakeLockAddClientParams data = WakeLockAddClientParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().addClient(data.request);
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decode failure is printed to standard error and reported as false rather than
                // thrown, so the caller gets the same result as for an unknown ordinal.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The value passed here is the one accept passes with flag 1 added: 5 = 4 | 1 and 1 =
                // 0 | 1. Flag 1 is the bit the proxy sets on calls that wait for a reply.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        // The helper answers run control messages through responder itself.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), WAKE_LOCK_MANAGER, messageWithHeader, responder);
                    case CHANGE_TYPE_ORDINAL: {
                        WakeLockChangeTypeParams data =
                                WakeLockChangeTypeParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        // header.getRequestId() is read now and stored in the wrapper, because the
                        // response header must carry the same id and only this incoming header
                        // holds it.
                        getImpl().changeType(data.type,
                                new WakeLockChangeTypeResponseParamsProxyToResponder(
                                        this.getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case HAS_WAKE_LOCK_FOR_TESTS_ORDINAL: {
                        // Decoded only to check the empty struct before the impl runs.
                        WakeLockHasWakeLockForTestsParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().hasWakeLockForTests(
                                new WakeLockHasWakeLockForTestsResponseParamsProxyToResponder(
                                        this.getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Same handling as in accept: the error is printed and false is returned. No
                // ProxyToResponder is created, so no reply is sent.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Params for requestWakeLock. STRUCT_SIZE 8 is only the struct header, so encode writes the
     * header and no fields.
     */
    public static final class WakeLockRequestWakeLockParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        /**
         * A single entry, DataHeader(8, 0), for size 8 and version 0. readAndValidateDataHeader
         * checks incoming headers against this array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Returns null for a null decoder. Otherwise the stack depth is raised around the read,
         * the data header is checked against VERSION_ARRAY, and the header's elementsOrVersion,
         * held in mainDataSize, becomes the struct's version.
         */
        public static WakeLockRequestWakeLockParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockRequestWakeLockParams result = new WakeLockRequestWakeLockParams(mainDataSize);

                return result;
            } finally {
                // This call is paired with decoder0.increaseStackDepth() above. It sits in finally so it runs even
                // when reading the header or a field throws.
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Wraps the message in a new Decoder. Stub calls this for every incoming requestWakeLock.
         */
        public static WakeLockRequestWakeLockParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            // Writes the struct header from DEFAULT_STRUCT_INFO. With no fields, nothing follows
            // it.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        /**
         * version comes from the decoded header. The no-argument constructor, which the proxy
         * uses, passes 0.
         */
        public WakeLockRequestWakeLockParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockRequestWakeLockParams() {
            this(0);
        }
    }

    /**
     * Same 8-byte empty layout and handling as WakeLockRequestWakeLockParams, used for
     * cancelWakeLock.
     */
    public static final class WakeLockCancelWakeLockParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public static WakeLockCancelWakeLockParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockCancelWakeLockParams result = new WakeLockCancelWakeLockParams(mainDataSize);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WakeLockCancelWakeLockParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public WakeLockCancelWakeLockParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockCancelWakeLockParams() {
            this(0);
        }
    }

    /**
     * Params for addClient: 16 bytes, which are the 8-byte header plus the interface request in
     * the slot at offset 8.
     */
    public static final class WakeLockAddClientParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The pipe end sent to the service. It is written and read at offset 8 with the same flag
         * on both sides.
         */
        public org.chromium.mojo.bindings.InterfaceRequest<WakeLock> request;

        /**
         * Follows the same steps as the empty structs' decode, plus one field read after the
         * header.
         */
        public static WakeLockAddClientParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockAddClientParams result = new WakeLockAddClientParams(mainDataSize);

                // The offset 8 and the false flag must match the ones used in encode(). Otherwise a
                // message written by one side is read wrongly by the other.
                result.request = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WakeLockAddClientParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Writes request into the data section at offset 8, the position decode reads back.
            encoder1.encode(request, 8, false);
        }

        public WakeLockAddClientParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockAddClientParams() {
            this(0);
        }
    }

    /**
     * Params for changeType: one 4-byte int at offset 8 after the 8-byte header, with the struct
     * padded to 16 bytes.
     */
    public static final class WakeLockChangeTypeParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int type;

        public static WakeLockChangeTypeParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockChangeTypeParams result = new WakeLockChangeTypeParams(mainDataSize);

                // Offset 8 is the first byte after the struct header, where encode wrote type.
                result.type = decoder0.readInt(8);
                // The raw int passes through WakeLockType.validate and then checkedValue before it
                // is stored. Any check they make runs here, inside the try, before the impl sees
                // the value.
                WakeLockType.validate(result.type);
                result.type = WakeLockType.checkedValue(result.type);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WakeLockChangeTypeParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Writes type as a 4-byte int at offset 8. Bytes 12 to 15 up to STRUCT_SIZE 16 are
            // padding.
            encoder1.encode(type, 8);
        }

        public WakeLockChangeTypeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockChangeTypeParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the changeType reply. It checks that the header is a response for
     * CHANGE_TYPE_ORDINAL, decodes granted and passes it to mCallback.
     */
    public static class WakeLockChangeTypeResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            org.chromium.mojo.bindings.MessageReceiver {
        public final WakeLock.ChangeType_Response mCallback;

        public WakeLockChangeTypeResponseParamsForwardToCallback(WakeLock.ChangeType_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Flag 2: the message is a response.
                if (!messageWithHeader.getHeader().validateHeader(
                        CHANGE_TYPE_ORDINAL,
                        2)) {
                    return false;
                }
                WakeLockChangeTypeResponseParams response =
                        WakeLockChangeTypeResponseParams.decodeMessage(messageWithHeader.getPayload());
                // If the header check or the decode fails, control never reaches here, so
                // mCallback is not called for that message.
                mCallback.call(response.granted);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // Unlike in the stub, a decode failure here is not printed; false is the only
                // signal.
                return false;
            }
        }
    }

    /**
     * Reply for changeType: one boolean at offset 8, bit 0, with the struct padded to 16 bytes.
     */
    public static final class WakeLockChangeTypeResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * The reply value. Only bit 0 of the byte at offset 8 carries it on the wire.
         */
        public boolean granted;

        public static WakeLockChangeTypeResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockChangeTypeResponseParams result = new WakeLockChangeTypeResponseParams(mainDataSize);

                // Read from offset 8, bit 0, the same place encode() writes it.
                result.granted = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WakeLockChangeTypeResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Writes granted into bit 0 at offset 8. The other bits of that byte and the rest of
            // the 16 bytes stay unused.
            encoder1.encode(granted, 8, 0);
        }

        public WakeLockChangeTypeResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockChangeTypeResponseParams() {
            this(0);
        }
    }

    /**
     * The impl receives this as its ChangeType_Response. respond encodes granted and sends it back
     * through the receiver that was given to acceptWithResponder.
     */
    public static class WakeLockChangeTypeResponseParamsProxyToResponder
            implements WakeLock.ChangeType_Response {

        /**
         * All three fields are fixed at construction: the core to serialize with, the responder
         * given to acceptWithResponder, and the request id from the incoming header.
         */
        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WakeLockChangeTypeResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Boolean granted) {
            WakeLockChangeTypeResponseParams _response = new WakeLockChangeTypeResponseParams();
            _response.granted = granted;

            // The header carries the response flag 2 and mRequestId, which ForwardToCallback
            // checks for on the caller's side together with CHANGE_TYPE_ORDINAL.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    CHANGE_TYPE_ORDINAL,
                                    2,
                                    mRequestId));
            // Each call sends one message, so calling call twice sends two replies with the same
            // request id.
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Empty params for hasWakeLockForTests, with the same 8-byte layout and handling as the other
     * structs that have no fields.
     */
    public static final class WakeLockHasWakeLockForTestsParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 8;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public static WakeLockHasWakeLockForTestsParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockHasWakeLockForTestsParams result = new WakeLockHasWakeLockForTestsParams(mainDataSize);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WakeLockHasWakeLockForTestsParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

        public WakeLockHasWakeLockForTestsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockHasWakeLockForTestsParams() {
            this(0);
        }
    }

    /**
     * Caller-side receiver for the hasWakeLockForTests reply. It is built like the changeType one
     * but checks HAS_WAKE_LOCK_FOR_TESTS_ORDINAL.
     */
    public static class WakeLockHasWakeLockForTestsResponseParamsForwardToCallback extends
            org.chromium.mojo.bindings.SideEffectFreeCloseable implements
            org.chromium.mojo.bindings.MessageReceiver {
        public final WakeLock.HasWakeLockForTests_Response mCallback;

        public WakeLockHasWakeLockForTestsResponseParamsForwardToCallback(WakeLock.HasWakeLockForTests_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // A header with the wrong ordinal or without the response flag returns false, and
                // the callback is not called.
                if (!messageWithHeader.getHeader().validateHeader(
                        HAS_WAKE_LOCK_FOR_TESTS_ORDINAL,
                        2)) {
                    return false;
                }
                WakeLockHasWakeLockForTestsResponseParams response =
                        WakeLockHasWakeLockForTestsResponseParams.decodeMessage(messageWithHeader.getPayload());
                // granted is decoded from bit 0 at offset 8 and passed on. A
                // DeserializationException skips this line and returns false without printing.
                mCallback.call(response.granted);
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct for hasWakeLockForTests, with the same 16-byte layout as
     * WakeLockChangeTypeResponseParams.
     */
    public static final class WakeLockHasWakeLockForTestsResponseParams extends
            org.chromium.mojo.bindings.Struct {

        private static final int STRUCT_SIZE = 16;
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)}  ;
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean granted;

        public static WakeLockHasWakeLockForTestsResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataSize = mainDataHeader.elementsOrVersion;
                WakeLockHasWakeLockForTestsResponseParams result = new WakeLockHasWakeLockForTestsResponseParams(mainDataSize);

                // Read from offset 8, bit 0, the same place encode() writes it.
                result.granted = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static WakeLockHasWakeLockForTestsResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


            // Writes granted at offset 8, bit 0, the position decode reads.
            encoder1.encode(granted, 8, 0);
        }

        public WakeLockHasWakeLockForTestsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public WakeLockHasWakeLockForTestsResponseParams() {
            this(0);
        }
    }

    /**
     * Impl-side answer for hasWakeLockForTests. The impl receives it from acceptWithResponder, and
     * it holds the responder and request id the same way the changeType version does.
     */
    public static class WakeLockHasWakeLockForTestsResponseParamsProxyToResponder
            implements WakeLock.HasWakeLockForTests_Response {

        public final org.chromium.mojo.system.Core mCore;
        public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public WakeLockHasWakeLockForTestsResponseParamsProxyToResponder(
                org.chromium.mojo.system.Core core,
                org.chromium.mojo.bindings.MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * Builds the reply with flag 2 and the saved request id and sends it through
         * mMessageReceiver. A null granted throws NullPointerException on unboxing, before
         * anything is sent.
         */
        @Override
        public void call(Boolean granted) {
            WakeLockHasWakeLockForTestsResponseParams _response = new WakeLockHasWakeLockForTestsResponseParams();
            _response.granted = granted;

            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore,
                            new org.chromium.mojo.bindings.MessageHeader(
                                    HAS_WAKE_LOCK_FOR_TESTS_ORDINAL,
                                    2,
                                    mRequestId));
            mMessageReceiver.accept(_message);
        }
    }

    /**
     * Holds no state; every member used above is static.
     */
    public WakeLock_Internal() {}
}
