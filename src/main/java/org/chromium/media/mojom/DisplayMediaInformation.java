/*
 * Holds the display-capture details carried as one mojo struct. decode reads the fields at fixed
 * offsets after an 8-byte header and checks both enum integers through their own validators. A
 * malformed value throws DeserializationException. encode writes the same offsets.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DisplayMediaInformation extends Struct {

    /**
     * 32 bytes: surfaceType at 8, isDisplayed at 12, cursorType at 16, and the captureHandle
     * pointer at 24. Bytes 20 to 23 are left unused so the pointer starts at 24.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * On decode this value must pass DisplayCaptureSurfaceType.validate, so only 0 through 3 are
     * accepted.
     */
    public int surfaceType;

    public boolean isDisplayed;

    public int cursorType;

    /**
     * object representing a capture-handle.
     */
    public CaptureHandle captureHandle;

    public DisplayMediaInformation() {
        this(0);
    }

    public DisplayMediaInformation(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DisplayMediaInformation decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            DisplayMediaInformation result = new DisplayMediaInformation(_version);
            {

                DisplayCaptureSurfaceType.validate(result.surfaceType = decoder0.readInt(8));
                result.surfaceType = DisplayCaptureSurfaceType.normalize(result.surfaceType);
            }
            {
                // Bit 0 of the byte at offset 12, and encode writes the same bit.
                result.isDisplayed = decoder0.readBoolean(12, 0);
            }
            {

                // The raw int is checked by CursorCaptureType.validate before being replaced with
                // the result of CursorCaptureType.toValue.
                CursorCaptureType.validate(result.cursorType = decoder0.readInt(16));
                result.cursorType = CursorCaptureType.toValue(result.cursorType);
            }
            {
                // The pointer is nullable, so captureHandle may decode as null.
                result.captureHandle = CaptureHandle.decode(decoder0.readPointer(
                        24, true));
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.surfaceType, 8);
        encoder0.encode(this.isDisplayed, 12, 0);
        encoder0.encode(this.cursorType, 16);
        encoder0.encode(this.captureHandle, 24, true);
    }

}
