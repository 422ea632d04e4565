/*
 * Holds one alternate setting of a USB interface and converts it to and from a 40-byte struct
 * layout. decode and encode walk the same offsets in the same order: four single bytes at 8 to 11,
 * a nullable String16 name pointer at 16, a pointer array of UsbEndpointInfo at 24 and a byte
 * array at 32. Each endpoint is decoded or encoded through UsbEndpointInfo's own methods, so
 * nested structs follow the same scheme.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class UsbAlternateInterfaceInfo extends Struct {
    /**
     * 40 = 8-byte header + 8 bytes holding the four byte fields (bytes 12 to 15 unused) + three
     * 8-byte pointers at 16, 24 and 32.
     */
    public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(40, 0);
    public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};
    public byte alternateSetting;
    public byte classCode;
    public UsbEndpointInfo[] endpoints;
    public byte[] extraData;
    public String16 interfaceName;
    public byte interfaceNumber;
    public byte subclassCode;

    public UsbAlternateInterfaceInfo(int version) {
        super(40, version);
    }

    public UsbAlternateInterfaceInfo() {
        this(0);
    }

    public static UsbAlternateInterfaceInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbAlternateInterfaceInfo result = new UsbAlternateInterfaceInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.alternateSetting = decoder.readByte(8);
            result.interfaceNumber = decoder.readByte(9);
            result.classCode = decoder.readByte(10);
            result.subclassCode = decoder.readByte(11);
            result.interfaceName = String16.decode(decoder.readPointer(16, true));
            Decoder decoder1 = decoder.readPointer(24, false);
            // -1 places no fixed element count on the array; the count comes from the array's own
            // header and sizes the result.
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.endpoints = new UsbEndpointInfo[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                // Element pointers follow the array's 8-byte header: i = 0 is read at offset 8, i
                // = 2 at 8 + 2*8 = 24.
                result.endpoints[i] = UsbEndpointInfo.decode(decoder1.readPointer((i * 8) + 8, false));
            }
            // Nullability 0 and length -1 match the encode call at the same offset.
            result.extraData = decoder.readBytes(32, 0, -1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.alternateSetting, 8);
        encoder0.encode(this.interfaceNumber, 9);
        encoder0.encode(this.classCode, 10);
        encoder0.encode(this.subclassCode, 11);
        encoder0.encode(this.interfaceName, 16, true);
        // A null endpoints array is written as a null pointer at 24, while an empty array still
        // gets an array header with zero elements.
        if (this.endpoints != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.endpoints.length, 24, -1);
            int i0 = 0;
            while (true) {
                UsbEndpointInfo[] endpointArray = this.endpoints;
                if (i0 >= endpointArray.length) {
                    break;
                }
                encoder1.encode(endpointArray[i0], (i0 * 8) + 8, false);
                i0++;
            }
        } else {
            encoder0.encodeNullPointer(24, false);
        }
        encoder0.encode(this.extraData, 32, 0, -1);
    }
}
