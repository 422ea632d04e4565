/*
 * Converts an EncryptionScheme int, two strings, a SubsampleEntry array and an EncryptionPattern
 * reference to and from a 48-byte struct. The array is a reference to a separate pointer array
 * whose header gives the element count. Each element is its own referenced struct, placed 8 bytes
 * apart.
 */
package org.chromium.media.stable.mojom;
import org.chromium.media.mojom.SubsampleEntry;

import org.chromium.media.mojom.EncryptionPattern;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DecryptConfig extends Struct {
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] h = {new DataHeader(48, 0)};
    public static final DataHeader i = h[0];
    public int c;
    public String d;
    public String e;
    public SubsampleEntry[] f;
    public EncryptionPattern g;

    public DecryptConfig() {
        this(0);
    }

    public DecryptConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DecryptConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DecryptConfig result = new DecryptConfig(decoder0.readAndValidateDataHeader(h).elementsOrVersion);
            result.c = decoder0.readInt(8);
            EncryptionScheme.validate(result.c);
            // A scheme outside 0 to 2 is stored as 0; for example, 5 becomes 0.
            result.c = EncryptionScheme.toKnownValue(result.c);
            result.d = decoder0.readString(16, false);
            result.e = decoder0.readString(24, false);
            Decoder decoder1 = decoder0.readPointer(32, false);
            // The Java array is sized by the count in the array header, so a count of 0 gives an
            // empty array and the loop is skipped.
            DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.f = new SubsampleEntry[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; i1++) {
                // Element i1 is at 8 + 8 * i1 in the array body, after its 8-byte header; for
                // example, the third element (i1 = 2) is at 24.
                Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                result.f[i1] = SubsampleEntry.decode(decoder2);
            }
            result.g = EncryptionPattern.decode(decoder0.readPointer(40, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DecryptConfig.i);
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24, false);
        SubsampleEntry[] entries = this.f;
        // A null f is written with encodeNullPointer at 32. Otherwise a pointer array of f.length
        // slots is made there, and each entry is written at the same 8 + 8 * i offsets that decode
        // reads.
        if (entries != null) {
            Encoder encoder1 = encoder0.encodePointerArray(entries.length, 32, -1);
            int i = 0;
            while (true) {
                SubsampleEntry[] currentEntries = this.f;
                if (i >= currentEntries.length) {
                    break;
                }
                encoder1.encode(currentEntries[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            encoder0.encodeNullPointer(32, false);
        }
        encoder0.encode(this.g, 40, true);
    }
}
