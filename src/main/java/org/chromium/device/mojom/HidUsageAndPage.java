/*
 * Holds a 16-bit usage page and usage as a 16-byte mojo struct: decode validates the header and
 * reads two shorts at offsets 8 and 10, and encode writes them back at the same offsets.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HidUsageAndPage extends Struct {

    /**
     * 16 bytes: an 8-byte header plus two 2-byte shorts ending at byte 12, rounded up to a
     * multiple of 8.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public short usagePage;
    public short usage;

    @SuppressWarnings("unchecked")
    public HidUsageAndPage(int version) {
        super(STRUCT_SIZE, version);
    }

    public HidUsageAndPage() {
        this(0);
    }

    public static HidUsageAndPage decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth even if a read throws, which keeps the count balanced
        // for the struct that contains this one.
        decoder0.increaseStackDepth();
        try {
            HidUsageAndPage result = new HidUsageAndPage(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.usagePage = decoder0.readShort(8);
            result.usage = decoder0.readShort(10);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.usagePage, 8);
        encoder1.encode(this.usage, 10);
    }
}
