/*
 * Carries four boolean flags in one 16-byte struct, packed as bits 0 to 3 of the byte at offset 8.
 * decode and encode assign bits in the order dcd, cts, dsr, ri, which differs from the field
 * declaration order, so both methods must be changed together.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SerialPortControlSignals extends Struct {
    public static final DataHeader[] VERSIONS = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader HEADER = VERSIONS[0];
    public boolean cts;
    public boolean dcd;
    public boolean dsr;
    public boolean ri;

    public SerialPortControlSignals(int version) {
        super(16, version);
    }

    public SerialPortControlSignals() {
        this(0);
    }

    public static SerialPortControlSignals decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            SerialPortControlSignals serialPortControlSignals = new SerialPortControlSignals(decoder.readAndValidateDataHeader(VERSIONS).elementsOrVersion);
            // For example, dcd and ri true with cts and dsr false sets bits 0 and 3, so byte 8
            // holds 9.
            serialPortControlSignals.dcd = decoder.readBoolean(8, 0);
            serialPortControlSignals.cts = decoder.readBoolean(8, 1);
            serialPortControlSignals.dsr = decoder.readBoolean(8, 2);
            serialPortControlSignals.ri = decoder.readBoolean(8, 3);
            return serialPortControlSignals;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // One data encoder is taken so that all four bits land in the same byte after the header.
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(HEADER);
        dataEncoder.encode(this.dcd, 8, 0);
        dataEncoder.encode(this.cts, 8, 1);
        dataEncoder.encode(this.dsr, 8, 2);
        dataEncoder.encode(this.ri, 8, 3);
    }
}
