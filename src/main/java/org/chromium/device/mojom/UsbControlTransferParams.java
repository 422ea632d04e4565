/*
 * Holds the setup fields of a USB control transfer in a 24-byte struct: two enum ints at 8 and 12,
 * a byte at 16 and two shorts at 18 and 20. decode checks both enum fields against
 * UsbControlTransferType and UsbControlTransferRecipient and fails with DeserializationException
 * on an unknown value. encode writes the ints without checking them.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UsbControlTransferParams extends Struct {
    public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(24, 0);
    public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};
    public short index;
    public int recipient;
    public byte request;
    public int requestType;
    public short value;

    public UsbControlTransferParams(int version) {
        super(24, version);
    }

    public UsbControlTransferParams() {
        this(0);
    }

    public static UsbControlTransferParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbControlTransferParams result = new UsbControlTransferParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.requestType = decoder.readInt(8);
            // Validation runs right after the read, so a requestType such as 4 aborts decoding
            // before recipient is read; toKnownValue then leaves an accepted value unchanged.
            UsbControlTransferType.validate(result.requestType);
            result.requestType = UsbControlTransferType.toKnownValue(result.requestType);
            result.recipient = decoder.readInt(12);
            UsbControlTransferRecipient.validate(result.recipient);
            result.recipient = UsbControlTransferRecipient.toKnownValue(result.recipient);
            // Byte 17 is skipped so the shorts at 18 and 20 start on even offsets; the data ends
            // at 22 and the struct is padded to 24.
            result.request = decoder.readByte(16);
            result.value = decoder.readShort(18);
            result.index = decoder.readShort(20);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.requestType, 8);
        encoder0.encode(this.recipient, 12);
        encoder0.encode(this.request, 16);
        encoder0.encode(this.value, 18);
        encoder0.encode(this.index, 20);
    }
}
