/*
 * Mojo bindings for LockScreenService, which has two request/reply methods, getKeys and setData.
 * On the caller side, Proxy serializes a params struct with the method ordinal as its message
 * type. It sends the struct together with a ForwardToCallback receiver, which decodes the reply
 * and calls the user's callback. On the receiving side, Stub checks the header, decodes the params
 * and calls the implementation with a ProxyToResponder, which serializes the result under the
 * request's id. The nested Struct classes fix the wire layout of each request and reply, and
 * MANAGER ties proxy and stub creation to the interface name.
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

class LockScreenService_Internal {

    /**
     * Factory that Stub passes to InterfaceControlMessagesHelper; it reports the interface name
     * and version 0 and builds the Proxy and Stub classes below.
     */
    public static final Interface.Manager<LockScreenService, LockScreenService.Proxy> MANAGER =
            new Interface.Manager<LockScreenService, LockScreenService.Proxy>() {

                @Override
                public String getName() {
                    return "blink.mojom.LockScreenService";
                }

                @Override
                public int getVersion() {
                    // Reported interface version; each struct below likewise lists only version 0
                    // in its VERSION_ARRAY.
                    return 0;
                }

                @Override
                public LockScreenService[] buildArray(int size) {
                    return new LockScreenService[size];
                }

                @Override
                public Proxy buildProxy(
                        Core core, MessageReceiverWithResponder messageReceiver) {
                    return new Proxy(core, messageReceiver);
                }

                @Override
                public Stub buildStub(Core core, LockScreenService impl) {
                    return new Stub(core, impl);
                }
    };

    /**
     * Ordinals are the message type on the wire: Proxy writes them into request headers and Stub
     * switches on them. The response classes check the same values as the literals 1 and 0, so
     * changing an ordinal means changing those literals too.
     */
    private static final int SET_DATA_ORDINAL = 1;

    private static final int GET_KEYS_ORDINAL = 0;

    /**
     * Caller-side reply handler for setData: Proxy sends it along with the request, and accept
     * decodes the reply's status and hands it to the callback.
     */
    public static class LockScreenServiceSetDataResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final LockScreenService.SetData_Response mCallback;

        public LockScreenServiceSetDataResponseParamsForwardToCallback(LockScreenService.SetData_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // The reply must carry type 1 (setData) and flags 2, exactly as
                // LockScreenServiceSetDataResponseParamsProxyToResponder writes them; any other
                // header returns false without calling the callback.
                if (!messageWithHeader.getHeader().validateHeader(1,
                                                                         2)) return false;
                LockScreenServiceSetDataResponseParams response = LockScreenServiceSetDataResponseParams.deserialize(messageWithHeader.getPayload());
                // status is an int field and is boxed to the Integer parameter of the callback.
                mCallback.call( response.status);
                return true;
            } catch (DeserializationException e) {
                // A malformed payload is reported by returning false, and the callback is then not
                // invoked.
                return false;
            }
        }
    }

    /**
     * Server-side responder for setData. The implementation calls call(status), and this encodes it
     * as a reply carrying the original request id.
     */
    public static class LockScreenServiceSetDataResponseParamsProxyToResponder
            implements LockScreenService.SetData_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LockScreenServiceSetDataResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(Integer i) {
            LockScreenServiceSetDataResponseParams _response = new LockScreenServiceSetDataResponseParams();
            _response.status = i;
            // Type 1 and flags 2 here are what
            // LockScreenServiceSetDataResponseParamsForwardToCallback validates on the caller
            // side.
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            1,
                            2,
                            mRequestId));
            // Each call sends a separate reply message carrying the same request id.
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Caller-side reply handler for getKeys; it follows the same flow as the setData handler but
     * expects type 0 and delivers the decoded key array.
     */
    public static class LockScreenServiceGetKeysResponseParamsForwardToCallback extends SideEffectFreeCloseable
            implements MessageReceiver {
        public final LockScreenService.GetKeys_Response mCallback;

        public LockScreenServiceGetKeysResponseParamsForwardToCallback(LockScreenService.GetKeys_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Type 0 is GET_KEYS_ORDINAL, and flags 2 match what
                // LockScreenServiceGetKeysResponseParamsProxyToResponder writes.
                if (!messageWithHeader.getHeader().validateHeader(0,
                                                                         2)) return false;
                LockScreenServiceGetKeysResponseParams response = LockScreenServiceGetKeysResponseParams.deserialize(messageWithHeader.getPayload());
                mCallback.call( response.keys);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Server-side responder for getKeys: the implementation passes its key array to call, which
     * wraps it in LockScreenServiceGetKeysResponseParams and sends it under the stored request id.
     */
    public static class LockScreenServiceGetKeysResponseParamsProxyToResponder
            implements LockScreenService.GetKeys_Response {

        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LockScreenServiceGetKeysResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        @Override
        public void call(String[] s) {
            LockScreenServiceGetKeysResponseParams _response = new LockScreenServiceGetKeysResponseParams();
            _response.keys = s;
            // A null array here reaches LockScreenServiceGetKeysResponseParams.encode and takes
            // its encodeNullPointer branch.
            ServiceMessage _result = _response.serializeWithHeader(mCore,
                    new MessageHeader(
                            0,
                            2,
                            mRequestId));
            mMessageReceiver.accept(_result);
        }
    }

    /**
     * Server side: decodes incoming messages and calls the implementation. acceptWithResponder handles messages
     * that come with a responder, accept those that come without one.
     */
    public static final class Stub
            extends Interface.Stub<LockScreenService> {

        public Stub(Core core, LockScreenService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests handled here must have flags 1, or flags 5 when bit 4 is set. Proxy
                // always builds its headers with flags 1.
                if (!header.validateHeader(
                        header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Ordinal -1 is handed to the interface control helper; the others are service methods.
                switch(header.getType()) {
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, messageReceiver);
                    case GET_KEYS_ORDINAL: {
                        // The getKeys params struct has no fields; it is decoded only to validate
                        // its header, and the result is discarded.
                        LockScreenServiceGetKeysParams.deserialize(messageWithHeader.getPayload());
                        // header.getRequestId() becomes the responder's request id, which is echoed in the
                        // reply header.
                        getImpl().getKeys(new LockScreenServiceGetKeysResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case SET_DATA_ORDINAL: {
                        LockScreenServiceSetDataParams data = LockScreenServiceSetDataParams.deserialize(messageWithHeader.getPayload());
                        // key and value were both read as non-nullable strings and go straight to
                        // the implementation, together with a responder bound to this request.
                        getImpl().setData(data.key, data.value, new LockScreenServiceSetDataResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    default:
                        // An unknown ordinal returns false, so the message counts as unhandled.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode errors are printed to standard error and the message is rejected.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(
                        header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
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
     * Caller side: each method serializes its params under its ordinal with flags 1 and request id
     * 0. It sends them through the proxy handler's receiver, paired with a ForwardToCallback that
     * decodes the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements LockScreenService.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void setData(String key, String value, LockScreenService.SetData_Response callback) {
            LockScreenServiceSetDataParams _message = new LockScreenServiceSetDataParams();
            _message.key = key;
            _message.value = value;
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message
                            .serializeWithHeader(getProxyHandler().getCore(),
                                    new MessageHeader(
                                            SET_DATA_ORDINAL,
                                            1,
                                            0)),
                    new LockScreenServiceSetDataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void getKeys(LockScreenService.GetKeys_Response callback) {
            LockScreenServiceGetKeysParams _message = new LockScreenServiceGetKeysParams();
            // getKeys sends an empty params struct, so only the ordinal in the header identifies
            // the call.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message
                            .serializeWithHeader(getProxyHandler().getCore(),
                                    new MessageHeader(
                                            GET_KEYS_ORDINAL,
                                            1,
                                            0)),
                    new LockScreenServiceGetKeysResponseParamsForwardToCallback(callback));
        }

    }

    public LockScreenService_Internal() {}

    /**
     * Request params for getKeys: an 8-byte struct that holds only the data header and no fields.
     */
    public static final class LockScreenServiceGetKeysParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public LockScreenServiceGetKeysParams() {
            this(0);
        }

        public LockScreenServiceGetKeysParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LockScreenServiceGetKeysParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockScreenServiceGetKeysParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                // The header is read and validated against VERSION_ARRAY and its version is kept;
                // nothing follows it.
                LockScreenServiceGetKeysParams result = new LockScreenServiceGetKeysParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Encoding writes only the header.
            encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }

    }

    /**
     * Reply params for getKeys: 16 bytes, the 8-byte header plus one pointer at offset 8 to an
     * array of string pointers.
     */
    public static final class LockScreenServiceGetKeysResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String[] keys;

        public LockScreenServiceGetKeysResponseParams() {
            this(0);
        }

        public LockScreenServiceGetKeysResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LockScreenServiceGetKeysResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockScreenServiceGetKeysResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                LockScreenServiceGetKeysResponseParams result = new LockScreenServiceGetKeysResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                

                {
                    // The pointer at offset 8 is followed as non-nullable to the array's own data.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        DataHeader keysHeader = decoder1.readDataHeaderForPointerArray(-1);
                        // The Java array is sized from the element count in the array header.
                        result.keys = new String[keysHeader.elementsOrVersion];
                        for (int i1 = 0; i1 < keysHeader.elementsOrVersion; ++i1) {
                            // Element i1 sits at 8 + 8 * i1 inside the array, past its 8-byte
                            // header; for i1 = 2 that is offset 24. Each string is read as
                            // non-nullable.
                            result.keys[i1] = decoder1.readString(8 + 8 * i1, false);
                        }
                    }
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The -1 length argument here matches the one decode passes to
            // readDataHeaderForPointerArray.
            if (keys != null) {
                Encoder encoder2 = encoder1.encodePointerArray(keys.length, 8, -1);
                for (int i0 = 0; i0 < keys.length; ++i0) {
                    // Same element offsets as decode: 8 + 8 * i0.
                    encoder2.encode(keys[i0], 8 + 8 * i0, false);
                }                
            } else {
                // A null array is written as a null pointer at offset 8, with the same
                // non-nullable flag that decode's readPointer(8, false) uses.
                encoder1.encodeNullPointer(8, false);
            }
        }

    }

    /**
     * Request params for setData: 24 bytes, made of the header and two string pointers, key at 8
     * and value at 16.
     */
    public static final class LockScreenServiceSetDataParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String key;

        public String value;

        public LockScreenServiceSetDataParams() {
            this(0);
        }

        public LockScreenServiceSetDataParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LockScreenServiceSetDataParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockScreenServiceSetDataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                LockScreenServiceSetDataParams result = new LockScreenServiceSetDataParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                

                result.key = decoder0.readString(8, false);
                result.value = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // These offsets must stay in step with the readString calls in decode.
            encoder1.encode(key, 8, false);
            encoder1.encode(value, 16, false);
        }

    }

    /**
     * Reply params for setData: a single int status at offset 8, padded to a 16-byte struct.
     */
    public static final class LockScreenServiceSetDataResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
                new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int status;

        public LockScreenServiceSetDataResponseParams() {
            this(0);
        }

        public LockScreenServiceSetDataResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public static LockScreenServiceSetDataResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static LockScreenServiceSetDataResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                LockScreenServiceSetDataResponseParams result = new LockScreenServiceSetDataResponseParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                
                    // The raw int is checked by LockScreenServiceStatus.validate as it is read,
                    // then passed through toValue before being stored.
                    LockScreenServiceStatus.validate(result.status = decoder0.readInt(8));
                result.status = LockScreenServiceStatus.toValue(result.status);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Encoding writes status as is, with no enum check.
            encoder1.encode(status, 8);
        }

    }

}
