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

/**
 * 88 bytes. frameData is an inline 16-byte union at 48 to 63, not a pointer, so the next field
 * begins at 64, not 56.
 */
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
        decoder0.c();
        try {
            VideoFrame result = new VideoFrame(decoder0.d(VERSION_ARRAY).b);

            result.pixelFormat = decoder0.x(8);
            // pixelFormat is checked by VideoPixelFormat before fromValue. A rejected value stops
            // the whole frame decode.
            VideoPixelFormat.validate(result.pixelFormat);
            result.pixelFormat = VideoPixelFormat.fromValue(result.pixelFormat);

            Decoder decoder1 = decoder0.D(16, false);
            result.codedSize = Size.decode(decoder1);

            Decoder decoder2 = decoder0.D(24, false);
            result.visibleRect = Rect.decode(decoder2);

            Decoder decoder3 = decoder0.D(32, false);
            result.naturalSize = Size.decode(decoder3);

            Decoder decoder4 = decoder0.D(40, false);
            result.timestamp = TimeDelta.decode(decoder4);

            // The union is read in place at offset 48 from decoder0 itself, not through D as the
            // pointer fields are.
            result.frameData = VideoFrameData.decode(decoder0, 48);

            Decoder decoder6 = decoder0.D(64, false);
            result.metadata = VideoFrameMetadata.decode(decoder6);

            Decoder decoder7 = decoder0.D(72, false);
            result.colorSpace = ColorSpace.decode(decoder7);

            // hdrMetadata is the only field read and written with true. Every other reference here
            // is passed false.
            Decoder decoder8 = decoder0.D(80, true);
            result.hdrMetadata = HdrMetadata.decode(decoder8);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);

        encoder0.j(pixelFormat, 8);

        encoder0.r(codedSize, 16, false);

        encoder0.r(visibleRect, 24, false);

        encoder0.r(naturalSize, 32, false);

        encoder0.r(timestamp, 40, false);

        encoder0.s(frameData, 48, false);

        encoder0.r(metadata, 64, false);

        encoder0.r(colorSpace, 72, false);

        encoder0.r(hdrMetadata, 80, true);
    }
}
