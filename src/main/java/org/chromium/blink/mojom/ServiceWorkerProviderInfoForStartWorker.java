/*
 * Bundles four interface endpoints and moves them to and from the Mojo wire format. decode checks
 * the struct header and reads the four fields at offsets 8 to 32. encode writes them back at the
 * same offsets, with the same nullable flags and the same managers. urlLoaderFactory and
 * cacheStorage are read and written as nullable, and the other two are not.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.UrlLoaderFactory;

public final class ServiceWorkerProviderInfoForStartWorker extends Struct {
    /**
     * Four 8-byte fields at offsets 8, 16, 24 and 32, after the 8-byte header, end at byte 40,
     * which is STRUCT_SIZE.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0),
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[VERSION_ARRAY.length - 1];
    public AssociatedInterfaceNotSupported associatedInterface;
    public UrlLoaderFactory urlLoaderFactory;
    public CacheStorage cacheStorage;
    public BrowserInterfaceBroker browserInterfaceBroker;
    /**
     * No defaults are set, so every field stays null until decode or the caller fills it.
     */
    public ServiceWorkerProviderInfoForStartWorker(int version) {
        super(STRUCT_SIZE, version);
    }
    public ServiceWorkerProviderInfoForStartWorker() {
        this(0);
    }
    public static ServiceWorkerProviderInfoForStartWorker decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerProviderInfoForStartWorker result = new ServiceWorkerProviderInfoForStartWorker(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Read at offset 8 with nullable false, matching encode.
            result.associatedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
            // urlLoaderFactory and cacheStorage pass true here while the other fields pass false.
            // encode() encodes with the same flags, and both sides must stay in step.
            result.urlLoaderFactory = decoder0.readServiceInterface(16, true, UrlLoaderFactory.MANAGER);
            result.cacheStorage = decoder0.readServiceInterface(24, true, CacheStorage.MANAGER);
            // Each interface field is decoded with its own MANAGER, the same one encode() encodes it
            // with.
            result.browserInterfaceBroker = decoder0.readServiceInterface(32, false, BrowserInterfaceBroker.u0);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder) {
        // Fields are written in offset order, each with the nullable flag and manager that decode
        // reads it with.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.associatedInterface, 8, false);
        encoder0.encode(this.urlLoaderFactory, 16, true, UrlLoaderFactory.MANAGER);
        encoder0.encode(this.cacheStorage, 24, true, CacheStorage.MANAGER);
        encoder0.encode(this.browserInterfaceBroker, 32, false, BrowserInterfaceBroker.u0);
    }
}
