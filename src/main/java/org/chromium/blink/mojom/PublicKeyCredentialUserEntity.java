/*
 * Converts a user entity, made of a byte id, a name, an optional icon Url and a display name, to
 * and from a 40-byte, version-0 Mojo struct. decode validates the header, then reads each field at
 * its offset and passes the icon pointer to Url.decode. encode writes the same offsets with the
 * same nullability flags, so changing a field in one method means changing it in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class PublicKeyCredentialUserEntity extends Struct {

    /**
     * 40 bytes: the 8-byte header and four 8-byte pointer slots at offsets 8, 16, 24 and 32.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];

    public byte[] id;
    public String name;
    public Url icon;
    public String displayName;

    public PublicKeyCredentialUserEntity(int version) {
        super(40, version);
    }

    public PublicKeyCredentialUserEntity() {
        this(0);
    }

    public static PublicKeyCredentialUserEntity decode(Decoder dec) {
        if (dec == null) return null;
        // dec.increaseStackDepth() is matched by dec.decreaseStackDepth() in finally, which also runs when decoding throws.
        dec.increaseStackDepth();
        try { PublicKeyCredentialUserEntity result;
            result = new PublicKeyCredentialUserEntity(dec.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The 0 flag makes id a required array and -1 sets no expected length; icon is the
            // only nullable field.
            result.id = dec.readBytes(8, 0, -1);
            result.name = dec.readString(16, false);
            result.icon = Url.decode(dec.readPointer(24, true));
            result.displayName = dec.readString(32, false);

            return result;
        } finally {
            dec.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);

        encoder0.encode(this.id, 8, 0, -1);
        encoder0.encode(this.name, 16, false);
        encoder0.encode(this.icon, 24, true);
        encoder0.encode(this.displayName, 32, false);
    }
}
