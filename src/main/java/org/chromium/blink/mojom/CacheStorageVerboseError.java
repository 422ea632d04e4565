package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CacheStorageVerboseError extends Struct {
    public static final DataHeader[] e;
    public static final DataHeader f;
    // Error code, validated against CacheStorageError.
    public int c;
    public String message;

    public CacheStorageVerboseError(int version) {
        // 24 bytes: an 8-byte header, the int at offset 8 padded to 8, and the string pointer at
        // offset 16.
        super(24, version);
    }

    public CacheStorageVerboseError() {
        this(0);
    }

    public static CacheStorageVerboseError decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // This is paired with decreaseStackDepth in finally, so the depth counter stays balanced
        // even when the enum check throws.
        decoder.increaseStackDepth();
        try {
            CacheStorageVerboseError cacheStorageVerboseError = new CacheStorageVerboseError(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            cacheStorageVerboseError.c = decoder.readInt(8);
            // Out-of-range values throw DeserializationException here and no struct is returned.
            CacheStorageError.validate(cacheStorageVerboseError.c);
            cacheStorageVerboseError.c = CacheStorageError.toKnownValue(cacheStorageVerboseError.c);
            // The message pointer is nullable, so message may be null after decoding and may be
            // left null before encoding.
            cacheStorageVerboseError.message = decoder.readString(16, true);
            return cacheStorageVerboseError;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(f);
        structEncoder.encode(this.c, 8);
        structEncoder.encode(this.message, 16, true);
    }

    static {
        DataHeader dataHeader = new DataHeader(24, 0);
        f = dataHeader;
        e = new DataHeader[]{dataHeader};
    }
}
