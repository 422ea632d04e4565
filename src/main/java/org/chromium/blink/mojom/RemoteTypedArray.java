/*
 * Mojo struct of 32 bytes with an int at offset 8 and a BigBuffer at offset 16. decode reads them
 * back from the offsets encode writes them to, after checking the header against e.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.BigBuffer;

public final class RemoteTypedArray extends Struct {
    public static final DataHeader[] e = {new DataHeader(32, 0)};
    public static final DataHeader f = e[0];
    /**
     * Read as an int at offset 8; decode then replaces it with what RemoteArrayType.b returns for
     * the raw value.
     */
    public int c;
    public BigBuffer d;

    public RemoteTypedArray(int i) {
        super(32, i);
    }

    public RemoteTypedArray() {
        this(0);
    }

    public static RemoteTypedArray decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            RemoteTypedArray remoteTypedArray = new RemoteTypedArray(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            remoteTypedArray.c = decoder.readInt(8);
            // Validate the raw enum value before converting it.
            RemoteArrayType.c(remoteTypedArray.c);
            remoteTypedArray.c = RemoteArrayType.b(remoteTypedArray.c);
            // Decoded in place at offset 16, so with the int slot at 8 padded to 16 the struct
            // fills its 32 bytes.
            remoteTypedArray.d = BigBuffer.decode(decoder, 16);
            return remoteTypedArray;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(f);
        encoder1.encode(this.c, 8);
        encoder1.encode(this.d, 16, false);
    }
}
