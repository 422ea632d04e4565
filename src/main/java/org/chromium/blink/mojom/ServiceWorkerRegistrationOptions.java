/*
 * Carries a scope URL and two enum ints, scriptType and updateViaCache, and converts them to and
 * from a 24-byte struct. The struct holds an 8-byte header, the URL pointer at offset 8, and the
 * two 4-byte ints at offsets 16 and 20. decode checks both ints before storing them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ServiceWorkerRegistrationOptions extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url scope;
    public int scriptType;
    public int updateViaCache;

    {
        // These explicit zeros match Java's defaults for int fields, and decode overwrites both
        // with the values it reads.
        this.scriptType = 0;
        this.updateViaCache = 0;
    }

    public ServiceWorkerRegistrationOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerRegistrationOptions() {
        this(0);
    }

    public static ServiceWorkerRegistrationOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerRegistrationOptions result =
                    new ServiceWorkerRegistrationOptions(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // scope is read with false, so a missing URL pointer is not accepted.
            result.scope = Url.decode(decoder0.readPointer(8, false));
            result.scriptType = decoder0.readInt(16);
            ScriptType.validate(result.scriptType);
            // Each enum is checked first and then replaced by its converted value. encode(Encoder)
            // writes these stored values back as they are.
            result.scriptType = ScriptType.toKnownValue(result.scriptType);
            result.updateViaCache = decoder0.readInt(20);
            ServiceWorkerUpdateViaCache.validate(result.updateViaCache);
            result.updateViaCache = ServiceWorkerUpdateViaCache.toValue(result.updateViaCache);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Writes the three fields at the same offsets decode reads them from, and the ints are
        // written without any enum check.
        encoder0.encode(this.scope, 8, false);
        encoder0.encode(this.scriptType, 16);
        encoder0.encode(this.updateViaCache, 20);
    }
}
