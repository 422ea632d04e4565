/*
 * Mojo struct carrying two strings, a control-support struct, an array of capture formats and an
 * int enum code in a 48-byte block. decode rejects the header unless it matches h, then reads each
 * field at its fixed offset. encode writes the same offsets in the same order, so a change to one
 * side must be mirrored in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.media.mojom.VideoCaptureControlSupport;
import org.chromium.media.mojom.VideoCaptureFormat;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoInputDeviceCapabilities extends Struct {

    public static final DataHeader[] h =
            new DataHeader[] {new DataHeader(48, 0)};
    public static final DataHeader i = h[0];

    public String c;

    public String d;

    public VideoCaptureControlSupport e;

    public VideoCaptureFormat[] f;

    public int g;

    public VideoInputDeviceCapabilities(int version) {
        super(48, version);
    }
    public VideoInputDeviceCapabilities() {
        this(0);
    }

    public static VideoInputDeviceCapabilities decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            VideoInputDeviceCapabilities result =
                    new VideoInputDeviceCapabilities(decoder.readAndValidateDataHeader(h).elementsOrVersion);
            result.c = decoder.readString(8, false);

            result.d = decoder.readString(16, false);

            result.e = VideoCaptureControlSupport.decode(decoder.readPointer(24, false));

            {
                // The array is reached through the pointer at 32, and its own header gives the
                // element count. Element i is read from the pointer slot at 8*i+8, so element 0
                // sits at 8 and element 2 at 24 past the array start.
                Decoder decoder1 = decoder.readPointer(32, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.f = new VideoCaptureFormat[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.f[i1] = VideoCaptureFormat.deserialize(decoder2);
                }
            }

            // The raw int at 40 is assigned to g before FacingMode.validate sees it. g is then
            // replaced by what FacingMode.toValue returns.
            FacingMode.validate(result.g = decoder.readInt(40));
            result.g = FacingMode.toValue(result.g);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(VideoInputDeviceCapabilities.i);
        encoder1.encode(c, 8, false);

        encoder1.encode(d, 16, false);

        encoder1.encode(e, 24, false);

        // A null array becomes a null pointer at offset 32 instead of an array block. Element i of
        // a present array goes to slot 8*i+8 of that block.
        if (f != null) {
            Encoder encoder1_1 = encoder1.encodePointerArray(f.length, 32, -1);
            for (int i0 = 0; i0 < f.length; ++i0) {
                encoder1_1.encode(f[i0], 8 * i0 + 8, false);
            }
        } else {
            encoder1.encodeNullPointer(32, false);
        }

        encoder1.encode(g, 40);
    }
}
