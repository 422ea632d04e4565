/*
 * Union holding either a fingerprint error code or a scan result, with the inherited mTag telling
 * which field is meaningful. deserialize reads the union header at the given offset and picks the
 * field from the tag stored in that header. It then reads the field's int 8 bytes further on and
 * validates it. encode writes the same layout back.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class FingerprintMessage extends Union {

    private static final int FIELD_ERROR = 0;
    private static final int FIELD_SCAN_RESULT = 1;

    public int error;

    public int scanResult;

    public static final FingerprintMessage deserialize(Decoder decoder0, int offset) {
        FingerprintMessage result = null;
        DataHeader mainHeader = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks a null union, so no object is built.
        if (mainHeader.size == 0) {
            return null;
        }
        result = new FingerprintMessage();
        switch (mainHeader.elementsOrVersion) {
            case FIELD_ERROR:
                // The error code must lie in FingerprintError's 0 to 8 range, or validate throws
                // DeserializationException.
                result.error = decoder0.readInt(offset + 8);
                org.chromium.device.mojom.FingerprintError.validate(result.error);
                result.error = org.chromium.device.mojom.FingerprintError.toValue(result.error);
                result.mTag = FIELD_ERROR;
                break;
            
            case FIELD_SCAN_RESULT:
                result.scanResult = decoder0.readInt(offset + 8);
                org.chromium.device.mojom.ScanResult.validate(result.scanResult);
                result.scanResult = org.chromium.device.mojom.ScanResult.toKnownValue(result.scanResult);
                result.mTag = FIELD_SCAN_RESULT;
                break;
            
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // Layout: size 16 at offset, the tag at offset + 4, and the chosen int at offset + 8, the
        // same positions that deserialize reads.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case FIELD_ERROR:
                encoder.encode(error, offset + 8);
                break;
            
            case FIELD_SCAN_RESULT:
                encoder.encode(scanResult, offset + 8);
                break;
            
        }
    }

    public static final class Tag {}
}
