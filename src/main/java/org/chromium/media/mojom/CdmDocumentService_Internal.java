/*
 * Implements the message plumbing for CdmDocumentService on both ends of a pipe. On the caller
 * side, Proxy serializes a params struct under a header that carries the method ordinal and the
 * expects-response flag, and registers a ForwardToCallback receiver that later decodes the
 * matching response struct and calls the user's callback. On the service side, Stub checks the
 * header, decodes the params by ordinal, calls the implementation and hands it a ProxyToResponder,
 * which serializes the answer with the response flag and the original request id. Each params and
 * response struct must encode and decode at identical offsets, because the two ends use the same
 * classes.
 */
package org.chromium.media.mojom;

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

class CdmDocumentService_Internal {

    /**
     * Used by the bindings to name the interface, report its version and build a Proxy, a Stub or
     * an array of the interface type; control messages are also answered through it.
     */
    public static final Interface.Manager<CdmDocumentService, CdmDocumentService.Proxy> manager =
            new Interface.Manager<CdmDocumentService, CdmDocumentService.Proxy>() {

      public String getName() {
        return "media.mojom.CdmDocumentService";
      }

      public int getVersion() {
        return 0;
      }

      public Proxy buildProxy(
              Core core,
              MessageReceiverWithResponder messageReceiver) {
        return new Proxy(core, messageReceiver);
      }

      public Stub buildStub(Core core, CdmDocumentService impl) {
        return new Stub(core, impl);
      }

      public CdmDocumentService[] buildArray(int size) {
        return new CdmDocumentService[size];
      }
    };

    /**
     * Headers carry these values as their message type. Stub switches on the constants, but the
     * ForwardToCallback classes check the literals 1 and 0, so any change here must be repeated
     * there.
     */
    private static final int GET_STORAGE_ID_ORDINAL = 1;
    private static final int CHALLENGE_PLATFORM_ORDINAL = 0;

    public CdmDocumentService_Internal() {}

    /**
     * Caller side of getStorageId: receives the response message for one request and passes its
     * decoded fields to the user's callback.
     */
    public static class CdmDocumentServiceGetStorageIdResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final CdmDocumentService.GetStorageId_Response mCallback;

        public CdmDocumentServiceGetStorageIdResponseParamsForwardToCallback(
            CdmDocumentService.GetStorageId_Response callback) {
            mCallback = callback;
        }

        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.asServiceMessage();
                MessageHeader header =
                    messageWithHeader.getHeader();
                // Accepts only type 1, the getStorageId ordinal, with flags 2, the response flag;
                // anything else is refused without calling the callback.
                if (!header.validateHeader(1, 2)) {
                    return false;
                }
                CdmDocumentServiceGetStorageIdResponseParams response =
                    CdmDocumentServiceGetStorageIdResponseParams.fromMessage(messageWithHeader.getPayload());
                mCallback.call(
                    response.storageId,
                    response.storageIdData
                    );
                // true reports the message as handled; a malformed payload raises
                // DeserializationException, which returns false and never reaches the callback.
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service side: the implementation calls call(...) once it has an answer, and the answer is sent
     * back as a response message.
     */
    public static class CdmDocumentServiceGetStorageIdResponseParamsProxyToResponder
          implements CdmDocumentService.GetStorageId_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Taken from the request header and reused in the response header so the caller can match
         * the reply to its request.
         */
        public final long mRequestId;

        public CdmDocumentServiceGetStorageIdResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * storageId is unboxed into an int field, so passing null throws NullPointerException
         * before anything is sent.
         */
        public void call(Integer storageId, byte[] storageIdData) {
            CdmDocumentServiceGetStorageIdResponseParams _response = new CdmDocumentServiceGetStorageIdResponseParams();
            _response.storageId = storageId;
            _response.storageIdData = storageIdData;
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(GET_STORAGE_ID_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Request payload for getStorageId: an 8-byte header plus one int at offset 8, padded to 16
     * bytes.
     */
    public static final class CdmDocumentServiceGetStorageIdParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int storageId;

        public CdmDocumentServiceGetStorageIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmDocumentServiceGetStorageIdParams() {
            this(0);
        }

        public static CdmDocumentServiceGetStorageIdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // The version read from the incoming header is kept on the decoded struct.
                CdmDocumentServiceGetStorageIdParams result = new CdmDocumentServiceGetStorageIdParams(mainDataHeader.elementsOrVersion);

                result.storageId = decoder0.readInt(8);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Decodes from the start of the given message; decode returns null only for a null
         * decoder, which a freshly built Decoder never is.
         */
        public static CdmDocumentServiceGetStorageIdParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(storageId, 8);
        }
    }

    /**
     * Response payload: an int at offset 8, padded to 8 bytes, then a pointer to the byte array at
     * offset 16, for 24 bytes.
     */
    public static final class CdmDocumentServiceGetStorageIdResponseParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int storageId;
        public byte[] storageIdData;

        public CdmDocumentServiceGetStorageIdResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmDocumentServiceGetStorageIdResponseParams() {
            this(0);
        }

        public static CdmDocumentServiceGetStorageIdResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CdmDocumentServiceGetStorageIdResponseParams result = new CdmDocumentServiceGetStorageIdResponseParams(mainDataHeader.elementsOrVersion);

                result.storageId = decoder0.readInt(8);

                // The byte array is non-nullable and may have any length.
                result.storageIdData = decoder0.readBytes(16, 0, -1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CdmDocumentServiceGetStorageIdResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(storageId, 8);

            encoder0.encode(storageIdData, 16, 0, -1);
        }
    }

    /**
     * Caller side of challengePlatform: follows the same flow as the getStorageId receiver, but
     * checks for type 0 and passes four values to the callback.
     */
    public static class CdmDocumentServiceChallengePlatformResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final CdmDocumentService.ChallengePlatform_Response mCallback;

        public CdmDocumentServiceChallengePlatformResponseParamsForwardToCallback(
            CdmDocumentService.ChallengePlatform_Response callback) {
            mCallback = callback;
        }

        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.asServiceMessage();
                MessageHeader header =
                    messageWithHeader.getHeader();
                // Type 0 is the challengePlatform ordinal, and 2 is the response flag.
                if (!header.validateHeader(0, 2)) {
                    return false;
                }
                CdmDocumentServiceChallengePlatformResponseParams response =
                    CdmDocumentServiceChallengePlatformResponseParams.fromMessage(messageWithHeader.getPayload());
                mCallback.call(
                    response.success,
                    response.challengeData,
                    response.platformData,
                    response.signedData
                    );
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service side of challengePlatform: serializes the four answer values into a response that
     * carries the stored request id.
     */
    public static class CdmDocumentServiceChallengePlatformResponseParamsProxyToResponder
          implements CdmDocumentService.ChallengePlatform_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CdmDocumentServiceChallengePlatformResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            mRequestId = requestId;
        }

        /**
         * success is unboxed into a boolean field, so passing a null Boolean throws
         * NullPointerException before anything is sent.
         */
        public void call(Boolean success, String challengeData, String platformData, String signedData) {
            CdmDocumentServiceChallengePlatformResponseParams _response = new CdmDocumentServiceChallengePlatformResponseParams();
            _response.success = success;
            _response.challengeData = challengeData;
            _response.platformData = platformData;
            _response.signedData = signedData;
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.serializeWithHeader(mCore,
                    new MessageHeader(CHALLENGE_PLATFORM_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.accept(_message);
        }

    }

    /**
     * Request payload: two non-nullable string pointers at offsets 8 and 16, for 24 bytes.
     */
    public static final class CdmDocumentServiceChallengePlatformParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public String challenge;
        public String origin;

        public CdmDocumentServiceChallengePlatformParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmDocumentServiceChallengePlatformParams() {
            this(0);
        }

        public static CdmDocumentServiceChallengePlatformParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CdmDocumentServiceChallengePlatformParams result = new CdmDocumentServiceChallengePlatformParams(mainDataHeader.elementsOrVersion);

                result.challenge = decoder0.readString(8, false);

                result.origin = decoder0.readString(16, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CdmDocumentServiceChallengePlatformParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(challenge, 8, false);

            encoder0.encode(origin, 16, false);
        }
    }

    /**
     * Response payload: a boolean in bit 0 of the byte at offset 8, then three non-nullable string
     * pointers at 16, 24 and 32, for 40 bytes.
     */
    public static final class CdmDocumentServiceChallengePlatformResponseParams extends Struct {

        private static final int STRUCT_SIZE = 40;
        public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public boolean success;
        public String challengeData;
        public String platformData;
        public String signedData;

        public CdmDocumentServiceChallengePlatformResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public CdmDocumentServiceChallengePlatformResponseParams() {
            this(0);
        }

        public static CdmDocumentServiceChallengePlatformResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                CdmDocumentServiceChallengePlatformResponseParams result = new CdmDocumentServiceChallengePlatformResponseParams(mainDataHeader.elementsOrVersion);

                result.success = decoder0.readBoolean(8, 0);

                result.challengeData = decoder0.readString(16, false);

                result.platformData = decoder0.readString(24, false);

                result.signedData = decoder0.readString(32, false);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static CdmDocumentServiceChallengePlatformResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(success, 8, 0);

            encoder0.encode(challengeData, 16, false);

            encoder0.encode(platformData, 24, false);

            encoder0.encode(signedData, 32, false);
        }
    }

    /**
     * Service side: decodes incoming requests and calls the implementation returned by getImpl().
     */
    public static final class Stub extends Interface.Stub<CdmDocumentService> {

        public Stub(Core core, CdmDocumentService impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requests that expect a response arrive here, and others arrive through accept below.
                // A header that fails this check is refused before any decoding.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Only flags 1, or 5 when bit 4 is also set, get past the check above, so every
                // message reaching this switch expects a response.
                switch(header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                CdmDocumentService_Internal.manager, messageWithHeader, messageReceiver);
                    // Returns true as soon as the implementation has been called; the answer is
                    // sent later, when the implementation calls the responder, which holds this
                    // message's request id and the receiver to reply through.
                    case CHALLENGE_PLATFORM_ORDINAL: {

                        CdmDocumentServiceChallengePlatformParams data =
                                CdmDocumentServiceChallengePlatformParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().challengePlatform(data.challenge, data.origin,
                                new CdmDocumentServiceChallengePlatformResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    case GET_STORAGE_ID_ORDINAL: {

                        CdmDocumentServiceGetStorageIdParams data =
                                CdmDocumentServiceGetStorageIdParams.fromMessage(messageWithHeader.getPayload());
                        getImpl().getStorageId(data.storageId,
                                new CdmDocumentServiceGetStorageIdResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                    // An unknown ordinal is refused by returning false.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A decode failure is printed to standard error and the message is refused rather
                // than the exception being rethrown.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Accepts flags 0, or 4 when bit 4 is set, so only messages that do not expect a
                // response are handled here.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                CdmDocumentService_Internal.manager, messageWithHeader);
                    // Both interface methods expect responses and are dispatched in
                    // acceptWithResponder, so every type other than the control message is refused
                    // here.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Caller-side implementation: each method fills a params struct, serializes it under the
     * method ordinal with flag 1, and sends it together with a ForwardToCallback receiver that
     * handles the reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CdmDocumentService.Proxy {

        public Proxy(Core core,
              MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getStorageId(int storageId, CdmDocumentService.GetStorageId_Response callback) {
            CdmDocumentServiceGetStorageIdParams _message = new CdmDocumentServiceGetStorageIdParams();
            _message.storageId = storageId;

            // Flag 1 marks the message as expecting a response.
            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                         new MessageHeader(GET_STORAGE_ID_ORDINAL,
                         1,
                        0L)),
                    new CdmDocumentServiceGetStorageIdResponseParamsForwardToCallback(callback));
        }

        @Override
        public void challengePlatform(String challenge, String origin, CdmDocumentService.ChallengePlatform_Response callback) {
            CdmDocumentServiceChallengePlatformParams _message = new CdmDocumentServiceChallengePlatformParams();
            _message.challenge = challenge;
            _message.origin = origin;

            getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(getProxyHandler().getCore(),
                         new MessageHeader(CHALLENGE_PLATFORM_ORDINAL,
                         1,
                        0L)),
                    new CdmDocumentServiceChallengePlatformResponseParamsForwardToCallback(callback));
        }

    }
}
