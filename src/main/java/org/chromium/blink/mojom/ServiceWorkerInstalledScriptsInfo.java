/*
 * Bundles an interface request for ServiceWorkerInstalledScriptsManager, a
 * ServiceWorkerInstalledScriptsManagerHost and an array of Url values, and maps them to and from
 * the mojo wire layout. decode() reads the handle fields in place and follows a pointer to the URL
 * array. encode() writes each field at the same offset, and element i of the array sits at 8 * i +
 * 8 inside the array block.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ServiceWorkerInstalledScriptsInfo extends Struct {

    /**
     * 32 bytes: an 8-byte header, the interface request at 8, the host at 12 and the URL array
     * pointer at 24. decode() and encode() must use the same offsets.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] f = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader g = f[0];

    /**
     * c is read at offset 8 by readInterfaceRequest, d at 12 through the manager p1, and e through
     * the pointer at 24.
     */
    public InterfaceRequest<ServiceWorkerInstalledScriptsManager> c;
    public ServiceWorkerInstalledScriptsManagerHost d;
    public Url[] e;

    public ServiceWorkerInstalledScriptsInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerInstalledScriptsInfo() { this(0); }

    public static ServiceWorkerInstalledScriptsInfo decode(Decoder decoder0) {
        if (decoder0 == null) return null;

        decoder0.increaseStackDepth();
        try {
            ServiceWorkerInstalledScriptsInfo result;

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(f);
            result = new ServiceWorkerInstalledScriptsInfo(mainDataHeader.elementsOrVersion);

            // The request is read in place at offset 8 rather than through a pointer, and false
            // marks it as non-nullable.
            result.c = decoder0.readInterfaceRequest(8, false);

            // Uses the host interface's manager p1. encode() must pass the same manager.
            result.d = decoder0.readServiceInterface(12, false, ServiceWorkerInstalledScriptsManagerHost.p1);

            Decoder decoder1 = decoder0.readPointer(24, false);
            {
                // The array header gives the element count; the same -1 is passed to
                // encodePointerArray, so both sides use the same array constraint.
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.e = new Url[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    // After the 8-byte array header, each element has its own 8-byte pointer slot;
                    // for example, element 2 is read from offset 24.
                    Decoder decoder2 = decoder1.readPointer(8 * i + 8, false);
                    result.e[i] = Url.decode(decoder2);
                }
            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);

        encoder0.encode(c, 8, false);

        encoder0.encode(d, 12, false, ServiceWorkerInstalledScriptsManagerHost.p1);

        // A null array is written as a null pointer at 24 instead of an array block.
        if (e == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(e.length, 24, -1);
            int i = 0;
            while (i < e.length) {
                // Element i is written at 8 * i + 8, which is the same slot decode() reads it
                // from.
                encoder1.encode(e[i], 8 * i + 8, false);
                ++i;
            }
        }

    }
}
