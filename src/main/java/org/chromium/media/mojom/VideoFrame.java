/*
 * Describes one video frame as an 88-byte struct; decode reads each field from the offset that
 * encode writes it to. The pixel format is an int at 8, and four struct pointers follow at 16
 * through 40. The frame data union is stored inline in the 16 bytes from 48, and three more
 * pointers sit at 64, 72 and 80.
 */
package org.chromium.media.mojom;
import org.chromium.media.stable.mojom.VideoFrameMetadata;

import org.chromium.gfx.mojom.ColorSpace;
import org.chromium.gfx.mojom.HdrMetadata;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class VideoFrame extends Struct {

    private static final int STRUCT_SIZE = 88;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int pixelFormat;
    public Size codedSize;
    public Rect visibleRect;
    public Size naturalSize;
    public TimeDelta timestamp;
    public VideoFrameData frameData;
    public VideoFrameMetadata metadata;
    public ColorSpace colorSpace;
    public HdrMetadata hdrMetadata;

    public VideoFrame(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoFrame() {
        this(0);
    }

    public static VideoFrame decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoFrame result = new VideoFrame(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.pixelFormat = decoder0.readInt(8);
            // The raw pixel format is checked by VideoPixelFormat.validate and then replaced with
            // fromValue's result.
            VideoPixelFormat.validate(result.pixelFormat);
            result.pixelFormat = VideoPixelFormat.fromValue(result.pixelFormat);

            Decoder decoder1 = decoder0.readPointer(16, false);
            result.codedSize = Size.decode(decoder1);

            Decoder decoder2 = decoder0.readPointer(24, false);
            result.visibleRect = Rect.decode(decoder2);

            Decoder decoder3 = decoder0.readPointer(32, false);
            result.naturalSize = Size.decode(decoder3);

            Decoder decoder4 = decoder0.readPointer(40, false);
            result.timestamp = TimeDelta.decode(decoder4);

            // Unlike the other fields, the union is read in place at offset 48 rather than behind
            // a pointer, so it fills bytes 48 to 64 and the metadata pointer comes at 64.
            result.frameData = VideoFrameData.decode(decoder0, 48);

            Decoder decoder6 = decoder0.readPointer(64, false);
            result.metadata = VideoFrameMetadata.decode(decoder6);

            Decoder decoder7 = decoder0.readPointer(72, false);
            result.colorSpace = ColorSpace.decode(decoder7);

            // hdrMetadata is the only field whose read and write pass true as the last argument,
            // and both sides must keep that.
            Decoder decoder8 = decoder0.readPointer(80, true);
            result.hdrMetadata = HdrMetadata.decode(decoder8);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(pixelFormat, 8);

        encoder0.encode(codedSize, 16, false);

        encoder0.encode(visibleRect, 24, false);

        encoder0.encode(naturalSize, 32, false);

        encoder0.encode(timestamp, 40, false);

        encoder0.encode(frameData, 48, false);

        encoder0.encode(metadata, 64, false);

        encoder0.encode(colorSpace, 72, false);

        encoder0.encode(hdrMetadata, 80, true);
    }
}
