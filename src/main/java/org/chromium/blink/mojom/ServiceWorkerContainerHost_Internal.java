/*
 * Defines the wire messages and both endpoints for the interface named
 * "blink.mojom.ServiceWorkerContainerHost". On the calling side, Proxy fills a params struct,
 * serializes it with a header carrying the method ordinal, and hands it to the message receiver;
 * requests that need an answer also pass a ForwardToCallback that decodes the reply and calls the
 * caller's callback. On the serving side, Stub validates each incoming header, switches on the
 * ordinal, decodes the matching params struct and calls the implementation, giving reply-bearing
 * methods a ProxyToResponder that serializes the answer under the original request id. The manager
 * ties these together and builds Proxy and Stub instances.
 */
package org.chromium.blink.mojom;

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
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.url.mojom.Url;

/**
 * Holds the per-method params and response structs, the Proxy and Stub, the manager and the
 * ordinals. The ordinals are the only link between a sending Proxy method and the Stub case that
 * handles it, so both sides must use the same constant for each method.
 */
class ServiceWorkerContainerHost_Internal {
    /**
     * Payload for ordinal ON_EXECUTION_READY_ORDINAL (8). It has no fields;
     * Proxy.resetRegistrationCache sends it and Stub.accept decodes it before calling
     * resetRegistrationCache on the implementation.
     */
    public static final class ServiceWorkerContainerHostOnExecutionReadyParams extends Struct {

        /**
         * Eight bytes is the data header alone, since this struct has no fields; every struct
         * below that has fields starts them at offset 8.
         */
        private static final int STRUCT_SIZE = 8;
        /**
         * The only accepted layout is version 0 with size 8; readAndValidateDataHeader checks the
         * incoming header against this table.
         */
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(8, 0)};
        /**
         * encode writes this header, so the size and version written always match the single entry
         * of the table above.
         */
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * decode passes in the version read from the incoming header, so a decoded struct keeps
         * the sender's version rather than 0.
         */
        public ServiceWorkerContainerHostOnExecutionReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        /**
         * Locally built messages always start at version 0.
         */
        public ServiceWorkerContainerHostOnExecutionReadyParams() {
            this(0);
        }

        /**
         * Wraps the whole message in a fresh Decoder positioned at its start and reads it with
         * decode.
         */
        public static ServiceWorkerContainerHostOnExecutionReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        /**
         * A null decoder gives a null result instead of an exception; nested decode calls rely on
         * this when a nullable pointer is absent.
         */
        public static ServiceWorkerContainerHostOnExecutionReadyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth rises on entry and falls in the finally block, so a failed decode still leaves
            // the shared decoder's depth count balanced for its caller.
            decoder0.increaseStackDepth();
            try {
                // Throws a DeserializationException if the header does not fit a known version;
                // the Stub and the forwarders catch it and return false.
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Nothing follows the header, so the struct is complete once it carries the
                // sender's version.
                ServiceWorkerContainerHostOnExecutionReadyParams result = new ServiceWorkerContainerHostOnExecutionReadyParams(elementsOrVersion);



                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Only the header is written; the encoder this returns is not needed because there are
            // no fields to place after it.
            encoder0.getEncoderAtDataOffset(mVersionInfo);
        }
    }

    /**
     * Built by Stub.acceptWithResponder for an ensureFileAccess request; the implementation calls
     * call() once it is done, and that sends the empty reply back through the receiver given by
     * the Stub.
     */
    public static class ServiceWorkerContainerHostEnsureFileAccessResponseParamsProxyToResponder implements ServiceWorkerContainerHost.EnsureFileAccess_Response {

        /**
         * Core used when serializing the reply message.
         */
        public final Core mCore;
        /**
         * Receiver the Stub got with the request; the reply goes back through it.
         */
        public final MessageReceiver mReceiver;
        /**
         * Request id copied from the incoming header, so the reply can be matched to the request
         * it answers.
         */
        public final long mRequestId;

        public ServiceWorkerContainerHostEnsureFileAccessResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }


        @Override
        public void call() {
            // The reply struct has no fields, so the reply carries only its header: ordinal,
            // response flag and request id.
            ServiceWorkerContainerHostEnsureFileAccessResponseParams _response = new ServiceWorkerContainerHostEnsureFileAccessResponseParams();
            // Flag 2 marks the message as a response.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.ENSURE_FILE_ACCESS_ORDINAL, 2, mRequestId));
            // The boolean returned by accept is ignored, so call() reports no failure to send.
            mReceiver.accept(_message);
        }

    }


    /**
     * Given to acceptWithResponder by Proxy.ensureFileAccess; it receives the reply message and
     * turns it into a call on the caller's callback.
     */
    public static class ServiceWorkerContainerHostEnsureFileAccessResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        /**
         * The callback the caller passed to Proxy.ensureFileAccess.
         */
        public final ServiceWorkerContainerHost.EnsureFileAccess_Response mCallback;

        public ServiceWorkerContainerHostEnsureFileAccessResponseParamsForwardToCallback(
                ServiceWorkerContainerHost.EnsureFileAccess_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                // asServiceMessage and getHeader may throw DeserializationException on a malformed
                // message, which the catch turns into false.
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // The reply must carry the ensureFileAccess ordinal and the response flag; any
                // other message is refused with false and the callback is not called.
                if (!_header.validateHeader(ServiceWorkerContainerHost_Internal.ENSURE_FILE_ACCESS_ORDINAL, 2)) {
                    return false;
                }
                // The payload is not decoded here because the reply struct holds no fields, so a
                // valid header alone completes the call.
                mCallback.call(

                );
                return true;
            } catch (DeserializationException e) {
                // Returning false tells the receiver the reply was not handled; the callback is
                // not called in that case.
                return false;
            }
        }
    }


    /**
     * Reply payload for ensureFileAccess; it has only an encode side, since the forwarder above
     * never decodes the payload.
     */
    public static final class ServiceWorkerContainerHostEnsureFileAccessResponseParams extends Struct {

        /**
         * Header only: the reply carries no values.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        public ServiceWorkerContainerHostEnsureFileAccessResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostEnsureFileAccessResponseParams() {
            this(0);
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes just the 8-byte header with version 0.
            encoder0.getEncoderAtDataOffset(mVersionInfo);
        }
    }


    /**
     * Request payload for ordinal ENSURE_FILE_ACCESS_ORDINAL (7), carrying an array of file paths.
     */
    public static final class ServiceWorkerContainerHostEnsureFileAccessParams extends Struct {

        /**
         * Sixteen bytes are the 8-byte header plus one 8-byte pointer to the file path array.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * Decoded from and encoded to the pointer at offset 8; each element is a nested FilePath
         * struct.
         */
        public FilePath[] filePaths;

        public ServiceWorkerContainerHostEnsureFileAccessParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostEnsureFileAccessParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostEnsureFileAccessParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostEnsureFileAccessParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The header's version is kept on the result before the array is read.
                ServiceWorkerContainerHostEnsureFileAccessParams result = new ServiceWorkerContainerHostEnsureFileAccessParams(elementsOrVersion);





                {
                    // The pointer at offset 8 is read as non-nullable, so the array must be
                    // present in a well-formed message.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    {
                        // The array header is read with -1, which asks for no fixed element count,
                        // so an array of any length is accepted.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        // The Java array is sized from the element count in the array header; zero
                        // gives an empty array and the loop below is skipped.
                        result.filePaths = new FilePath[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                // Each element pointer follows the 8-byte array header, 8 bytes
                                // apart: element 0 at offset 8, element 2 at 8 + 8 * 2 = 24.
                                Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                                // Each element is decoded by FilePath.decode through its own
                                // pointer, under the depth count raised above.
                                result.filePaths[i1] = FilePath.decode(decoder2);
                            }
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
            // encoder1 writes the fields after the header; it must be the one used below so the
            // pointer lands inside this struct.
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);




            // A null array is written as a null pointer at offset 8, the same slot decode reads
            // with nullable false.
            if (filePaths == null) {
                encoder1.encodeNullPointer(8, false);
            } else {
                // Reserves a pointer array with one 8-byte slot per path; -1 again asks for no
                // fixed length.
                Encoder encoder2 = encoder1.encodePointerArray(filePaths.length, 8, -1);
                for (int i0 = 0; i0 < filePaths.length; ++i0) {
                    // Element i0 goes to offset 8 + 8 * i0 in the array, matching the offsets
                    // decode reads, and each element is marked non-nullable.
                    encoder2.encode(filePaths[i0], 8 + 8 * i0, false);
                }
            }
        }
    }


    /**
     * Payload for ordinal HINT_TO_UPDATE_SERVICE_WORKER_ORDINAL (6); it has no fields, is sent by
     * Proxy.clearControllerState and leads Stub.accept to call clearControllerState.
     */
    public static final class ServiceWorkerContainerHostHintToUpdateServiceWorkerParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        

        public ServiceWorkerContainerHostHintToUpdateServiceWorkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostHintToUpdateServiceWorkerParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostHintToUpdateServiceWorkerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostHintToUpdateServiceWorkerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The struct is complete once its version is set, since nothing follows the
                // header.
                ServiceWorkerContainerHostHintToUpdateServiceWorkerParams result = new ServiceWorkerContainerHostHintToUpdateServiceWorkerParams(elementsOrVersion);



                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the 8-byte header.
            encoder0.getEncoderAtDataOffset(mVersionInfo);
        }
    }


    /**
     * Payload for ordinal CLONE_CONTAINER_HOST_ORDINAL (5), carrying one interface request;
     * Proxy.bindHost sends it and Stub.accept hands the request to bindHost.
     */
    public static final class ServiceWorkerContainerHostCloneContainerHostParams extends Struct {

        /**
         * Sixteen bytes are the header plus an 8-byte slot that holds the interface request
         * handle.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * The request end of a new ServiceWorkerContainerHost pipe that the receiving side is to
         * bind.
         */
        public InterfaceRequest<ServiceWorkerContainerHost> containerHostRequest;

        public ServiceWorkerContainerHostCloneContainerHostParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostCloneContainerHostParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostCloneContainerHostParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostCloneContainerHostParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostCloneContainerHostParams result = new ServiceWorkerContainerHostCloneContainerHostParams(elementsOrVersion);





                // The handle is read from offset 8 as non-nullable, so a message without one fails
                // to decode.
                result.containerHostRequest = decoder0.readInterfaceRequest(8, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);
            // Writes the handle at offset 8, the offset decode reads.
            encoder1.encode(containerHostRequest, 8, false);
        }
    }


    /**
     * Payload for ordinal ENSURE_CONTROLLER_SERVICE_WORKER_ORDINAL (4): a ControllerServiceWorker
     * request plus an int chosen from ControllerServiceWorkerPurpose.
     */
    public static final class ServiceWorkerContainerHostEnsureControllerServiceWorkerParams extends Struct {

        /**
         * Sixteen bytes are the header, the handle at offset 8 and the int at offset 12, so the
         * handle and the int share one 8-byte word.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * Request end of a ControllerServiceWorker pipe, passed on to bindControllerServiceWorker
         * by the Stub.
         */
        public InterfaceRequest<ControllerServiceWorker> controllerRequest;
        /**
         * Raw int from the wire, kept only after ControllerServiceWorkerPurpose has checked it
         * during decode.
         */
        public int purpose;

        public ServiceWorkerContainerHostEnsureControllerServiceWorkerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostEnsureControllerServiceWorkerParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostEnsureControllerServiceWorkerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostEnsureControllerServiceWorkerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostEnsureControllerServiceWorkerParams result = new ServiceWorkerContainerHostEnsureControllerServiceWorkerParams(elementsOrVersion);





                // The handle is non-nullable; a missing handle fails decoding before the int is
                // read.
                result.controllerRequest = decoder0.readInterfaceRequest(8, false);
                
                // The int lives in the upper half of the word the handle starts, at offset 12.
                result.purpose = decoder0.readInt(12);
                // validate checks the raw value first, so a value it refuses stops decoding before
                // toValue runs.
                ControllerServiceWorkerPurpose.validate(result.purpose);
                // The field is overwritten with whatever toValue returns for the raw number, so
                // the implementation sees that value, not the raw one.
                result.purpose = ControllerServiceWorkerPurpose.toValue(result.purpose);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);
            encoder1.encode(controllerRequest, 8, false);
        
            // Written back at offset 12, next to the handle, as decode expects.
            encoder1.encode(purpose, 12);
        }
    }


    /**
     * Built by the Stub for a getRegistrationForReady request; call() sends the registration back
     * as the reply to the matching request id.
     */
    public static class ServiceWorkerContainerHostGetRegistrationForReadyResponseParamsProxyToResponder implements ServiceWorkerContainerHost.GetRegistrationForReady_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public ServiceWorkerContainerHostGetRegistrationForReadyResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }


        @Override
        public void call(org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo registration) {
            // A fresh response struct at version 0 carries the single value.
            ServiceWorkerContainerHostGetRegistrationForReadyResponseParams _response = new ServiceWorkerContainerHostGetRegistrationForReadyResponseParams();
            _response.registration = registration;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.GET_REGISTRATION_FOR_READY_ORDINAL, 2, mRequestId));
            // Sends the reply; as with the other responders, the result of accept is ignored.
            mReceiver.accept(_message);
        }

    }


    /**
     * Given to acceptWithResponder by Proxy.getRegistrationForReady; it decodes the reply and
     * passes the registration on to the callback.
     */
    public static class ServiceWorkerContainerHostGetRegistrationForReadyResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerContainerHost.GetRegistrationForReady_Response mCallback;

        public ServiceWorkerContainerHostGetRegistrationForReadyResponseParamsForwardToCallback(
                ServiceWorkerContainerHost.GetRegistrationForReady_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Rejects a reply whose ordinal or response flag does not match, without decoding
                // the payload.
                if (!_header.validateHeader(ServiceWorkerContainerHost_Internal.GET_REGISTRATION_FOR_READY_ORDINAL, 2)) {
                    return false;
                }
                // Only the payload is decoded; its header must fit the single version-0 layout,
                // otherwise the catch below returns false.
                ServiceWorkerContainerHostGetRegistrationForReadyResponseParams response = ServiceWorkerContainerHostGetRegistrationForReadyResponseParams.deserialize(_message.getPayload());
                // The decoded registration is passed on as is, null included.
                mCallback.call(response.registration);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }


    /**
     * Reply payload for getRegistrationForReady: one pointer, at offset 8, to a registration.
     */
    public static final class ServiceWorkerContainerHostGetRegistrationForReadyResponseParams extends Struct {

        /**
         * Header plus one 8-byte pointer.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * Nullable on the wire: decode reads and encode writes its pointer as nullable.
         */
        public  org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo registration;

        public ServiceWorkerContainerHostGetRegistrationForReadyResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostGetRegistrationForReadyResponseParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostGetRegistrationForReadyResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostGetRegistrationForReadyResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostGetRegistrationForReadyResponseParams result = new ServiceWorkerContainerHostGetRegistrationForReadyResponseParams(elementsOrVersion);




                {
                    // A null pointer gives a null decoder, which is handed to
                    // ServiceWorkerRegistrationObjectInfo.decode without a separate null check.
                    Decoder decoder1 = decoder0.readPointer(8, true);
                    result.registration = org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);
            // The true flag lets a null registration be written as a null pointer.
            encoder1.encode(registration, 8, true);
        }
    }


    /**
     * Request payload for ordinal GET_REGISTRATION_FOR_READY_ORDINAL (3); it has no fields, and
     * the Stub decodes it only so a malformed header is caught.
     */
    public static final class ServiceWorkerContainerHostGetRegistrationForReadyParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        

        public ServiceWorkerContainerHostGetRegistrationForReadyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostGetRegistrationForReadyParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostGetRegistrationForReadyParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostGetRegistrationForReadyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // Only the version is taken from the header; there are no fields.
                ServiceWorkerContainerHostGetRegistrationForReadyParams result = new ServiceWorkerContainerHostGetRegistrationForReadyParams(elementsOrVersion);



                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the header.
            encoder0.getEncoderAtDataOffset(mVersionInfo);
        }
    }


    /**
     * Built by the Stub for a getRegistrations request; call() packs the error, message and
     * registrations into one reply under the request's id.
     */
    public static class ServiceWorkerContainerHostGetRegistrationsResponseParamsProxyToResponder implements ServiceWorkerContainerHost.GetRegistrations_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public ServiceWorkerContainerHostGetRegistrationsResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }


        /**
         * error is an Integer but the struct field is an int, so a null error would throw
         * NullPointerException on unboxing when assigned.
         */
        @Override
        public void call(
                Integer error, 
                String errorMsg, 
                org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo[] registrations) {
            ServiceWorkerContainerHostGetRegistrationsResponseParams _response = new ServiceWorkerContainerHostGetRegistrationsResponseParams();
            _response.error = error;

            // The message may be null; it is encoded as a nullable string.
            _response.errorMessage = errorMsg;

            // The array may be null; encode then writes a null pointer instead of an array.
            _response.registrations = registrations;
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.GET_REGISTRATIONS_ORDINAL, 2, mRequestId));
            // Sends the reply on the receiver the Stub was given.
            mReceiver.accept(_message);
        }

    }


    /**
     * Given to acceptWithResponder by Proxy.getRegistrations; it decodes the reply and hands its
     * three values to the callback.
     */
    public static class ServiceWorkerContainerHostGetRegistrationsResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerContainerHost.GetRegistrations_Response mCallback;

        public ServiceWorkerContainerHostGetRegistrationsResponseParamsForwardToCallback(
                ServiceWorkerContainerHost.GetRegistrations_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Refuses a message that is not a getRegistrations reply.
                if (!_header.validateHeader(ServiceWorkerContainerHost_Internal.GET_REGISTRATIONS_ORDINAL, 2)) {
                    return false;
                }
                // Decoding checks the error value and nested registrations; any
                // DeserializationException ends in false and no callback call.
                ServiceWorkerContainerHostGetRegistrationsResponseParams response = ServiceWorkerContainerHostGetRegistrationsResponseParams.deserialize(_message.getPayload());
                // The int error is boxed again for the callback's Integer parameter.
                mCallback.call(response.error, response.errorMessage, response.registrations);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }


    /**
     * Reply payload for getRegistrations: an error code, a nullable message and a nullable array
     * of registrations.
     */
    public static final class ServiceWorkerContainerHostGetRegistrationsResponseParams extends Struct {

        /**
         * Thirty-two bytes: header, the int at offset 8 padded to 8 bytes, the string pointer at
         * 16 and the array pointer at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * A value of ServiceWorkerErrorType, replaced during decode by the result of normalize.
         */
        public int error;
        /**
         * Nullable string at offset 16.
         */
        public String errorMessage;
        /**
         * Nullable array at offset 24; when present, its elements are non-nullable.
         */
        public  org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo[] registrations;

        public ServiceWorkerContainerHostGetRegistrationsResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostGetRegistrationsResponseParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostGetRegistrationsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostGetRegistrationsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostGetRegistrationsResponseParams result = new ServiceWorkerContainerHostGetRegistrationsResponseParams(elementsOrVersion);




                // The error code is the first field after the header.
                result.error = decoder0.readInt(8);
                // validate sees the raw number before normalize rewrites the field, so a value it
                // refuses stops decoding here.
                ServiceWorkerErrorType.validate(result.error);
                result.error = ServiceWorkerErrorType.normalize(result.error);


                // The true flag lets the string be absent; a null pointer gives a null message.
                result.errorMessage = decoder0.readString(16, true);
                



                {
                    // The array pointer is nullable, so its decoder is checked for null below
                    // before any array header is read.
                    Decoder decoder1 = decoder0.readPointer(24, true);
                    // An absent array becomes null rather than an empty array, so callers must
                    // tell the two apart.
                    if (decoder1 == null) {
                        result.registrations = null;
                    } else {
                        // No fixed element count is required, so zero or more registrations are
                        // accepted.
                        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                        result.registrations = new org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo[si1.elementsOrVersion];
                        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                            {
                                // Elements are read as non-nullable: a null element inside a
                                // present array fails decoding.
                                Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                                // Element i1 is found through the pointer at 8 + 8 * i1, for
                                // example element 1 at offset 16 of the array.
                                result.registrations[i1] = org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo.decode(decoder2);
                            }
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
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);

            // The int goes to offset 8, matching decode.
            encoder1.encode(error, 8);

            // Nullable string at offset 16.
            encoder1.encode(errorMessage, 16, true);




            // A null array is written as a nullable null pointer, which decode turns back into
            // null.
            if (registrations == null) {
                encoder1.encodeNullPointer(24, true);
            } else {
                // The pointer array for the registrations is anchored at offset 24 of this struct.
                Encoder encoder2 = encoder1.encodePointerArray(registrations.length, 24, -1);
                for (int i0 = 0; i0 < registrations.length; ++i0) {
                    // Each element gets its own 8-byte slot after the array header and is written
                    // as non-nullable.
                    encoder2.encode(registrations[i0], 8 + 8 * i0, false);
                }
            }
        }
    }


    /**
     * Request payload for ordinal GET_REGISTRATIONS_ORDINAL (2); it has no fields.
     */
    public static final class ServiceWorkerContainerHostGetRegistrationsParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        

        public ServiceWorkerContainerHostGetRegistrationsParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostGetRegistrationsParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostGetRegistrationsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostGetRegistrationsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                // The header version is the only data kept.
                ServiceWorkerContainerHostGetRegistrationsParams result = new ServiceWorkerContainerHostGetRegistrationsParams(elementsOrVersion);



                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes only the header.
            encoder0.getEncoderAtDataOffset(mVersionInfo);
        }
    }


    /**
     * Built by the Stub for a getRegistration request; call() sends the error, message and single
     * registration back under the request's id.
     */
    public static class ServiceWorkerContainerHostGetRegistrationResponseParamsProxyToResponder implements ServiceWorkerContainerHost.GetRegistration_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public ServiceWorkerContainerHostGetRegistrationResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }


        @Override
        public void call(
                Integer error, 
                String errorMsg, 
                org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo registration) {
            ServiceWorkerContainerHostGetRegistrationResponseParams _response = new ServiceWorkerContainerHostGetRegistrationResponseParams();
            // Auto-unboxing means error must not be null here.
            _response.error = error;

            _response.errorMessage = errorMsg;

            _response.registration = registration;
            // The header carries the getRegistration ordinal, the response flag and the saved
            // request id.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.GET_REGISTRATION_ORDINAL, 2, mRequestId));
            mReceiver.accept(_message);
        }

    }


    /**
     * Given to acceptWithResponder by Proxy.getRegistration; it decodes the reply and forwards its
     * three fields.
     */
    public static class ServiceWorkerContainerHostGetRegistrationResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerContainerHost.GetRegistration_Response mCallback;

        public ServiceWorkerContainerHostGetRegistrationResponseParamsForwardToCallback(
                ServiceWorkerContainerHost.GetRegistration_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // A mismatched ordinal or missing response flag gives false without touching the
                // callback.
                if (!_header.validateHeader(ServiceWorkerContainerHost_Internal.GET_REGISTRATION_ORDINAL, 2)) {
                    return false;
                }
                // Any decode failure of the payload lands in the catch below.
                ServiceWorkerContainerHostGetRegistrationResponseParams response = ServiceWorkerContainerHostGetRegistrationResponseParams.deserialize(_message.getPayload());
                // The registration may be null, since its pointer is nullable.
                mCallback.call(response.error, response.errorMessage, response.registration);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }


    /**
     * Reply payload for getRegistration: error code, nullable message and one nullable
     * registration.
     */
    public static final class ServiceWorkerContainerHostGetRegistrationResponseParams extends Struct {

        /**
         * Header, int at 8, string pointer at 16, registration pointer at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        public int error;
        public String errorMessage;
        public  org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo registration;

        public ServiceWorkerContainerHostGetRegistrationResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostGetRegistrationResponseParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostGetRegistrationResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostGetRegistrationResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostGetRegistrationResponseParams result = new ServiceWorkerContainerHostGetRegistrationResponseParams(elementsOrVersion);




                // The error int sits first after the header.
                result.error = decoder0.readInt(8);
                // validate runs on the raw number before normalize replaces the stored value.
                ServiceWorkerErrorType.validate(result.error);
                result.error = ServiceWorkerErrorType.normalize(result.error);


                // A null string pointer yields a null message.
                result.errorMessage = decoder0.readString(16, true);
                


                {
                    // A nullable pointer; an absent one yields a null decoder that goes on to
                    // ServiceWorkerRegistrationObjectInfo.decode unchanged.
                    Decoder decoder1 = decoder0.readPointer(24, true);
                    result.registration = org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);

            // Same offsets as decode: 8 for the error, 16 for the message, 24 for the
            // registration.
            encoder1.encode(error, 8);

            encoder1.encode(errorMessage, 16, true);

            // A null registration is allowed and written as a null pointer.
            encoder1.encode(registration, 24, true);
        }
    }


    /**
     * Request payload for ordinal GET_REGISTRATION_ORDINAL (1), carrying one URL.
     */
    public static final class ServiceWorkerContainerHostGetRegistrationParams extends Struct {

        /**
         * Header plus one 8-byte pointer to the URL struct.
         */
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * Filled from Proxy.getRegistration's clientUrl and handed to the implementation's
         * getRegistration by the Stub.
         */
        public Url url;

        public ServiceWorkerContainerHostGetRegistrationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostGetRegistrationParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostGetRegistrationParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostGetRegistrationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostGetRegistrationParams result = new ServiceWorkerContainerHostGetRegistrationParams(elementsOrVersion);




                {
                    // The URL pointer is non-nullable; an absent URL fails decoding.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    // The nested Url struct is decoded under the depth count raised above.
                    result.url = Url.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);
            // Writes the URL pointer at offset 8 as non-nullable.
            encoder1.encode(url, 8, false);
        }
    }


    /**
     * Built by the Stub for a register request; call() returns the error, message and registration
     * under the request's id.
     */
    public static class ServiceWorkerContainerHostRegisterResponseParamsProxyToResponder implements ServiceWorkerContainerHost.Register_Response {

        public final Core mCore;
        public final MessageReceiver mReceiver;
        public final long mRequestId;

        public ServiceWorkerContainerHostRegisterResponseParamsProxyToResponder(
                Core core,
                MessageReceiver receiver,
                long requestId) {
            mCore = core;
            mReceiver = receiver;
            mRequestId = requestId;
        }


        @Override
        public void call(
                Integer error, 
                String errorMsg, 
                org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo registration) {
            ServiceWorkerContainerHostRegisterResponseParams _response = new ServiceWorkerContainerHostRegisterResponseParams();
            // As in the other responders, a null error throws NullPointerException on unboxing.
            _response.error = error;

            _response.errorMessage = errorMsg;

            _response.registration = registration;
            // The reply uses REGISTER_ORDINAL so the caller's forwarder accepts it.
            ServiceMessage _message =
                    _response.serializeWithHeader(
                            mCore, new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.REGISTER_ORDINAL, 2, mRequestId));
            mReceiver.accept(_message);
        }

    }


    /**
     * Given to acceptWithResponder by Proxy.register; it decodes the register reply for the
     * callback.
     */
    public static class ServiceWorkerContainerHostRegisterResponseParamsForwardToCallback extends
            SideEffectFreeCloseable implements MessageReceiver {

        public final ServiceWorkerContainerHost.Register_Response mCallback;

        public ServiceWorkerContainerHostRegisterResponseParamsForwardToCallback(
                ServiceWorkerContainerHost.Register_Response callback) {
            mCallback = callback;
        }


        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage _message = message.asServiceMessage();
                MessageHeader _header = _message.getHeader();
                // Only a register reply with the response flag passes this check.
                if (!_header.validateHeader(ServiceWorkerContainerHost_Internal.REGISTER_ORDINAL, 2)) {
                    return false;
                }
                // Decoding validates and normalizes the error code and reads the optional message
                // and registration.
                ServiceWorkerContainerHostRegisterResponseParams response = ServiceWorkerContainerHostRegisterResponseParams.deserialize(_message.getPayload());
                // Forwards the decoded values in the same order call() received them on the
                // serving side.
                mCallback.call(response.error, response.errorMessage, response.registration);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }


    /**
     * Reply payload for register, laid out the same way as the getRegistration reply.
     */
    public static final class ServiceWorkerContainerHostRegisterResponseParams extends Struct {

        /**
         * Header, int at 8, string pointer at 16, registration pointer at 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        public int error;
        public String errorMessage;
        public  org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo registration;

        public ServiceWorkerContainerHostRegisterResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostRegisterResponseParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostRegisterResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostRegisterResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostRegisterResponseParams result = new ServiceWorkerContainerHostRegisterResponseParams(elementsOrVersion);




                // Error code at offset 8.
                result.error = decoder0.readInt(8);
                // The raw error is checked before normalize replaces it.
                ServiceWorkerErrorType.validate(result.error);
                result.error = ServiceWorkerErrorType.normalize(result.error);


                // Optional message; null when the pointer is absent.
                result.errorMessage = decoder0.readString(16, true);
                


                {
                    // Optional registration; the nullable pointer allows a reply without one.
                    Decoder decoder1 = decoder0.readPointer(24, true);
                    result.registration = org.chromium.blink.mojom.ServiceWorkerRegistrationObjectInfo.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);

            // Offsets mirror decode exactly, so encode and decode of this struct stay compatible.
            encoder1.encode(error, 8);

            encoder1.encode(errorMessage, 16, true);

            encoder1.encode(registration, 24, true);
        }
    }


    /**
     * Request payload for ordinal REGISTER_ORDINAL (0): a scope URL, registration options and
     * fetch client settings.
     */
    public static final class ServiceWorkerContainerHostRegisterParams extends Struct {

        /**
         * Thirty-two bytes: header plus three 8-byte pointers at offsets 8, 16 and 24.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] mVersionArray = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader mVersionInfo = mVersionArray[0];

        /**
         * Filled from Proxy.register's scopeUrl.
         */
        public Url url;
        /**
         * Nested options struct at offset 16.
         */
        public  org.chromium.blink.mojom.ServiceWorkerRegistrationOptions options;
        /**
         * Filled from Proxy.register's outsideFetchClientSettingsObject; nested struct at offset
         * 24.
         */
        public  org.chromium.blink.mojom.FetchClientSettingsObject clientSettings;

        public ServiceWorkerContainerHostRegisterParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public ServiceWorkerContainerHostRegisterParams() {
            this(0);
        }

        public static ServiceWorkerContainerHostRegisterParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static ServiceWorkerContainerHostRegisterParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(mVersionArray);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                ServiceWorkerContainerHostRegisterParams result = new ServiceWorkerContainerHostRegisterParams(elementsOrVersion);



                {
                    // All three pointers are non-nullable, so decoding fails at the first one that
                    // is absent.
                    Decoder decoder1 = decoder0.readPointer(8, false);
                    result.url = Url.decode(decoder1);
                }



                {
                    // Second pointer, offset 16.
                    Decoder decoder1 = decoder0.readPointer(16, false);
                    result.options = org.chromium.blink.mojom.ServiceWorkerRegistrationOptions.decode(decoder1);
                }



                {
                    // Third pointer, offset 24.
                    Decoder decoder1 = decoder0.readPointer(24, false);
                    result.clientSettings = org.chromium.blink.mojom.FetchClientSettingsObject.decode(decoder1);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(mVersionInfo);



            // The three fields are written in the same order and at the same offsets that decode
            // reads.
            encoder1.encode(url, 8, false);



            encoder1.encode(options, 16, false);



            encoder1.encode(clientSettings, 24, false);
        }
    }



    /**
     * Caller-side implementation: each method builds one params struct, serializes it with a
     * header naming the ordinal, and sends it through the handler's message receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements ServiceWorkerContainerHost.Proxy {

        /**
         * The receiver given here must support responders, since five of the methods send through
         * acceptWithResponder.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        // Requests that expect a reply carry flag 1; one-way messages carry no flag.
        @Override
        public void getRegistrationForReady(ServiceWorkerContainerHost.GetRegistrationForReady_Response callback) {

            // The params struct has no fields; only the header tells the other side which method
            // is called.
            ServiceWorkerContainerHostGetRegistrationForReadyParams _message = new ServiceWorkerContainerHostGetRegistrationForReadyParams();
            // The forwarder passed along receives the reply and calls the callback; the request id
            // in the header is 0 here.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.GET_REGISTRATION_FOR_READY_ORDINAL,
                                    1,
                                    0)),
                            new ServiceWorkerContainerHostGetRegistrationForReadyResponseParamsForwardToCallback(callback));
        }

    
        /**
         * Sends a register request and waits for a reply through a ForwardToCallback.
         */
        @Override
        public void register(Url scopeUrl, org.chromium.blink.mojom.ServiceWorkerRegistrationOptions options, org.chromium.blink.mojom.FetchClientSettingsObject outsideFetchClientSettingsObject, ServiceWorkerContainerHost.Register_Response callback) {

            ServiceWorkerContainerHostRegisterParams _message = new ServiceWorkerContainerHostRegisterParams();
            // The three arguments map onto url, options and clientSettings; all three are
            // non-nullable on the wire.
            _message.url = scopeUrl;
            _message.options = options;
            _message.clientSettings = outsideFetchClientSettingsObject;
            // The reply is matched to this request by the responder-aware receiver, then decoded
            // by the forwarder created below.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.REGISTER_ORDINAL,
                                    1,
                                    0)),
                            new ServiceWorkerContainerHostRegisterResponseParamsForwardToCallback(callback));
        }

    
        /**
         * Sends ordinal ENSURE_CONTROLLER_SERVICE_WORKER_ORDINAL (4) one-way; no reply is expected
         * and no callback is taken.
         */
        @Override
        public void bindControllerServiceWorker(InterfaceRequest<ControllerServiceWorker> request, int fetchHandlerType) {

            ServiceWorkerContainerHostEnsureControllerServiceWorkerParams _message = new ServiceWorkerContainerHostEnsureControllerServiceWorkerParams();
            // The pipe request is moved into the message and travels with it as a handle.
            _message.controllerRequest = request;
            // fetchHandlerType is written into the purpose field, so the Stub passes the same int
            // back into bindControllerServiceWorker.
            _message.purpose = fetchHandlerType;
            // One-way messages use accept and a header holding just the ordinal.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.ENSURE_CONTROLLER_SERVICE_WORKER_ORDINAL)));
        }

    
        /**
         * Sends ordinal GET_REGISTRATION_ORDINAL (1) with the client URL and waits for a reply.
         */
        @Override
        public void getRegistration(Url clientUrl, ServiceWorkerContainerHost.GetRegistration_Response callback) {

            ServiceWorkerContainerHostGetRegistrationParams _message = new ServiceWorkerContainerHostGetRegistrationParams();
            _message.url = clientUrl;
            // The forwarder decodes the getRegistration reply for the callback.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.GET_REGISTRATION_ORDINAL,
                                    1,
                                    0)),
                            new ServiceWorkerContainerHostGetRegistrationResponseParamsForwardToCallback(callback));
        }

    
        /**
         * Sends ordinal CLONE_CONTAINER_HOST_ORDINAL (5) one-way, carrying the host pipe request.
         */
        @Override
        public void bindHost(InterfaceRequest<ServiceWorkerContainerHost> host) {

            ServiceWorkerContainerHostCloneContainerHostParams _message = new ServiceWorkerContainerHostCloneContainerHostParams();
            _message.containerHostRequest = host;
            // No responder is attached, so the caller learns nothing about the outcome.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.CLONE_CONTAINER_HOST_ORDINAL)));
        }

    
        /**
         * Sends ordinal GET_REGISTRATIONS_ORDINAL (2) with an empty payload and waits for the
         * list.
         */
        @Override
        public void getRegistrations(ServiceWorkerContainerHost.GetRegistrations_Response callback) {

            ServiceWorkerContainerHostGetRegistrationsParams _message = new ServiceWorkerContainerHostGetRegistrationsParams();
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.GET_REGISTRATIONS_ORDINAL,
                                    1,
                                    0)),
                            new ServiceWorkerContainerHostGetRegistrationsResponseParamsForwardToCallback(callback));
        }

    
        /**
         * Sends ordinal HINT_TO_UPDATE_SERVICE_WORKER_ORDINAL (6) one-way with an empty payload.
         */
        @Override
        public void clearControllerState() {

            ServiceWorkerContainerHostHintToUpdateServiceWorkerParams _message = new ServiceWorkerContainerHostHintToUpdateServiceWorkerParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.HINT_TO_UPDATE_SERVICE_WORKER_ORDINAL)));
        }

    
        /**
         * Sends ordinal ON_EXECUTION_READY_ORDINAL (8) one-way with an empty payload; the Stub
         * maps that ordinal back to resetRegistrationCache.
         */
        @Override
        public void resetRegistrationCache() {

            ServiceWorkerContainerHostOnExecutionReadyParams _message = new ServiceWorkerContainerHostOnExecutionReadyParams();
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.ON_EXECUTION_READY_ORDINAL)));
        }

    
        /**
         * Sends ordinal ENSURE_FILE_ACCESS_ORDINAL (7) with the paths and waits for the empty
         * reply.
         */
        @Override
        public void ensureFileAccess(FilePath[] file_paths, ServiceWorkerContainerHost.EnsureFileAccess_Response callback) {

            ServiceWorkerContainerHostEnsureFileAccessParams _message = new ServiceWorkerContainerHostEnsureFileAccessParams();
            // The array must not be null on the wire, since its pointer is encoded as
            // non-nullable.
            _message.filePaths = file_paths;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new MessageHeader(
                                    ServiceWorkerContainerHost_Internal.ENSURE_FILE_ACCESS_ORDINAL,
                                    1,
                                    0)),
                            new ServiceWorkerContainerHostEnsureFileAccessResponseParamsForwardToCallback(callback));
        }

    }

    /**
     * Serving-side dispatcher: it routes one-way messages through accept and reply-bearing ones
     * through acceptWithResponder to the wrapped implementation.
     */
    public static final class Stub extends Interface.Stub<ServiceWorkerContainerHost> {

        /**
         * The implementation passed here receives every decoded call through getImpl().
         */
        public Stub(Core core, ServiceWorkerContainerHost impl) {
            super(core, impl);
        }

        /**
         * Handles only one-way messages: the control message plus ordinals 8, 4, 5 and 6; any
         * other ordinal returns false.
         */
        @Override
        public boolean accept(Message righttLeftMessage) {
            try {
                // Converting to a service message exposes the header and payload; a malformed
                // message throws and is caught below.
                ServiceMessage servMsg = righttLeftMessage.asServiceMessage();
                MessageHeader header = servMsg.getHeader();
                // Flag 4 marks a sync message; one-way messages carry no other flag.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) return false;
                // The ordinal picks the params struct to decode and the implementation method to
                // call.
                switch(header.getType()) {
                    // Interface control "run or close pipe" message.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(manager, servMsg);
                    case ServiceWorkerContainerHost_Internal.ON_EXECUTION_READY_ORDINAL: {

                        // The decoded struct is discarded; decoding still runs so a malformed
                        // payload is refused before the implementation is called.
                        ServiceWorkerContainerHostOnExecutionReadyParams.deserialize(servMsg.getPayload());

                        // Ordinal 8 is dispatched to resetRegistrationCache, the same method Proxy
                        // uses to send it.
                        getImpl().resetRegistrationCache();
                        return true;
                    }
                    case ServiceWorkerContainerHost_Internal.ENSURE_CONTROLLER_SERVICE_WORKER_ORDINAL: {

                        // The handle and purpose are decoded together; a purpose refused by
                        // validation ends in the catch before any call.
                        ServiceWorkerContainerHostEnsureControllerServiceWorkerParams data = ServiceWorkerContainerHostEnsureControllerServiceWorkerParams.deserialize(servMsg.getPayload());

                        getImpl().bindControllerServiceWorker(data.controllerRequest, data.purpose);
                        return true;
                    }
                    case ServiceWorkerContainerHost_Internal.CLONE_CONTAINER_HOST_ORDINAL: {

                        // Decoding takes the handle out of the message for the implementation.
                        ServiceWorkerContainerHostCloneContainerHostParams data = ServiceWorkerContainerHostCloneContainerHostParams.deserialize(servMsg.getPayload());

                        getImpl().bindHost(data.containerHostRequest);
                        return true;
                    }
                    case ServiceWorkerContainerHost_Internal.HINT_TO_UPDATE_SERVICE_WORKER_ORDINAL: {

                        // Empty payload, decoded only to check its header.
                        ServiceWorkerContainerHostHintToUpdateServiceWorkerParams.deserialize(servMsg.getPayload());

                        getImpl().clearControllerState();
                        return true;
                    }
                    // Unknown ordinals, including reply-bearing ones sent without a responder, are
                    // refused.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The failure is printed to standard error and the message is reported as
                // unhandled.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles requests that expect a reply: the control message plus ordinals 0, 1, 2, 3 and
         * 7. Each case wraps responseReceiver and the request id in a ProxyToResponder for the
         * implementation.
         */
        @Override
        public boolean acceptWithResponder(Message leftMessage, MessageReceiver responseReceiver) {
            try {
                ServiceMessage servMsg = leftMessage.asServiceMessage();
                MessageHeader header = servMsg.getHeader();
                // Flag 1 marks a request expecting a reply, flag 4 a sync message.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) return false;
                switch(header.getType()) {
                    // Interface control "run" message.
                    case -1:
                        // Control messages are answered by the helper using this interface's
                        // manager.
                        return InterfaceControlMessagesHelper.handleRun(getCore(), manager, servMsg, responseReceiver);
                    case ServiceWorkerContainerHost_Internal.REGISTER_ORDINAL: {

                        // All three pointers must be present, or decoding throws and no call is
                        // made.
                        ServiceWorkerContainerHostRegisterParams data = ServiceWorkerContainerHostRegisterParams.deserialize(servMsg.getPayload());

                        // The responder keeps header.getRequestId(), so whenever the
                        // implementation replies, the reply carries the id of this request.
                        getImpl().register(
                          data.url,
                          data.options,
                          data.clientSettings,
                          new ServiceWorkerContainerHostRegisterResponseParamsProxyToResponder(getCore(), responseReceiver, header.getRequestId()));
                        return true; 
                    }
                    case ServiceWorkerContainerHost_Internal.GET_REGISTRATION_ORDINAL: {

                        // Decodes the required URL.
                        ServiceWorkerContainerHostGetRegistrationParams data = ServiceWorkerContainerHostGetRegistrationParams.deserialize(servMsg.getPayload());

                        getImpl().getRegistration(
                          data.url,
                          new ServiceWorkerContainerHostGetRegistrationResponseParamsProxyToResponder(getCore(), responseReceiver, header.getRequestId()));
                        return true; 
                    }
                    case ServiceWorkerContainerHost_Internal.GET_REGISTRATIONS_ORDINAL: {

                        // Empty payload; decoded to check its header, then dropped.
                        ServiceWorkerContainerHostGetRegistrationsParams.deserialize(servMsg.getPayload());

                        getImpl().getRegistrations(
                          new ServiceWorkerContainerHostGetRegistrationsResponseParamsProxyToResponder(getCore(), responseReceiver, header.getRequestId()));
                        return true; 
                    }
                    case ServiceWorkerContainerHost_Internal.GET_REGISTRATION_FOR_READY_ORDINAL: {

                        // Empty payload checked the same way before the call.
                        ServiceWorkerContainerHostGetRegistrationForReadyParams.deserialize(servMsg.getPayload());

                        getImpl().getRegistrationForReady(
                          new ServiceWorkerContainerHostGetRegistrationForReadyResponseParamsProxyToResponder(getCore(), responseReceiver, header.getRequestId()));
                        return true; 
                    }
                    case ServiceWorkerContainerHost_Internal.ENSURE_FILE_ACCESS_ORDINAL: {

                        // Decodes the path array; a null element or a missing array fails here.
                        ServiceWorkerContainerHostEnsureFileAccessParams data = ServiceWorkerContainerHostEnsureFileAccessParams.deserialize(servMsg.getPayload());

                        // The implementation gets the paths and a responder that sends the empty
                        // reply.
                        getImpl().ensureFileAccess(
                          data.filePaths,
                          new ServiceWorkerContainerHostEnsureFileAccessResponseParamsProxyToResponder(getCore(), responseReceiver, header.getRequestId()));
                        return true; 
                    }
                    // Ordinals that belong to one-way methods are refused here.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Same handling as accept: print and report the message as unhandled.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    public ServiceWorkerContainerHost_Internal() {}

    /**
     * Shared descriptor for this interface: the Stub's control-message handling uses it, and it
     * builds Proxy and Stub objects on request.
     */
    public static final Interface.Manager<
            ServiceWorkerContainerHost, ServiceWorkerContainerHost.Proxy> manager =
            new Interface.Manager<
                    ServiceWorkerContainerHost, ServiceWorkerContainerHost.Proxy>() {

            @Override
            public ServiceWorkerContainerHost[] buildArray(int size) {
                // Creates a typed array of the requested size, with every slot null.
                return new ServiceWorkerContainerHost[size];
            }

            @Override
            public int getVersion() {
                // Version 0 matches the single version each params struct accepts.
                return 0;
            }

            @Override
            public String getName() {
                // Interface name, also reported in the overview above.
                return "blink.mojom.ServiceWorkerContainerHost";
            }

            @Override
            public Proxy buildProxy(
                    Core core,
                    MessageReceiverWithResponder messageReceiver) {
                // Wraps the given receiver in a new Proxy.
                return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(Core core, ServiceWorkerContainerHost impl) {
                // Wraps the implementation in a new Stub.
                return new Stub(core, impl);
            }
    };

    /**
     * Nine ordinals, 0 through 8, each used once; the Stub routes 3, 0, 1, 2 and 7 through
     * acceptWithResponder and 4, 5, 6 and 8 through accept, so changing one means changing both
     * sides.
     */
    static final int GET_REGISTRATION_FOR_READY_ORDINAL = 3;
    static final int ENSURE_CONTROLLER_SERVICE_WORKER_ORDINAL = 4;
    static final int CLONE_CONTAINER_HOST_ORDINAL = 5;
    static final int REGISTER_ORDINAL = 0;
    static final int GET_REGISTRATION_ORDINAL = 1;
    static final int GET_REGISTRATIONS_ORDINAL = 2;
    static final int HINT_TO_UPDATE_SERVICE_WORKER_ORDINAL = 6;
    static final int ON_EXECUTION_READY_ORDINAL = 8;
    static final int ENSURE_FILE_ACCESS_ORDINAL = 7;

}
