/*
 * Describes one USB configuration and maps it to and from a 40-byte struct. A configuration byte
 * sits at 8, two booleans are packed into bits 0 and 1 of byte 9, and a max-power byte is at 10. A
 * nullable String16 description is at 16, a pointer array of UsbInterfaceInfo at 24 and a byte
 * array at 32. decode and encode must keep these offsets and their order identical, because the
 * layout carries no field names.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class UsbConfigurationInfo extends Struct {
    public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(40, 0);
    public static final DataHeader[] VERSION_ARRAY = {DEFAULT_STRUCT_INFO};
    public byte configurationValue;
    public String16 description;
    public byte[] extraData;
    public UsbInterfaceInfo[] interfaces;
    public byte maxPower;
    public boolean remoteWakeup;
    public boolean selfPowered;

    public UsbConfigurationInfo(int version) {
        super(40, version);
    }

    public UsbConfigurationInfo() {
        this(0);
    }

    public static UsbConfigurationInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbConfigurationInfo result = new UsbConfigurationInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.configurationValue = decoder.readByte(8);
            // selfPowered and remoteWakeup share byte 9; bit 0 and bit 1 keep them apart, and
            // encode writes them to the same bits.
            result.selfPowered = decoder.readBoolean(9, 0);
            result.remoteWakeup = decoder.readBoolean(9, 1);
            result.maxPower = decoder.readByte(10);
            // true marks description as the only nullable pointer here; the interface array at 24
            // and extraData at 32 are read as non-nullable.
            result.description = String16.decode(decoder.readPointer(16, true));
            Decoder decoder1 = decoder.readPointer(24, false);
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.interfaces = new UsbInterfaceInfo[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                // Each interface is reached through its own pointer: element 3 reads its pointer
                // at 8 + 3*8 = 32 inside the array.
                result.interfaces[i] = UsbInterfaceInfo.decode(decoder1.readPointer((i * 8) + 8, false));
            }
            result.extraData = decoder.readBytes(32, 0, -1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.configurationValue, 8);
        encoder0.encode(this.selfPowered, 9, 0);
        encoder0.encode(this.remoteWakeup, 9, 1);
        encoder0.encode(this.maxPower, 10);
        encoder0.encode(this.description, 16, true);
        // A null array becomes a null pointer at 24; an empty array is encoded as a zero-length
        // array.
        if (this.interfaces != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.interfaces.length, 24, -1);
            int i0 = 0;
            while (true) {
                UsbInterfaceInfo[] interfaceArray = this.interfaces;
                if (i0 >= interfaceArray.length) {
                    break;
                }
                encoder1.encode(interfaceArray[i0], (i0 * 8) + 8, false);
                i0++;
            }
        } else {
            encoder0.encodeNullPointer(24, false);
        }
        // Written last, at the same offset and with the same nullability and length arguments that
        // decode uses.
        encoder0.encode(this.extraData, 32, 0, -1);
    }
}
