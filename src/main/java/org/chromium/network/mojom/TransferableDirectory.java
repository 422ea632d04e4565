/*
 * Mojo union carrying a directory either as a raw handle (tag 0) or as a FilePath struct (tag 1),
 * stored in the payload slot at offset 8 of the 16-byte union. decode picks the field from the tag
 * in the union header, and encode writes size 16, the tag, then that field.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;
import org.chromium.mojo.system.UntypedHandle;
import org.chromium.mojo_base.mojom.FilePath;

public final class TransferableDirectory extends Union {
    public static final class Tag {
        public static final int Handle = 0;
        public static final int Path = 1;
    }

    public UntypedHandle handle;
    public FilePath path;

    public static final TransferableDirectory decode(Decoder decoder0, int offset) {
        DataHeader si = decoder0.readDataHeaderForUnion(offset);
        // Size 0 marks a null union, which decode returns as null.
        if (si.size == 0) return null;
        TransferableDirectory result = new TransferableDirectory();
        switch (si.elementsOrVersion) {
            case Tag.Handle:
                // Both cases read with nullable false, so the chosen field must be present on the
                // wire.
                result.handle = decoder0.readUntypedHandle(offset + 8, false);
                result.mTag = 0;
                break;
            case Tag.Path:
                result.path = FilePath.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 1;
                break;
            // An unknown tag returns an object with neither field set.
            default:
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder1, int offset) {
        encoder1.encode(16, offset);
        encoder1.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case Tag.Handle:
                encoder1.encode(handle, offset + 8, false);
                break;
            case Tag.Path:
                encoder1.encode(path, offset + 8, false);
                break;
            default:
        }
    }
}
