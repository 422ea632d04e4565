package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Wire struct with three versions. Version 0 is 32 bytes and ends before the sizes pointer;
 * versions 1 and 2 are 40 bytes.
 */
public final class VideoCaptureFeedback extends Struct {

    private static final int STRUCT_SIZE = 40;
    /**
     * The entry at index n is the header for version n, so a decoded header's version can index
     * this array directly.
     */
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {
                new DataHeader(32, 0),
                new DataHeader(40, 1),
                new DataHeader(40, 2)
            };
    /**
     * Encoding always writes the version 2 header, so every field is sent even when it holds its
     * default.
     */
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[2];

    public double timestamp;
    public float resourceUtilization;
    public int frameFeedbackId;
    public boolean requireMappedFrame;
    public int flags;
    public boolean overrideFlag;
    public Size[] sizes;

    /**
     * flags and overrideFlag are set here because deserialize reads them only for version 2 and
     * above; older data leaves these defaults.
     */
    public VideoCaptureFeedback(int version) {
        super(STRUCT_SIZE, version);
        this.flags = 0;
        this.overrideFlag = false;
    }

    public VideoCaptureFeedback() {
        this(2);
    }

    public static VideoCaptureFeedback deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The finally block runs decoder.a() after decoder.c() both on return and when decoding
        // throws.
        decoder.c();
        try {
            DataHeader mainDataHeader = decoder.d(VERSION_ARRAY);
            VideoCaptureFeedback result = new VideoCaptureFeedback(mainDataHeader.b);
            // Layout: timestamp at 8, resourceUtilization at 16, frameFeedbackId at 20, two
            // booleans as bits 0 and 1 of byte 24, flags at 28, sizes pointer at 32.
            result.timestamp = decoder.s(8);
            result.resourceUtilization = decoder.u(16);
            result.frameFeedbackId = decoder.x(20);
            result.requireMappedFrame = decoder.g(24, 0);
            // Fields present only in newer struct versions.
            if (mainDataHeader.b >= 2) {
                result.overrideFlag = decoder.g(24, 1);
                result.flags = decoder.x(28);
            }
            // A version 0 struct is only 32 bytes and has no slot at offset 32, so sizes stays
            // null for it.
            if (mainDataHeader.b >= 1) {
                // The pointer is nullable, so an absent array decodes to null rather than failing.
                Decoder decoder1 = decoder.D(32, true);
                if (decoder1 == null) {
                    result.sizes = null;
                } else {
                    DataHeader si1 = decoder1.q(-1);
                    // Each element is an 8-byte pointer after the 8-byte array header, so element
                    // 2 sits at 8 + 8 * 2 = 24.
                    result.sizes = new Size[si1.b];
                    for (int i1 = 0; i1 < si1.b; ++i1) {
                        Decoder decoder2 = decoder1.D(8 + 8 * i1, false);
                        result.sizes[i1] = Size.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoderCompleter = encoder.N(DEFAULT_STRUCT_INFO);
        encoderCompleter.h(this.timestamp, 8);
        encoderCompleter.i(this.resourceUtilization, 16);
        encoderCompleter.j(this.frameFeedbackId, 20);
        encoderCompleter.v(this.requireMappedFrame, 24, 0);
        encoderCompleter.v(this.overrideFlag, 24, 1);
        encoderCompleter.j(this.flags, 28);
        // A null sizes array is written as a nullable null pointer at 32, which deserialize reads
        // back as null.
        if (this.sizes != null) {
            Encoder encoder1 = encoderCompleter.H(this.sizes.length, 32, -1);
            for (int i0 = 0; i0 < this.sizes.length; ++i0) {
                encoder1.r(this.sizes[i0], 8 + 8 * i0, false);
            }
        } else {
            encoderCompleter.G(32, true);
        }
    }
}
