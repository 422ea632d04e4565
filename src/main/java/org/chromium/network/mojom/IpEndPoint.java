/*
 * Pairs an IpAddress with a 16-bit port. The address is stored out of line behind a pointer at
 * offset 8 and is decoded by IpAddress.decode() through a child decoder. The port is read inline
 * from offset 16 of this struct.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class IpEndPoint extends Struct {

    /**
     * 8 header bytes, an 8-byte pointer at 8 and a 2-byte port at 16 reach 18 bytes, so bytes 18
     * to 23 are unused.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public IpAddress address;
    public short port;

    public IpEndPoint() {
        this(0);
    }

    public IpEndPoint(int version) {
        super(STRUCT_SIZE, version);
    }

    public static IpEndPoint decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            IpEndPoint result = new IpEndPoint(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.address = IpAddress.decode(decoder1);
            // readShort gives a signed Java short, so a port of 65535 on the wire reads as -1
            // here.
            result.port = decoder0.readShort(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(address, 8, false);
        encoder0.encode(port, 16);
    }
}
