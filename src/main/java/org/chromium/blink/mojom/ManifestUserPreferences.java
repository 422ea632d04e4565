/*
 * A Mojo struct wrapping one optional ManifestUserPreferenceOverrides in a 16-byte version-0
 * layout. decode follows the pointer at 8 into ManifestUserPreferenceOverrides.decode, and encode
 * writes c back to the same offset.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ManifestUserPreferences extends Struct {
    public static final DataHeader e;
    public static final DataHeader[] d;
    public ManifestUserPreferenceOverrides c;

    static {
        // 16 bytes: the 8-byte header plus one pointer.
        DataHeader[] kVersions = new DataHeader[1];
        kVersions[0] = new DataHeader(16, 0);
        d = kVersions;
        e = kVersions[0];
    }

    public ManifestUserPreferences() {
        this(0);
    }

    public ManifestUserPreferences(int version) {
        super(16, version);
    }

    public static ManifestUserPreferences decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The nested ManifestUserPreferenceOverrides.decode adds its own depth level on top of
        // this one, and each finally block undoes only its own level.
        decoder0.increaseStackDepth();
        try {
            ManifestUserPreferences result = new ManifestUserPreferences(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
            // When D returns null, ManifestUserPreferenceOverrides.e returns null and c stays
            // null. The flag true must match the one in encode(Encoder).
            result.c = ManifestUserPreferenceOverrides.decode(decoder0.readPointer(8, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(e).encode(this.c, 8, true);
    }
}
