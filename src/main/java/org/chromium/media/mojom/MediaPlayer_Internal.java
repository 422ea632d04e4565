/*
 * Carries MediaPlayer calls across a Mojo message pipe. Each of the thirteen calls has a params
 * struct that lays its arguments out at fixed byte offsets, a Proxy method that fills that struct
 * and sends it under an ordinal header, and a Stub switch case that reads the ordinal, decodes the
 * same struct and invokes the matching method on the local implementation. The shared
 * mediaPlayerManager names the interface and builds proxies and stubs, and the Stub hands it to
 * the interface control helpers. None of the calls expects a reply, so the Proxy sends plain
 * messages and the Stub's responder path accepts only control requests.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Package-private holder for the wire structs, Stub and Proxy, so callers reach them only through
 * mediaPlayerManager or code in this package.
 */
class MediaPlayer_Internal {
    /**
     * Single static manager that binds the interface name and version to the Stub and Proxy
     * factories below; the Stub also passes this same instance to the control message helpers, so
     * both control paths report the name and version set here.
     */
    public static final Interface.Manager<MediaPlayer, MediaPlayer.Proxy> mediaPlayerManager = new Interface.Manager<MediaPlayer, MediaPlayer.Proxy>(){
        @Override
        public String getName() {
            // Fully qualified interface name reported for this binding; both ends of a pipe should
            // agree on it.
            return "media.mojom.MediaPlayer";
        }

        @Override
        public int getVersion() {
            // Interface version reported to control queries; it is 0, and every params struct here
            // also accepts only DataHeader version 0.
            return 0;
        }

        @Override
        public MediaPlayer[] buildArray(int size) {
            // Lets generic binding code create typed arrays of this interface; the elements start
            // out null.
            return new MediaPlayer[size];
        }

        @Override
        public Proxy buildProxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // Outgoing side: calls on the returned Proxy are serialized and handed to
            // messageReceiver, which delivers them over the pipe.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, MediaPlayer impl) {
            // Incoming side: the returned Stub decodes arriving messages and forwards each call to
            // impl.
            return new Stub(core, impl);
        }
    };

    /**
     * Instances hold no state; all members are static or nested.
     */
    public MediaPlayer_Internal() {}

    /**
     * Wire form of play(), ordinal 0; it has no arguments, so the message body is only the struct
     * header.
     */
    public static final class MediaPlayerRequestPlayParams extends org.chromium.mojo.bindings.Struct {
        /**
         * One accepted layout: 8 bytes total (just the header) at version 0;
         * readAndValidateDataHeader rejects a header that matches no entry in this array.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        /**
         * Header written by encode; always the only VERSION_ARRAY entry, since there is a single
         * version.
         */
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public MediaPlayerRequestPlayParams(int version) {
            // Size 8 must agree with VERSION_ARRAY so encoded and decoded structs have the same
            // layout.
            super(8, version);
        }
        
        /**
         * Returns null for a null decoder; otherwise validates the header and builds a struct that
         * carries the version read from it.
         */
        public static MediaPlayerRequestPlayParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            // Lets callers pass through an absent nested struct without a separate check.
            if (decoder0 == null) {
                return null;
            } else {
                // Depth is raised before any read and lowered in the finally block, so a
                // DeserializationException during validation still leaves the decoder's nesting
                // count balanced.
                decoder0.increaseStackDepth();
                try {
                    // Throws if the header's size or version is not one listed in VERSION_ARRAY,
                    // which stops the Stub before the implementation is called.
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestPlayParams.VERSION_ARRAY);
                    // The version comes from the message, not from the constructor default, so a
                    // struct decoded here reports what the sender wrote.
                    MediaPlayerRequestPlayParams result = new MediaPlayerRequestPlayParams(mainDataHeader.elementsOrVersion);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        /**
         * Entry point used by the Stub: wraps the payload in a fresh Decoder starting at the
         * struct's header.
         */
        public static MediaPlayerRequestPlayParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestPlayParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Only the header is written; the returned body encoder is dropped because there are
            // no fields to place in it.
            encoder.getEncoderAtDataOffset(MediaPlayerRequestPlayParams.DEFAULT_STRUCT_INFO);
        }
        
        /**
         * Default for outgoing messages: version 0, the only version this struct knows.
         */
        public MediaPlayerRequestPlayParams() {
            this(0);
        }
    }

    /**
     * Wire form of pause(boolean), ordinal 1, carrying one flag.
     */
    public static final class MediaPlayerRequestPauseParams extends org.chromium.mojo.bindings.Struct {
        /**
         * 16 bytes = 8-byte header plus one 8-byte slot; the boolean uses the lowest bit of the
         * first byte of that slot.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        // Defaults to false.
        public boolean paused;
        
        public MediaPlayerRequestPauseParams(int version) {
            // Size 16 matches the single VERSION_ARRAY entry, which leaves room for the flag at
            // offset 8.
            super(16, version);
        }
        
        public static MediaPlayerRequestPauseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestPauseParams.VERSION_ARRAY);
                    // The struct is built before the field is read so the decoded version is kept
                    // even though the field is filled afterwards.
                    MediaPlayerRequestPauseParams result = new MediaPlayerRequestPauseParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Reads bit 0 of the byte at offset 8; encode writes the same offset and
                        // bit, and changing one without the other would flip or lose the value.
                        result.paused = decoder1.readBoolean(8, 0);
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestPauseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestPauseParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes the 16-byte header and returns an encoder positioned at the struct body, so
            // offset 8 below is relative to the struct start.
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerRequestPauseParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Mirror of the read in decode: offset 8, bit 0.
                encoder1.encode(this.paused, 8, 0);
            }
        }
        
        public MediaPlayerRequestPauseParams() {
            // Leaves paused at its false default until the Proxy assigns it.
            this(0);
        }
    }

    /**
     * Wire form of seekForward(TimeDelta), ordinal 2; the delta travels as a pointer to a
     * separately encoded TimeDelta struct.
     */
    public static final class MediaPlayerRequestSeekForwardParams extends org.chromium.mojo.bindings.Struct {
        /**
         * 16 bytes = 8-byte header plus one 8-byte pointer slot for delta.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public TimeDelta delta;
        
        public MediaPlayerRequestSeekForwardParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerRequestSeekForwardParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestSeekForwardParams.VERSION_ARRAY);
                    MediaPlayerRequestSeekForwardParams result = new MediaPlayerRequestSeekForwardParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Reads the pointer at offset 8 with nullable false, so the field is
                        // treated as required, then decodes the pointed-to TimeDelta with the same
                        // decoder chain.
                        result.delta = TimeDelta.decode(decoder1.readPointer(8, false));
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestSeekForwardParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestSeekForwardParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerRequestSeekForwardParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Writes delta as a non-nullable pointer at offset 8, matching the read in decode.
                encoder1.encode(this.delta, 8, false);
            }
        }
        
        public MediaPlayerRequestSeekForwardParams() {
            this(0);
        }
    }

    /**
     * Wire form of seekBackward(TimeDelta), ordinal 3; the layout is the same as the seek-forward
     * struct, and only the ordinal in the header tells the two apart.
     */
    public static final class MediaPlayerRequestSeekBackwardParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public TimeDelta delta;
        
        public MediaPlayerRequestSeekBackwardParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerRequestSeekBackwardParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestSeekBackwardParams.VERSION_ARRAY);
                    MediaPlayerRequestSeekBackwardParams result = new MediaPlayerRequestSeekBackwardParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Same required pointer at offset 8 as the forward seek.
                        result.delta = TimeDelta.decode(decoder1.readPointer(8, false));
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestSeekBackwardParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestSeekBackwardParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerRequestSeekBackwardParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Offset and nullability must stay in step with decode above.
                encoder1.encode(this.delta, 8, false);
            }
        }
        
        public MediaPlayerRequestSeekBackwardParams() {
            this(0);
        }
    }

    /**
     * Wire form of seekTo(TimeDelta), ordinal 4, whose only field is named time rather than delta.
     */
    public static final class MediaPlayerRequestSeekToParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public TimeDelta time;
        
        public MediaPlayerRequestSeekToParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerRequestSeekToParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestSeekToParams.VERSION_ARRAY);
                    MediaPlayerRequestSeekToParams result = new MediaPlayerRequestSeekToParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Required TimeDelta pointer at offset 8; a decode failure here surfaces
                        // as a DeserializationException in the Stub.
                        result.time = TimeDelta.decode(decoder1.readPointer(8, false));
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestSeekToParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestSeekToParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerRequestSeekToParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Same offset and nullability as the read in decode.
                encoder1.encode(this.time, 8, false);
            }
        }
        
        public MediaPlayerRequestSeekToParams() {
            this(0);
        }
    }

    /**
     * Wire form of enterPictureInPicture(), ordinal 5; header-only like the play struct.
     */
    public static final class MediaPlayerRequestEnterPictureInPictureParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public MediaPlayerRequestEnterPictureInPictureParams(int version) {
            super(8, version);
        }
        
        public static MediaPlayerRequestEnterPictureInPictureParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    // Validation still runs even though there are no fields, so a body of the
                    // wrong size is rejected.
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestEnterPictureInPictureParams.VERSION_ARRAY);
                    MediaPlayerRequestEnterPictureInPictureParams result = new MediaPlayerRequestEnterPictureInPictureParams(mainDataHeader.elementsOrVersion);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestEnterPictureInPictureParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestEnterPictureInPictureParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes only the 8-byte header.
            encoder.getEncoderAtDataOffset(MediaPlayerRequestEnterPictureInPictureParams.DEFAULT_STRUCT_INFO);
        }
        
        public MediaPlayerRequestEnterPictureInPictureParams() {
            this(0);
        }
    }

    /**
     * Wire form of exitPictureInPicture(), ordinal 6; header-only.
     */
    public static final class MediaPlayerRequestExitPictureInPictureParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public MediaPlayerRequestExitPictureInPictureParams(int version) {
            super(8, version);
        }
        
        public static MediaPlayerRequestExitPictureInPictureParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    // Header check is the only validation for this argument-less call.
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestExitPictureInPictureParams.VERSION_ARRAY);
                    MediaPlayerRequestExitPictureInPictureParams result = new MediaPlayerRequestExitPictureInPictureParams(mainDataHeader.elementsOrVersion);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestExitPictureInPictureParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestExitPictureInPictureParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes only the 8-byte header.
            encoder.getEncoderAtDataOffset(MediaPlayerRequestExitPictureInPictureParams.DEFAULT_STRUCT_INFO);
        }
        
        public MediaPlayerRequestExitPictureInPictureParams() {
            this(0);
        }
    }

    /**
     * Wire form of mute(boolean), ordinal 7; same 16-byte single-flag layout as the pause struct.
     */
    public static final class MediaPlayerRequestMuteParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        // Defaults to false.
        public boolean muted;
        
        public MediaPlayerRequestMuteParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerRequestMuteParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerRequestMuteParams.VERSION_ARRAY);
                    MediaPlayerRequestMuteParams result = new MediaPlayerRequestMuteParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Bit 0 of the byte at offset 8, paired with the write in encode.
                        result.muted = decoder1.readBoolean(8, 0);
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerRequestMuteParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerRequestMuteParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerRequestMuteParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Must use the same offset and bit as decode.
                encoder1.encode(this.muted, 8, 0);
            }
        }
        
        public MediaPlayerRequestMuteParams() {
            this(0);
        }
    }

    /**
     * Wire form of setVolumeMultiplier(double), ordinal 8.
     */
    public static final class MediaPlayerSetVolumeMultiplierParams extends org.chromium.mojo.bindings.Struct {
        /**
         * 16 bytes = 8-byte header plus the 8-byte double, which fills the whole slot, so no bit
         * index is needed.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        // Defaults to 0.0.
        public double multiplier;
        
        public MediaPlayerSetVolumeMultiplierParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerSetVolumeMultiplierParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerSetVolumeMultiplierParams.VERSION_ARRAY);
                    MediaPlayerSetVolumeMultiplierParams result = new MediaPlayerSetVolumeMultiplierParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Reads 8 bytes at offset 8 as a double; any value, including 0.0 or
                        // negative numbers, passes through unchecked.
                        result.multiplier = decoder1.readDouble(8);
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerSetVolumeMultiplierParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerSetVolumeMultiplierParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerSetVolumeMultiplierParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Writes the full double at offset 8, matching readDouble in decode.
                encoder1.encode(this.multiplier, 8);
            }
        }
        
        public MediaPlayerSetVolumeMultiplierParams() {
            this(0);
        }
    }

    /**
     * Wire form of setPersistentState(boolean), ordinal 9; one flag in the 16-byte layout.
     */
    public static final class MediaPlayerSetPersistentStateParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        // Defaults to false.
        public boolean enabled;
        
        public MediaPlayerSetPersistentStateParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerSetPersistentStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerSetPersistentStateParams.VERSION_ARRAY);
                    MediaPlayerSetPersistentStateParams result = new MediaPlayerSetPersistentStateParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Bit 0 at offset 8; the same position encode writes.
                        result.enabled = decoder1.readBoolean(8, 0);
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerSetPersistentStateParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerSetPersistentStateParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerSetPersistentStateParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Paired with the read in decode.
                encoder1.encode(this.enabled, 8, 0);
            }
        }
        
        public MediaPlayerSetPersistentStateParams() {
            this(0);
        }
    }

    /**
     * Wire form of setPowerExperimentState(boolean), ordinal 10; same layout as the persistent
     * state struct, told apart only by ordinal.
     */
    public static final class MediaPlayerSetPowerExperimentStateParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        // Defaults to false.
        public boolean enabled;
        
        public MediaPlayerSetPowerExperimentStateParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerSetPowerExperimentStateParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerSetPowerExperimentStateParams.VERSION_ARRAY);
                    MediaPlayerSetPowerExperimentStateParams result = new MediaPlayerSetPowerExperimentStateParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Bit 0 at offset 8, as in the other single-flag structs.
                        result.enabled = decoder1.readBoolean(8, 0);
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerSetPowerExperimentStateParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerSetPowerExperimentStateParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerSetPowerExperimentStateParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Paired with the read in decode.
                encoder1.encode(this.enabled, 8, 0);
            }
        }
        
        public MediaPlayerSetPowerExperimentStateParams() {
            this(0);
        }
    }

    /**
     * Wire form of setAudioSinkId(String), ordinal 11; the string is stored out of line and
     * referenced from the struct.
     */
    public static final class MediaPlayerSetAudioSinkIdParams extends org.chromium.mojo.bindings.Struct {
        /**
         * 16 bytes = 8-byte header plus the 8-byte pointer to the string data.
         */
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(16, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public String sinkId;
        
        public MediaPlayerSetAudioSinkIdParams(int version) {
            super(16, version);
        }
        
        public static MediaPlayerSetAudioSinkIdParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerSetAudioSinkIdParams.VERSION_ARRAY);
                    MediaPlayerSetAudioSinkIdParams result = new MediaPlayerSetAudioSinkIdParams(mainDataHeader.elementsOrVersion);
                    {
                        org.chromium.mojo.bindings.Decoder decoder1 = decoder0;
                        // Reads the string pointer at offset 8 with nullable false, so the field
                        // is treated as required; an empty string is still a valid value.
                        result.sinkId = decoder1.readString(8, false);
                    }
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerSetAudioSinkIdParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerSetAudioSinkIdParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(MediaPlayerSetAudioSinkIdParams.DEFAULT_STRUCT_INFO);
            {
                org.chromium.mojo.bindings.Encoder encoder1 = encoder0;
                // Non-nullable string at offset 8, matching the read in decode.
                encoder1.encode(this.sinkId, 8, false);
            }
        }
        
        public MediaPlayerSetAudioSinkIdParams() {
            this(0);
        }
    }

    /**
     * Wire form of suspendForFrameClosed(), ordinal 12; header-only.
     */
    public static final class MediaPlayerSuspendForFrameClosedParams extends org.chromium.mojo.bindings.Struct {
        public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = {new org.chromium.mojo.bindings.DataHeader(8, 0)};
        public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        
        public MediaPlayerSuspendForFrameClosedParams(int version) {
            super(8, version);
        }
        
        public static MediaPlayerSuspendForFrameClosedParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            } else {
                decoder0.increaseStackDepth();
                try {
                    // The header check is all that guards this argument-less call.
                    org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(MediaPlayerSuspendForFrameClosedParams.VERSION_ARRAY);
                    MediaPlayerSuspendForFrameClosedParams result = new MediaPlayerSuspendForFrameClosedParams(mainDataHeader.elementsOrVersion);
                    return result;
                } finally {
                    decoder0.decreaseStackDepth();
                }
            }
        }
        
        public static MediaPlayerSuspendForFrameClosedParams decodeMessage(org.chromium.mojo.bindings.Message message) {
            return MediaPlayerSuspendForFrameClosedParams.decode((new org.chromium.mojo.bindings.Decoder(message)));
        }
        
        @Override
        public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
            // Writes only the 8-byte header.
            encoder.getEncoderAtDataOffset(MediaPlayerSuspendForFrameClosedParams.DEFAULT_STRUCT_INFO);
        }
        
        public MediaPlayerSuspendForFrameClosedParams() {
            this(0);
        }
    }

    /**
     * Receives messages from the pipe and turns each one back into a call on the wrapped
     * MediaPlayer; ordinals here must match the MessageHeader values the Proxy uses.
     */
    public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<MediaPlayer> {
        public Stub(Core core, MediaPlayer impl) {
            // core and impl are kept by the base class and read back through getCore and getImpl.
            super(core, impl);
        }
        
        @Override
        public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message, org.chromium.mojo.bindings.MessageReceiver receiver) {
            // Every decode path below may throw DeserializationException; the catch turns it into
            // a false return instead of propagating it.
            try {
                // Splits the raw message into header and payload so the ordinal and flags can be
                // checked before any decoding.
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // Expects-response flag (1) is required; the sync flag (4) is allowed.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    // A false return rejects the message; for example, a message without the
                    // expects-response flag never reaches the control helper.
                    return false;
                }
                // Only the interface control "run" message (-1) expects a response.
                if (header.getType() != -1) {
                    // Any MediaPlayer ordinal (0 to 12) arriving with a response request is
                    // refused, since none of those calls has a reply.
                    return false;
                }
                // Answers the control request using mediaPlayerManager, whose version is 0, and
                // sends the reply through receiver.
                return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRun(this.getCore(), mediaPlayerManager, messageWithHeader, receiver);
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // The error is printed and the message rejected; no exception leaves this method.
                System.err.println(e.toString());
                return false;
            }
        }
        
        @Override
        public boolean accept(org.chromium.mojo.bindings.Message message) {
            try {
                // Same header and payload split as in acceptWithResponder.
                org.chromium.mojo.bindings.ServiceMessage messageWithHeader = message.asServiceMessage();
                org.chromium.mojo.bindings.MessageHeader header = messageWithHeader.getHeader();
                // No flags expected besides an optional sync flag (4).
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    // A message that asks for a response fails this check, because here only flags
                    // 0 or 4 are allowed.
                    return false;
                }
                // Dispatch on ordinal: -2 is the interface control message, and 0 to 12 are the
                // calls, in the same order as the Proxy methods.
                switch(header.getType()) {
                    case -2:
                        // Handles control messages that need no reply, using the shared manager.
                        return org.chromium.mojo.bindings.InterfaceControlMessagesHelper.handleRunOrClosePipe(mediaPlayerManager, messageWithHeader);
                    case 0:
                        {
                            // The decoded struct is discarded because play has no arguments; the
                            // call still validates the header, and a bad one throws before play
                            // runs.
                            MediaPlayerRequestPlayParams.decodeMessage(messageWithHeader.getPayload());
                            // Runs only after decoding succeeded.
                            this.getImpl().play();
                            return true;
                        }
                    case 1:
                        {
                            MediaPlayerRequestPauseParams data = MediaPlayerRequestPauseParams.decodeMessage(messageWithHeader.getPayload());
                            // The flag reaches the implementation exactly as decoded; false is a
                            // valid value, not a missing one.
                            this.getImpl().pause(data.paused);
                            return true;
                        }
                    case 2:
                        {
                            MediaPlayerRequestSeekForwardParams data = MediaPlayerRequestSeekForwardParams.decodeMessage(messageWithHeader.getPayload());
                            // delta was decoded as a required pointer.
                            this.getImpl().seekForward(data.delta);
                            return true;
                        }
                    case 3:
                        {
                            MediaPlayerRequestSeekBackwardParams data = MediaPlayerRequestSeekBackwardParams.decodeMessage(messageWithHeader.getPayload());
                            // Same handling as the forward seek, for ordinal 3.
                            this.getImpl().seekBackward(data.delta);
                            return true;
                        }
                    case 4:
                        {
                            MediaPlayerRequestSeekToParams data = MediaPlayerRequestSeekToParams.decodeMessage(messageWithHeader.getPayload());
                            // Passes the decoded TimeDelta from ordinal 4.
                            this.getImpl().seekTo(data.time);
                            return true;
                        }
                    case 5:
                        {
                            // Decoded only to validate the header; the result is unused.
                            MediaPlayerRequestEnterPictureInPictureParams.decodeMessage(messageWithHeader.getPayload());
                            this.getImpl().enterPictureInPicture();
                            return true;
                        }
                    case 6:
                        {
                            // Decoded only to validate the header; the result is unused.
                            MediaPlayerRequestExitPictureInPictureParams.decodeMessage(messageWithHeader.getPayload());
                            this.getImpl().exitPictureInPicture();
                            return true;
                        }
                    case 7:
                        {
                            MediaPlayerRequestMuteParams data = MediaPlayerRequestMuteParams.decodeMessage(messageWithHeader.getPayload());
                            // Ordinal 7 forwards the decoded flag to mute.
                            this.getImpl().mute(data.muted);
                            return true;
                        }
                    case 8:
                        {
                            MediaPlayerSetVolumeMultiplierParams data = MediaPlayerSetVolumeMultiplierParams.decodeMessage(messageWithHeader.getPayload());
                            // The double is forwarded as decoded, with no range check here.
                            this.getImpl().setVolumeMultiplier(data.multiplier);
                            return true;
                        }
                    case 9:
                        {
                            MediaPlayerSetPersistentStateParams data = MediaPlayerSetPersistentStateParams.decodeMessage(messageWithHeader.getPayload());
                            // Ordinal 9 forwards the decoded flag.
                            this.getImpl().setPersistentState(data.enabled);
                            return true;
                        }
                    case 10:
                        {
                            MediaPlayerSetPowerExperimentStateParams data = MediaPlayerSetPowerExperimentStateParams.decodeMessage(messageWithHeader.getPayload());
                            // Ordinal 10 forwards its flag the same way as ordinal 9.
                            this.getImpl().setPowerExperimentState(data.enabled);
                            return true;
                        }
                    case 11:
                        {
                            MediaPlayerSetAudioSinkIdParams data = MediaPlayerSetAudioSinkIdParams.decodeMessage(messageWithHeader.getPayload());
                            // The sink id string is forwarded as decoded.
                            this.getImpl().setAudioSinkId(data.sinkId);
                            return true;
                        }
                    case 12:
                        {
                            // Decoded only to validate the header; the result is unused.
                            MediaPlayerSuspendForFrameClosedParams.decodeMessage(messageWithHeader.getPayload());
                            this.getImpl().suspendForFrameClosed();
                            return true;
                        }
                    default:
                        // Unknown ordinals, such as 13, are rejected instead of ignored, so the
                        // binding layer sees the failure.
                        return false;
                }
            } catch (org.chromium.mojo.bindings.DeserializationException e) {
                // A payload that fails validation is printed and rejected; the implementation is
                // not called for it.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side of MediaPlayer: each call becomes one outgoing message, and none waits for a
     * reply.
     */
    public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements MediaPlayer.Proxy {
        public Proxy(Core core, org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
            // Stores core and the receiver in the base class's proxy handler, which every method
            // below reads.
            super(core, messageReceiver);
        }
        
        @Override
        public void play() {
            // No fields to set; the message is only the header struct.
            MediaPlayerRequestPlayParams _message = new MediaPlayerRequestPlayParams();
            // Serializes with header ordinal 0 and hands the message to the receiver; the ordinal
            // must equal the case label the Stub uses for play.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(0)));
        }
        
        @Override
        public void pause(boolean paused) {
            MediaPlayerRequestPauseParams _message = new MediaPlayerRequestPauseParams();
            // The argument is copied into the struct before serialization, since
            // serializeWithHeader encodes the struct's current field values.
            _message.paused = paused;
            // Ordinal 1 routes this to pause on the receiving Stub.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(1)));
        }
        
        @Override
        public void seekForward(TimeDelta delta) {
            MediaPlayerRequestSeekForwardParams _message = new MediaPlayerRequestSeekForwardParams();
            // delta is encoded as a non-nullable pointer by the struct's encode.
            _message.delta = delta;
            // Ordinal 2 routes this to seekForward.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(2)));
        }
        
        @Override
        public void seekBackward(TimeDelta delta) {
            MediaPlayerRequestSeekBackwardParams _message = new MediaPlayerRequestSeekBackwardParams();
            // Same struct layout as the forward seek; only the ordinal differs.
            _message.delta = delta;
            // Ordinal 3 routes this to seekBackward.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(3)));
        }
        
        @Override
        public void seekTo(TimeDelta time) {
            MediaPlayerRequestSeekToParams _message = new MediaPlayerRequestSeekToParams();
            // Assigned to the struct's time field, which is written at offset 8.
            _message.time = time;
            // Ordinal 4 routes this to seekTo.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(4)));
        }
        
        @Override
        public void enterPictureInPicture() {
            MediaPlayerRequestEnterPictureInPictureParams _message = new MediaPlayerRequestEnterPictureInPictureParams();
            // Header-only message with ordinal 5.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(5)));
        }
        
        @Override
        public void exitPictureInPicture() {
            MediaPlayerRequestExitPictureInPictureParams _message = new MediaPlayerRequestExitPictureInPictureParams();
            // Header-only message with ordinal 6.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(6)));
        }
        
        @Override
        public void mute(boolean muted) {
            MediaPlayerRequestMuteParams _message = new MediaPlayerRequestMuteParams();
            // Copied into the single-flag struct before encoding.
            _message.muted = muted;
            // Ordinal 7 routes this to mute.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(7)));
        }
        
        @Override
        public void setVolumeMultiplier(double multiplier) {
            MediaPlayerSetVolumeMultiplierParams _message = new MediaPlayerSetVolumeMultiplierParams();
            // The double is sent as given, with no range check.
            _message.multiplier = multiplier;
            // Ordinal 8 routes this to setVolumeMultiplier.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(8)));
        }
        
        @Override
        public void setPersistentState(boolean enabled) {
            MediaPlayerSetPersistentStateParams _message = new MediaPlayerSetPersistentStateParams();
            // Copied into the single-flag struct before encoding.
            _message.enabled = enabled;
            // Ordinal 9 routes this to setPersistentState.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(9)));
        }
        
        @Override
        public void setPowerExperimentState(boolean enabled) {
            MediaPlayerSetPowerExperimentStateParams _message = new MediaPlayerSetPowerExperimentStateParams();
            // Copied into the single-flag struct before encoding.
            _message.enabled = enabled;
            // Ordinal 10 routes this to setPowerExperimentState.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(10)));
        }
        
        @Override
        public void setAudioSinkId(String sinkId) {
            MediaPlayerSetAudioSinkIdParams _message = new MediaPlayerSetAudioSinkIdParams();
            // Encoded as a non-nullable string pointer.
            _message.sinkId = sinkId;
            // Ordinal 11 routes this to setAudioSinkId.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(11)));
        }
        
        @Override
        public void suspendForFrameClosed() {
            MediaPlayerSuspendForFrameClosedParams _message = new MediaPlayerSuspendForFrameClosedParams();
            // Header-only message with ordinal 12, the last ordinal the Stub accepts.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new org.chromium.mojo.bindings.MessageHeader(12)));
        }
    }

}
