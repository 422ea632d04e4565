/*
 * Moves a string, an int and an optional interface handle across a mojo pipe in a 32-byte struct.
 * decode reads them back from offsets 8, 16 and 20, the same layout encode writes. It passes the
 * int through WellKnownDirectory before storing it, and uses FileSystemAccessTransferToken.O0 to
 * read the handle, just as encode uses it to write the handle.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CommonFilePickerOptions extends Struct {
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] f = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader g = f[0];
    public String c;
    public int d;
    public FileSystemAccessTransferToken e;

    public CommonFilePickerOptions() {
        super(STRUCT_SIZE, 0);
    }

    public CommonFilePickerOptions(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public static CommonFilePickerOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
            CommonFilePickerOptions info = new CommonFilePickerOptions(mainDataHeader.elementsOrVersion);
            info.c = decoder0.readString(8, false);
            // The raw int is kept in d first, then checked by WellKnownDirectory.validate, and d
            // is finally replaced with the result of toRawValue.
            int directory = decoder0.readInt(16);
            info.d = directory;
            WellKnownDirectory.validate(directory);
            info.d = WellKnownDirectory.toRawValue(info.d);
            // true allows the interface at offset 20 to be absent; encode writes it with the same
            // flag.
            info.e = decoder0.readServiceInterface(20, true, FileSystemAccessTransferToken.O0);
            return info;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder0) {
        Encoder structEncoder = encoder0.getEncoderAtDataOffset(g);
        structEncoder.encode(this.c, 8, false);
        structEncoder.encode(this.d, 16);
        structEncoder.encode(this.e, 20, true, FileSystemAccessTransferToken.O0);
    }
}
