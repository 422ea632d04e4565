/*
 * Pairs an original string with its replacement as a 24-byte Mojo struct: 8 bytes of header, then
 * the two string pointers at offsets 8 and 16. decode and encode use the same offsets. Both
 * strings are non-nullable, so a null pointer for either one fails decoding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Replacement extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_VERSIONS = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_VERSION = DEFAULT_STRUCT_VERSIONS[0];
    public String original;
    public String replacement;

    public Replacement(int version) {
        super(24, version);
    }

    public Replacement() {
        this(0);
    }

    public static Replacement decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Stack depth is raised before reading and lowered in the finally block, so an exception
        // still leaves it balanced.
        decoder.increaseStackDepth();
        try {
            Replacement result = new Replacement(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_VERSIONS).elementsOrVersion);
            result.original = decoder.readString(8, false);
            result.replacement = decoder.readString(16, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_VERSION);
        encoder0.encode(this.original, 8, false);
        encoder0.encode(this.replacement, 16, false);
    }
}
