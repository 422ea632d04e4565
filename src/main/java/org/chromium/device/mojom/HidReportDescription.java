/*
 * Holds one HID report's id and its items, and converts them to and from a 24-byte Mojo struct.
 * The struct has the report id byte at offset 8 and, at offset 16, a pointer to an array of
 * HidReportItem pointers. decode builds each item through HidReportItem.decode, and encode writes
 * the items back in the same order at the same offsets.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HidReportDescription extends Struct {
    /**
     * HEADERS has a single entry, so only a 24-byte version 0 header is accepted when decoding.
     */
    public static final DataHeader[] HEADERS = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader HEADER;
    public byte reportId;
    public HidReportItem[] items;

    public HidReportDescription(int version) {
        super(24, version);
    }

    public HidReportDescription() {
        this(0);
    }

    public static HidReportDescription decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            HidReportDescription decoded;
            try {
                // decoder.decreaseStackDepth() in finally follows decoder.increaseStackDepth() even when an item fails to decode.
                HidReportDescription result = new HidReportDescription(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
                // The one-byte reportId at offset 8 is followed by padding up to offset 16, where
                // the items pointer begins.
                result.reportId = decoder.readByte(8);
                org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(16, false);
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.items = new HidReportItem[arrayHeader.elementsOrVersion];

                // Item i is read through its pointer at 8 + 8 * i. Example: two items are read at
                // offsets 8 and 16.
                for(int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.items[i1] = HidReportItem.decode(decoder2);
                }

                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(HEADER);
        encoder1.encode(this.reportId, 8);
        // A null items array is written as a null pointer at offset 16, with no array data.
        if (this.items == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.items.length, 16, -1);

            for(int i0 = 0; i0 < this.items.length; ++i0) {
                encoder2.encode(this.items[i0], 8 + 8 * i0, false);
            }
        }
    }

    static {
        // HEADER is the only entry in HEADERS, version 0, and encode writes it before the fields.
        HEADER = HEADERS[0];
    }
}
