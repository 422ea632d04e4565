package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ChangedServiceWorkerObjectsMask extends Struct {
    public static final DataHeader[] f;
    public static final DataHeader g;
    public boolean c;
    public boolean d;
    public boolean e;

    public ChangedServiceWorkerObjectsMask(int version) {
        // All three booleans fit in one byte after the 8-byte header, which is why 16 bytes
        // suffice.
        super(16, version);
    }

    public ChangedServiceWorkerObjectsMask() {
        this(0);
    }

    public static ChangedServiceWorkerObjectsMask decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ChangedServiceWorkerObjectsMask changedServiceWorkerObjectsMask = new ChangedServiceWorkerObjectsMask(decoder.readAndValidateDataHeader(f).elementsOrVersion);
            // c, d and e are bits 0, 1 and 2 of the byte at offset 8.
            changedServiceWorkerObjectsMask.c = decoder.readBoolean(8, 0);
            changedServiceWorkerObjectsMask.d = decoder.readBoolean(8, 1);
            changedServiceWorkerObjectsMask.e = decoder.readBoolean(8, 2);
            return changedServiceWorkerObjectsMask;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(g);
        // These bit indices must match decode; swapping them would swap c, d and e on the
        // receiving side.
        structEncoder.encode(this.c, 8, 0);
        structEncoder.encode(this.d, 8, 1);
        structEncoder.encode(this.e, 8, 2);
    }

    static {
        DataHeader dataHeader = new DataHeader(16, 0);
        g = dataHeader;
        // f holds the only header decode accepts; g is the one encode writes.
        f = new DataHeader[]{dataHeader};
    }
}
