/*
 * Tagged union holding either a NativeFileInfo (tag 0, field b) or a FileSystemFileInfo (tag 1,
 * field c). decode and encode use one 16-byte inline slot: size, then tag, then one pointer to the
 * member.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class FileChooserFileInfo extends Union {
    public NativeFileInfo b;
    public FileSystemFileInfo c;

    /**
     * A header of size 0 marks a null union, so null is returned. Otherwise the header's
     * elementsOrVersion holds the tag, and the member struct is reached through the pointer at
     * offset + 8.
     */
    public static final FileChooserFileInfo decode(Decoder decoder1, int offset) {
        FileChooserFileInfo result;
        DataHeader header = decoder1.readDataHeaderForUnion(offset);
        if (header.size == 0) {
            return null;
        }
        result = new FileChooserFileInfo();
        if (header.elementsOrVersion == 0) {
            result.b = NativeFileInfo.decode(decoder1.readPointer(offset + 8, false));
            result.mTag = 0;
        } else if (header.elementsOrVersion == 1) {
            result.c = FileSystemFileInfo.decode(decoder1.readPointer(offset + 8, false));
            result.mTag = 1;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // The slot holds size 16 at offset, the tag at offset + 4 and the member pointer at offset
        // + 8, the same offsets decode reads.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        if (this.mTag == 0) {
            encoder.encode(this.b, offset + 8, false);
        } else if (this.mTag == 1) {
            encoder.encode(this.c, offset + 8, false);
        }
    }
    public static final class Tag {
    }
}
