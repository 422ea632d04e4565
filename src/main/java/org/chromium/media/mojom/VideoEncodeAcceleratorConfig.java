/*
 * Holds a requested encoder configuration and converts it to and from a 72-byte mojo struct.
 * decode reads each field at a fixed offset. It checks the five enum-typed ints (input format,
 * output profile, storage type, content type and inter-layer prediction mode) and throws
 * DeserializationException on a value out of range, then reads the spatial layer pointer array.
 * encode writes the same offsets and bit positions. The three nested classes give the valid ranges
 * of the enums declared here.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Requested configuration for a VideoEncodeAccelerator.
 */
public final class VideoEncodeAcceleratorConfig extends Struct {

    /**
     * 72 bytes: the spatialLayers pointer at 64 is the last field and takes 8 bytes, so 64 + 8 =
     * 72.
     */
    private static final int STRUCT_SIZE = 72;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Valid values are 0 and 1; checkValid throws for anything else, for example 2 or -1.
     */
    public static final class StorageType {

        public @interface EnumType {}

        public static boolean isValid(int value) {
            return value >= 0 && value <= 1;
        }

        /**
         * Returns its input unchanged; decode still calls it after checkValid, in the same pattern
         * as the other enums.
         */
        public static int toValue(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }
    }

    /**
     * Valid values are 0 to 2; for example, 3 makes checkValid throw and aborts the whole decode.
     */
    public static final class InterLayerPredMode {

        public @interface EnumType {}

        public static boolean isValid(int value) {
            return value >= 0 && value <= 2;
        }

        public static int toValue(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }
    }

    /**
     * Valid values are 0 and 1, checked when the struct is decoded at offset 56.
     */
    public static final class ContentType {

        public @interface EnumType {}

        public static boolean isValid(int value) {
            return value >= 0 && value <= 1;
        }

        public static int toValue(int value) {
            return value;
        }

        public static void checkValid(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }
    }


    public Size inputVisibleSize;

    public int outputProfile;

    public Bitrate bitrate;

    public int initialFramerate;

    public boolean hasSpatialLayers;

    public boolean hasTemporalLayers;

    /**
     * Stored as a single byte at offset 45, right after the shared boolean byte at 44.
     */
    public byte temporalLayerCount;

    public int bitrateMode;

    public int storageType;

    public boolean enableQuality;

    public SpatialLayer[] spatialLayers;

    public int interLayerPredMode;

    public boolean useSpatialSplit;

    public int inputFormat;

    public boolean allowFrameDrop;

    public boolean constrainedBitrate;

    public int contentType;


    public VideoEncodeAcceleratorConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoEncodeAcceleratorConfig() {
        this(0);
    }


    public static VideoEncodeAcceleratorConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoEncodeAcceleratorConfig result =
                    new VideoEncodeAcceleratorConfig(
                            decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            VideoPixelFormat.checkValid(result.inputFormat = decoder0.readInt(8));
            result.inputFormat = VideoPixelFormat.toValue(result.inputFormat);

            // The output profile is checked with VideoCodecProfile.validate and fromValue rather
            // than checkValid and toValue.
            VideoCodecProfile.validate(result.outputProfile = decoder0.readInt(12));
            result.outputProfile = VideoCodecProfile.fromValue(result.outputProfile);

            result.inputVisibleSize = Size.decode(decoder0.readPointer(16, false));

            // Bitrate is read inline at 24, not through a pointer, and fills bytes 24 to 39, since
            // the next field starts at 40.
            result.bitrate = Bitrate.decode(decoder0, 24);

            result.initialFramerate = decoder0.readInt(40);

            // Six booleans share byte 44 as bits 0 to 5. encode() must write each one to the same bit,
            // and bits 6 and 7 are unused.
            result.hasSpatialLayers = decoder0.readBoolean(44, 0);

            result.hasTemporalLayers = decoder0.readBoolean(44, 1);

            result.constrainedBitrate = decoder0.readBoolean(44, 2);

            result.allowFrameDrop = decoder0.readBoolean(44, 3);

            result.useSpatialSplit = decoder0.readBoolean(44, 4);

            result.enableQuality = decoder0.readBoolean(44, 5);

            result.temporalLayerCount = decoder0.readByte(45);

            // bitrateMode is read without any range check, unlike the enum fields that follow.
            result.bitrateMode = decoder0.readInt(48);

            StorageType.checkValid(result.storageType = decoder0.readInt(52));
            result.storageType = StorageType.toValue(result.storageType);

            ContentType.checkValid(result.contentType = decoder0.readInt(56));
            result.contentType = ContentType.toValue(result.contentType);

            InterLayerPredMode.checkValid(result.interLayerPredMode = decoder0.readInt(60));
            result.interLayerPredMode = InterLayerPredMode.toValue(result.interLayerPredMode);

            {

                Decoder decoder1 = decoder0.readPointer(64, false);
                // -1 accepts any element count, and the count read from the array header sets the
                // length of the Java array.
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.spatialLayers = new SpatialLayer[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {

                    // Each element pointer is 8 bytes and follows the 8-byte array header, so
                    // element 2 is read at 8 + 16 = 24; false marks each as not nullable.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.spatialLayers[i1] = SpatialLayer.decode(decoder2);

                }

            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(inputFormat, 8);

        encoder0.encode(outputProfile, 12);

        encoder0.encode(inputVisibleSize, 16, false);

        // The Bitrate is written inline at 24, the same position decode reads it from.
        encoder0.encode(bitrate, 24, false);

        encoder0.encode(initialFramerate, 40);

        encoder0.encode(hasSpatialLayers, 44, 0);

        encoder0.encode(hasTemporalLayers, 44, 1);

        encoder0.encode(constrainedBitrate, 44, 2);

        encoder0.encode(allowFrameDrop, 44, 3);

        encoder0.encode(useSpatialSplit, 44, 4);

        encoder0.encode(enableQuality, 44, 5);

        encoder0.encode(temporalLayerCount, 45);

        encoder0.encode(this.bitrateMode, 48);

        encoder0.encode(storageType, 52);

        encoder0.encode(contentType, 56);

        encoder0.encode(interLayerPredMode, 60);

        // A null spatialLayers array is written as a null pointer at 64; otherwise each element
        // gets an 8-byte slot after the array header.
        if (spatialLayers != null) {
            Encoder encoder1 = encoder0.encodePointerArray(spatialLayers.length, 64, -1);
            for (int i0 = 0; i0 < spatialLayers.length; ++i0) {

                encoder1.encode(spatialLayers[i0], 8 + 8 * i0, false);

            }
        } else {
            encoder0.encodeNullPointer(64, false);
        }
    }
}
