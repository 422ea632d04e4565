/*
 * Carries a Mojo struct in a 72-byte body and converts it both ways. The struct holds three struct
 * pointers and a PointF, three floats, two enum-checked ints, a plain int and a list of Rects.
 * decode and encode use the same fixed offsets, so moving a field means changing both methods and
 * the 72 given to the header and the constructor.
 */
package org.chromium.blink.mojom;

import org.chromium.display.mojom.ScreenOrientation;
import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DeviceEmulationParams extends Struct {
    /**
     * n is the list of accepted headers passed to readAndValidateDataHeader. o is that same single
     * version-0 header, used by encode to position the body.
     */
    public static final DataHeader[] n;
    public static final DataHeader o;
    public int c = 0;
    public Size d;
    public Point e;
    public Size f;
    public float g = 0.0f;
    public float h = 0.0f;
    public PointF i;
    public float j = 0.0f;
    public int k = 0;
    public int l = 0;
    public Rect[] m;

    static {
        // 72 is the 8-byte header plus 64 bytes of fields, ending with the 8-byte rect-array
        // pointer at offset 64.
        DataHeader dataHeader = new DataHeader(72, 0);
        n = new DataHeader[]{dataHeader};
        o = dataHeader;
    }

    public DeviceEmulationParams(int i) {
        super(72, i);
    }

    public DeviceEmulationParams() {
        this(0);
    }

    public static DeviceEmulationParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised before any nested decode and lowered in finally, so an exception partway
        // through still leaves the decoder's depth count balanced.
        decoder.increaseStackDepth();
        try {
            DeviceEmulationParams deviceEmulationParams = new DeviceEmulationParams(decoder.readAndValidateDataHeader(n).elementsOrVersion);
            deviceEmulationParams.c = decoder.readInt(8);
            EmulatedScreenType.validate(deviceEmulationParams.c);
            deviceEmulationParams.c = EmulatedScreenType.value(deviceEmulationParams.c);
            // The float at 12 shares the first 8-byte slot with the int at 8. That is why it is
            // read before the pointer at 16 rather than in declaration order, and likewise j at 44
            // sits beside h at 40.
            deviceEmulationParams.g = decoder.readFloat(12);
            deviceEmulationParams.d = Size.decode(decoder.readPointer(16, false));
            // Only the Point at 24 is read as nullable, and encode marks it the same way. Every
            // other pointer here is required.
            deviceEmulationParams.e = Point.decode(decoder.readPointer(24, true));
            deviceEmulationParams.f = Size.decode(decoder.readPointer(32, false));
            deviceEmulationParams.h = decoder.readFloat(40);
            deviceEmulationParams.j = decoder.readFloat(44);
            deviceEmulationParams.i = PointF.decode(decoder.readPointer(48, false));
            deviceEmulationParams.k = decoder.readInt(56);
            ScreenOrientation.validate(deviceEmulationParams.k);
            deviceEmulationParams.k = ScreenOrientation.toValue(deviceEmulationParams.k);
            deviceEmulationParams.l = decoder.readInt(60);
            Decoder rectsDecoder = decoder.readPointer(64, false);
            // An expected length of -1 leaves the array length unchecked, so the element count in
            // the array header alone sizes m.
            DataHeader arrayHeader = rectsDecoder.readDataHeaderForPointerArray(-1);
            deviceEmulationParams.m = new Rect[arrayHeader.elementsOrVersion];
            for (int index = 0; index < arrayHeader.elementsOrVersion; index++) {
                // Element pointers are 8 bytes each and follow an 8-byte array header, so index 2
                // is read at 2*8+8 = 24.
                deviceEmulationParams.m[index] = Rect.decode(rectsDecoder.readPointer((index * 8) + 8, false));
            }
            return deviceEmulationParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(o);
        structEncoder.encode(this.c, 8);
        structEncoder.encode(this.g, 12);
        structEncoder.encode(this.d, 16, false);
        structEncoder.encode(this.e, 24, true);
        structEncoder.encode(this.f, 32, false);
        structEncoder.encode(this.h, 40);
        structEncoder.encode(this.j, 44);
        structEncoder.encode(this.i, 48, false);
        structEncoder.encode(this.k, 56);
        structEncoder.encode(this.l, 60);
        Rect[] rects = this.m;
        // When m is null, a null pointer flagged non-nullable is written at 64 in place of the
        // array.
        if (rects != null) {
            Encoder rectsEncoder = structEncoder.encodePointerArray(rects.length, 64, -1);
            int index = 0;
            while (true) {
                Rect[] currentRects = this.m;
                if (index >= currentRects.length) {
                    return;
                }
                rectsEncoder.encode(currentRects[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            structEncoder.encodeNullPointer(64, false);
        }
    }
}
