/*
 * Holds the options of a public-key credential request and converts them to and from an 88-byte,
 * version-0 Mojo struct. decode reads and validates the header, then reads each field at a fixed
 * byte offset, handing nested structs and the elements of struct arrays to their own decode
 * methods. encode writes the same fields at the same offsets with the same nullability, so the two
 * methods must change together. The five booleans share the byte at offset 8 as bits 0 to 4, the
 * int sits at 12, and each later field fills one 8-byte slot from 16 up to 80.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class PublicKeyCredentialRequestOptions extends Struct {

    /**
     * The single entry gives the struct size of 88 bytes: the 8-byte header, 8 bytes for the
     * packed booleans and the int, and nine 8-byte slots at offsets 16 through 80.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(88, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];

    public byte[] challenge;
    public TimeDelta timeout;
    public String rpId;
    public PublicKeyCredentialDescriptor[] allowCredentials;
    public String appId;
    /**
     * Holds a UserVerificationRequirement value, which decode checks with that enum's validate
     * before storing it.
     */
    public int userVerification;
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public CableAuthentication[] cableAuthentications;
    public PrfValues[] prfValues;
    public byte[] largeBlob;
    public RemoteDesktopClientOverride remoteDesktopOverride;

    public PublicKeyCredentialRequestOptions(int version) {
        super(88, version);
    }

    /**
     * Builds a version-0 instance, the only version listed in VERSION_ARRAY.
     */
    public PublicKeyCredentialRequestOptions() {
        this(0);
    }

    public static PublicKeyCredentialRequestOptions decode(Decoder dec) {
        if (dec == null) return null;
        dec.increaseStackDepth();
        // dec.increaseStackDepth() is paired with dec.decreaseStackDepth() in the finally block, so the pair completes even when a
        // nested decode or a validation throws.
        try { PublicKeyCredentialRequestOptions result;
            // The version read from the validated header, not DEFAULT_VERSION, is what the
            // constructor receives.
            result = new PublicKeyCredentialRequestOptions(dec.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.flagOne = dec.readBoolean(8, 0);
            result.flagTwo = dec.readBoolean(8, 1);
            result.flagThree = dec.readBoolean(8, 2);
            result.flagFour = dec.readBoolean(8, 3);
            result.flagFive = dec.readBoolean(8, 4);

            result.userVerification = dec.readInt(12);
            // The raw int is checked before fromValue is applied, so a value outside the enum is
            // not stored unchecked.
            UserVerificationRequirement.validate(result.userVerification);
            result.userVerification = UserVerificationRequirement.fromValue(result.userVerification);

            // The 0 nullability argument makes challenge required and -1 sets no expected length;
            // largeBlob at offset 72 passes 1 instead and may be null.
            result.challenge = dec.readBytes(16, 0, -1);
            // timeout, appId and remoteDesktopOverride are read as nullable, while rpId and the
            // three arrays are read as required.
            result.timeout = TimeDelta.decode(dec.readPointer(24, true));
            result.rpId = dec.readString(32, false);

            {
                Decoder decoder1 = dec.readPointer(40, false);
                // Each element pointer is 8 bytes and follows the 8-byte array header, so element
                // i sits at 8 + i * 8; element 2, for example, is at 24. Each element is also read
                // as non-nullable.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.allowCredentials = new PublicKeyCredentialDescriptor[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.allowCredentials[i1] = PublicKeyCredentialDescriptor.decode(decoder2);
                }
            }
            result.appId = dec.readString(48, true);

            {
                Decoder decoder1 = dec.readPointer(56, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.cableAuthentications = new CableAuthentication[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.cableAuthentications[i1] = CableAuthentication.decode(decoder2);
                }
            }

            {
                Decoder decoder1 = dec.readPointer(64, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.prfValues = new PrfValues[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.prfValues[i1] = PrfValues.decode(decoder2);
                }
            }
            result.largeBlob = dec.readBytes(72, 1, -1);
            result.remoteDesktopOverride = RemoteDesktopClientOverride.decode(dec.readPointer(80, true));

            return result;
        } finally {
            dec.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);

        // These offsets and bit positions mirror decode exactly; moving a field in only one of the
        // two methods would make decode read the wrong bytes.
        encoder0.encode(this.flagOne, 8, 0);
        encoder0.encode(this.flagTwo, 8, 1);
        encoder0.encode(this.flagThree, 8, 2);
        encoder0.encode(this.flagFour, 8, 3);
        encoder0.encode(this.flagFive, 8, 4);
        encoder0.encode(this.userVerification, 12);
        encoder0.encode(this.challenge, 16, 0, -1);
        encoder0.encode(this.timeout, 24, true);
        encoder0.encode(this.rpId, 32, false);
        // A null array is written as a null pointer with the nullable flag false, matching the
        // required read in decode; the arrays at offsets 56 and 64 follow the same pattern.
        if (this.allowCredentials != null) {

            Encoder encoder1 = encoder0.encodePointerArray(this.allowCredentials.length, 40, -1);
            for (int i0 = 0; i0 < this.allowCredentials.length; ++i0) {
                encoder1.encode(this.allowCredentials[i0], 8 + i0 * 8, false);
            }
        } else {
            encoder0.encodeNullPointer(40, false);
        }
        encoder0.encode(this.appId, 48, true);
        if (this.cableAuthentications != null) {

            Encoder encoder1 = encoder0.encodePointerArray(this.cableAuthentications.length, 56, -1);
            for (int i0 = 0; i0 < this.cableAuthentications.length; ++i0) {
                encoder1.encode(this.cableAuthentications[i0], 8 + i0 * 8, false);
            }
        } else {
            encoder0.encodeNullPointer(56, false);
        }
        if (this.prfValues != null) {

            Encoder encoder1 = encoder0.encodePointerArray(this.prfValues.length, 64, -1);
            for (int i0 = 0; i0 < this.prfValues.length; ++i0) {
                encoder1.encode(this.prfValues[i0], 8 + i0 * 8, false);
            }
        } else {
            encoder0.encodeNullPointer(64, false);
        }
        encoder0.encode(this.largeBlob, 72, 1, -1);
        encoder0.encode(this.remoteDesktopOverride, 80, true);
    }
}
