package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ContentIconDefinition extends Struct {
    /**
     * Fields sit at 8, 16 and 24 and take 8 bytes each, ending at 32. This is the size also passed
     * to super.
     */
    public static final DataHeader[] f = new DataHeader[] {
            new DataHeader(32, 0)
    };
    public static final DataHeader g = f[0];

    public String c;
    public String d;
    public String e;

    // Reads the struct from the decoder; a null decoder gives null.
    public static ContentIconDefinition decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
            org.chromium.blink.mojom.ContentIconDefinition result =
                    new org.chromium.blink.mojom.ContentIconDefinition(mainDataHeader.elementsOrVersion);
            result.c = decoder0.readString(8, false);
            // d and e are read with true and c with false. encode(Encoder) must pass the same flag at
            // the same offset for each field.
            result.d = decoder0.readString(16, true);
            result.e = decoder0.readString(24, true);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    // Writes the fields at their offsets.
    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, true);
        encoder0.encode(this.e, 24, true);
    }

    public ContentIconDefinition() {
        this(0);
    }

    public ContentIconDefinition(int version) {
        super(32, version);
    }
}
