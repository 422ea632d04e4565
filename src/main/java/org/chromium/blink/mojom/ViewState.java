/*
 * Versioned Mojo struct whose encode always writes the version-1 layout j of 56 bytes. The six
 * fields go at offsets 8 to 48, and f and g are allowed to be null.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class ViewState extends Struct {

    /**
     * Version 0 ends at 32 bytes, covering c, d and e at 8, 16 and 24. Version 1 grows to 56 bytes
     * to add f, g and h at 32, 40 and 48.
     */
    public static final DataHeader[] i =
            new DataHeader[] {
                new DataHeader(32, 0), new DataHeader(56, 1),
            };
    public static final DataHeader j = i[1];

    public long h;

    public PointF c;

    public Point d;

    public double e;

    public String16 f;

    public PointF g;

    public ViewState(int version) {
        super(56, version);

        this.h = 0L;
    }

    public ViewState() {
        // The no-argument form builds version 1, not 0, matching the layout encode uses.
        this(1);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(j);
        encoder1.encode(c, 8, false);

        encoder1.encode(d, 16, false);

        encoder1.encode(e, 24);

        encoder1.encode(f, 32, true);

        encoder1.encode(g, 40, true);

        encoder1.encode(h, 48);
    }
}
