/*
 * Describes one serial port as a fixed 56-byte struct and converts it to and from the wire format.
 * decode and encode visit the same offsets in the same order, so a field moved in one must move in
 * the other. deviceType is passed through DeviceType's validate and toValue before it is stored.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class SerialPortInfo extends Struct {
    /**
     * The 56 bytes hold the data header at 0, the token pointer at 8, the path pointer at 16, the
     * deviceType int at 24, the vendorId short at 28, both has-flags in byte 30, the productId
     * short at 32, the displayName pointer at 40 and the persistentId pointer at 48, ending at 56.
     */
    public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(56, 0)};
    public static final DataHeader HEADER = VERSIONS[0];
    public String displayName = null;
    public int deviceType = 0;
    public boolean hasProductId = false;
    public boolean hasVendorId = false;
    public String persistentId = null;
    public FilePath path = null;
    public short productId;
    public UnguessableToken token = null;
    public short vendorId;

    public SerialPortInfo(int version) {
        super(56, version);
    }

    public SerialPortInfo() {
        this(0);
    }

    public static SerialPortInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            SerialPortInfo serialPortInfo = new SerialPortInfo(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
            // token and path are read with nullable false, while the two strings at 40 and 48 use
            // true, so only displayName and persistentId may come back null.
            serialPortInfo.token = UnguessableToken.decode(decoder.readPointer(8, false));
            serialPortInfo.path = FilePath.decode(decoder.readPointer(16, false));
            serialPortInfo.deviceType = decoder.readInt(24);
            DeviceType.validate(serialPortInfo.deviceType);
            serialPortInfo.deviceType = DeviceType.toValue(serialPortInfo.deviceType);
            serialPortInfo.vendorId = decoder.readShort(28);
            // The two flags share byte 30 as bits 0 and 1, and byte 31 is unused.
            serialPortInfo.hasVendorId = decoder.readBoolean(30, 0);
            serialPortInfo.hasProductId = decoder.readBoolean(30, 1);
            serialPortInfo.productId = decoder.readShort(32);
            serialPortInfo.displayName = decoder.readString(40, true);
            serialPortInfo.persistentId = decoder.readString(48, true);
            return serialPortInfo;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
        dataEncoder.encode(this.token, 8, false);
        dataEncoder.encode(this.path, 16, false);
        dataEncoder.encode(this.deviceType, 24);
        dataEncoder.encode(this.vendorId, 28);
        dataEncoder.encode(this.hasVendorId, 30, 0);
        dataEncoder.encode(this.hasProductId, 30, 1);
        dataEncoder.encode(this.productId, 32);
        dataEncoder.encode(this.displayName, 40, true);
        dataEncoder.encode(this.persistentId, 48, true);
    }
}
