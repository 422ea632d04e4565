/*
 * Holds a file path and a display name and converts them to and from mojo bytes. Decode reads the
 * two pointers at the same offsets and with the same nullable flags that encode writes, so the two
 * methods must change together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.String16;

public final class NativeFileInfo extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte pointers at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FilePath filePath;
    public String16 displayName;

    public NativeFileInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Default constructor.
     */
    public NativeFileInfo() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static NativeFileInfo decode(Decoder decoder) {
        // A null decoder gives a null result.
        if (decoder == null) {
            return null;
        }
        // Always undone by the finally below, including when a read throws.
        decoder.increaseStackDepth();
        try {
            NativeFileInfo result = new NativeFileInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Both pointers pass false, so a null filePath or displayName fails decoding; encode
            // passes the same flags.
            result.filePath = FilePath.decode(decoder.readPointer(8, false));
            result.displayName = String16.decode(decoder.readPointer(16, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Must match the offsets and flags used in decode.
        encoder0.encode(this.filePath, 8, false);
        encoder0.encode(this.displayName, 16, false);
    }
}
