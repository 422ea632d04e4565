/*
 * Carries the media session service calls across a message pipe in both directions. A caller
 * holding a Proxy invokes one of eight one-way methods. Each method builds the matching params
 * struct, serializes it under a header whose type number names the method, and hands it to the
 * proxy's message receiver with no reply expected. On the receiving end the Stub reads that type
 * number, decodes the payload with the same params struct and calls the same method on its
 * implementation. MANAGER ties the two ends together: it builds either side and is handed to the
 * control-message helpers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Struct;

class MediaSessionService_Internal {
    /**
     * Factory shared by both ends. buildProxy wraps an outgoing receiver in a Proxy and buildStub
     * wraps a local implementation in a Stub. The Stub also passes this same object to the
     * interface control-message helpers, so the name and version reported here are the ones they
     * work with.
     */
    public static final org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.MediaSessionService, org.chromium.blink.mojom.MediaSessionService.Proxy> MANAGER = new org.chromium.mojo.bindings.Interface.Manager<org.chromium.blink.mojom.MediaSessionService, org.chromium.blink.mojom.MediaSessionService.Proxy>() {
        public String getName() {
            return "blink.mojom.MediaSessionService";
        }

        public int getVersion() {
            return 0;
        }

        public org.chromium.blink.mojom.MediaSessionService[] buildArray(int size) {
            return new org.chromium.blink.mojom.MediaSessionService[size];
        }

        public org.chromium.blink.mojom.MediaSessionService_Internal.Proxy buildProxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            return new org.chromium.blink.mojom.MediaSessionService_Internal.Proxy(core, messageReceiver);
        }

        public org.chromium.blink.mojom.MediaSessionService_Internal.Stub buildStub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.MediaSessionService impl) {
            return new org.chromium.blink.mojom.MediaSessionService_Internal.Stub(core, impl);
        }
    };

    /**
     * Client side of the interface. Every method is fire-and-forget: it returns as soon as the
     * serialized message has been given to the receiver, and it ignores the boolean that accept
     * returns.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.MediaSessionService.Proxy {
        public Proxy(org.chromium.mojo.system.Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Ordinal 0. The Stub's case 0 decodes the same params struct and calls setClient, so the
         * number in the header and that case label must always change together.
         */
        public void setClient(org.chromium.blink.mojom.MediaSessionClient client) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetClientParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetClientParams();
            _message.client = client;
            // serializeWithHeader writes a message header carrying the ordinal, followed by the
            // 16-byte params struct. The Core from the proxy handler is passed in because the
            // struct holds an interface field that the encoder must place into the message.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }

        /**
         * The state int is sent exactly as the caller gives it; only the receiving side's decode
         * checks and converts it.
         */
        public void setPlaybackState(int state) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetPlaybackStateParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetPlaybackStateParams();
            _message.state = state;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }

        /**
         * A null position is accepted, because the params struct encodes this field as a nullable
         * pointer at offset 8; the same holds for metadata below.
         */
        public void setPosition(org.chromium.media_session.mojom.MediaPosition position) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetPositionStateParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetPositionStateParams();
            _message.position = position;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2)));
        }

        public void setMetadata(org.chromium.blink.mojom.SpecMediaMetadata metadata) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetMetadataParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetMetadataParams();
            _message.metadata = metadata;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(3)));
        }

        /**
         * Ordinals do not follow the order of the methods here: disableAction sends 7,
         * enableAction 6, setCameraState 5 and setMicrophoneState 4. Each matches the Stub case
         * that calls the same method, so reordering these methods is harmless but renumbering any
         * one of them is not.
         */
        public void disableAction(int action) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceDisableActionParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceDisableActionParams();
            _message.action = action;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(7)));
        }

        public void enableAction(int action) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceEnableActionParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceEnableActionParams();
            _message.action = action;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(6)));
        }

        public void setCameraState(int state) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetCameraStateParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetCameraStateParams();
            _message.state = state;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(5)));
        }

        public void setMicrophoneState(int state) {
            org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetMicrophoneStateParams _message = new org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetMicrophoneStateParams();
            _message.state = state;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(4)));
        }
    }

    /**
     * Server side of the interface. It decodes incoming messages and calls the implementation
     * obtained through getImpl, and it sends no replies for any of the eight methods.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<org.chromium.blink.mojom.MediaSessionService> {
        public Stub(org.chromium.mojo.system.Core core, org.chromium.blink.mojom.MediaSessionService impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply. A false return means the message was rejected,
         * for one of three reasons: its header failed validation, its type was unknown, or its
         * payload could not be decoded.
         */
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // The expected flags mirror bit 4 of the header rather than requiring it: 4 when
                // the header carries that bit and 0 otherwise. A header that fails validateHeader
                // is refused before any payload is decoded.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                boolean handled;
                switch (header.getType()) {
                    // Type -2 is an interface control message. The helper handles it using
                    // MANAGER, and its result is returned unchanged.
                    case -2:
                        handled = org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(org.chromium.blink.mojom.MediaSessionService_Internal.MANAGER, messageWithHeader);
                        return handled;
                    // Each case decodes the payload with the params struct the Proxy used for the
                    // same ordinal and forwards that struct's single field. True is returned once
                    // the implementation call returns, for example type 6 decodes the
                    // enable-action struct and calls enableAction.
                    case 0:
                        getImpl().setClient(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetClientParams.deserialize(messageWithHeader.getPayload()).client);
                        return true;
                    case 1:
                        getImpl().setPlaybackState(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetPlaybackStateParams.deserialize(messageWithHeader.getPayload()).state);
                        return true;
                    case 2:
                        getImpl().setPosition(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetPositionStateParams.deserialize(messageWithHeader.getPayload()).position);
                        return true;
                    case 3:
                        getImpl().setMetadata(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetMetadataParams.deserialize(messageWithHeader.getPayload()).metadata);
                        return true;
                    case 4:
                        getImpl().setMicrophoneState(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetMicrophoneStateParams.deserialize(messageWithHeader.getPayload()).state);
                        return true;
                    case 5:
                        getImpl().setCameraState(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceSetCameraStateParams.deserialize(messageWithHeader.getPayload()).state);
                        return true;
                    case 6:
                        getImpl().enableAction(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceEnableActionParams.deserialize(messageWithHeader.getPayload()).action);
                        return true;
                    case 7:
                        getImpl().disableAction(org.chromium.blink.mojom.MediaSessionService_Internal.MediaSessionServiceDisableActionParams.deserialize(messageWithHeader.getPayload()).action);
                        return true;
                    // Unknown ordinals are reported as unhandled rather than silently dropped.
                    default:
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Only type -1 is accepted here, since none of the eight methods expects a reply. Any
         * other type, even a valid method ordinal such as 0, returns false.
         */
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver responder) {
            try {
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Same mirroring of bit 4 as in accept, but with 1 added to the expected value,
                // giving 5 when bit 4 is set and 1 when it is not.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                if (header.getType() != -1) {
                    return false;
                }
                // getCore, MANAGER and the responder are all handed to the helper, which serves
                // the control request for this interface.
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(getCore(), org.chromium.blink.mojom.MediaSessionService_Internal.MANAGER, messageWithHeader, responder);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Payload of ordinal 0, holding one interface field. Its size of 16 is the 8-byte struct
     * header plus one 8-byte slot at offset 8. Only version 0 is listed in VERSION_ARRAY, so an
     * incoming header is checked against that single entry.
     */
    public static final class MediaSessionServiceSetClientParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public org.chromium.blink.mojom.MediaSessionClient client;

        /**
         * Validates the data header and builds the instance with the version found there. It then
         * reads the non-nullable client at offset 8 through the client's manager. If decoder0 is
         * null it returns null instead, which lets a caller pass the result of a nullable pointer
         * read straight in.
         */
        public static MediaSessionServiceSetClientParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // The depth is raised before reading and lowered in the finally block, so it is
            // restored even when a read throws. Any nested decode runs while this increase is
            // still in effect.
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceSetClientParams result = new MediaSessionServiceSetClientParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.client = decoder0.readServiceInterface(8, false, org.chromium.blink.mojom.MediaSessionClient.clientManager);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        /**
         * Entry point used by Stub.accept, which passes it the message payload.
         */
        public static MediaSessionServiceSetClientParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        /**
         * The version comes from the decoded header, while the size stays fixed at 16 whatever the
         * version.
         */
        public MediaSessionServiceSetClientParams(int version) {
            super(16, version);
        }

        /**
         * Used by the Proxy when it builds an outgoing message; version 0 is the only version
         * listed in VERSION_ARRAY.
         */
        public MediaSessionServiceSetClientParams() {
            this(0);
        }

        /**
         * Writes VERSION_ARRAY_DEFAULT as the header and client into the slot at offset 8. These
         * are the same offset and nullability that decode reads, so the two methods must be edited
         * together.
         */
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.client, 8, false, org.chromium.blink.mojom.MediaSessionClient.clientManager);
        }
    }

    /**
     * Payload of ordinal 1: one int at offset 8. The int takes only 4 bytes, yet the struct is
     * still 16 bytes, because struct sizes are kept at a multiple of 8.
     */
    public static final class MediaSessionServiceSetPlaybackStateParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public int state;

        public static MediaSessionServiceSetPlaybackStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceSetPlaybackStateParams result = new MediaSessionServiceSetPlaybackStateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // The raw int is passed to the enum type's validate, and toInt then converts it.
                // The value that reaches setPlaybackState is whatever toInt returns, not the raw
                // wire int, whereas encode below writes the field unchanged.
                result.state = decoder0.readInt(8);
                org.chromium.blink.mojom.MediaSessionPlaybackState.validate(result.state);
                result.state = org.chromium.blink.mojom.MediaSessionPlaybackState.toInt(result.state);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceSetPlaybackStateParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceSetPlaybackStateParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceSetPlaybackStateParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.state, 8);
        }
    }

    /**
     * Payload of ordinal 5. It has the same 16-byte layout as the playback-state struct, but its
     * int is checked and converted by CameraState's validate and toKnownValue.
     */
    public static final class MediaSessionServiceSetCameraStateParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public int state;

        public static MediaSessionServiceSetCameraStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceSetCameraStateParams result = new MediaSessionServiceSetCameraStateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.state = decoder0.readInt(8);
                org.chromium.media_session.mojom.CameraState.validate(result.state);
                result.state = org.chromium.media_session.mojom.CameraState.toKnownValue(result.state);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceSetCameraStateParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceSetCameraStateParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceSetCameraStateParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.state, 8);
        }
    }

    /**
     * Payload of ordinal 4. Its layout matches the camera struct, with MicrophoneState doing the
     * check and the conversion.
     */
    public static final class MediaSessionServiceSetMicrophoneStateParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public int state;

        public static MediaSessionServiceSetMicrophoneStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceSetMicrophoneStateParams result = new MediaSessionServiceSetMicrophoneStateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.state = decoder0.readInt(8);
                org.chromium.media_session.mojom.MicrophoneState.validate(result.state);
                result.state = org.chromium.media_session.mojom.MicrophoneState.toKnownValue(result.state);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceSetMicrophoneStateParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceSetMicrophoneStateParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceSetMicrophoneStateParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.state, 8);
        }
    }

    /**
     * Payload of ordinal 2: a nullable pointer to a MediaPosition struct, stored at offset 8.
     */
    public static final class MediaSessionServiceSetPositionStateParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public org.chromium.media_session.mojom.MediaPosition position;

        public static MediaSessionServiceSetPositionStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceSetPositionStateParams result = new MediaSessionServiceSetPositionStateParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Because nullable is true, a null pointer is allowed here. MediaPosition.decode
                // runs while this struct's depth increase is still in effect.
                result.position = org.chromium.media_session.mojom.MediaPosition.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceSetPositionStateParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceSetPositionStateParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceSetPositionStateParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Nullable true matches the decode side, so a null position is accepted when encoding.
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.position, 8, true);
        }
    }

    /**
     * Payload of ordinal 3: a nullable pointer to a SpecMediaMetadata struct at offset 8. It is
     * read and written the same way as the position struct.
     */
    public static final class MediaSessionServiceSetMetadataParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public org.chromium.blink.mojom.SpecMediaMetadata metadata;

        public static MediaSessionServiceSetMetadataParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceSetMetadataParams result = new MediaSessionServiceSetMetadataParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.metadata = org.chromium.blink.mojom.SpecMediaMetadata.decode(decoder0.readPointer(8, true));
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceSetMetadataParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceSetMetadataParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceSetMetadataParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.metadata, 8, true);
        }
    }

    /**
     * Payload of ordinal 7. The enable struct uses the same layout under ordinal 6.
     */
    public static final class MediaSessionServiceDisableActionParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public int action;

        public static MediaSessionServiceDisableActionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceDisableActionParams result = new MediaSessionServiceDisableActionParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                // Unlike the state fields, the action int goes through MediaSessionAction's
                // checkValue and then normalize. The value that disableAction receives is the one
                // normalize returns.
                result.action = decoder0.readInt(8);
                org.chromium.media_session.mojom.MediaSessionAction.checkValue(result.action);
                result.action = org.chromium.media_session.mojom.MediaSessionAction.normalize(result.action);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceDisableActionParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceDisableActionParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceDisableActionParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.action, 8);
        }
    }

    /**
     * Payload of ordinal 6, identical to the disable struct apart from its name. The Stub relies
     * on the ordinal, not on the struct, to choose between enableAction and disableAction.
     */
    public static final class MediaSessionServiceEnableActionParams extends Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader VERSION_ARRAY_DEFAULT = VERSION_ARRAY[0];
        public int action;

        public static MediaSessionServiceEnableActionParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                MediaSessionServiceEnableActionParams result = new MediaSessionServiceEnableActionParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.action = decoder0.readInt(8);
                org.chromium.media_session.mojom.MediaSessionAction.checkValue(result.action);
                result.action = org.chromium.media_session.mojom.MediaSessionAction.normalize(result.action);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static MediaSessionServiceEnableActionParams deserialize(org.chromium.mojo.bindings.Message message) {
            return decode(new org.chromium.mojo.bindings.Decoder(message));
        }

        public MediaSessionServiceEnableActionParams(int version) {
            super(16, version);
        }

        public MediaSessionServiceEnableActionParams() {
            this(0);
        }

        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            encoder.getEncoderAtDataOffset(VERSION_ARRAY_DEFAULT).encode(this.action, 8);
        }
    }

    /**
     * Holds only the nested types and MANAGER, all of which are static, so nothing here depends on
     * an instance.
     */
    public MediaSessionService_Internal() {
    }
}
