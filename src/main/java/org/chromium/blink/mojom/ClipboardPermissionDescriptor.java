package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ClipboardPermissionDescriptor extends Struct {
    public static final DataHeader[] e;
    public static final DataHeader f;
    public boolean c;
    public boolean d;

    public ClipboardPermissionDescriptor(int version) {
        // 16 bytes: both booleans share one byte after the 8-byte header.
        super(16, version);
    }

    public ClipboardPermissionDescriptor() {
        this(0);
    }

    public static ClipboardPermissionDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ClipboardPermissionDescriptor clipboardPermissionDescriptor = new ClipboardPermissionDescriptor(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            // c and d are bits 0 and 1 of the byte at offset 8; encode must use the same bits.
            clipboardPermissionDescriptor.c = decoder.readBoolean(8, 0);
            clipboardPermissionDescriptor.d = decoder.readBoolean(8, 1);
            return clipboardPermissionDescriptor;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(f);
        structEncoder.encode(this.c, 8, 0);
        structEncoder.encode(this.d, 8, 1);
    }

    static {
        DataHeader dataHeader = new DataHeader(16, 0);
        f = dataHeader;
        // e holds the only header decode accepts; f is the header encode writes.
        e = new DataHeader[]{dataHeader};
    }
}
