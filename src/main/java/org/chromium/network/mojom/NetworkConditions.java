/*
 * Holds an offline flag, download and upload throughput as doubles, and a TimeDelta latency, and
 * moves them to and from the Mojo wire format.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class NetworkConditions extends Struct  {

    /**
     * Layout after the 8-byte header: offline is bit 0 of byte 8, the latency pointer sits at 16,
     * the two doubles at 24 and 32, ending at 32 + 8 = 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean offline;
    public double downloadThroughput;
    public double uploadThroughput;
    public TimeDelta latency;


    public NetworkConditions(int version) {
        super(STRUCT_SIZE, version);
    }

    public NetworkConditions() {
        this(0);
    }

    public static NetworkConditions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        NetworkConditions result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new NetworkConditions(mainDataHeader.elementsOrVersion);

            result.offline = decoder0.readBoolean(8, 0);

            // latency is stored out of line behind the pointer at offset 16 and decoded by
            // TimeDelta.decode; the false argument must match the one passed in encode.
            result.latency = TimeDelta.decode(decoder0.readPointer(16 , false));

            result.downloadThroughput = decoder0.readDouble(24);

            result.uploadThroughput = decoder0.readDouble(32);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.offline, 8, 0);
        encoder0.encode(this.latency, 16, false);
        encoder0.encode(this.downloadThroughput, 24);
        encoder0.encode(this.uploadThroughput, 32);
    }

}
