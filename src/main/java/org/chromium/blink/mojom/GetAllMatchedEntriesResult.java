/*
 * Serializes a union with two members: a CacheStorageError code or an array of CacheEntry structs,
 * with the inherited mTag recording which one is set. decode reads the union header at offset i
 * and fills only the member the tag selects. encode writes the size and tag and then the selected
 * member at i + 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class GetAllMatchedEntriesResult extends Union {
    /**
     * Meaningful only when mTag is 0.
     */
    public int error;
    /**
     * Meaningful only when mTag is 1.
     */
    public CacheEntry[] entries;

    public static final class Tag {
    }

    public static final GetAllMatchedEntriesResult decode(Decoder decoder, int i) {
        DataHeader header = decoder.readDataHeaderForUnion(i);
        // A zero-sized union is encoded as null.
        if (header.size == 0) {
            return null;
        }
        GetAllMatchedEntriesResult getAllMatchedEntriesResult = new GetAllMatchedEntriesResult();
        // The union header carries the tag: 0 for error, 1 for entries.
        switch (header.elementsOrVersion) {
            case 0:
                getAllMatchedEntriesResult.error = decoder.readInt(i + 8);
                CacheStorageError.validate(getAllMatchedEntriesResult.error);
                // After validation, the error is passed through toKnownValue before it is stored.
                getAllMatchedEntriesResult.error = CacheStorageError.toKnownValue(getAllMatchedEntriesResult.error);
                getAllMatchedEntriesResult.mTag = 0;
                break;
            case 1:
                Decoder arrayDecoder = decoder.readPointer(i + 8, false);
                // The -1 means the schema fixes no array length.
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                getAllMatchedEntriesResult.entries = new CacheEntry[arrayHeader.elementsOrVersion];
                for (int index = 0; index < arrayHeader.elementsOrVersion; index++) {
                    // Element pointers sit 8 bytes apart after the 8-byte array header, so element
                    // 2 is at offset 24. The false argument means no element may be null.
                    getAllMatchedEntriesResult.entries[index] = CacheEntry.decode(arrayDecoder.readPointer((index * 8) + 8, false));
                }
                getAllMatchedEntriesResult.mTag = 1;
                break;
        }
        return getAllMatchedEntriesResult;
    }

    @Override
    public final void encode(Encoder encoder, int i) {
        // 16 is the union size: 4 bytes of size, 4 bytes of tag and 8 bytes for the value or
        // pointer.
        encoder.encode(16, i);
        encoder.encode(this.mTag, i + 4);
        switch (this.mTag) {
            case 0:
                encoder.encode(this.error, i + 8);
                return;
            case 1:
                if (this.entries != null) {
                    Encoder arrayEncoder = encoder.encodePointerArray(this.entries.length, i + 8, -1);
                    for (int i2 = 0; i2 < this.entries.length; i2++) {
                        arrayEncoder.encode(this.entries[i2], (i2 * 8) + 8, false);
                    }
                    return;
                }
                encoder.encodeNullPointer(i + 8, false);
                return;
            // Any other tag writes only the size and the tag.
            default:
                return;
        }
    }
}
