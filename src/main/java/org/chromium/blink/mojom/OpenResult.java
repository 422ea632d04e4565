/*
 * OpenResult is a union with two alternatives, chosen by mTag. Tag 1 holds c, read as an
 * associated interface that is not supported. Tag 0 holds an int b, checked as a CacheStorageError
 * value. decode reads the union header and returns null for a zero size; otherwise it fills the
 * field the tag names. encode writes size 16, then the tag, then that field.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class OpenResult extends Union {
    public AssociatedInterfaceNotSupported c;
    public int b;

    public static final class Tag {
    }

    public static final OpenResult decode(Decoder decoder1, int offset) {
        DataHeader header = decoder1.readDataHeaderForUnion(offset);
        // A zero-sized header encodes a null union.
        if (0 == header.size) {
            return null;
        } else {
            OpenResult result = new OpenResult();
            // The tag is read from the header's elementsOrVersion. An unknown tag matches neither
            // case and yields a union with neither field set.
            switch(header.elementsOrVersion) {
                case 1:
                    result.c = decoder1.readAssociatedServiceInterfaceNotSupported(offset + 8, false);
                    result.mTag = 1;
                    break;
                case 0:
                    // validate throws for a code CacheStorageError does not know, so an invalid
                    // code fails decoding before toKnownValue runs.
                    CacheStorageError.validate(result.b = decoder1.readInt(offset + 8));
                    result.b = CacheStorageError.toKnownValue(result.b);
                    result.mTag = 0;
            }

            return result;
        }
    }

    @Override
    public final void encode(Encoder encoder0, int offset) {
        // Size 16 covers the size and tag words at offset and offset+4, plus the 8-byte value slot
        // at offset+8.
        encoder0.encode(16, offset);
        encoder0.encode(this.mTag, offset + 4);
        switch(this.mTag) {
            case 1:
                encoder0.encode(this.c, offset + 8, false);
                break;
            case 0:
                encoder0.encode(this.b, offset + 8);
        }

    }
}
