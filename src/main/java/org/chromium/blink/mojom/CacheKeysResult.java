/*
 * Union holding either a cache storage error code or an array of fetch requests, with the tag
 * saying which one is present. It is laid out inline at an offset given by the caller, as 16
 * bytes: size, then tag, then an 8-byte value slot.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class CacheKeysResult extends Union {
    public int errorCode;
    public FetchApiRequest[] requests;

    public static final class Tag {
    }

    @Override // org.chromium.mojo.bindings.Union
    public final void encode(Encoder encoder, int offset) {
        // Writes size 16 at offset and the tag at offset + 4; the value goes at offset + 8.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case 0:
                encoder.encode(this.errorCode, offset + 8);
                return;
            case 1:
                FetchApiRequest[] fetchApiRequestArr = this.requests;
                if (fetchApiRequestArr == null) {
                    encoder.encodeNullPointer(offset + 8, false);
                    return;
                }
                // Tag 1 stores a pointer to an array of pointers. Element i sits at 8 + i * 8
                // after the array's 8-byte header, so the third element (i = 2) is at byte 24.
                Encoder encoder1 = encoder.encodePointerArray(fetchApiRequestArr.length, offset + 8, -1);
                int i0 = 0;
                while (true) {
                    FetchApiRequest[] fetchApiRequestArr2 = this.requests;
                    if (i0 >= fetchApiRequestArr2.length) {
                        return;
                    }
                    encoder1.encode(fetchApiRequestArr2[i0], (i0 * 8) + 8, false);
                    i0++;
                }
            default:
                return;
        }
    }

    public static final CacheKeysResult decode(Decoder decoder0, int offset) {
        DataHeader si = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks a null union, so decode returns null.
        if (si.size == 0) {
            return null;
        }
        CacheKeysResult result = new CacheKeysResult();
        switch (si.elementsOrVersion) {
            case 0:
                result.errorCode = decoder0.readInt(offset + 8);
                // The error code must be a valid CacheStorageError value, otherwise a
                // DeserializationException is thrown; the value is then mapped to a known value.
                CacheStorageError.validate(result.errorCode);
                result.errorCode = CacheStorageError.toKnownValue(result.errorCode);
                result.mTag = 0;
                break;
            case 1:
                Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                // Accepts an array of any length (-1), and each element is a non-nullable request
                // pointer.
                DataHeader si2 = decoder1.readDataHeaderForPointerArray(-1);
                result.requests = new FetchApiRequest[si2.elementsOrVersion];
                for (int i1 = 0; i1 < si2.elementsOrVersion; i1++) {
                    result.requests[i1] = FetchApiRequest.decode(decoder1.readPointer((i1 * 8) + 8, false));
                }
                result.mTag = 1;
                break;
        }
        return result;
    }
}
