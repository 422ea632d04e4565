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

/**
 * Fixed 72-byte layout: an 8-byte header, then fields at offsets 8 through 64. Decode and encode
 * must use identical offsets, and both follow the wire offsets rather than the order the fields
 * are declared in.
 */
public final class DeviceEmulationParams extends Struct {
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
        // 72 is 64, the offset of the last slot, plus its 8 bytes.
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

    public static DeviceEmulationParams e(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Paired with the call in finally, so it runs even when a field fails to decode.
        decoder.c();
        try {
            DeviceEmulationParams deviceEmulationParams = new DeviceEmulationParams(decoder.d(n).b);
            deviceEmulationParams.c = decoder.x(8);
            EmulatedScreenType.validate(deviceEmulationParams.c);
            deviceEmulationParams.c = EmulatedScreenType.value(deviceEmulationParams.c);
            // The float g shares the slot that starts at 8: c uses bytes 8–11 and g uses 12–15.
            // The floats h and j share 40–47 the same way.
            deviceEmulationParams.g = decoder.u(12);
            deviceEmulationParams.d = Size.decode(decoder.D(16, false));
            deviceEmulationParams.e = Point.decode(decoder.D(24, true));
            deviceEmulationParams.f = Size.decode(decoder.D(32, false));
            deviceEmulationParams.h = decoder.u(40);
            deviceEmulationParams.j = decoder.u(44);
            deviceEmulationParams.i = PointF.decode(decoder.D(48, false));
            deviceEmulationParams.k = decoder.x(56);
            ScreenOrientation.validate(deviceEmulationParams.k);
            deviceEmulationParams.k = ScreenOrientation.toValue(deviceEmulationParams.k);
            deviceEmulationParams.l = decoder.x(60);
            Decoder rectsDecoder = decoder.D(64, false);
            DataHeader arrayHeader = rectsDecoder.q(-1);
            deviceEmulationParams.m = new Rect[arrayHeader.b];
            for (int index = 0; index < arrayHeader.b; index++) {
                // Elements sit 8 bytes apart after an 8-byte array header, so element 2 is at
                // offset 24.
                deviceEmulationParams.m[index] = Rect.decode(rectsDecoder.D((index * 8) + 8, false));
            }
            return deviceEmulationParams;
        } finally {
            decoder.a();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void a(Encoder encoder) {
        Encoder structEncoder = encoder.N(o);
        structEncoder.j(this.c, 8);
        structEncoder.i(this.g, 12);
        structEncoder.r(this.d, 16, false);
        structEncoder.r(this.e, 24, true);
        structEncoder.r(this.f, 32, false);
        structEncoder.i(this.h, 40);
        structEncoder.i(this.j, 44);
        structEncoder.r(this.i, 48, false);
        structEncoder.j(this.k, 56);
        structEncoder.j(this.l, 60);
        Rect[] rects = this.m;
        if (rects != null) {
            // Element slots must follow the decoder's formula, 8 + 8 × index.
            Encoder rectsEncoder = structEncoder.H(rects.length, 64, -1);
            int index = 0;
            while (true) {
                Rect[] currentRects = this.m;
                if (index >= currentRects.length) {
                    return;
                }
                rectsEncoder.r(currentRects[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            // With no array present, only slot 64 is written, through a separate call.
            structEncoder.G(64, false);
        }
    }
}
