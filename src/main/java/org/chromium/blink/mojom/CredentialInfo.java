/*
 * Holds one credential record and converts it to and from the wire layout used by
 * CredentialManager messages. decode reads the header, the type enum and five pointers at fixed
 * offsets; encode writes the same fields at the same offsets. CredentialManagerStoreParams and
 * CredentialManagerGetResponseParams embed this struct and call this decode from their own.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public final class CredentialInfo extends Struct {

    /**
     * Layout is an 8-byte header, then type as a 4-byte int at 8 with bytes 12 to 15 unused, then
     * five 8-byte pointers at 16, 24, 32, 40 and 48, giving 8 + 8 + 5 × 8 = 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;

    public String16 name;

    public String16 displayName;

    public Url iconUrl;

    public String16 federatedId;

    public Origin origin;

    public CredentialInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public CredentialInfo() {
        this(0);
    }

    public static CredentialInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int elementsOrVersion0 = si0.elementsOrVersion;
            CredentialInfo result = new CredentialInfo(elementsOrVersion0);
            result.type = decoder0.readInt(8);
            // An out-of-range type, such as 3, makes CredentialType.validate throw
            // DeserializationException, and the whole decode fails. toValue then returns the
            // checked value unchanged.
            CredentialType.validate(result.type);
            result.type = CredentialType.toValue(result.type);
            // name, displayName and federatedId are read here with true and written by encode with
            // true; iconUrl and origin use false on both sides.
            result.name = String16.decode(
                            decoder0.readPointer(16, true));
            result.displayName = String16.decode(
                            decoder0.readPointer(24, true));
            result.iconUrl = Url.decode(decoder0.readPointer(32, false));
            result.federatedId = String16.decode(
                            decoder0.readPointer(40, true));
            result.origin = Origin.decode(decoder0.readPointer(48, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Every offset and flag here mirrors decode. Changing one side without the other breaks
        // the round trip.
        encoder0.encode(type, 8);
        encoder0.encode(name, 16, true);
        encoder0.encode(displayName, 24, true);
        encoder0.encode(iconUrl, 32, false);
        encoder0.encode(federatedId, 40, true);
        encoder0.encode(origin, 48, false);
    }
}
