/*
 * Converts an entity made of two strings and an optional Url to and from a 32-byte, version-0 Mojo
 * struct. decode validates the header and reads each field at its offset, passing the Url pointer
 * to Url.decode, while encode writes the same offsets with the same nullability.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class PublicKeyCredentialRpEntity extends Struct {

    /**
     * 32 bytes: the 8-byte header plus three 8-byte pointer slots at offsets 8, 16 and 24.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];

    public String id;
    public String name;
    public Url url;

    public PublicKeyCredentialRpEntity(int version) {
        super(32, version);
    }

    public PublicKeyCredentialRpEntity() {
        this(0);
    }

    public static PublicKeyCredentialRpEntity decode(Decoder dec) {
        if (dec == null) return null;
        dec.increaseStackDepth();
        try { PublicKeyCredentialRpEntity result;
            result = new PublicKeyCredentialRpEntity(dec.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.id = dec.readString(8, false);
            result.name = dec.readString(16, false);
            // Only url is read as nullable; id and name are required, and encode writes them with
            // the same flags.
            result.url = Url.decode(dec.readPointer(24, true));

            return result;
        } finally {
            dec.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);

        encoder0.encode(this.id, 8, false);
        encoder0.encode(this.name, 16, false);
        encoder0.encode(this.url, 24, true);
    }
}
