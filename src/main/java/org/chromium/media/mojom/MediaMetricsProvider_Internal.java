/*
 * Carries the media.mojom.MediaMetricsProvider interface over a message pipe. The client-side
 * Proxy turns each of twenty one-way calls into a message, and the service-side Stub decodes such
 * messages and calls the bound implementation. Each call has its own params Struct, which writes
 * its arguments at fixed byte offsets after an 8-byte header and reads them back with header,
 * nullability and enum checks. A call's ordinal links the pieces: Proxy puts it in the
 * MessageHeader, and Stub.accept switches on it to choose the params class and the implementation
 * method. MANAGER bundles the name, version and factories that build a Proxy or Stub, and every
 * field and nested class here is static.
 */
package org.chromium.media.mojom;

import org.chromium.media.learning.mojom.LearningTaskController;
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
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Holds only static parts: MANAGER, one params struct per interface method, and the Stub and Proxy
 * that use those structs.
 */
class MediaMetricsProvider_Internal {
    /**
     * Single shared factory for this interface. Stub passes it to both
     * InterfaceControlMessagesHelper calls, which receive the interface name, the version and the
     * factories through it.
     */
    public static final Interface.Manager<MediaMetricsProvider, MediaMetricsProvider.Proxy> MANAGER =
            new Interface.Manager<MediaMetricsProvider, MediaMetricsProvider.Proxy>() {
                @Override
		public String getName() {
                    // Fully qualified mojom name reported to the bindings runtime for this
                    // interface.
                    return "media.mojom.MediaMetricsProvider";
                }

                @Override
		public int getVersion() {
                    // Version 0, which matches the version in every params DataHeader in this
                    // file; all of them are built with version 0.
                    return 0;
                }

                @Override
		public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
                    // Wraps a receiver that can take responders, but Proxy only ever calls its
                    // accept, because every method here is one-way.
                    return new Proxy(core, messageReceiver);
                }

                @Override
		public Stub buildStub(Core core, MediaMetricsProvider impl) {
                    // Binds impl to a Stub; each dispatch reads impl back through getImpl() and
                    // casts it to MediaMetricsProvider.
                    return new Stub(core, impl);
                }

                @Override
		public MediaMetricsProvider[] buildArray(int size) {
                    // Creates a MediaMetricsProvider array of the given length for generic
                    // bindings code; its elements start as null.
                    return new MediaMetricsProvider[size];
                }
            };

    /**
     * Arguments of initialize (ordinal 0): a flag and two enum ints packed into one data block
     * after the header.
     */
    public static final class MediaMetricsProviderInitializeParams extends Struct {
        /**
         * 24 bytes: the 8-byte header, then enabled at byte 8 bit 0, urlScheme at bytes 12 to 15
         * and streamType at bytes 16 to 19, padded to 24 so the size stays a multiple of 8.
         */
        public static final DataHeader HEADER = new DataHeader(24, 0);
        /**
         * The header table that decode validates against; it holds just the version-0 entry.
         */
        public static final DataHeader[] HEADERS = {HEADER};
        /**
         * Raw enum int as it appears on the wire; decode replaces it with the return of
         * MediaUrlScheme.toKnownValue once validation passes.
         */
        public int urlScheme = 0;
        public int streamType = 0;
        /**
         * Defaults to false; decode reads it from bit 0 of byte 8, the only bit that byte carries
         * in this struct.
         */
        public boolean enabled = false;

        /**
         * The version passed here becomes the struct's version. decode supplies the value read
         * from the message header, while the no-argument constructor uses 0.
         */
        public MediaMetricsProviderInitializeParams(int VERSION) {
            super(24, VERSION);
        }

        /**
         * Used by Proxy.initialize to build an outgoing struct at version 0, whose default fields
         * the proxy then overwrites.
         */
        public MediaMetricsProviderInitializeParams() {
            this(0);
        }

        /**
         * Reads the header first, then each field at its fixed offset; enum fields are validated
         * before being replaced with their converted form. Returns null only when the decoder
         * itself is null.
         */
        public static MediaMetricsProviderInitializeParams decode(Decoder decoder) {
            MediaMetricsProviderInitializeParams result;
            // A null decoder yields a null struct rather than an exception. decodeMessage always
            // passes a freshly built Decoder, so only direct callers reach this branch.
            if (decoder == null) {
                return null;
            }
            // Marks one nesting level on the decoder while this struct's fields are read.
            decoder.increaseStackDepth();
            try {
                // The header's elementsOrVersion becomes the struct version, so a message written
                // at version 0 yields a struct that reports version 0.
                result = new MediaMetricsProviderInitializeParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Booleans are bit-packed: offset 8, bit 0. A different bit index here would read
                // another flag position instead of enabled.
                result.enabled = decoder.readBoolean(8, 0);
                // The wire value at bytes 12 to 15 is stored first. MediaUrlScheme.validate then
                // checks it, and the return of toKnownValue becomes the final field value.
                int urlSchemeValue = decoder.readInt(12);
                result.urlScheme = urlSchemeValue;
                // The return value of validate is ignored, so any rejection has to surface as an
                // exception, which leaves decode before the conversion below.
                MediaUrlScheme.validate(urlSchemeValue);
                result.urlScheme = MediaUrlScheme.toKnownValue(result.urlScheme);
                // Same read, validate and convert sequence as urlScheme, here at offset 16 with
                // MediaStreamType.
                int streamTypeValue = decoder.readInt(16);
                result.streamType = streamTypeValue;
                MediaStreamType.validate(streamTypeValue);
                result.streamType = MediaStreamType.toKnownValue(result.streamType);
            } finally {
                // Runs in finally so it always pairs with the increaseStackDepth() call above, even when a read or
                // a validate call throws partway through.
                decoder.decreaseStackDepth();
            }
            // Reached only when every read and validation succeeded; an exception from any of them
            // propagates once the finally block has run.
            return result;
        }

        /**
         * The entry point Stub.accept uses: it wraps the message payload in a new Decoder and
         * decodes the struct from it.
         */
        public static MediaMetricsProviderInitializeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Writes this struct's 24-byte header and returns an encoder whose offsets count from
            // the struct's start, so 8, 12 and 16 line up with the offsets decode reads.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            // Bit 0 of byte 8, matching readBoolean(8, 0) in decode.
            dataEncoder.encode(this.enabled, 8, 0);
            dataEncoder.encode(this.urlScheme, 12);
            // Enum ints are written as stored with no check on the sending side; only the
            // receiving decode validates them.
            dataEncoder.encode(this.streamType, 16);
        }
    }

    /**
     * Argument of onError (ordinal 1): one non-nullable pointer to a PipelineStatus struct.
     */
    public static final class MediaMetricsProviderOnErrorParams extends Struct {
        /**
         * 16 bytes: the 8-byte header plus one 8-byte pointer slot at offset 8; the PipelineStatus
         * body itself is stored out of line.
         */
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        /**
         * Starts null; Proxy.onError sets it from the caller's argument before encoding.
         */
        public PipelineStatus status;

        public MediaMetricsProviderOnErrorParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderOnErrorParams() {
            this(0);
        }

        public static MediaMetricsProviderOnErrorParams decode(Decoder decoder) {
            MediaMetricsProviderOnErrorParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderOnErrorParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The false argument marks the pointer non-nullable, so a null pointer fails
                // decoding. PipelineStatus.decode then reads the pointed-to struct as a nested
                // struct one level below this one.
                result.status = PipelineStatus.decode(decoder.readPointer(8, false));
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderOnErrorParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Mirrors decode: the status pointer goes to offset 8 with the same non-nullable flag.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.status, 8, false);
        }
    }

    /**
     * Parameters of setHasPlayed (ordinal 2), which takes no arguments, so the struct carries only
     * its header.
     */
    public static final class MediaMetricsProviderSetHasPlayedParams extends Struct {
        /**
         * 8 bytes: the header alone, with no field slots.
         */
        public static final DataHeader HEADER = new DataHeader(8, 0);
        public static final DataHeader[] HEADERS = {HEADER};

        public MediaMetricsProviderSetHasPlayedParams(int VERSION) {
            super(8, VERSION);
        }

        public MediaMetricsProviderSetHasPlayedParams() {
            this(0);
        }

        public static MediaMetricsProviderSetHasPlayedParams decode(Decoder decoder) {
            MediaMetricsProviderSetHasPlayedParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // With no fields to read, decoding amounts to validating the header and recording
                // its version.
                result = new MediaMetricsProviderSetHasPlayedParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetHasPlayedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Writes the 8-byte header and nothing else; the returned encoder is not needed
            // because there are no fields.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Empty parameters of setHaveEnough (ordinal 3), laid out exactly like the setHasPlayed
     * struct.
     */
    public static final class MediaMetricsProviderSetHaveEnoughParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(8, 0);
        public static final DataHeader[] HEADERS = {HEADER};

        public MediaMetricsProviderSetHaveEnoughParams(int VERSION) {
            super(8, VERSION);
        }

        public MediaMetricsProviderSetHaveEnoughParams() {
            this(0);
        }

        public static MediaMetricsProviderSetHaveEnoughParams decode(Decoder decoder) {
            MediaMetricsProviderSetHaveEnoughParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                // Header validation is the whole decode, as for the other empty structs.
                result = new MediaMetricsProviderSetHaveEnoughParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetHaveEnoughParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Header only, as in the other empty structs.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Empty parameters of setIsEme (ordinal 4), with the header-only layout.
     */
    public static final class MediaMetricsProviderSetIsEmeParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(8, 0);
        public static final DataHeader[] HEADERS = {HEADER};

        public MediaMetricsProviderSetIsEmeParams(int VERSION) {
            super(8, VERSION);
        }

        public MediaMetricsProviderSetIsEmeParams() {
            this(0);
        }

        public static MediaMetricsProviderSetIsEmeParams decode(Decoder decoder) {
            MediaMetricsProviderSetIsEmeParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetIsEmeParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetIsEmeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Writes the header only.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Argument of setTimeToMetadata (ordinal 5): one non-nullable pointer to a TimeDelta.
     */
    public static final class MediaMetricsProviderSetTimeToMetadataParams extends Struct {
        /**
         * Same 16-byte shape as the onError struct: the header plus one pointer slot at offset 8.
         */
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public TimeDelta timeToMetadata;

        public MediaMetricsProviderSetTimeToMetadataParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetTimeToMetadataParams() {
            this(0);
        }

        public static MediaMetricsProviderSetTimeToMetadataParams decode(Decoder decoder) {
            MediaMetricsProviderSetTimeToMetadataParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetTimeToMetadataParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read through the non-nullable pointer at offset 8, so timeToMetadata comes out
                // non-null on every successful decode.
                TimeDelta timeDelta = TimeDelta.decode(decoder.readPointer(8, false));
                result.timeToMetadata = timeDelta;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetTimeToMetadataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Written to the same pointer slot that decode reads, offset 8, with the non-nullable
            // flag.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.timeToMetadata, 8, false);
        }
    }

    /**
     * Argument of setTimeToFirstFrame (ordinal 6), with the same layout as the time-to-metadata
     * struct.
     */
    public static final class MediaMetricsProviderSetTimeToFirstFrameParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public TimeDelta timeToFirstFrame;

        public MediaMetricsProviderSetTimeToFirstFrameParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetTimeToFirstFrameParams() {
            this(0);
        }

        public static MediaMetricsProviderSetTimeToFirstFrameParams decode(Decoder decoder) {
            MediaMetricsProviderSetTimeToFirstFrameParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetTimeToFirstFrameParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Decoded like timeToMetadata: the TimeDelta is read through the non-nullable
                // pointer at offset 8.
                TimeDelta timeDelta = TimeDelta.decode(decoder.readPointer(8, false));
                result.timeToFirstFrame = timeDelta;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetTimeToFirstFrameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Pointer slot at offset 8, matching decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.timeToFirstFrame, 8, false);
        }
    }

    /**
     * Argument of setTimeToPlayReady (ordinal 7), the third struct with the single-TimeDelta
     * layout.
     */
    public static final class MediaMetricsProviderSetTimeToPlayReadyParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public TimeDelta timeToPlayReady;

        public MediaMetricsProviderSetTimeToPlayReadyParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetTimeToPlayReadyParams() {
            this(0);
        }

        public static MediaMetricsProviderSetTimeToPlayReadyParams decode(Decoder decoder) {
            MediaMetricsProviderSetTimeToPlayReadyParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetTimeToPlayReadyParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Same nested TimeDelta decode through the pointer at offset 8.
                TimeDelta timeDelta = TimeDelta.decode(decoder.readPointer(8, false));
                result.timeToPlayReady = timeDelta;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetTimeToPlayReadyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Pointer slot at offset 8, non-nullable, matching decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.timeToPlayReady, 8, false);
        }
    }

    /**
     * Argument of setRendererType (ordinal 8): one enum int.
     */
    public static final class MediaMetricsProviderSetRendererTypeParams extends Struct {
        /**
         * 16 bytes: the header plus a 4-byte int at offset 8, padded so the size stays a multiple
         * of 8.
         */
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public int rendererType = 0;

        public MediaMetricsProviderSetRendererTypeParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetRendererTypeParams() {
            this(0);
        }

        public static MediaMetricsProviderSetRendererTypeParams decode(Decoder decoder) {
            MediaMetricsProviderSetRendererTypeParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetRendererTypeParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read, store, validate, then replace with the return of RendererType.fromValue.
                // The return value of validate is ignored, so a rejected value can only stop
                // decoding by throwing.
                int readInt = decoder.readInt(8);
                result.rendererType = readInt;
                RendererType.validate(readInt);
                result.rendererType = RendererType.fromValue(result.rendererType);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetRendererTypeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Only the int at offset 8 is written; bytes 12 to 15 are padding.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.rendererType, 8);
        }
    }

    /**
     * Argument of setKeySystem (ordinal 9): one non-nullable string.
     */
    public static final class MediaMetricsProviderSetKeySystemParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public String keySystem;

        public MediaMetricsProviderSetKeySystemParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetKeySystemParams() {
            this(0);
        }

        public static MediaMetricsProviderSetKeySystemParams decode(Decoder decoder) {
            MediaMetricsProviderSetKeySystemParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetKeySystemParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Strings are stored out of line: the slot at offset 8 holds a pointer, and false
                // makes it non-nullable, matching encode.
                String keySystem = decoder.readString(8, false);
                result.keySystem = keySystem;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetKeySystemParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // The string is written through the pointer at offset 8 with the same non-nullable
            // flag that decode expects.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.keySystem, 8, false);
        }
    }

    /**
     * Empty parameters of setIsHardwareSecure (ordinal 10), with the header-only layout.
     */
    public static final class MediaMetricsProviderSetIsHardwareSecureParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(8, 0);
        public static final DataHeader[] HEADERS = {HEADER};

        public MediaMetricsProviderSetIsHardwareSecureParams(int VERSION) {
            super(8, VERSION);
        }

        public MediaMetricsProviderSetIsHardwareSecureParams() {
            this(0);
        }

        public static MediaMetricsProviderSetIsHardwareSecureParams decode(Decoder decoder) {
            MediaMetricsProviderSetIsHardwareSecureParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetIsHardwareSecureParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetIsHardwareSecureParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Header only.
            encoder.getEncoderAtDataOffset(HEADER);
        }
    }

    /**
     * Argument of setContainerName (ordinal 11): one enum int at offset 8.
     */
    public static final class MediaMetricsProviderSetContainerNameParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public int containerName = 0;

        public MediaMetricsProviderSetContainerNameParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetContainerNameParams() {
            this(0);
        }

        public static MediaMetricsProviderSetContainerNameParams decode(Decoder decoder) {
            MediaMetricsProviderSetContainerNameParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetContainerNameParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Same read, validate and convert steps as the renderer type, here with
                // MediaContainerName.
                int readInt = decoder.readInt(8);
                result.containerName = readInt;
                MediaContainerName.validate(readInt);
                result.containerName = MediaContainerName.fromValue(result.containerName);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetContainerNameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Int at offset 8, written without validation.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.containerName, 8);
        }
    }

    /**
     * Arguments of acquireWatchTimeRecorder (ordinal 12): a PlaybackProperties struct and a
     * request for a WatchTimeRecorder pipe.
     */
    public static final class MediaMetricsProviderAcquireWatchTimeRecorderParams extends Struct {
        /**
         * 24 bytes: the header, an 8-byte pointer at offset 8 and a 4-byte handle at offset 16,
         * padded to 24.
         */
        public static final DataHeader HEADER = new DataHeader(24, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        /**
         * Carries a message pipe handle rather than data; decode reads it from the handle slot at
         * offset 16.
         */
        public InterfaceRequest<WatchTimeRecorder> watchTimeRecorderRequest;
        public PlaybackProperties playbackProperties;

        public MediaMetricsProviderAcquireWatchTimeRecorderParams(int VERSION) {
            super(24, VERSION);
        }

        public MediaMetricsProviderAcquireWatchTimeRecorderParams() {
            this(0);
        }

        public static MediaMetricsProviderAcquireWatchTimeRecorderParams decode(Decoder decoder) {
            MediaMetricsProviderAcquireWatchTimeRecorderParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderAcquireWatchTimeRecorderParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // On the wire, properties sit at offset 8 and the request at 16, which is the
                // reverse of the field declarations. Both decode and encode() follow offset order, and
                // the two must keep the same offsets.
                PlaybackProperties properties = PlaybackProperties.decode(decoder
                        .readPointer(8, false));
                result.playbackProperties = properties;
                // Handles are encoded as an index into the message's handle list;
                // readInterfaceRequest wraps the handle at offset 16 as a request and treats it as
                // non-nullable.
                InterfaceRequest<WatchTimeRecorder> watchTimeRecorderRequest = decoder.readInterfaceRequest(16, false);
                result.watchTimeRecorderRequest = watchTimeRecorderRequest;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderAcquireWatchTimeRecorderParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Writes the 24-byte header and returns the encoder used for both fields.
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            // Offset 8 is the pointer to PlaybackProperties.
            dataEncoder.encode(this.playbackProperties, 8, false);
            // Offset 16 is the handle slot, non-nullable as in decode.
            dataEncoder.encode(this.watchTimeRecorderRequest, 16, false);
        }
    }

    /**
     * Argument of acquireVideoDecodeStatsRecorder (ordinal 13): one interface request.
     */
    public static final class MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams extends Struct {
        /**
         * 16 bytes: the header plus a handle slot at offset 8.
         */
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public InterfaceRequest<VideoDecodeStatsRecorder> videoDecodeStatsRecorder;

        public MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams() {
            this(0);
        }

        public static MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams decode(Decoder decoder) {
            MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams((
                        int) decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Handle slot at offset 8, non-nullable.
                InterfaceRequest<VideoDecodeStatsRecorder> videoDecodeStatsRecorder = decoder
                        .readInterfaceRequest(8, false);
                result.videoDecodeStatsRecorder = videoDecodeStatsRecorder;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Same offset and flag as decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.videoDecodeStatsRecorder, 8, false);
        }
    }

    /**
     * Arguments of acquireLearningTaskController (ordinal 14): a task name string and a
     * LearningTaskController request.
     */
    public static final class MediaMetricsProviderAcquireLearningTaskControllerParams extends Struct {
        /**
         * 24 bytes: the string pointer at offset 8 and the handle at 16, padded to 24.
         */
        public static final DataHeader HEADER = new DataHeader(24, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public String taskName;
        public InterfaceRequest<LearningTaskController> controllerRequest;

        public MediaMetricsProviderAcquireLearningTaskControllerParams(int VERSION) {
            super(24, VERSION);
        }

        public MediaMetricsProviderAcquireLearningTaskControllerParams() {
            this(0);
        }

        public static MediaMetricsProviderAcquireLearningTaskControllerParams decode(Decoder decoder) {
            MediaMetricsProviderAcquireLearningTaskControllerParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderAcquireLearningTaskControllerParams((
                        int) decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Fields are read in offset order, the string first and then the handle, which
                // here is also the order of the declarations.
                String taskName = decoder.readString(8, false);
                result.taskName = taskName;
                // Handle at offset 16, non-nullable.
                InterfaceRequest<LearningTaskController> controllerRequest = decoder.readInterfaceRequest(16, false);
                result.controllerRequest = controllerRequest;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderAcquireLearningTaskControllerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
            dataEncoder.encode(this.taskName, 8, false);
            // Same two offsets as decode: the string pointer comes before the handle.
            dataEncoder.encode(this.controllerRequest, 16, false);
        }
    }

    /**
     * Argument of acquirePlaybackEventsRecorder (ordinal 15): one interface request in a 16-byte
     * struct.
     */
    public static final class MediaMetricsProviderAcquirePlaybackEventsRecorderParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public InterfaceRequest<PlaybackEventsRecorder> playbackEventsRecorder;

        public MediaMetricsProviderAcquirePlaybackEventsRecorderParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderAcquirePlaybackEventsRecorderParams() {
            this(0);
        }

        public static MediaMetricsProviderAcquirePlaybackEventsRecorderParams decode(Decoder decoder) {
            MediaMetricsProviderAcquirePlaybackEventsRecorderParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderAcquirePlaybackEventsRecorderParams((
                        int) decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Handle slot at offset 8, non-nullable.
                InterfaceRequest<PlaybackEventsRecorder> playbackEventsRecorder = decoder.readInterfaceRequest(8,
                        false);
                result.playbackEventsRecorder = playbackEventsRecorder;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderAcquirePlaybackEventsRecorderParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Written to offset 8, matching decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.playbackEventsRecorder, 8, false);
        }
    }

    /**
     * Argument of setHasAudio (ordinal 16): an int that decode checks against AudioCodec.
     */
    public static final class MediaMetricsProviderSetHasAudioParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public int hasAudio = 0;

        public MediaMetricsProviderSetHasAudioParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetHasAudioParams() {
            this(0);
        }

        public static MediaMetricsProviderSetHasAudioParams decode(Decoder decoder) {
            MediaMetricsProviderSetHasAudioParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetHasAudioParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read at offset 8 and checked with AudioCodec.validate; the return of
                // AudioCodec.normalize then replaces the stored value.
                int readInt = decoder.readInt(8);
                result.hasAudio = readInt;
                AudioCodec.validate(readInt);
                result.hasAudio = AudioCodec.normalize(result.hasAudio);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetHasAudioParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Int at offset 8, sent as stored.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.hasAudio, 8);
        }
    }

    /**
     * Argument of setHasVideo (ordinal 17): an int that decode checks against VideoCodec.
     */
    public static final class MediaMetricsProviderSetHasVideoParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public int hasVideo = 0;

        public MediaMetricsProviderSetHasVideoParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetHasVideoParams() {
            this(0);
        }

        public static MediaMetricsProviderSetHasVideoParams decode(Decoder decoder) {
            MediaMetricsProviderSetHasVideoParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetHasVideoParams((int) decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Read at offset 8, checked with VideoCodec.validate, then replaced by the return
                // of VideoCodec.fromValue.
                int readInt = decoder.readInt(8);
                result.hasVideo = readInt;
                VideoCodec.validate(readInt);
                result.hasVideo = VideoCodec.fromValue(result.hasVideo);
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetHasVideoParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Int at offset 8, sent as stored.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.hasVideo, 8);
        }
    }

    /**
     * Argument of setVideoPipelineInfo (ordinal 18): one non-nullable pointer to a
     * VideoPipelineInfo struct.
     */
    public static final class MediaMetricsProviderSetVideoPipelineInfoParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public VideoPipelineInfo videoPipelineInfo;

        public MediaMetricsProviderSetVideoPipelineInfoParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetVideoPipelineInfoParams() {
            this(0);
        }

        public static MediaMetricsProviderSetVideoPipelineInfoParams decode(Decoder decoder) {
            MediaMetricsProviderSetVideoPipelineInfoParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetVideoPipelineInfoParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Decoded as a nested struct through the non-nullable pointer at offset 8.
                VideoPipelineInfo videoPipelineInfo = VideoPipelineInfo.decode(decoder.readPointer(8,
                        false));
                result.videoPipelineInfo = videoPipelineInfo;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetVideoPipelineInfoParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(HEADER).encode(this.videoPipelineInfo, 8, false);
        }
    }

    /**
     * Argument of setAudioPipelineInfo (ordinal 19): one non-nullable pointer to an
     * AudioPipelineInfo struct.
     */
    public static final class MediaMetricsProviderSetAudioPipelineInfoParams extends Struct {
        public static final DataHeader HEADER = new DataHeader(16, 0);
        public static final DataHeader[] HEADERS = {HEADER};
        public AudioPipelineInfo audioPipelineInfo;

        public MediaMetricsProviderSetAudioPipelineInfoParams(int VERSION) {
            super(16, VERSION);
        }

        public MediaMetricsProviderSetAudioPipelineInfoParams() {
            this(0);
        }

        public static MediaMetricsProviderSetAudioPipelineInfoParams decode(Decoder decoder) {
            MediaMetricsProviderSetAudioPipelineInfoParams result;
            if (decoder == null) {
                return null;
            }
            decoder.increaseStackDepth();
            try {
                result = new MediaMetricsProviderSetAudioPipelineInfoParams((int) decoder
                        .readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // Nested decode through the pointer at offset 8, as for VideoPipelineInfo.
                AudioPipelineInfo audioPipelineInfo = AudioPipelineInfo.decode(decoder.readPointer(8,
                        false));
                result.audioPipelineInfo = audioPipelineInfo;
            } finally {
                decoder.decreaseStackDepth();
            }
            return result;
        }

        public static MediaMetricsProviderSetAudioPipelineInfoParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
	public final void encode(Encoder encoder) {
            // Pointer at offset 8, with the same flag as decode.
            encoder.getEncoderAtDataOffset(HEADER).encode(this.audioPipelineInfo, 8, false);
        }
    }

    /**
     * Service side: receives messages, picks the params class by ordinal and calls the bound
     * implementation. One-way calls arrive through accept, and only reply-expecting control
     * messages arrive through acceptWithResponder.
     */
    public static final class Stub extends Interface.Stub<MediaMetricsProvider> {
        public Stub(Core core, MediaMetricsProvider impl) {
            super(core, impl);
        }

        @Override
	public boolean accept(Message message) {
            try {
                // getPayload later yields the bytes after this header, which each params
                // decodeMessage reads.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // The value checked depends on whether flag bit 4 is set: 4 when it is, 0 when
                // not. acceptWithResponder checks 5 and 1 in the same two cases, so the two entry points test
                // different values.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Each case decodes the payload with the params class for its ordinal, then passes
                // that struct's fields to the implementation in the order the interface method
                // declares them.
                switch (header.getType()) {
                    // Ordinal -2 is an interface control message sent without a reply; the helper
                    // handles it with MANAGER.
                    case -2:
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MediaMetricsProvider_Internal.MANAGER,
                                messageWithHeader);
                    // Decoding finishes before the implementation is called, so a payload that
                    // fails validation never reaches initialize.
                    case 0:
                        MediaMetricsProviderInitializeParams initializeParams =
                                MediaMetricsProviderInitializeParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).initialize(
                                initializeParams.enabled, initializeParams.urlScheme, initializeParams.streamType);
                        return true;
                    case 1:
                        MediaMetricsProviderOnErrorParams onErrorParams =
                                MediaMetricsProviderOnErrorParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).onError(onErrorParams.status);
                        return true;
                    // The decoded struct is not kept because setHasPlayed takes no arguments, but
                    // decoding still runs so the header is checked before the call. Cases 3, 4 and
                    // 10 follow the same pattern.
                    case 2:
                        MediaMetricsProviderSetHasPlayedParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setHasPlayed();
                        return true;
                    case 3:
                        MediaMetricsProviderSetHaveEnoughParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setHaveEnough();
                        return true;
                    case 4:
                        MediaMetricsProviderSetIsEmeParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setIsEme();
                        return true;
                    // The TimeDelta arrives already decoded as a struct and is handed over as is.
                    case 5:
                        MediaMetricsProviderSetTimeToMetadataParams timeToMetadataParams =
                                MediaMetricsProviderSetTimeToMetadataParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setTimeToMetadata(timeToMetadataParams.timeToMetadata);
                        return true;
                    case 6:
                        MediaMetricsProviderSetTimeToFirstFrameParams timeToFirstFrameParams =
                                MediaMetricsProviderSetTimeToFirstFrameParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setTimeToFirstFrame(timeToFirstFrameParams.timeToFirstFrame);
                        return true;
                    case 7:
                        MediaMetricsProviderSetTimeToPlayReadyParams timeToPlayReadyParams =
                                MediaMetricsProviderSetTimeToPlayReadyParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setTimeToPlayReady(timeToPlayReadyParams.timeToPlayReady);
                        return true;
                    // The implementation receives the value returned by RendererType.fromValue,
                    // not the raw wire int.
                    case 8:
                        MediaMetricsProviderSetRendererTypeParams rendererTypeParams =
                                MediaMetricsProviderSetRendererTypeParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setRendererType(rendererTypeParams.rendererType);
                        return true;
                    case 9:
                        MediaMetricsProviderSetKeySystemParams keySystemParams =
                                MediaMetricsProviderSetKeySystemParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setKeySystem(keySystemParams.keySystem);
                        return true;
                    case 10:
                        MediaMetricsProviderSetIsHardwareSecureParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setIsHardwareSecure();
                        return true;
                    case 11:
                        MediaMetricsProviderSetContainerNameParams containerNameParams =
                                MediaMetricsProviderSetContainerNameParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setContainerName(containerNameParams.containerName);
                        return true;
                    case 12:
                        // Properties are passed first and the request second, matching the
                        // parameter order of acquireWatchTimeRecorder.
                        MediaMetricsProviderAcquireWatchTimeRecorderParams watchTimeRecorderParams =
                                MediaMetricsProviderAcquireWatchTimeRecorderParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).acquireWatchTimeRecorder(
                                watchTimeRecorderParams.playbackProperties, watchTimeRecorderParams.watchTimeRecorderRequest);
                        return true;
                    case 13:
                        MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams videoDecodeStatsRecorderParams =
                                MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).acquireVideoDecodeStatsRecorder(videoDecodeStatsRecorderParams.videoDecodeStatsRecorder);
                        return true;
                    case 14:
                        MediaMetricsProviderAcquireLearningTaskControllerParams learningTaskControllerParams =
                                MediaMetricsProviderAcquireLearningTaskControllerParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).acquireLearningTaskController(
                                learningTaskControllerParams.taskName, learningTaskControllerParams.controllerRequest);
                        return true;
                    case 15:
                        MediaMetricsProviderAcquirePlaybackEventsRecorderParams playbackEventsRecorderParams =
                                MediaMetricsProviderAcquirePlaybackEventsRecorderParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).acquirePlaybackEventsRecorder(playbackEventsRecorderParams.playbackEventsRecorder);
                        return true;
                    case 16:
                        MediaMetricsProviderSetHasAudioParams hasAudioParams =
                                MediaMetricsProviderSetHasAudioParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setHasAudio(hasAudioParams.hasAudio);
                        return true;
                    case 17:
                        MediaMetricsProviderSetHasVideoParams hasVideoParams =
                                MediaMetricsProviderSetHasVideoParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setHasVideo(hasVideoParams.hasVideo);
                        return true;
                    case 18:
                        MediaMetricsProviderSetVideoPipelineInfoParams videoPipelineInfoParams =
                                MediaMetricsProviderSetVideoPipelineInfoParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setVideoPipelineInfo(videoPipelineInfoParams.videoPipelineInfo);
                        return true;
                    case 19:
                        MediaMetricsProviderSetAudioPipelineInfoParams audioPipelineInfoParams =
                                MediaMetricsProviderSetAudioPipelineInfoParams.decodeMessage(messageWithHeader.getPayload());
                        ((MediaMetricsProvider) getImpl()).setAudioPipelineInfo(audioPipelineInfoParams.audioPipelineInfo);
                        return true;
                    // Ordinals other than -2 and 0 to 19 are refused without calling the
                    // implementation.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are printed to standard error and reported as false; no other
                // exception type is caught here.
                System.err.println(e.toString());
                return false;
            }
        }

        @Override
	public boolean acceptWithResponder(Message message, MessageReceiver messageReceiver) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // Interface method ordinals never pass this test because all of them are sent
                // without a reply and are dispatched in accept instead.
                if (header.getType() != -1) {
                    return false;
                }
                // Passes the message, MANAGER and the responder to the helper, and returns its
                // result unchanged.
                return InterfaceControlMessagesHelper.handleRun(getCore(), MANAGER, messageWithHeader,
                        messageReceiver);
            } catch (DeserializationException e) {
                // Same handling as in accept: the error is printed to standard error, then false
                // is returned.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Client side: each method copies its arguments into a new params struct, serializes it with
     * its ordinal and sends it through accept without waiting for a reply.
     */
    public static final class Proxy extends Interface.AbstractProxy implements MediaMetricsProvider.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Arguments are copied into the struct that encode lays out as enabled, urlScheme,
         * streamType. The enum ints are not checked before sending.
         */
        @Override
	public void initialize(boolean enabled, int urlScheme, int streamType) {
            MediaMetricsProviderInitializeParams _message =
                    new MediaMetricsProviderInitializeParams();
            _message.enabled = enabled;
            _message.urlScheme = urlScheme;
            _message.streamType = streamType;
            // Ordinal 0 here must match case 0 in Stub.accept. Every method below follows the same
            // rule with its own number, 1 through 19 in declaration order.
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(0)));
        }

        @Override
	public void onError(PipelineStatus status) {
            // status is stored on the struct and serialized right away with ordinal 1; encode
            // walks it only inside serializeWithHeader.
            MediaMetricsProviderOnErrorParams _message = new MediaMetricsProviderOnErrorParams();
            _message.status = status;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
	public void setHasPlayed() {
            // An empty struct still produces a full 8-byte header, so the Stub has a header to
            // validate for ordinal 2.
            MediaMetricsProviderSetHasPlayedParams _message =
                    new MediaMetricsProviderSetHasPlayedParams();
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
	public void setHaveEnough() {
            // Same empty-payload pattern as setHasPlayed, with ordinal 3.
            MediaMetricsProviderSetHaveEnoughParams _message =
                    new MediaMetricsProviderSetHaveEnoughParams();
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
	public void setIsEme() {
            // Empty payload, ordinal 4.
            MediaMetricsProviderSetIsEmeParams _message = new MediaMetricsProviderSetIsEmeParams();
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
	public void setTimeToMetadata(TimeDelta timeToMetadata) {
            MediaMetricsProviderSetTimeToMetadataParams _message =
                    new MediaMetricsProviderSetTimeToMetadataParams();
            // The TimeDelta is serialized below as a nested struct behind the pointer slot at
            // offset 8.
            _message.timeToMetadata = timeToMetadata;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
	public void setTimeToFirstFrame(TimeDelta timeToFirstFrame) {
            MediaMetricsProviderSetTimeToFirstFrameParams _message =
                    new MediaMetricsProviderSetTimeToFirstFrameParams();
            // Same nested TimeDelta serialization, ordinal 6.
            _message.timeToFirstFrame = timeToFirstFrame;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
	public void setTimeToPlayReady(TimeDelta timeToPlayReady) {
            MediaMetricsProviderSetTimeToPlayReadyParams _message =
                    new MediaMetricsProviderSetTimeToPlayReadyParams();
            // Same nested TimeDelta serialization, ordinal 7.
            _message.timeToPlayReady = timeToPlayReady;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(7)));
        }

        @Override
	public void setRendererType(int rendererType) {
            MediaMetricsProviderSetRendererTypeParams _message =
                    new MediaMetricsProviderSetRendererTypeParams();
            // Raw int; the receiving Stub validates and converts it.
            _message.rendererType = rendererType;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(8)));
        }

        @Override
	public void setKeySystem(String keySystem) {
            MediaMetricsProviderSetKeySystemParams _message =
                    new MediaMetricsProviderSetKeySystemParams();
            // Encoded as an out-of-line string behind the pointer at offset 8.
            _message.keySystem = keySystem;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(9)));
        }

        @Override
	public void setIsHardwareSecure() {
            // Empty payload, ordinal 10.
            MediaMetricsProviderSetIsHardwareSecureParams _message =
                    new MediaMetricsProviderSetIsHardwareSecureParams();
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(10)));
        }

        @Override
	public void setContainerName(int containerName) {
            MediaMetricsProviderSetContainerNameParams _message =
                    new MediaMetricsProviderSetContainerNameParams();
            // Raw int; the Stub checks it against MediaContainerName.
            _message.containerName = containerName;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(11)));
        }

        @Override
	public void acquireWatchTimeRecorder(PlaybackProperties properties, InterfaceRequest<WatchTimeRecorder> recorder) {
            MediaMetricsProviderAcquireWatchTimeRecorderParams _message =
                    new MediaMetricsProviderAcquireWatchTimeRecorderParams();
            // The parameter names differ from the field names: properties goes to
            // playbackProperties and recorder to watchTimeRecorderRequest.
            _message.playbackProperties = properties;
            _message.watchTimeRecorderRequest = recorder;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(12)));
        }

        @Override
	public void acquireVideoDecodeStatsRecorder(InterfaceRequest<VideoDecodeStatsRecorder> videoDecodeStatsRecorder) {
            MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams _message =
                    new MediaMetricsProviderAcquireVideoDecodeStatsRecorderParams();
            // The request's handle travels in the message's handle slot at offset 8.
            _message.videoDecodeStatsRecorder = videoDecodeStatsRecorder;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(13)));
        }

        @Override
	public void acquireLearningTaskController(String taskName, InterfaceRequest<LearningTaskController> controller) {
            MediaMetricsProviderAcquireLearningTaskControllerParams _message =
                    new MediaMetricsProviderAcquireLearningTaskControllerParams();
            // taskName goes to offset 8 and controller to the handle slot at offset 16.
            _message.taskName = taskName;
            _message.controllerRequest = controller;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(14)));
        }

        @Override
	public void acquirePlaybackEventsRecorder(InterfaceRequest<PlaybackEventsRecorder> playbackEventsRecorder) {
            MediaMetricsProviderAcquirePlaybackEventsRecorderParams _message =
                    new MediaMetricsProviderAcquirePlaybackEventsRecorderParams();
            // Request handle at offset 8, ordinal 15.
            _message.playbackEventsRecorder = playbackEventsRecorder;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(15)));
        }

        @Override
	public void setHasAudio(int hasAudio) {
            MediaMetricsProviderSetHasAudioParams _message =
                    new MediaMetricsProviderSetHasAudioParams();
            // Raw int; the Stub validates it with AudioCodec.
            _message.hasAudio = hasAudio;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(16)));
        }

        @Override
	public void setHasVideo(int hasVideo) {
            MediaMetricsProviderSetHasVideoParams _message =
                    new MediaMetricsProviderSetHasVideoParams();
            // Raw int; the Stub validates it with VideoCodec.
            _message.hasVideo = hasVideo;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(17)));
        }

        @Override
	public void setVideoPipelineInfo(VideoPipelineInfo videoPipelineInfo) {
            MediaMetricsProviderSetVideoPipelineInfoParams _message =
                    new MediaMetricsProviderSetVideoPipelineInfoParams();
            // Serialized as a nested struct behind a non-nullable pointer.
            _message.videoPipelineInfo = videoPipelineInfo;
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(18)));
        }

        @Override
	public void setAudioPipelineInfo(AudioPipelineInfo audioPipelineInfo) {
            MediaMetricsProviderSetAudioPipelineInfoParams _message =
                    new MediaMetricsProviderSetAudioPipelineInfoParams();
            _message.audioPipelineInfo = audioPipelineInfo;
            // Ordinal 19 is the highest value Stub.accept dispatches, so a new method needs a
            // matching case there.
            getProxyHandler().getMessageReceiver().accept(_message
                    .serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(19)));
        }
    }

    /**
     * Public no-argument constructor; an instance has no state of its own, since every field and
     * nested class above is static.
     */
    public MediaMetricsProvider_Internal() {
    }
}
