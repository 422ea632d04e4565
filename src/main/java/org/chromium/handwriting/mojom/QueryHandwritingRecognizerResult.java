/*
 * Wire form of the answer to a recognizer query, in a 24-byte struct. The supported and available
 * flags are packed as bits 0 and 1 of the byte at offset 8. A non-nullable pointer to the hints
 * result sits at offset 16.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class QueryHandwritingRecognizerResult extends Struct {
    public static final DataHeader[] sMapStructVersion = {new DataHeader(24, 0)};
    public static final DataHeader sMapStructHeader = sMapStructVersion[0];
    public boolean available;
    public HandwritingHintsQueryResult hintsResult;
    public boolean supported;

    public QueryHandwritingRecognizerResult() {
        this(0);
    }

    public QueryHandwritingRecognizerResult(int version) {
        super(24, version);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(sMapStructHeader);
        // Both booleans share the byte at offset 8, so adding another flag would take bit 2 of
        // that byte rather than a new slot.
        encoder0.encode(this.supported, 8, 0);
        encoder0.encode(this.available, 8, 1);
        // hintsResult is encoded as non-nullable, and decode reads its pointer at offset 16 the
        // same way.
        encoder0.encode(this.hintsResult, 16, false);
    }

    public static QueryHandwritingRecognizerResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Raising the depth count bounds recursion into the nested hints result.
        decoder0.increaseStackDepth();
        try {
            QueryHandwritingRecognizerResult result = new QueryHandwritingRecognizerResult(decoder0.readAndValidateDataHeader(sMapStructVersion).elementsOrVersion);
            // Bit indices must match encode(). Swapping them on one side would swap the two flags.
            result.supported = decoder0.readBoolean(8, 0);
            result.available = decoder0.readBoolean(8, 1);
            result.hintsResult = HandwritingHintsQueryResult.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
