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

/**
 * Proxy, Stub and parameter structs for CdmDocumentService. Ordinal 0 is challengePlatform and 1
 * is getStorageId, and both ends must agree on these numbers.
 */
class CdmDocumentService_Internal {

    /**
     * Ties the name "media.mojom.CdmDocumentService" to this file's Proxy and Stub.
     */
    public static final Interface.Manager<CdmDocumentService, CdmDocumentService.Proxy> manager =
            new Interface.Manager<CdmDocumentService, CdmDocumentService.Proxy>() {

      public String j() {
        return "media.mojom.CdmDocumentService";
      }

      public int k() {
        return 0;
      }

      public Proxy g(
              Core core,
              MessageReceiverWithResponder messageReceiver) {
        return new Proxy(core, messageReceiver);
      }

      public Stub h(Core core, CdmDocumentService impl) {
        return new Stub(core, impl);
      }

      public CdmDocumentService[] f(int size) {
        return new CdmDocumentService[size];
      }
    };

    /**
     * Swapping these would route each request to the other method's handler and parameter decoder.
     */
    private static final int GET_STORAGE_ID_ORDINAL = 1;
    private static final int CHALLENGE_PLATFORM_ORDINAL = 0;

    public CdmDocumentService_Internal() {}

    /**
     * Caller side: decodes the reply to getStorageId and hands its two values to the user's
     * callback.
     */
    public static class CdmDocumentServiceGetStorageIdResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final CdmDocumentService.GetStorageId_Response mCallback;

        public CdmDocumentServiceGetStorageIdResponseParamsForwardToCallback(
            CdmDocumentService.GetStorageId_Response callback) {
            mCallback = callback;
        }

        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.a();
                MessageHeader header =
                    messageWithHeader.d();
                // 1 and 2 are this method's ordinal and the response flag the responder sets. Any
                // other header makes this receiver refuse the message.
                if (!header.l(1, 2)) {
                    return false;
                }
                CdmDocumentServiceGetStorageIdResponseParams response =
                    CdmDocumentServiceGetStorageIdResponseParams.fromMessage(messageWithHeader.e());
                mCallback.a(
                    response.storageId,
                    response.storageIdData
                    );
                return true;
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Service side: the implementation calls a(...) once it has an answer, and the answer is sent
     * back as a response message.
     */
    public static class CdmDocumentServiceGetStorageIdResponseParamsProxyToResponder
          implements CdmDocumentService.GetStorageId_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public CdmDocumentServiceGetStorageIdResponseParamsProxyToResponder(
                Core core,
                MessageReceiver messageReceiver,
                long requestId) {
            mCore = core;
            mMessageReceiver = messageReceiver;
            // Echoed in the reply header so the caller can match the reply to its request.
            mRequestId = requestId;
        }

        /**
         * storageId is boxed, so a null value throws NullPointerException when stored into the int
         * field.
         */
        public void a(Integer storageId, byte[] storageIdData) {
            CdmDocumentServiceGetStorageIdResponseParams _response = new CdmDocumentServiceGetStorageIdResponseParams();
            _response.storageId = storageId;
            _response.storageIdData = storageIdData;
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.d(mCore,
                    new MessageHeader(GET_STORAGE_ID_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.Y1(_message);
        }

    }

    /**
     * 16 bytes: the header, then a 4-byte int at offset 8, padded to 8.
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
            decoder0.c();
            try {
                DataHeader mainDataHeader = decoder0.d(VERSION_ARRAY);
                CdmDocumentServiceGetStorageIdParams result = new CdmDocumentServiceGetStorageIdParams(mainDataHeader.b);

                result.storageId = decoder0.x(8);

                return result;
            } finally {
                decoder0.a();
            }
        }

        public static CdmDocumentServiceGetStorageIdParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);

            encoder0.j(storageId, 8);
        }
    }

    /**
     * 24 bytes: the header, then an int at offset 8 and a byte array at 16.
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
            decoder0.c();
            try {
                DataHeader mainDataHeader = decoder0.d(VERSION_ARRAY);
                CdmDocumentServiceGetStorageIdResponseParams result = new CdmDocumentServiceGetStorageIdResponseParams(mainDataHeader.b);

                result.storageId = decoder0.x(8);

                result.storageIdData = decoder0.j(16, 0, -1);

                return result;
            } finally {
                decoder0.a();
            }
        }

        public static CdmDocumentServiceGetStorageIdResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);

            encoder0.j(storageId, 8);

            encoder0.w(storageIdData, 16, 0, -1);
        }
    }

    /**
     * Caller side: decodes the reply to challengePlatform and hands its four values to the user's
     * callback.
     */
    public static class CdmDocumentServiceChallengePlatformResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {
        public final CdmDocumentService.ChallengePlatform_Response mCallback;

        public CdmDocumentServiceChallengePlatformResponseParamsForwardToCallback(
            CdmDocumentService.ChallengePlatform_Response callback) {
            mCallback = callback;
        }

        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.a();
                MessageHeader header =
                    messageWithHeader.d();
                // 0 is CHALLENGE_PLATFORM_ORDINAL and 2 the response flag, matching the responder
                // below.
                if (!header.l(0, 2)) {
                    return false;
                }
                CdmDocumentServiceChallengePlatformResponseParams response =
                    CdmDocumentServiceChallengePlatformResponseParams.fromMessage(messageWithHeader.e());
                mCallback.a(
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
         * success is boxed, so a null value throws NullPointerException when stored into the
         * boolean field.
         */
        public void a(Boolean success, String challengeData, String platformData, String signedData) {
            CdmDocumentServiceChallengePlatformResponseParams _response = new CdmDocumentServiceChallengePlatformResponseParams();
            _response.success = success;
            _response.challengeData = challengeData;
            _response.platformData = platformData;
            _response.signedData = signedData;
            // Flag 2 marks the message as a response.
            ServiceMessage _message = _response.d(mCore,
                    new MessageHeader(CHALLENGE_PLATFORM_ORDINAL,
                            2, mRequestId));
            mMessageReceiver.Y1(_message);
        }

    }

    /**
     * 24 bytes: the header, then challenge at offset 8 and origin at 16.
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
            decoder0.c();
            try {
                DataHeader mainDataHeader = decoder0.d(VERSION_ARRAY);
                CdmDocumentServiceChallengePlatformParams result = new CdmDocumentServiceChallengePlatformParams(mainDataHeader.b);

                result.challenge = decoder0.K(8, false);

                result.origin = decoder0.K(16, false);

                return result;
            } finally {
                decoder0.a();
            }
        }

        public static CdmDocumentServiceChallengePlatformParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);

            encoder0.l(challenge, 8, false);

            encoder0.l(origin, 16, false);
        }
    }

    public static final class CdmDocumentServiceChallengePlatformResponseParams extends Struct {

        /**
         * 40 bytes: the header, the boolean at 8, then the three strings at 16, 24 and 32.
         */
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
            decoder0.c();
            try {
                DataHeader mainDataHeader = decoder0.d(VERSION_ARRAY);
                CdmDocumentServiceChallengePlatformResponseParams result = new CdmDocumentServiceChallengePlatformResponseParams(mainDataHeader.b);

                result.success = decoder0.g(8, 0);

                result.challengeData = decoder0.K(16, false);

                result.platformData = decoder0.K(24, false);

                result.signedData = decoder0.K(32, false);

                return result;
            } finally {
                decoder0.a();
            }
        }

        public static CdmDocumentServiceChallengePlatformResponseParams fromMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void a(Encoder encoder) {
            Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);

            encoder0.v(success, 8, 0);

            encoder0.l(challengeData, 16, false);

            encoder0.l(platformData, 24, false);

            encoder0.l(signedData, 32, false);
        }
    }

    /**
     * Service side: decodes incoming requests and calls the implementation returned by c().
     */
    public static final class Stub extends Interface.Stub<CdmDocumentService> {

        public Stub(Core core, CdmDocumentService impl) {
            super(core, impl);
        }

        @Override
        public boolean Ec(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.a();
                MessageHeader header = messageWithHeader.d();
                // Requests that expect a response arrive here, and others arrive through Y1 below.
                // A header that fails this check is refused before any decoding.
                if (!header.k(header.f(4) ? 5 : 1)) {
                    return false;
                }
                switch(header.e()) {
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.a(
                                Fo(),
                                CdmDocumentService_Internal.manager, messageWithHeader, messageReceiver);
                    case CHALLENGE_PLATFORM_ORDINAL: {

                        CdmDocumentServiceChallengePlatformParams data =
                                CdmDocumentServiceChallengePlatformParams.fromMessage(messageWithHeader.e());
                        c().challengePlatform(data.challenge, data.origin,
                                new CdmDocumentServiceChallengePlatformResponseParamsProxyToResponder(Fo(), messageReceiver, header.c()));
                        return true;
                    }
                    case GET_STORAGE_ID_ORDINAL: {

                        CdmDocumentServiceGetStorageIdParams data =
                                CdmDocumentServiceGetStorageIdParams.fromMessage(messageWithHeader.e());
                        c().getStorageId(data.storageId,
                                new CdmDocumentServiceGetStorageIdResponseParamsProxyToResponder(Fo(), messageReceiver, header.c()));
                        return true;
                    }
                    // Unknown ordinals are refused with false.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean Y1(Message message) {
            try {
                ServiceMessage messageWithHeader =
                    message.a();
                MessageHeader header = messageWithHeader.d();
                if (!header.k(header.f(4) ? 4 : 0)) {
                    return false;
                }
                switch(header.e()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.b(
                                CdmDocumentService_Internal.manager, messageWithHeader);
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
     * Caller side: each call encodes its arguments and registers a receiver that forwards the
     * reply to the callback.
     */
    public static final class Proxy extends Interface.AbstractProxy implements CdmDocumentService.Proxy {

        public Proxy(Core core,
              MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        @Override
        public void getStorageId(int storageId, CdmDocumentService.GetStorageId_Response callback) {
            CdmDocumentServiceGetStorageIdParams _message = new CdmDocumentServiceGetStorageIdParams();
            // The int argument travels in the storageId field.
            _message.storageId = storageId;

            // Flag 1 marks the message as expecting a response.
            co().B().Ec(_message.d(co().Fo(),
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

            co().B().Ec(_message.d(co().Fo(),
                         new MessageHeader(CHALLENGE_PLATFORM_ORDINAL,
                         1,
                        0L)),
                    new CdmDocumentServiceChallengePlatformResponseParamsForwardToCallback(callback));
        }

    }
}
