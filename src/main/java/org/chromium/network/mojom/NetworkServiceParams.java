/*
 * Serializes the startup parameters of the network service as one Mojo struct of fixed layout.
 * decode reads the fields in order: two enum ints, a non-null array of EnvironmentVariable
 * pointers, an observer interface and a boolean. encode writes the same offsets, so the offset
 * constants in decode and encode must change together. The two enum ints are checked and
 * normalized as they are read.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NetworkServiceParams extends Struct {

    /**
     * The 40 bytes hold the 8-byte header, int fields at 8 and 12, the array pointer at 16, the
     * observer at 24 to 31, and the boolean in byte 32, padded to a multiple of 8.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int connectionType;
    public int connectionSubtype;
    public EnvironmentVariable[] environmentVariables;
    public UrlLoaderNetworkServiceObserver observer;
    public boolean g;

    public NetworkServiceParams(int version) {
        super(STRUCT_SIZE, version);
        // Both enum fields default to 0 until they are set or decoded.
        this.connectionType = 0;
        this.connectionSubtype = 0;
    }

    public NetworkServiceParams() {
        this(0);
    }

    public static NetworkServiceParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        NetworkServiceParams networkServiceParams;
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            networkServiceParams = new NetworkServiceParams(elementsOrVersion);
            networkServiceParams.connectionType = decoder0.readInt(8);
            ConnectionType.checkKnownValue(networkServiceParams.connectionType);
            networkServiceParams.connectionType = ConnectionType.normalize(networkServiceParams.connectionType);
            networkServiceParams.connectionSubtype = decoder0.readInt(12);
            ConnectionSubtype.checkKnownValue(networkServiceParams.connectionSubtype);
            networkServiceParams.connectionSubtype = ConnectionSubtype.normalize(networkServiceParams.connectionSubtype);
            // The false argument makes the pointer non-nullable, so the array must be present on
            // the wire.
            Decoder decoder1 = decoder0.readPointer(16, false);
            // The array header supplies the element count, which sizes the Java array below.
            DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            networkServiceParams.environmentVariables = new EnvironmentVariable[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                // Element pointers are 8 bytes each and follow the 8-byte array header, so element
                // i sits at 8 + 8*i; for example, i = 2 is read at offset 24.
                Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                networkServiceParams.environmentVariables[i1] = EnvironmentVariable.decode(decoder2);
            }
            networkServiceParams.observer = decoder0.readServiceInterface(24, false, UrlLoaderNetworkServiceObserver.MANAGER);
            // g is read from offset 32, bit 0, matching the write in encode().
            networkServiceParams.g = decoder0.readBoolean(32, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return networkServiceParams;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.connectionType, 8);
        encoder0.encode(this.connectionSubtype, 12);

        // A null array is written as a null pointer at offset 16; otherwise a pointer array of the
        // array's length is written there.
        if (this.environmentVariables == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.environmentVariables.length, 16, -1);
            for (int i0 = 0; i0 < this.environmentVariables.length; ++i0) {
                // Elements use the same 8 + 8*i offsets that decode reads.
                encoder1.encode(this.environmentVariables[i0], 8 + 8 * i0, false);
            }
        }

        // The observer goes at offset 24 as a non-nullable interface, matching decode.
        encoder0.encode(this.observer, 24, false, UrlLoaderNetworkServiceObserver.MANAGER);
        encoder0.encode(this.g, 32, 0);
    }
}
