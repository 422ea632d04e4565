/*
 * Mojo struct that holds a list of NDEF records as a pointer at offset 8 to an array of record
 * pointers. decode reads each element at offset 8*i + 8, because the array header fills the first
 * 8 bytes, and hands it to NdefRecord.decode; encode mirrors those offsets and writes a null
 * pointer for a null array. NdefMessage and NdefRecord decode each other through nestedMessage, so
 * the decoder stack depth raised here, and restored in finally, grows with each level of nesting.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NdefMessage extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public NdefRecord[] records;

    public NdefMessage() {
        this(0);
    }

    public NdefMessage(int version) {
        super(16, version);
    }

    public static NdefMessage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            NdefMessage result;
            try {
                result = new NdefMessage(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.records = new NdefRecord[si1.elementsOrVersion];

                for(int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // For example, the fourth record (i1 = 3) is read from 8*3 + 8 = 32.
                    Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.records[i1] = NdefRecord.decode(decoder2);
                }
            } finally {
                decoder.decreaseStackDepth();
            }

            return result;
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        int i1;
        Encoder encoder2;
        if (this.records != null) {
            encoder2 = encoder0.encodePointerArray(this.records.length, 8, -1);

            for(i1 = 0; i1 < this.records.length; ++i1) {
                encoder2.encode(this.records[i1], 8 * i1 + 8, false);
            }
        } else {
            encoder0.encodeNullPointer(8, false);
        }
    }
}
