/*
 * A Mojo struct of three String16 values, a Url and a ManifestImageResource array, laid out in 48
 * bytes at version 0. decode reads offsets 8 through 40 in order and reads the array element by
 * element from its own pointer array. encode writes the same slots in the same order. h is the
 * header list that decode validates against, and i is the header that encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class ManifestShortcutItem extends Struct {
    public static final DataHeader i;
    public static final DataHeader[] h;
    public String16 e;
    public ManifestImageResource[] g;
    public String16 c;
    public String16 d;
    public Url f;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 48 bytes: the 8-byte header plus five 8-byte pointers at 8, 16, 24, 32 and 40.
        kVersions[0] = new DataHeader(48, 0);
        h = kVersions;
        i = kVersions[0];
    }

    public ManifestShortcutItem() {
        this(0);
    }

    public ManifestShortcutItem(int version) {
        super(48, version);
    }

    public static ManifestShortcutItem decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // Fields c and f pass false while d and e pass true. Each flag must match the one used
            // for the same offset in encode(Encoder).
            ManifestShortcutItem result = new ManifestShortcutItem(decoder0.readAndValidateDataHeader(h).elementsOrVersion);
            result.c = String16.decode(decoder0.readPointer(8, false));
            result.d = String16.decode(decoder0.readPointer(16, true));
            result.e = String16.decode(decoder0.readPointer(24, true));
            result.f = Url.decode(decoder0.readPointer(32, false));
            // Unlike ManifestShareTargetParams, this pointer is read with nullable false and has
            // no null branch, so decoder1 is used directly to read the array header.
            Decoder decoder1 = decoder0.readPointer(40, false);
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.g = new ManifestImageResource[si.elementsOrVersion];
            // Element i is read at 8 + 8*i past the array header; in a three-icon array the last
            // pointer sits at 24.
            for (int i1 = 0; i1 < si.elementsOrVersion; i1++) {
                result.g[i1] = ManifestImageResource.decode(decoder1.readPointer((i1 * 8) + 8, false));
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(ManifestShortcutItem.i);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, true);
        encoder0.encode(this.e, 24, true);
        encoder0.encode(this.f, 32, false);
        ManifestImageResource[] icons = this.g;
        if (icons != null) {
            Encoder encoder1 = encoder0.encodePointerArray(icons.length, 40, -1);
            int i = 0;
            while (true) {
                ManifestImageResource[] currentIcons = this.g;
                if (i < currentIcons.length) {
                    // Uses the same 8 + 8*i element offsets as decode; the element count comes
                    // from icons.length.
                    encoder1.encode(currentIcons[i], (i * 8) + 8, false);
                    i++;
                } else {
                    return;
                }
            }
        } else {
            // A missing array is written as a null pointer.
            encoder0.encodeNullPointer(40, false);
        }
    }
}
