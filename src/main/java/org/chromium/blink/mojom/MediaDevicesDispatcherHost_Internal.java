/*
 * Carries the seven MediaDevicesDispatcherHost messages across a Mojo message pipe as serialized
 * structs, in both directions. On the calling side, Proxy fills a params struct and serializes it
 * under a MessageHeader whose type is the method ordinal. For the five methods with replies, Proxy
 * also registers a ForwardToCallback receiver, which checks the reply header, decodes the response
 * struct and calls the caller's callback. On the serving side, Stub checks each incoming header,
 * decodes the params by ordinal and calls the bound implementation. For reply methods, Stub also
 * passes a ProxyToResponder that encodes the answer as a response carrying the original request
 * id. Every struct's encode and decode must agree on the same sizes and byte offsets, and the
 * proxy, stub and responder classes must agree on each ordinal.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.VideoCaptureFormat;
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
 * Groups the wire types for this interface. The ordinals used are 0 enumerateDevices, 1
 * getVideoInputCapabilities, 2 getAllVideoInputDeviceFormats, 3
 * getAvailableVideoInputDeviceFormats, 4 getAudioInputCapabilities, 5 addMediaDevicesListener and
 * 6 setCaptureHandleConfig. A method's number must be the same in Proxy, Stub and both callback
 * classes, or replies will be refused by the header checks.
 */
class MediaDevicesDispatcherHost_Internal {
    /**
     * Supplies the interface's name, version and factories to generic binding code. Stub passes
     * this same object to InterfaceControlMessagesHelper, so control messages are answered with
     * this name and version.
     */
    public static final Interface.Manager<MediaDevicesDispatcherHost, MediaDevicesDispatcherHost.Proxy> manager =
        new Interface.Manager<MediaDevicesDispatcherHost, MediaDevicesDispatcherHost.Proxy>() {
            @Override
            public String getName() {
                // Fully qualified Mojo interface name; both ends of a pipe must use the same
                // string for the binding to match.
                return "blink.mojom.MediaDevicesDispatcherHost";
            }

            @Override
            public int getVersion() {
                // Version 0. Every struct in this holder lists exactly one DataHeader version, so
                // decoding never branches on a newer layout.
                return 0;
            }

            @Override
            public MediaDevicesDispatcherHost[] buildArray(int i) {
                // Lets generic code allocate a typed array of this interface of length i without
                // knowing the concrete type.
                return new MediaDevicesDispatcherHost[i];
            }

            @Override
            public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
                // Wraps the outgoing receiver. Every method called on the returned Proxy becomes a
                // serialized message handed to this receiver.
                return new Proxy(core, messageReceiverWithResponder);
            }

            @Override
            public Stub buildStub(Core core, MediaDevicesDispatcherHost mediaDevicesDispatcherHost) {
                // Binds an implementation, so that messages decoded by Stub.accept and
                // Stub.acceptWithResponder reach its methods.
                return new Stub(core, mediaDevicesDispatcherHost);
            }
        };

    public MediaDevicesDispatcherHost_Internal() {
    }

    /**
     * Payload of one-way message 6, which is 16 bytes long. It holds the 8-byte struct header
     * followed by one 8-byte pointer, at byte 8, to the encoded CaptureHandleConfig struct.
     */
    public static final class MediaDevicesDispatcherHostSetCaptureHandleConfigParams extends Struct {
        /**
         * Only version 0 with size 16 is known. readAndValidateDataHeader compares the incoming
         * header against this table, and the matching entry's version is what the decoding
         * constructor receives.
         */
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        /**
         * Header written at the start of every encode; it is the single known version, so outgoing
         * messages always use the 16-byte layout.
         */
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public CaptureHandleConfig config;

        public MediaDevicesDispatcherHostSetCaptureHandleConfigParams() {
            this(0);
        }

        /**
         * Takes the version read from the incoming header. The size passed to Struct stays fixed
         * at 16 bytes whatever the version.
         */
        public MediaDevicesDispatcherHostSetCaptureHandleConfigParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostSetCaptureHandleConfigParams deserialize(Message message) {
            // Wraps the whole message in a fresh Decoder positioned at the struct start, then
            // defers to decode.
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostSetCaptureHandleConfigParams decode(Decoder decoder) {
            // A null decoder gives a null struct rather than an exception, so callers that pass on
            // a decoder for an absent pointer get null back.
            if (decoder == null) {
                return null;
            }
            // Raises the nesting depth before reading nested data. The finally block lowers it
            // again, so the counter stays balanced even when a read throws
            // DeserializationException.
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostSetCaptureHandleConfigParams mediaDevicesDispatcherHostSetCaptureHandleConfigParams = new MediaDevicesDispatcherHostSetCaptureHandleConfigParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The pointer at byte 8 is read as non-nullable, so a message with no config fails
                // to decode instead of producing a struct with config null.
                mediaDevicesDispatcherHostSetCaptureHandleConfigParams.config = CaptureHandleConfig.decode(decoder.readPointer(8, false));
                return mediaDevicesDispatcherHostSetCaptureHandleConfigParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Mirrors decode: it writes the header, then the config struct behind a non-nullable
            // pointer at byte 8, the only offset decode reads.
            encoder.getEncoderAtDataOffset(defaultInstance).encode(this.config, 8, false);
        }
    }

    /**
     * Payload of one-way message 5, which is 24 bytes long. After the 8-byte header, three
     * booleans are packed into bits 0, 1 and 2 of byte 8. The listener interface takes 8 bytes at
     * byte 12, a 4-byte handle plus a 4-byte version, ending at 20, and the struct is padded up to
     * 24.
     */
    public static final class MediaDevicesDispatcherHostAddMediaDevicesListenerParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        /**
         * Bit 0 of byte 8. The three flags share that one byte, so encode and decode must keep
         * flagOne at bit 0, flagTwo at bit 1 and flagThree at bit 2.
         */
        public boolean flagOne;
        public boolean flagThree;
        public boolean flagTwo;
        /**
         * Another interface travelling inside the message; it is encoded and decoded through
         * MediaDevicesListener.MANAGER at byte 12.
         */
        public MediaDevicesListener listener;

        public MediaDevicesDispatcherHostAddMediaDevicesListenerParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostAddMediaDevicesListenerParams(int i) {
            super(24, i);
        }

        public static MediaDevicesDispatcherHostAddMediaDevicesListenerParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostAddMediaDevicesListenerParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostAddMediaDevicesListenerParams mediaDevicesDispatcherHostAddMediaDevicesListenerParams = new MediaDevicesDispatcherHostAddMediaDevicesListenerParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Reads bits 0, 1 and 2 of byte 8 in the same mapping encode uses; the order in
                // which the fields are declared has no effect on the layout.
                mediaDevicesDispatcherHostAddMediaDevicesListenerParams.flagOne = decoder.readBoolean(8, 0);
                mediaDevicesDispatcherHostAddMediaDevicesListenerParams.flagTwo = decoder.readBoolean(8, 1);
                mediaDevicesDispatcherHostAddMediaDevicesListenerParams.flagThree = decoder.readBoolean(8, 2);
                // Non-nullable interface at byte 12, rebuilt into a usable MediaDevicesListener by
                // its MANAGER. A missing handle makes decoding fail.
                mediaDevicesDispatcherHostAddMediaDevicesListenerParams.listener = decoder.readServiceInterface(12, false, MediaDevicesListener.MANAGER);
                return mediaDevicesDispatcherHostAddMediaDevicesListenerParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // The encoder returned here writes the 24-byte header. The offsets below are all
            // relative to the start of this struct.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            structEncoder.encode(this.flagOne, 8, 0);
            structEncoder.encode(this.flagTwo, 8, 1);
            structEncoder.encode(this.flagThree, 8, 2);
            // Uses the same manager and offset 12 that decode reads, and is marked non-nullable
            // like the decode side.
            structEncoder.encode(this.listener, 12, false, MediaDevicesListener.MANAGER);
        }
    }

    /**
     * Caller-side receiver for the reply to getAudioInputCapabilities, ordinal 4. Proxy hands it
     * to acceptWithResponder, and the reply message later arrives in accept. Its close, inherited
     * from SideEffectFreeCloseable, releases nothing.
     */
    public static class MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        /**
         * The caller's callback; it is invoked only after the reply header and payload have both
         * passed checks.
         */
        public final MediaDevicesDispatcherHost.GetAudioInputCapabilities_Response mCallback;

        public MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParamsForwardToCallback(MediaDevicesDispatcherHost.GetAudioInputCapabilities_Response getAudioInputCapabilities_Response) {
            this.mCallback = getAudioInputCapabilities_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires message type 4 with flags 2, the response flag. A reply meant for
                // another method, or a message that is not a response, returns false and never
                // reaches the callback.
                if (!serviceMessage.getHeader().validateHeader(4, 2)) {
                    return false;
                }
                // Decodes the reply struct from the payload and passes only its capabilities array
                // on, so the callback never sees the struct itself.
                this.mCallback.respond(MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams.deserialize(serviceMessage.getPayload()).capabilities);
                return true;
            } catch (DeserializationException unused) {
                // A malformed payload is reported by returning false; no exception leaves accept
                // and the callback is not called.
                return false;
            }
        }
    }

    /**
     * Server-side callback given to the implementation for ordinal 4. When the implementation
     * calls respond, the answer is turned into a reply message addressed to the request it came
     * from.
     */
    public static class MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParamsProxyToResponder implements MediaDevicesDispatcherHost.GetAudioInputCapabilities_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        /**
         * Request id taken from the incoming header. It is echoed back in the reply header so the
         * caller's side can pair the reply with its request.
         */
        public final long mRequestId;

        public MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(AudioInputDeviceCapabilities[] audioInputDeviceCapabilitiesArr) {
            MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams = new MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams();
            mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams.capabilities = audioInputDeviceCapabilitiesArr;
            // Header (4, 2, id) means ordinal 4, response flag 2 and the saved request id, which
            // is exactly what the ForwardToCallback check expects. The boolean returned by accept
            // is not checked.
            this.mMessageReceiver.accept(mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams.serializeWithHeader(this.mCore, new MessageHeader(4, 2, this.mRequestId)));
        }
    }

    /**
     * Reply struct for ordinal 4, 16 bytes long: the header plus one non-nullable pointer at byte
     * 8 to an array of pointers to AudioInputDeviceCapabilities structs.
     */
    public static final class MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public AudioInputDeviceCapabilities[] capabilities;

        public MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams = new MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Non-nullable, so a reply without the array fails to decode rather than giving
                // capabilities null. An empty array is still accepted.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                // -1 accepts any element count. The array header's elementsOrVersion is the count
                // that sizes the Java array.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams.capabilities = new AudioInputDeviceCapabilities[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // After the 8-byte array header, element i's pointer sits at 8 + 8*i; for
                    // example element 0 is at byte 8 and element 2 at byte 24. Each element
                    // pointer is non-nullable, so a null entry fails the whole decode.
                    mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams.capabilities[i] = AudioInputDeviceCapabilities.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return mediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            AudioInputDeviceCapabilities[] audioInputDeviceCapabilitiesArr = this.capabilities;
            // A null array takes the else branch, which writes a null pointer flagged non-nullable
            // at byte 8. With false the encoder refuses it, so callers should pass an array, which
            // may be empty.
            if (audioInputDeviceCapabilitiesArr != null) {
                // Reserves one pointer slot per element behind the pointer at byte 8; -1 imposes
                // no fixed length.
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.capabilities.length, 8, -1);
                int i = 0;
                while (true) {
                    AudioInputDeviceCapabilities[] elements = this.capabilities;
                    if (i < elements.length) {
                        // Each element is encoded as its own struct, with its pointer stored at 8
                        // + 8*i, the same slot decode reads. The loop ends encode by returning
                        // once i reaches the length.
                        arrayEncoder.encode(elements[i], (i * 8) + 8, false);
                        i++;
                    } else {
                        return;
                    }
                }
            } else {
                structEncoder.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Request struct for ordinal 4. It has no fields, so on the wire it is only the 8-byte header.
     */
    public static final class MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];

        public MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams(int i) {
            super(8, i);
        }

        public static MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Only the header is read and checked, since nothing follows it; the version it
                // carries goes to the constructor.
                return new MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the header. The returned encoder is not kept, because there are no
            // fields to place.
            encoder.getEncoderAtDataOffset(defaultInstance);
        }
    }

    /**
     * Request for ordinal 3, 16 bytes long: the header plus a pointer at byte 8 to the encoded
     * deviceId string.
     */
    public static final class MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public String deviceId;

        public MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams = new MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // deviceId is read as non-nullable, so a request without a string fails to decode.
                // An empty string is still accepted.
                mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams.deviceId = decoder.readString(8, false);
                return mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Encodes deviceId as a non-nullable string at byte 8, the offset decode reads; a null
            // deviceId cannot be sent.
            encoder.getEncoderAtDataOffset(defaultInstance).encode(this.deviceId, 8, false);
        }
    }

    /**
     * Caller-side reply handler for getAvailableVideoInputDeviceFormats, ordinal 3. Proxy
     * registers it with acceptWithResponder, and the reply arrives in accept.
     */
    public static class MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDevicesDispatcherHost.GetAvailableVideoInputDeviceFormats_Response mCallback;

        public MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParamsForwardToCallback(MediaDevicesDispatcherHost.GetAvailableVideoInputDeviceFormats_Response getAvailableVideoInputDeviceFormats_Response) {
            this.mCallback = getAvailableVideoInputDeviceFormats_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Accepts only a response (flag 2) to message type 3. A reply that carries another
                // ordinal is refused before decoding.
                if (!serviceMessage.getHeader().validateHeader(3, 2)) {
                    return false;
                }
                // Only the decoded formats array reaches the callback; returning true tells the
                // receiver the reply was handled.
                this.mCallback.respond(MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams.deserialize(serviceMessage.getPayload()).formats);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 3 given to the implementation. Its respond builds the formats reply
     * and sends it on the stored receiver under the request id captured at dispatch.
     */
    public static class MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParamsProxyToResponder implements MediaDevicesDispatcherHost.GetAvailableVideoInputDeviceFormats_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(VideoCaptureFormat[] videoCaptureFormatArr) {
            MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams = new MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams();
            mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams.formats = videoCaptureFormatArr;
            // Type 3 with response flag 2 and the id from the incoming call, matching the check in
            // the caller's ForwardToCallback.
            this.mMessageReceiver.accept(mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams.serializeWithHeader(this.mCore, new MessageHeader(3, 2, this.mRequestId)));
        }
    }

    /**
     * Reply for ordinal 3, 16 bytes long: the header plus a non-nullable pointer at byte 8 to an
     * array of pointers to VideoCaptureFormat structs.
     */
    public static final class MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public VideoCaptureFormat[] formats;

        public MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams = new MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The array pointer at byte 8 is mandatory. Its pointer-array header then gives
                // the element count, with no fixed length required.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams.formats = new VideoCaptureFormat[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Format i is read from the pointer at 8 + 8*i of the array. For three formats
                    // that means slots 8, 16 and 24, each non-nullable.
                    mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams.formats[i] = VideoCaptureFormat.deserialize(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            VideoCaptureFormat[] videoCaptureFormatArr = this.formats;
            // A null formats array goes to the null-pointer branch, which is flagged non-nullable
            // just as decode expects a present array.
            if (videoCaptureFormatArr != null) {
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.formats.length, 8, -1);
                int i = 0;
                while (true) {
                    VideoCaptureFormat[] elements = this.formats;
                    if (i < elements.length) {
                        // Writes each format struct behind slot 8 + 8*i, matching the reads in
                        // decode, then returns once every element is placed.
                        arrayEncoder.encode(elements[i], (i * 8) + 8, false);
                        i++;
                    } else {
                        return;
                    }
                }
            } else {
                structEncoder.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Request for ordinal 2. It uses the same 16-byte layout as ordinal 3, with deviceId as a
     * string pointer at byte 8.
     */
    public static final class MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public String deviceId;

        public MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams = new MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Non-nullable string at byte 8; a missing deviceId makes the whole request fail
                // to decode.
                mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams.deviceId = decoder.readString(8, false);
                return mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes deviceId at byte 8 as non-nullable, mirroring decode.
            encoder.getEncoderAtDataOffset(defaultInstance).encode(this.deviceId, 8, false);
        }
    }

    /**
     * Caller-side reply handler for getAllVideoInputDeviceFormats, ordinal 2, which Proxy pairs
     * with the request it sends.
     */
    public static class MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDevicesDispatcherHost.GetAllVideoInputDeviceFormats_Response mCallback;

        public MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParamsForwardToCallback(MediaDevicesDispatcherHost.GetAllVideoInputDeviceFormats_Response getAllVideoInputDeviceFormats_Response) {
            this.mCallback = getAllVideoInputDeviceFormats_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 2 with the response flag; any mismatch returns false without
                // calling the callback.
                if (!serviceMessage.getHeader().validateHeader(2, 2)) {
                    return false;
                }
                // Decodes the reply struct and passes only its formats array to the caller.
                this.mCallback.respond(MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams.deserialize(serviceMessage.getPayload()).formats);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 2. It keeps the core, the reply receiver and the request id so the
     * implementation can answer after dispatch returns.
     */
    public static class MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParamsProxyToResponder implements MediaDevicesDispatcherHost.GetAllVideoInputDeviceFormats_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(VideoCaptureFormat[] videoCaptureFormatArr) {
            MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams = new MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams();
            mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams.formats = videoCaptureFormatArr;
            // Reply header (2, 2, id): ordinal 2, response flag and the original request id.
            this.mMessageReceiver.accept(mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams.serializeWithHeader(this.mCore, new MessageHeader(2, 2, this.mRequestId)));
        }
    }

    /**
     * Reply for ordinal 2. Its layout is identical to the ordinal 3 reply, with one pointer at
     * byte 8 to an array of VideoCaptureFormat pointers.
     */
    public static final class MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public VideoCaptureFormat[] formats;

        public MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams = new MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                // Sizes the Java array from the count in the array header before filling it, so
                // the result has exactly that many entries.
                mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams.formats = new VideoCaptureFormat[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Element i comes from slot 8 + 8*i, and null slots are rejected.
                    mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams.formats[i] = VideoCaptureFormat.deserialize(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            VideoCaptureFormat[] videoCaptureFormatArr = this.formats;
            // A non-null array is encoded as a pointer array at byte 8 with one slot per format; a
            // null array takes the non-nullable null-pointer branch.
            if (videoCaptureFormatArr != null) {
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.formats.length, 8, -1);
                int i = 0;
                while (true) {
                    VideoCaptureFormat[] elements = this.formats;
                    if (i < elements.length) {
                        arrayEncoder.encode(elements[i], (i * 8) + 8, false);
                        i++;
                    } else {
                        return;
                    }
                }
            } else {
                structEncoder.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Request for ordinal 1. It has no fields, so only the 8-byte header is sent.
     */
    public static final class MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(8, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];

        public MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams(int i) {
            super(8, i);
        }

        public static MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Checks the header and returns a struct carrying only the version.
                return new MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes just the 8-byte header.
            encoder.getEncoderAtDataOffset(defaultInstance);
        }
    }

    /**
     * Caller-side reply handler for getVideoInputCapabilities, ordinal 1.
     */
    public static class MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDevicesDispatcherHost.GetVideoInputCapabilities_Response mCallback;

        public MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParamsForwardToCallback(MediaDevicesDispatcherHost.GetVideoInputCapabilities_Response getVideoInputCapabilities_Response) {
            this.mCallback = getVideoInputCapabilities_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Only a response to message type 1 is accepted; anything else returns false.
                if (!serviceMessage.getHeader().validateHeader(1, 2)) {
                    return false;
                }
                // Passes the decoded VideoInputDeviceCapabilities array to the caller's callback.
                this.mCallback.respond(MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams.deserialize(serviceMessage.getPayload()).capabilities);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 1 handed to the implementation; respond sends one reply under the
     * stored request id.
     */
    public static class MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParamsProxyToResponder implements MediaDevicesDispatcherHost.GetVideoInputCapabilities_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(VideoInputDeviceCapabilities[] videoInputDeviceCapabilitiesArr) {
            MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams = new MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams();
            mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams.capabilities = videoInputDeviceCapabilitiesArr;
            // Header (1, 2, id): ordinal 1, response flag and the request id captured at dispatch.
            this.mMessageReceiver.accept(mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams.serializeWithHeader(this.mCore, new MessageHeader(1, 2, this.mRequestId)));
        }
    }

    /**
     * Reply for ordinal 1, 16 bytes long, holding one non-nullable pointer at byte 8 to an array
     * of VideoInputDeviceCapabilities pointers.
     */
    public static final class MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public VideoInputDeviceCapabilities[] capabilities;

        public MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams = new MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The array behind byte 8 must be present. Its header gives the element count,
                // with no fixed length required.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams.capabilities = new VideoInputDeviceCapabilities[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Capability i is decoded from the non-nullable pointer at slot 8 + 8*i; with
                    // two entries those are slots 8 and 16.
                    mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams.capabilities[i] = VideoInputDeviceCapabilities.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
                return mediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            VideoInputDeviceCapabilities[] videoInputDeviceCapabilitiesArr = this.capabilities;
            // A present array is written as a pointer array at byte 8 with one slot per element;
            // otherwise a non-nullable null pointer is written there.
            if (videoInputDeviceCapabilitiesArr != null) {
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.capabilities.length, 8, -1);
                int i = 0;
                while (true) {
                    VideoInputDeviceCapabilities[] elements = this.capabilities;
                    if (i < elements.length) {
                        arrayEncoder.encode(elements[i], (i * 8) + 8, false);
                        i++;
                    } else {
                        return;
                    }
                }
            } else {
                structEncoder.encodeNullPointer(8, false);
            }
        }
    }

    /**
     * Request for ordinal 0, 16 bytes long. After the header, five booleans are packed into bits 0
     * to 4 of byte 8, and the remaining bits and bytes are padding.
     */
    public static final class MediaDevicesDispatcherHostEnumerateDevicesParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(16, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        /**
         * Stored at bit 4 of byte 8. The order of the field declarations differs from the bit
         * order, which runs from flagOne at bit 0 to flagFive at bit 4.
         */
        public boolean flagFive;
        public boolean flagFour;
        public boolean flagOne;
        public boolean flagThree;
        public boolean flagTwo;

        public MediaDevicesDispatcherHostEnumerateDevicesParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostEnumerateDevicesParams(int i) {
            super(16, i);
        }

        public static MediaDevicesDispatcherHostEnumerateDevicesParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostEnumerateDevicesParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostEnumerateDevicesParams mediaDevicesDispatcherHostEnumerateDevicesParams = new MediaDevicesDispatcherHostEnumerateDevicesParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Reads bits 0 to 4 in the order One to Five, the same mapping encode writes. For
                // example, if only flagThree is true, byte 8 holds the value 4.
                mediaDevicesDispatcherHostEnumerateDevicesParams.flagOne = decoder.readBoolean(8, 0);
                mediaDevicesDispatcherHostEnumerateDevicesParams.flagTwo = decoder.readBoolean(8, 1);
                mediaDevicesDispatcherHostEnumerateDevicesParams.flagThree = decoder.readBoolean(8, 2);
                mediaDevicesDispatcherHostEnumerateDevicesParams.flagFour = decoder.readBoolean(8, 3);
                mediaDevicesDispatcherHostEnumerateDevicesParams.flagFive = decoder.readBoolean(8, 4);
                return mediaDevicesDispatcherHostEnumerateDevicesParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            // All five flags go into byte 8 of this struct. Changing any bit index here without
            // changing decode would swap flags between the two ends.
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            structEncoder.encode(this.flagOne, 8, 0);
            structEncoder.encode(this.flagTwo, 8, 1);
            structEncoder.encode(this.flagThree, 8, 2);
            structEncoder.encode(this.flagFour, 8, 3);
            structEncoder.encode(this.flagFive, 8, 4);
        }
    }

    /**
     * Caller-side reply handler for enumerateDevices, ordinal 0. It spreads the three decoded
     * arrays over the callback's three parameters.
     */
    public static class MediaDevicesDispatcherHostEnumerateDevicesResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final MediaDevicesDispatcherHost.EnumerateDevices_Response mCallback;

        public MediaDevicesDispatcherHostEnumerateDevicesResponseParamsForwardToCallback(MediaDevicesDispatcherHost.EnumerateDevices_Response enumerateDevices_Response) {
            this.mCallback = enumerateDevices_Response;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                // Requires type 0 with response flag 2; any mismatch returns false without
                // decoding.
                if (!serviceMessage.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                MediaDevicesDispatcherHostEnumerateDevicesResponseParams params = MediaDevicesDispatcherHostEnumerateDevicesResponseParams.deserialize(serviceMessage.getPayload());
                // Passes deviceInfos, videoCapabilities and audioCapabilities in that order,
                // matching the order of the respond parameters in the responder below.
                this.mCallback.respond(params.deviceInfos, params.videoCapabilities, params.audioCapabilities);
                return true;
            } catch (DeserializationException unused) {
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 0. It packs the implementation's three arrays into one reply struct.
     */
    public static class MediaDevicesDispatcherHostEnumerateDevicesResponseParamsProxyToResponder implements MediaDevicesDispatcherHost.EnumerateDevices_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public MediaDevicesDispatcherHostEnumerateDevicesResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void respond(MediaDeviceInfo[][] mediaDeviceInfoArr, VideoInputDeviceCapabilities[] videoInputDeviceCapabilitiesArr, AudioInputDeviceCapabilities[] audioInputDeviceCapabilitiesArr) {
            MediaDevicesDispatcherHostEnumerateDevicesResponseParams mediaDevicesDispatcherHostEnumerateDevicesResponseParams = new MediaDevicesDispatcherHostEnumerateDevicesResponseParams();
            mediaDevicesDispatcherHostEnumerateDevicesResponseParams.deviceInfos = mediaDeviceInfoArr;
            mediaDevicesDispatcherHostEnumerateDevicesResponseParams.videoCapabilities = videoInputDeviceCapabilitiesArr;
            mediaDevicesDispatcherHostEnumerateDevicesResponseParams.audioCapabilities = audioInputDeviceCapabilitiesArr;
            // Header (0, 2, id): ordinal 0, response flag and the request id from the original
            // call.
            this.mMessageReceiver.accept(mediaDevicesDispatcherHostEnumerateDevicesResponseParams.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Reply for ordinal 0, 32 bytes long: the header, then three non-nullable pointers at bytes 8,
     * 16 and 24 for deviceInfos, videoCapabilities and audioCapabilities.
     */
    public static final class MediaDevicesDispatcherHostEnumerateDevicesResponseParams extends Struct {
        public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
        public static final DataHeader defaultInstance = VERSION_ARRAY[0];
        public AudioInputDeviceCapabilities[] audioCapabilities;
        /**
         * Array of groups. On the wire each inner array is its own pointer array, reached through
         * one slot of the outer array.
         */
        public MediaDeviceInfo[][] deviceInfos;
        public VideoInputDeviceCapabilities[] videoCapabilities;

        public MediaDevicesDispatcherHostEnumerateDevicesResponseParams() {
            this(0);
        }

        public MediaDevicesDispatcherHostEnumerateDevicesResponseParams(int i) {
            super(32, i);
        }

        public static MediaDevicesDispatcherHostEnumerateDevicesResponseParams deserialize(Message message) {
            return decode(new Decoder(message));
        }

        public static MediaDevicesDispatcherHostEnumerateDevicesResponseParams decode(Decoder decoder) {
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                MediaDevicesDispatcherHostEnumerateDevicesResponseParams mediaDevicesDispatcherHostEnumerateDevicesResponseParams = new MediaDevicesDispatcherHostEnumerateDevicesResponseParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The outer array at byte 8 holds one pointer per group and must be present.
                Decoder arrayDecoder = decoder.readPointer(8, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                mediaDevicesDispatcherHostEnumerateDevicesResponseParams.deviceInfos = new MediaDeviceInfo[arrayHeader.elementsOrVersion][];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Group i's pointer sits at 8 + 8*i of the outer array and leads to a second
                    // pointer array whose element j is at 8 + 8*j. With two groups of three
                    // devices, the outer slots are 8 and 16, and each inner array uses slots 8, 16
                    // and 24.
                    Decoder innerDecoder = arrayDecoder.readPointer((i * 8) + 8, false);
                    DataHeader innerHeader = innerDecoder.readDataHeaderForPointerArray(-1);
                    // Inner arrays may differ in length; each is sized from its own header, and a
                    // null group fails the decode.
                    mediaDevicesDispatcherHostEnumerateDevicesResponseParams.deviceInfos[i] = new MediaDeviceInfo[innerHeader.elementsOrVersion];
                    for (int i2 = 0; i2 < innerHeader.elementsOrVersion; i2++) {
                        mediaDevicesDispatcherHostEnumerateDevicesResponseParams.deviceInfos[i][i2] = MediaDeviceInfo.decode(innerDecoder.readPointer((i2 * 8) + 8, false));
                    }
                }
                // The video array at byte 16 is read in the same single-level way as the other
                // response arrays.
                Decoder videoDecoder = decoder.readPointer(16, false);
                DataHeader videoHeader = videoDecoder.readDataHeaderForPointerArray(-1);
                mediaDevicesDispatcherHostEnumerateDevicesResponseParams.videoCapabilities = new VideoInputDeviceCapabilities[videoHeader.elementsOrVersion];
                for (int i3 = 0; i3 < videoHeader.elementsOrVersion; i3++) {
                    mediaDevicesDispatcherHostEnumerateDevicesResponseParams.videoCapabilities[i3] = VideoInputDeviceCapabilities.decode(videoDecoder.readPointer((i3 * 8) + 8, false));
                }
                // The audio array is at byte 24. The three fields are decoded in offset order, the
                // same order encode writes them.
                Decoder audioDecoder = decoder.readPointer(24, false);
                DataHeader audioHeader = audioDecoder.readDataHeaderForPointerArray(-1);
                mediaDevicesDispatcherHostEnumerateDevicesResponseParams.audioCapabilities = new AudioInputDeviceCapabilities[audioHeader.elementsOrVersion];
                for (int i4 = 0; i4 < audioHeader.elementsOrVersion; i4++) {
                    mediaDevicesDispatcherHostEnumerateDevicesResponseParams.audioCapabilities[i4] = AudioInputDeviceCapabilities.decode(audioDecoder.readPointer((i4 * 8) + 8, false));
                }
                return mediaDevicesDispatcherHostEnumerateDevicesResponseParams;
            } finally {
                decoder.decreaseStackDepth();
            }
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder structEncoder = encoder.getEncoderAtDataOffset(defaultInstance);
            MediaDeviceInfo[][] mediaDeviceInfoArr = this.deviceInfos;
            if (mediaDeviceInfoArr != null) {
                // Outer array at byte 8 with one slot per group; a null deviceInfos instead goes
                // to the non-nullable null-pointer branch.
                Encoder arrayEncoder = structEncoder.encodePointerArray(this.deviceInfos.length, 8, -1);
                int i = 0;
                while (true) {
                    MediaDeviceInfo[][] groups = this.deviceInfos;
                    if (i >= groups.length) {
                        break;
                    }
                    // A null group is written as a null pointer flagged non-nullable at its slot;
                    // with false the encoder refuses it, in line with decode rejecting null
                    // groups.
                    if (groups[i] == null) {
                        arrayEncoder.encodeNullPointer((i * 8) + 8, false);
                    } else {
                        // Group i gets its own pointer array, whose pointer is stored at slot 8 +
                        // 8*i of the outer array.
                        Encoder innerEncoder = arrayEncoder.encodePointerArray(groups[i].length, (i * 8) + 8, -1);
                        int i2 = 0;
                        while (true) {
                            MediaDeviceInfo[][] currentGroups = this.deviceInfos;
                            if (i2 >= currentGroups[i].length) {
                                break;
                            }
                            // Each MediaDeviceInfo is encoded as a struct behind slot 8 + 8*j of
                            // its group's array.
                            innerEncoder.encode(currentGroups[i][i2], (i2 * 8) + 8, false);
                            i2++;
                        }
                    }
                    i++;
                }
            } else {
                structEncoder.encodeNullPointer(8, false);
            }
            // Second field, at byte 16; it is written after the groups, but its offset is fixed
            // regardless of how many groups there are.
            VideoInputDeviceCapabilities[] videoInputDeviceCapabilitiesArr = this.videoCapabilities;
            if (videoInputDeviceCapabilitiesArr != null) {
                Encoder videoEncoder = structEncoder.encodePointerArray(this.videoCapabilities.length, 16, -1);
                int i3 = 0;
                while (true) {
                    VideoInputDeviceCapabilities[] videoElements = this.videoCapabilities;
                    if (i3 >= videoElements.length) {
                        break;
                    }
                    videoEncoder.encode(videoElements[i3], (i3 * 8) + 8, false);
                    i3++;
                }
            } else {
                structEncoder.encodeNullPointer(16, false);
            }
            // Third field, at byte 24. The inner loop returns once every element is written, which
            // ends encode.
            AudioInputDeviceCapabilities[] audioInputDeviceCapabilitiesArr = this.audioCapabilities;
            if (audioInputDeviceCapabilitiesArr != null) {
                Encoder audioEncoder = structEncoder.encodePointerArray(this.audioCapabilities.length, 24, -1);
                int i4 = 0;
                while (true) {
                    AudioInputDeviceCapabilities[] audioElements = this.audioCapabilities;
                    if (i4 < audioElements.length) {
                        audioEncoder.encode(audioElements[i4], (i4 * 8) + 8, false);
                        i4++;
                    } else {
                        return;
                    }
                }
            } else {
                structEncoder.encodeNullPointer(24, false);
            }
        }
    }

    /**
     * Caller-side implementation of the interface. Each method builds a params struct, serializes
     * it with a header naming its ordinal, and hands it to the proxy handler's receiver.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaDevicesDispatcherHost.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiverWithResponder) {
            super(core, messageReceiverWithResponder);
        }

        @Override
        public void getVideoInputCapabilities(MediaDevicesDispatcherHost.GetVideoInputCapabilities_Response getVideoInputCapabilities_Response) {
            // Header (1, 1, 0): ordinal 1, flag 1 asking for a reply, and request id 0. The
            // ForwardToCallback receiver passed alongside is what later handles the reply.
            getProxyHandler().getMessageReceiver().acceptWithResponder(new MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1, 1, 0)), new MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParamsForwardToCallback(getVideoInputCapabilities_Response));
        }

        @Override
        public void getAllVideoInputDeviceFormats(String str, MediaDevicesDispatcherHost.GetAllVideoInputDeviceFormats_Response getAllVideoInputDeviceFormats_Response) {
            MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams = new MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams();
            mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams.deviceId = str;
            // Ordinal 2 with the reply flag. The deviceId is copied into the params struct, and it
            // must be non-null for encoding to succeed.
            getProxyHandler().getMessageReceiver().acceptWithResponder(mediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2, 1, 0)), new MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParamsForwardToCallback(getAllVideoInputDeviceFormats_Response));
        }

        @Override
        public void getAvailableVideoInputDeviceFormats(String str, MediaDevicesDispatcherHost.GetAvailableVideoInputDeviceFormats_Response getAvailableVideoInputDeviceFormats_Response) {
            MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams = new MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams();
            mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams.deviceId = str;
            // Ordinal 3. It takes the same steps as getAllVideoInputDeviceFormats, but its reply
            // goes through the ordinal 3 handler.
            getProxyHandler().getMessageReceiver().acceptWithResponder(mediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3, 1, 0)), new MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParamsForwardToCallback(getAvailableVideoInputDeviceFormats_Response));
        }

        @Override
        public void getAudioInputCapabilities(MediaDevicesDispatcherHost.GetAudioInputCapabilities_Response getAudioInputCapabilities_Response) {
            // Ordinal 4. The params struct has no fields, so the message is just a header plus an
            // empty struct.
            getProxyHandler().getMessageReceiver().acceptWithResponder(new MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams().serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4, 1, 0)), new MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParamsForwardToCallback(getAudioInputCapabilities_Response));
        }

        @Override
        public void enumerateDevices(boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour, boolean flagFive, MediaDevicesDispatcherHost.EnumerateDevices_Response enumerateDevices_Response) {
            MediaDevicesDispatcherHostEnumerateDevicesParams mediaDevicesDispatcherHostEnumerateDevicesParams = new MediaDevicesDispatcherHostEnumerateDevicesParams();
            mediaDevicesDispatcherHostEnumerateDevicesParams.flagOne = flagOne;
            mediaDevicesDispatcherHostEnumerateDevicesParams.flagTwo = flagTwo;
            mediaDevicesDispatcherHostEnumerateDevicesParams.flagThree = flagThree;
            mediaDevicesDispatcherHostEnumerateDevicesParams.flagFour = flagFour;
            mediaDevicesDispatcherHostEnumerateDevicesParams.flagFive = flagFive;
            // The five booleans keep their order into bits 0 to 4 of the params. The message goes
            // out as ordinal 0 with the reply flag.
            getProxyHandler().getMessageReceiver().acceptWithResponder(mediaDevicesDispatcherHostEnumerateDevicesParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new MediaDevicesDispatcherHostEnumerateDevicesResponseParamsForwardToCallback(enumerateDevices_Response));
        }

        @Override
        public void setCaptureHandleConfig(CaptureHandleConfig captureHandleConfig) {
            MediaDevicesDispatcherHostSetCaptureHandleConfigParams mediaDevicesDispatcherHostSetCaptureHandleConfigParams = new MediaDevicesDispatcherHostSetCaptureHandleConfigParams();
            mediaDevicesDispatcherHostSetCaptureHandleConfigParams.config = captureHandleConfig;
            // One-way message: MessageHeader(6) carries only the type and is sent through accept
            // with no responder, so no reply is awaited.
            getProxyHandler().getMessageReceiver().accept(mediaDevicesDispatcherHostSetCaptureHandleConfigParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void addMediaDevicesListener(boolean flagOne, boolean flagTwo, boolean flagThree, MediaDevicesListener mediaDevicesListener) {
            MediaDevicesDispatcherHostAddMediaDevicesListenerParams mediaDevicesDispatcherHostAddMediaDevicesListenerParams = new MediaDevicesDispatcherHostAddMediaDevicesListenerParams();
            mediaDevicesDispatcherHostAddMediaDevicesListenerParams.flagOne = flagOne;
            mediaDevicesDispatcherHostAddMediaDevicesListenerParams.flagTwo = flagTwo;
            mediaDevicesDispatcherHostAddMediaDevicesListenerParams.flagThree = flagThree;
            mediaDevicesDispatcherHostAddMediaDevicesListenerParams.listener = mediaDevicesListener;
            // One-way message type 5, with the three flags and the listener embedded in the
            // payload.
            getProxyHandler().getMessageReceiver().accept(mediaDevicesDispatcherHostAddMediaDevicesListenerParams.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }
    }

    /**
     * Serving-side dispatcher that decodes each incoming message and calls the bound
     * implementation returned by getImpl.
     */
    public static final class Stub extends Interface.Stub<MediaDevicesDispatcherHost> {
        public Stub(Core core, MediaDevicesDispatcherHost mediaDevicesDispatcherHost) {
            super(core, mediaDevicesDispatcherHost);
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flags follow the message's own bit 4: 4 if that bit is set, 0
                // otherwise. For example, a plain one-way message with no flags is checked against
                // 0.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                // Dispatch by type: -2 is routed to the control helper with this interface's
                // manager, 5 and 6 are the one-way methods, and any other type returns false.
                if (type != -2) {
                    if (type != 5) {
                        if (type != 6) {
                            return false;
                        }
                        // Ordinal 6 decodes the config and passes it to the implementation; no
                        // reply is produced.
                        MediaDevicesDispatcherHostSetCaptureHandleConfigParams params = MediaDevicesDispatcherHostSetCaptureHandleConfigParams.deserialize(serviceMessage.getPayload());
                        getImpl().setCaptureHandleConfig(params.config);
                        return true;
                    }
                    // Ordinal 5 hands the three flags and the decoded listener to the
                    // implementation.
                    MediaDevicesDispatcherHostAddMediaDevicesListenerParams params = MediaDevicesDispatcherHostAddMediaDevicesListenerParams.deserialize(serviceMessage.getPayload());
                    getImpl().addMediaDevicesListener(params.flagOne, params.flagTwo, params.flagThree, params.listener);
                    return true;
                } else {
                    // Interface control message without a response.
                    return InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaDevicesDispatcherHost_Internal.manager, serviceMessage);
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false rather
                // than thrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage serviceMessage = message.asServiceMessage();
                MessageHeader header = serviceMessage.getHeader();
                // The expected flags are 1, the reply flag, or 5 when bit 4 is also set. For
                // example, a plain request sent by Proxy with flags 1 is checked against 1.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                int type = header.getType();
                // -1 is routed to the control helper; types 0 to 4 are the methods that reply, and
                // any other type returns false.
                if (type != -1) {
                    if (type == 0) {
                        MediaDevicesDispatcherHostEnumerateDevicesParams params = MediaDevicesDispatcherHostEnumerateDevicesParams.deserialize(serviceMessage.getPayload());
                        // The responder captures the core, the reply receiver and this request's
                        // id, so the implementation can answer later through respond.
                        getImpl().enumerateDevices(params.flagOne, params.flagTwo, params.flagThree, params.flagFour, params.flagFive, new MediaDevicesDispatcherHostEnumerateDevicesResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type == 1) {
                        // The empty params are decoded only so that a malformed payload still
                        // fails; the result is discarded.
                        MediaDevicesDispatcherHostGetVideoInputCapabilitiesParams.deserialize(serviceMessage.getPayload());
                        getImpl().getVideoInputCapabilities(new MediaDevicesDispatcherHostGetVideoInputCapabilitiesResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type == 2) {
                        MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams params = MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsParams.deserialize(serviceMessage.getPayload());
                        // Passes the decoded deviceId with a responder that replies as ordinal 2.
                        getImpl().getAllVideoInputDeviceFormats(params.deviceId, new MediaDevicesDispatcherHostGetAllVideoInputDeviceFormatsResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type == 3) {
                        MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams params = MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsParams.deserialize(serviceMessage.getPayload());
                        // Same steps as ordinal 2, but the responder replies as ordinal 3.
                        getImpl().getAvailableVideoInputDeviceFormats(params.deviceId, new MediaDevicesDispatcherHostGetAvailableVideoInputDeviceFormatsResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    } else if (type != 4) {
                        return false;
                    } else {
                        // Decoded only to check the payload, as for ordinal 1; the implementation
                        // receives just the responder.
                        MediaDevicesDispatcherHostGetAudioInputCapabilitiesParams.deserialize(serviceMessage.getPayload());
                        getImpl().getAudioInputCapabilities(new MediaDevicesDispatcherHostGetAudioInputCapabilitiesResponseParamsProxyToResponder(getCore(), messageReceiver, header.getRequestId()));
                        return true;
                    }
                } else {
                    // Interface control message that expects a response.
                    return InterfaceControlMessagesHelper.handleRun(getCore(), MediaDevicesDispatcherHost_Internal.manager, serviceMessage, messageReceiver);
                }
            } catch (DeserializationException e) {
                // As in accept, a payload that fails to decode is logged to standard error and
                // yields false, and no responder is created.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
