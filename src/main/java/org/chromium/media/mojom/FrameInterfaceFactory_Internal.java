/*
 * Implements the message protocol for FrameInterfaceFactory. Each Proxy method copies its argument
 * into a params struct and serializes it under a header holding the method's ordinal. Only
 * getCdmOrigin sets the expects-response flag, and it registers a ForwardToCallback that decodes
 * the reply and calls the caller's callback. On the receiving side, Stub.accept dispatches the
 * three one-way ordinals and Stub.acceptWithResponder handles getCdmOrigin. There the
 * implementation gets a ProxyToResponder that sends the Origin back with the original request id.
 * Each params struct that has a field keeps it at offset 8, after an 8-byte header.
 */
package org.chromium.media.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.GenericPendingReceiver;
import org.chromium.url.internal.mojom.Origin;

class FrameInterfaceFactory_Internal {


    /**
     * This object is passed to both control-message helpers in Stub; buildProxy wraps a message
     * receiver and buildStub wraps an implementation.
     */
    public static final Interface.Manager<FrameInterfaceFactory, FrameInterfaceFactory.Proxy> MANAGER =
            new Interface.Manager<FrameInterfaceFactory, FrameInterfaceFactory.Proxy>() {

        @Override
        public String getName() {
            return "media.mojom.FrameInterfaceFactory";
        }

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public FrameInterfaceFactory[] buildArray(
            int size) {
            return new FrameInterfaceFactory[size];
        }

        @Override
        public Proxy buildProxy(Core core,
                                                          MessageReceiverWithResponder messageReceiver) {
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core,
                                                              FrameInterfaceFactory impl) {
            return new Stub(core, impl);
        }
    };

    /**
     * Ordinals 0 to 3 are the message types. Proxy stamps them into headers and Stub switches on
     * them, so both sides must use the same numbers.
     */
    private static final int CREATE_PROVISION_FETCHER_ORDINAL = 0;


    private static final int CREATE_CDM_STORAGE_ORDINAL = 1;


    private static final int GET_CDM_ORIGIN_ORDINAL = 2;


    private static final int BIND_EMBEDDER_RECEIVER_ORDINAL = 3;

    public FrameInterfaceFactory_Internal() {}


    public static final class Proxy extends Interface.AbstractProxy implements FrameInterfaceFactory.Proxy {

        public Proxy(Core core,
                MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }


        @Override
        public void createProvisionFetcher(

                InterfaceRequest<ProvisionFetcher> pf) {

            FrameInterfaceFactoryCreateProvisionFetcherParams _message =
                    new FrameInterfaceFactoryCreateProvisionFetcherParams();

            // The struct encodes this field as a non-nullable interface request at offset 8.
            _message.provisionFetcherRequest = pf;

            // No response flag is set, so the request is sent one-way through accept.
            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(

                        getProxyHandler().getCore(),
                        new MessageHeader(

                                CREATE_PROVISION_FETCHER_ORDINAL)));



        }


        @Override
        public void createCdmStorage(

                InterfaceRequest<CdmStorage> storage) {

            FrameInterfaceFactoryCreateCdmStorageParams _message =
                    new FrameInterfaceFactoryCreateCdmStorageParams();

            // Sent the same way as createProvisionFetcher, under ordinal 1 and with the storage
            // request at offset 8.
            _message.cdmStorageRequest = storage;

            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(

                        getProxyHandler().getCore(),
                        new MessageHeader(

                                CREATE_CDM_STORAGE_ORDINAL)));



        }


        @Override
        public void getCdmOrigin(

                GetCdmOrigin_Response callback) {

            // The params struct has no fields; the call is identified only by its ordinal.
            FrameInterfaceFactoryGetCdmOriginParams _message =
                    new FrameInterfaceFactoryGetCdmOriginParams();

            // acceptWithResponder registers the ForwardToCallback to receive the reply; request id
            // 0 is given in the header here.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                _message.serializeWithHeader(

                        getProxyHandler().getCore(),
                        new MessageHeader(

                                GET_CDM_ORIGIN_ORDINAL,

                                MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG, 0)),

                                    new FrameInterfaceFactoryGetCdmOriginResponseParamsForwardToCallback(
                            callback));



        }


        @Override
        public void bindEmbedderReceiver(

                GenericPendingReceiver byteReceiver) {

            FrameInterfaceFactoryBindEmbedderReceiverParams _message =
                    new FrameInterfaceFactoryBindEmbedderReceiverParams();

            // The struct field is named receiver, not byteReceiver, and it is encoded as a
            // non-nullable pointer at offset 8.
            _message.receiver = byteReceiver;

            getProxyHandler().getMessageReceiver().accept(
                _message.serializeWithHeader(

                        getProxyHandler().getCore(),
                        new MessageHeader(

                                BIND_EMBEDDER_RECEIVER_ORDINAL)));



        }


    }


    public static final class Stub extends Interface.Stub<FrameInterfaceFactory> {

        public Stub(Core core, FrameInterfaceFactory impl) {
            super(core, impl);
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The response bit is always expected, with the sync bit added when the header
                // carries it.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 5 : 1)) {
                    return false;
                }
                // Besides the control type, only GET_CDM_ORIGIN_ORDINAL is dispatched here; a
                // one-way ordinal arriving on this path falls to default and is refused.
                switch(header.getType()) {
                    // Interface control message that expects a response.
                    case -1:
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), MANAGER, messageWithHeader, receiver);


                    case GET_CDM_ORIGIN_ORDINAL: {


                        // The params struct is empty, so decoding only validates its 8-byte header
                        // against version 0.
                        FrameInterfaceFactoryGetCdmOriginParams data =
                                FrameInterfaceFactoryGetCdmOriginParams.decodeMessage(messageWithHeader.getPayload());

                        // The responder keeps the core, the reply receiver and this header's
                        // request id, so the answer the implementation sends later can be matched
                        // to this request.
                        getImpl().getCdmOrigin(
                                new FrameInterfaceFactoryGetCdmOriginResponseParamsProxyToResponder(getCore(), receiver,
                                                                header.getRequestId()));
                        return true;
                    }


                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // A decoding failure is printed and reported as unhandled, and the implementation
                // is not called.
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
                // Only no flags, or the sync bit alone, pass here, so a getCdmOrigin request that
                // expects a response never reaches its method through this switch.
                if (!header.validateHeader(header.hasFlag(MessageHeader.MESSAGE_IS_SYNC_FLAG) ? 4 : 0)) {
                    return false;
                }
                switch(header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);

                    // Each one-way case decodes its params struct, forwards the single field to
                    // the implementation and returns true.
                    case CREATE_PROVISION_FETCHER_ORDINAL: {


                        FrameInterfaceFactoryCreateProvisionFetcherParams data =
                                FrameInterfaceFactoryCreateProvisionFetcherParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().createProvisionFetcher(
                                data.provisionFetcherRequest);
                        return true;
                    }

                    case CREATE_CDM_STORAGE_ORDINAL: {


                        FrameInterfaceFactoryCreateCdmStorageParams data =
                                FrameInterfaceFactoryCreateCdmStorageParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().createCdmStorage(
                                data.cdmStorageRequest);
                        return true;
                    }

                    case BIND_EMBEDDER_RECEIVER_ORDINAL: {


                        FrameInterfaceFactoryBindEmbedderReceiverParams data =
                                FrameInterfaceFactoryBindEmbedderReceiverParams.decodeMessage(messageWithHeader.getPayload());

                        getImpl().bindEmbedderReceiver(
                                data.receiver);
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


    public static final class FrameInterfaceFactoryCreateProvisionFetcherParams extends Struct {

        /**
         * An 8-byte header plus one 8-byte slot at offset 8 holding the handle gives 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new
        DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public InterfaceRequest<ProvisionFetcher> provisionFetcherRequest;

        public FrameInterfaceFactoryCreateProvisionFetcherParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameInterfaceFactoryCreateProvisionFetcherParams() {
            this(0);
        }

        public static FrameInterfaceFactoryCreateProvisionFetcherParams decode(Decoder decoder) {


            // A null decoder yields null and not an exception.
            if (decoder == null) {
                return null;
            }

            // The depth is restored in finally, even when reading the header or the handle throws.
            decoder.increaseStackDepth();
            FrameInterfaceFactoryCreateProvisionFetcherParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new FrameInterfaceFactoryCreateProvisionFetcherParams(mainDataVersion);


                {

                    // The false argument marks the request as non-nullable; offset 8 matches the
                    // one used by encode.
                    result.provisionFetcherRequest = decoder.readInterfaceRequest(8, false);


                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        public static FrameInterfaceFactoryCreateProvisionFetcherParams decodeMessage(Message message) {
          return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder) {


            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The same offset and nullability as decode, so a round trip restores the request.
            encoder0.encode(provisionFetcherRequest, 8, false);


        }
    }


    public static final class FrameInterfaceFactoryCreateCdmStorageParams extends Struct {

        /**
         * The layout is 16 bytes, like the provision fetcher params, with the storage request in
         * the slot at offset 8.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new
        DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public InterfaceRequest<CdmStorage> cdmStorageRequest;

        public FrameInterfaceFactoryCreateCdmStorageParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameInterfaceFactoryCreateCdmStorageParams() {
            this(0);
        }

        public static FrameInterfaceFactoryCreateCdmStorageParams decode(Decoder decoder) {


            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            FrameInterfaceFactoryCreateCdmStorageParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new FrameInterfaceFactoryCreateCdmStorageParams(mainDataVersion);


                {

                    // Read from offset 8 as a non-nullable request, mirroring encode.
                    result.cdmStorageRequest = decoder.readInterfaceRequest(8, false);


                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        public static FrameInterfaceFactoryCreateCdmStorageParams decodeMessage(Message message) {
          return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder) {


            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(cdmStorageRequest, 8, false);


        }
    }


    public static final class FrameInterfaceFactoryGetCdmOriginParams extends Struct {

        /**
         * The struct has no fields, so it is only its 8-byte header.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new
        DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public FrameInterfaceFactoryGetCdmOriginParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameInterfaceFactoryGetCdmOriginParams() {
            this(0);
        }

        public static FrameInterfaceFactoryGetCdmOriginParams decode(Decoder decoder) {


            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            FrameInterfaceFactoryGetCdmOriginParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                // Nothing follows the header, so the decoded struct carries only its version.
                result = new FrameInterfaceFactoryGetCdmOriginParams(mainDataVersion);


            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        public static FrameInterfaceFactoryGetCdmOriginParams decodeMessage(Message message) {
          return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder) {


            // Only the header is written; the returned encoder is not used because there are no
            // fields.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


        }
    }


    public static final class FrameInterfaceFactoryGetCdmOriginResponseParams extends Struct {

        /**
         * An 8-byte header plus an 8-byte pointer slot at offset 8 that refers to the encoded
         * Origin.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new
        DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public Origin origin;

        public FrameInterfaceFactoryGetCdmOriginResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameInterfaceFactoryGetCdmOriginResponseParams() {
            this(0);
        }

        public static FrameInterfaceFactoryGetCdmOriginResponseParams decode(Decoder decoder) {


            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            FrameInterfaceFactoryGetCdmOriginResponseParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new FrameInterfaceFactoryGetCdmOriginResponseParams(mainDataVersion);


                {

                    // Follows the non-nullable pointer at offset 8 and decodes the Origin struct
                    // it points to.
                    result.origin = Origin.decode(decoder.readPointer(8, false));


                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        public static FrameInterfaceFactoryGetCdmOriginResponseParams decodeMessage(Message message) {
          return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder) {


            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the Origin as a pointed-to struct through the slot at offset 8, with false
            // marking it non-nullable.
            encoder0.encode(origin, 8, false);


        }
    }


    /**
     * Given to the implementation as its getCdmOrigin callback by Stub.acceptWithResponder; each
     * call serializes and sends one response message.
     */
    public static class FrameInterfaceFactoryGetCdmOriginResponseParamsProxyToResponder implements FrameInterfaceFactory.GetCdmOrigin_Response {

        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Copied from the request header, so the reply carries the id of the request it answers.
         */
        public final long requestId;

        public FrameInterfaceFactoryGetCdmOriginResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                Origin origin) {
            FrameInterfaceFactoryGetCdmOriginResponseParams _response = new FrameInterfaceFactoryGetCdmOriginResponseParams();

            _response.origin = origin;
            // These response and sync flags must match the pair that ForwardToCallback.accept
            // validates, or the caller refuses the reply.
            MessageHeader _header = new MessageHeader(
                    GET_CDM_ORIGIN_ORDINAL,
                    MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG, requestId);


            ServiceMessage _message = _response.serializeWithHeader(core, _header);
            // Sent on the receiver that acceptWithResponder was given with the request.
            receiver.accept(_message);
        }
    }


    /**
     * Proxy.getCdmOrigin registers one of these per request; accept decodes the reply and calls
     * the stored callback.
     */
    public static class FrameInterfaceFactoryGetCdmOriginResponseParamsForwardToCallback
            extends SideEffectFreeCloseable implements MessageReceiver {

        public final FrameInterfaceFactory.GetCdmOrigin_Response mCallback;

        public FrameInterfaceFactoryGetCdmOriginResponseParamsForwardToCallback(
                FrameInterfaceFactory.GetCdmOrigin_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader =
                        message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Checks the ordinal and the exact flag pair that ProxyToResponder.call writes; a
                // reply for another method or with other flags is refused.
                if (!header.validateHeader(
                        GET_CDM_ORIGIN_ORDINAL,
                        MessageHeader.MESSAGE_IS_RESPONSE_FLAG | MessageHeader.MESSAGE_IS_SYNC_FLAG)) {
                    return false;
                }

                // The Origin is read through its pointer at offset 8 of the payload.
                FrameInterfaceFactoryGetCdmOriginResponseParams response =
                        FrameInterfaceFactoryGetCdmOriginResponseParams.decodeMessage(messageWithHeader.getPayload());

                mCallback.call(
                        response.origin);
                return true;
            } catch (DeserializationException e) {
                // Unlike the stubs, this path does not print the error; the callback is not called
                // and false is returned.
                return false;
            }
        }

    }


    public static final class FrameInterfaceFactoryBindEmbedderReceiverParams extends Struct {

        /**
         * An 8-byte header plus a pointer slot at offset 8 for the GenericPendingReceiver struct
         * gives 16.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new
        DataHeader(STRUCT_SIZE, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];



        public GenericPendingReceiver receiver;

        public FrameInterfaceFactoryBindEmbedderReceiverParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public FrameInterfaceFactoryBindEmbedderReceiverParams() {
            this(0);
        }

        public static FrameInterfaceFactoryBindEmbedderReceiverParams decode(Decoder decoder) {


            if (decoder == null) {
                return null;
            }

            decoder.increaseStackDepth();
            FrameInterfaceFactoryBindEmbedderReceiverParams result;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
                int mainDataVersion = mainDataHeader.elementsOrVersion;
                result = new FrameInterfaceFactoryBindEmbedderReceiverParams(mainDataVersion);


                {

                    // Decodes the GenericPendingReceiver struct that the non-nullable pointer at
                    // offset 8 refers to.
                    result.receiver = GenericPendingReceiver.decode(decoder.readPointer(8, false));


                }

            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }


        public static FrameInterfaceFactoryBindEmbedderReceiverParams decodeMessage(Message message) {
          return decode(new org.chromium.mojo.bindings.Decoder(message));
        }


        @Override
        public final void encode(Encoder encoder) {


            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The same offset and nullability that decode expects.
            encoder0.encode(receiver, 8, false);


        }
    }


}
