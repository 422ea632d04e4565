/*
 * Bundles loader factory interfaces in a 40-byte Mojo struct: an optional fallback factory, one
 * map keyed by name, one keyed by Origin, and a boolean. Each map is written as a map header
 * pointing to a key array and a value array of equal length. decode() rebuilds a HashMap by
 * pairing key i with value i. encode() fills both arrays from one pass over the map's entry set,
 * so keys and values stay index-aligned whatever the iteration order.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.UrlLoaderFactory;
import org.chromium.url.internal.mojom.Origin;

public final class UrlLoaderFactoryBundle extends Struct {

    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Map<Origin, UrlLoaderFactory> factoriesByOrigin;
    public Map<String, UrlLoaderFactory> factoriesByName;
    public UrlLoaderFactory fallbackFactory;
    public boolean isFromTrustedProcess = false;

    public UrlLoaderFactoryBundle(int i) {
        super(STRUCT_SIZE, i);
    }

    public UrlLoaderFactoryBundle() {
        this(0);
    }

    public static UrlLoaderFactoryBundle decode(Decoder decoder0) {
        if (decoder0 == null) return null;
        decoder0.increaseStackDepth();
        try {
            DataHeader dataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UrlLoaderFactoryBundle urlLoaderFactoryBundle = new UrlLoaderFactoryBundle(dataHeader0.elementsOrVersion);
            // The fallback factory is read as a nullable interface at 8, so it may be null. The
            // map pointers at 16 and 24 are read as non-nullable.
            urlLoaderFactoryBundle.fallbackFactory = decoder0.readServiceInterface(8, true, UrlLoaderFactory.s3);
            // Each map is stored as a key array at offset 8 and a value array at offset 16.
            Decoder decoder1 = decoder0.readPointer(16, false);
            decoder1.readDataHeaderForMap();
            {
                Decoder decoder3 = decoder1.readPointer(8, false);
                DataHeader dataHeader5 = decoder3.readDataHeaderForPointerArray(-1);
                // The key count comes from the key array's header, and the value array below is
                // read asking for that same count.
                String[] stringArray0 = new String[dataHeader5.elementsOrVersion];
                for (int i0 = 0; i0 < dataHeader5.elementsOrVersion; i0++) {
                    stringArray0[i0] = decoder3.readString(8 + (i0 * 8), false);
                }
                UrlLoaderFactory[] urlLoaderFactoryArray0 = decoder1
                        .readServiceInterfaces(16, 0, dataHeader5.elementsOrVersion, UrlLoaderFactory.s3);
                urlLoaderFactoryBundle.factoriesByName = new HashMap<String, UrlLoaderFactory>();
                for (int i1 = 0; i1 < dataHeader5.elementsOrVersion; ++i1) {
                    // HashMap.put keeps the later value for a repeated key, so duplicate names in
                    // the payload collapse into one entry.
                    urlLoaderFactoryBundle.factoriesByName.put(stringArray0[i1], urlLoaderFactoryArray0[i1]);
                }
            }
            // decoder1_ holds the second map, read from offset 24 in the outer struct.
            Decoder decoder1_ = decoder0.readPointer(24, false);
            decoder1_.readDataHeaderForMap();
            {
                Decoder decoder4 = decoder1_.readPointer(8, false);
                DataHeader dataHeader6 = decoder4.readDataHeaderForPointerArray(-1);
                Origin[] originArray0 = new Origin[dataHeader6.elementsOrVersion];
                for (int i2 = 0; i2 < dataHeader6.elementsOrVersion; i2++) {
                    Decoder decoder5 = decoder4.readPointer(8 + (i2 * 8), false);
                    // Origin keys are nested structs, each behind its own pointer at 8 + i * 8;
                    // three keys sit at 8, 16 and 24.
                    originArray0[i2] = Origin.decode(decoder5);
                }
                UrlLoaderFactory[] urlLoaderFactoryArray1 = decoder1_
                        .readServiceInterfaces(16, 0, dataHeader6.elementsOrVersion, UrlLoaderFactory.s3);
                urlLoaderFactoryBundle.factoriesByOrigin = new HashMap<Origin, UrlLoaderFactory>();
                for (int i3 = 0; i3 < dataHeader6.elementsOrVersion; ++i3) {
                    // As with names, a key that repeats leaves the later factory in the map.
                    urlLoaderFactoryBundle.factoriesByOrigin.put(originArray0[i3], urlLoaderFactoryArray1[i3]);
                }
            }
            // The boolean is bit 0 of the byte at 32. Offsets 8, 16 and 24 hold the interface and
            // the two map pointers, and 32 + 8 gives the 40-byte size.
            urlLoaderFactoryBundle.isFromTrustedProcess = decoder0.readBoolean(32, 0);
            return urlLoaderFactoryBundle;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(fallbackFactory, 8, true, UrlLoaderFactory.s3);
        {
            // A null map is written as a null pointer. An empty map still gets a map header with
            // two zero-length arrays.
            if (factoriesByName == null) {
                encoder1.encodeNullPointer(16, false);
            } else {
                Encoder encoder3 = encoder1.encoderForMap(16);
                int i0 = factoriesByName.size();
                String[] stringArray0 = new String[i0];
                UrlLoaderFactory[] urlLoaderFactoryArray0 = new UrlLoaderFactory[i0];
                int i1 = 0;
                // One pass fills both arrays with the same index i1, keeping each key beside its
                // value. For example, entry order b, a gives keys [b, a] and factories in that
                // same order.
                for (Map.Entry<String, UrlLoaderFactory> entry0 : factoriesByName.entrySet()) {
                    stringArray0[i1] = entry0.getKey();
                    urlLoaderFactoryArray0[i1] = entry0.getValue();
                    i1++;
                }

                {
                    Encoder encoder4 = encoder3.encodePointerArray(i0, 8, -1);
                    for (int i2 = 0; i2 < i0; i2++) {
                        encoder4.encode(stringArray0[i2], 8 + (i2 * 8), false);
                    }
                }
                // The value array goes in the map's second slot at 16, the slot
                // readServiceInterfaces reads in decode().
                encoder3.encode(urlLoaderFactoryArray0, 16, 0, -1, UrlLoaderFactory.s3);
            }
        }
        {
            if (factoriesByOrigin == null) {
                encoder1.encodeNullPointer(24, false);
            } else {
                Encoder encoder3 = encoder1.encoderForMap(24);
                int i3 = factoriesByOrigin.size();
                Origin[] originArray0 = new Origin[i3];
                UrlLoaderFactory[] urlLoaderFactoryArray1 = new UrlLoaderFactory[i3];
                int i4 = 0;
                for (Map.Entry<Origin, UrlLoaderFactory> entry0 : factoriesByOrigin.entrySet()) {
                    originArray0[i4] = entry0.getKey();
                    urlLoaderFactoryArray1[i4] = entry0.getValue();
                    i4++;
                }

                {
                    Encoder encoder4 = encoder3.encodePointerArray(i3, 8, -1);
                    for (int i5 = 0; i5 < i3; i5++) {
                        encoder4.encode(originArray0[i5], 8 + (i5 * 8), false);
                    }
                }
                encoder3.encode(urlLoaderFactoryArray1, 16, 0, -1, UrlLoaderFactory.s3);
            }
        }
        encoder1.encode(isFromTrustedProcess, 32, 0);
    }
}
