/*
 * Carries an id, a URL, an update-via-cache value, two associated-interface slots and up to three
 * worker infos, and converts them to and from a 64-byte struct. decode reads each field at a fixed
 * offset and checks the enum, and encode writes the same fields at the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

/**
 * Represents a 'service worker registration' object.
 */
public final class ServiceWorkerRegistrationObjectInfo extends Struct {

    /**
     * The size is an 8-byte header followed by fields that run up to the last pointer at offset
     * 56, whose 8 bytes end the struct at 56 + 8 = 64.
     */
    private static final int STRUCT_SIZE = 64;
    /**
     * This is the only accepted header, size 64 and version 0, and decode validates each incoming
     * header against it.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long registrationId;
    public Url url;
    public int updateViaCache;

    {
        // A new struct carries -1 here rather than Java's default 0 until decode or a caller sets
        // the field.
        this.registrationId = -1;
    }
    public AssociatedInterfaceNotSupported associatedInterface;
    public AssociatedInterfaceRequestNotSupported associatedInterfaceRequest;
    /**
     * The three worker infos are read and written with the nullable flag set to true, unlike url,
     * so any of them may be absent.
     */
    public ServiceWorkerObjectInfo installing;
    public ServiceWorkerObjectInfo waiting;
    public ServiceWorkerObjectInfo active;

    public ServiceWorkerRegistrationObjectInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRegistrationObjectInfo() {
        this(0);
    }

    /**
     * Returns null for a null decoder, and otherwise builds the struct with the version taken from
     * the validated header before filling each field.
     */
    public static ServiceWorkerRegistrationObjectInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerRegistrationObjectInfo result =
                    new ServiceWorkerRegistrationObjectInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // These offsets must match the ones in encode(Encoder). Moving a field on one side alone
            // misreads every field after it.
            result.registrationId = decoder0.readLong(8);
            // url is read with false, so the pointer must be present.
            result.url = Url.decode(decoder0.readPointer(16, false));
            result.updateViaCache = decoder0.readInt(24);
            // The raw int goes through validate first, and then toValue's result replaces it in
            // the same field.
            ServiceWorkerUpdateViaCache.validate(result.updateViaCache);
            result.updateViaCache = ServiceWorkerUpdateViaCache.toValue(result.updateViaCache);
            result.associatedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(28, false);
            result.associatedInterfaceRequest = decoder0.readAssociatedInterfaceRequestNotSupported(36, false);
            result.installing = ServiceWorkerObjectInfo.decode(decoder0.readPointer(40, true));
            result.waiting = ServiceWorkerObjectInfo.decode(decoder0.readPointer(48, true));
            result.active = ServiceWorkerObjectInfo.decode(decoder0.readPointer(56, true));
            return result;
        } finally {
            // This runs even when a step above throws, so decoder0.decreaseStackDepth() always follows the earlier
            // decoder0.increaseStackDepth().
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // The returned encoder counts offsets from the start of the struct, after the 64-byte
        // version 0 header is written, so offsets 8 through 56 line up with decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.registrationId, 8);
        encoder0.encode(this.url, 16, false);
        encoder0.encode(this.updateViaCache, 24);
        encoder0.encode(this.associatedInterface, 28, false);
        encoder0.encode(this.associatedInterfaceRequest, 36, false);
        encoder0.encode(this.installing, 40, true);
        encoder0.encode(this.waiting, 48, true);
        encoder0.encode(this.active, 56, true);
    }
}
