/*
 * Holds USB device matching criteria and converts them to and from a 24-byte struct. Five presence
 * flags share bits 0 to 4 of byte 8, with the class code at 9. The vendor and product ids follow
 * as shorts at 10 and 12, then the subclass and protocol codes at 14 and 15, and a nullable
 * String16 serial number pointer at 16. decode and encode visit the same offsets, and each flag is
 * written and read separately from its value.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class UsbDeviceFilter extends Struct {
    /**
     * 24 = 8-byte header + 8 bytes of packed flags, bytes and shorts at 8 to 15 + one 8-byte
     * pointer at 16.
     */
    public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(24, 0);
    public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};
    public byte classCode;
    public boolean hasClassCode;
    public boolean hasProductId;
    public boolean hasProtocolCode;
    public boolean hasSubclassCode;
    public boolean hasVendorId;
    public short productId;
    public byte protocolCode;
    public String16 serialNumber;
    public byte subclassCode;
    public short vendorId;

    public UsbDeviceFilter(int version) {
        super(24, version);
    }

    public UsbDeviceFilter() {
        this(0);
    }

    public static UsbDeviceFilter decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbDeviceFilter result = new UsbDeviceFilter(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Bits 0 to 4 of byte 8 hold the five flags in the order vendorId, productId,
            // classCode, subclassCode, protocolCode; bits 5 to 7 are not read.
            result.hasVendorId = decoder.readBoolean(8, 0);
            result.hasProductId = decoder.readBoolean(8, 1);
            result.hasClassCode = decoder.readBoolean(8, 2);
            result.hasSubclassCode = decoder.readBoolean(8, 3);
            result.hasProtocolCode = decoder.readBoolean(8, 4);
            result.classCode = decoder.readByte(9);
            // The class code fills byte 9, so vendorId starts on the even offset 10; the two codes
            // fill bytes 14 and 15 after productId.
            result.vendorId = decoder.readShort(10);
            result.productId = decoder.readShort(12);
            result.subclassCode = decoder.readByte(14);
            result.protocolCode = decoder.readByte(15);
            result.serialNumber = String16.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Flags and values are written unconditionally: a filter with hasVendorId false still
        // encodes whatever vendorId holds.
        encoder0.encode(this.hasVendorId, 8, 0);
        encoder0.encode(this.hasProductId, 8, 1);
        encoder0.encode(this.hasClassCode, 8, 2);
        encoder0.encode(this.hasSubclassCode, 8, 3);
        encoder0.encode(this.hasProtocolCode, 8, 4);
        encoder0.encode(this.classCode, 9);
        encoder0.encode(this.vendorId, 10);
        encoder0.encode(this.productId, 12);
        encoder0.encode(this.subclassCode, 14);
        encoder0.encode(this.protocolCode, 15);
        // Only the serial number may be null; the primitives at 8 to 15 always carry some value.
        encoder0.encode(this.serialNumber, 16, true);
    }
}
