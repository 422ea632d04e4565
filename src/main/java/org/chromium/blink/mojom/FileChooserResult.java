/*
 * Pairs a list of chosen files with one FilePath in a 24-byte struct: a union-array pointer at
 * offset 8 and a FilePath pointer at 16. Each array element is an inline 16-byte
 * FileChooserFileInfo slot, not a pointer, so decode and encode step through the array at 8 +
 * 16*i. Both pointers use the non-nullable flag on read and write.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;

public final class FileChooserResult extends Struct {

    public static final DataHeader[] e = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader f = e[0];
    public FileChooserFileInfo[] c;
    public FilePath d;

    public FileChooserResult() {
        this(0);
    }

    public FileChooserResult(int version) {
        super(24, version);
    }

    public static FileChooserResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FileChooserResult result = new FileChooserResult(decoder0.readAndValidateDataHeader(e).elementsOrVersion);

            {
                // Unions sit inline in the array, so each element is decoded from decoder1 at its
                // own offset instead of through a further pointer. Element 1, for example, starts
                // at byte 24.
                Decoder decoder1 = decoder0.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForUnionArray(-1);
                result.c = new FileChooserFileInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.c[i1] = FileChooserFileInfo.decode(decoder1, 8 + 16 * i1);
                }
            }
            result.d = FilePath.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);

        // A null list is written as a null pointer. Otherwise encodeUnionArray reserves c.length
        // 16-byte slots, and each union writes size, tag and pointer into its own slot.
        if (this.c == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            Encoder encoder2 = encoder1.encodeUnionArray(this.c.length, 8, -1);
            for (int i0 = 0; i0 < this.c.length; ++i0) {
                encoder2.encode(this.c[i0], 8 + 16 * i0, false);
            }
        }

        encoder1.encode(this.d, 16, false);
    }
}
