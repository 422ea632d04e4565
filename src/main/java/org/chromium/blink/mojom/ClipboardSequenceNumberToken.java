package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class ClipboardSequenceNumberToken extends Struct {
    public static final DataHeader[] d;
    public static final DataHeader e;
    public UnguessableToken c;

    public ClipboardSequenceNumberToken(int version) {
        // 16 bytes: the header plus one pointer at offset 8.
        super(16, version);
    }

    public ClipboardSequenceNumberToken() {
        this(0);
    }

    public static ClipboardSequenceNumberToken decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ClipboardSequenceNumberToken clipboardSequenceNumberToken = new ClipboardSequenceNumberToken(decoder.readAndValidateDataHeader(d).elementsOrVersion);
            // The token pointer is non-nullable on both decode and encode, so c is expected to be
            // set before encoding.
            clipboardSequenceNumberToken.c = UnguessableToken.decode(decoder.readPointer(8, false));
            return clipboardSequenceNumberToken;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(e).encode(this.c, 8, false);
    }

    static {
        DataHeader dataHeader = new DataHeader(16, 0);
        e = dataHeader;
        // d holds the only header decode accepts; e is the header encode writes.
        d = new DataHeader[]{dataHeader};
    }
}
