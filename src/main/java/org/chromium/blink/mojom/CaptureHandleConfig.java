package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.internal.mojom.Origin;

public final class CaptureHandleConfig extends Struct {
    public static final DataHeader[] g;
    public static final DataHeader h;
    public boolean e;
    public boolean c;
    public String16 d;
    public Origin[] permittedOrigins;

    public CaptureHandleConfig(int version) {
        super(32, version);
        // Both booleans start false, so a fresh instance encodes with both bits clear.
        this.c = false;
        this.e = false;
    }

    public CaptureHandleConfig() {
        this(0);
    }

    public static CaptureHandleConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CaptureHandleConfig captureHandleConfig = new CaptureHandleConfig(decoder.readAndValidateDataHeader(g).elementsOrVersion);
            // c and e share the byte at offset 8 as bits 0 and 1; encode must use the same bit
            // positions or the flags swap.
            captureHandleConfig.c = decoder.readBoolean(8, 0);
            captureHandleConfig.e = decoder.readBoolean(8, 1);
            captureHandleConfig.d = String16.decode(decoder.readPointer(16, false));
            Decoder originsDecoder = decoder.readPointer(24, false);
            // -1 means no fixed element count is required, so an empty array is accepted.
            DataHeader originsHeader = originsDecoder.readDataHeaderForPointerArray(-1);
            captureHandleConfig.permittedOrigins = new Origin[originsHeader.elementsOrVersion];
            for (int i = 0; i < originsHeader.elementsOrVersion; i++) {
                // Element i sits at 8 + 8*i, after the 8-byte array header; for example, element 2
                // is at offset 24.
                captureHandleConfig.permittedOrigins[i] = Origin.decode(originsDecoder.readPointer((i * 8) + 8, false));
            }
            return captureHandleConfig;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(h);
        structEncoder.encode(this.c, 8, 0);
        structEncoder.encode(this.e, 8, 1);
        structEncoder.encode(this.d, 16, false);
        Origin[] origins = this.permittedOrigins;
        // The boolean bits and d are already written, so returning here leaves only the origins
        // slot as a null pointer.
        if (origins == null) {
            structEncoder.encodeNullPointer(24, false);
            return;
        }
        Encoder arrayEncoder = structEncoder.encodePointerArray(origins.length, 24, -1);
        int i = 0;
        while (true) {
            // The field is re-read on each pass, while the array header took its length from the
            // first read.
            Origin[] currentOrigins = this.permittedOrigins;
            if (i >= currentOrigins.length) {
                return;
            }
            arrayEncoder.encode(currentOrigins[i], (i * 8) + 8, false);
            i++;
        }
    }

    static {
        DataHeader dataHeader = new DataHeader(32, 0);
        h = dataHeader;
        g = new DataHeader[]{dataHeader};
    }
}
