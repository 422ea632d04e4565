/*
 * Tagged union of three picker option structs: OpenFilePickerOptions under tag 0 in b,
 * SaveFilePickerOptions under tag 1 in c, and DirectoryPickerOptions under tag 2 in d. decode
 * takes the tag from the union header's elementsOrVersion and reads the member pointer at offset +
 * 8. encode writes size 16, the tag at offset + 4 and the pointer at offset + 8. Only the field
 * that matches mTag is written.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class FilePickerOptions extends Union {
    public OpenFilePickerOptions b;
    public SaveFilePickerOptions c;
    public DirectoryPickerOptions d;

    public static final FilePickerOptions decode(Decoder decoder1, int offset) {
        FilePickerOptions result;
        DataHeader header = decoder1.readDataHeaderForUnion(offset);
        // A zero-size header is a null union, returned as null.
        if (header.size == 0) {
            return null;
        }
        result = new FilePickerOptions();
        if (header.elementsOrVersion == 0) {
            result.b = OpenFilePickerOptions.decode(decoder1.readPointer(offset + 8, false));
            result.mTag = 0;
        } else if (header.elementsOrVersion == 1) {
            result.c = SaveFilePickerOptions.decode(decoder1.readPointer(offset + 8, false));
            result.mTag = 1;
        } else if (header.elementsOrVersion == 2) {
            result.d = DirectoryPickerOptions.decode(decoder1.readPointer(offset + 8, false));
            result.mTag = 2;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // The 16-byte slot matches what readDataHeaderForUnion reads back in decode.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        if (this.mTag == 0) {
            encoder.encode(this.b, offset + 8, false);
        } else if (this.mTag == 1) {
            encoder.encode(this.c, offset + 8, false);
        } else if (this.mTag == 2) {
            encoder.encode(this.d, offset + 8, false);
        }
    }
    public static final class Tag {
    }
}
