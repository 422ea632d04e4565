/*
 * Encodes a single BlockedByResponseReason int as a struct. The layout is the 8-byte header and
 * the int at offset 8; STRUCT_SIZE is 16, so bytes 12 to 15 hold nothing. decode rejects any value
 * outside 0 to 4, while encode writes the field without checking it.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BlockedByResponseReasonWrapper extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * This is a plain int, and the EnumType annotation does not restrict what is assigned. An
     * out-of-range reason is therefore still written by encode and is rejected only when decoded.
     */
    public @BlockedByResponseReason.EnumType int reason;

    public BlockedByResponseReasonWrapper(int version) {
        super(STRUCT_SIZE, version);
    }

    public BlockedByResponseReasonWrapper() {
        this(0);
    }

    /**
     * A null decoder yields null. Otherwise the header is validated before the reason is read.
     */
    public static BlockedByResponseReasonWrapper decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
          DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
          BlockedByResponseReasonWrapper result = new BlockedByResponseReasonWrapper(mainDataHeader.elementsOrVersion);
          

          
          result.reason = decoder.readInt(8);
          // Validation comes before normalize. A value outside 0..4 throws
          // DeserializationException, no result is returned, and the finally still runs decreaseStackDepth().
          BlockedByResponseReason.validate(result.reason);
          result.reason = BlockedByResponseReason.normalize(result.reason);
          return result;
        } finally {
          decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Offset 8 must match the readInt(8) read in decode.
        encoder0.encode(this.reason, 8);
    }
}
