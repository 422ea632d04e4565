/*
 * Holds three enum-valued ints (attachment, resident key and user verification) in a 24-byte,
 * version-0 Mojo struct. decode reads each int, checks it with its enum class's validate, then
 * stores the result of that class's conversion call. encode writes the three ints back at the same
 * offsets without checking them.
 */
package org.chromium.blink.mojom;

public final class AuthenticatorSelectionCriteria extends org.chromium.mojo.bindings.Struct {

    /**
     * Three 4-byte ints at offsets 8, 12 and 16 end at byte 20, inside the 24-byte size.
     */
    private static final int STRUCT_SIZE = 24;
    public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS =
            new org.chromium.mojo.bindings.DataHeader[] {
                new org.chromium.mojo.bindings.DataHeader(24, 0)
            };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = DATA_HEADERS[0];

    public int authenticatorAttachment;

    public int residentKey;

    public int userVerification;

    public AuthenticatorSelectionCriteria(int version) {
        super(STRUCT_SIZE, version);
    }

    public AuthenticatorSelectionCriteria() {
        this(0);
    }

    public static AuthenticatorSelectionCriteria decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            AuthenticatorSelectionCriteria result = new AuthenticatorSelectionCriteria(mainDataHeader.elementsOrVersion);

            // An attachment value outside 0 through 2 throws DeserializationException before the
            // later fields are read. The finally block still runs decoder0.decreaseStackDepth().
            AuthenticatorAttachment.validate(result.authenticatorAttachment = decoder0.readInt(8));
            // toInt returns its argument, so this assignment leaves the value checked above
            // unchanged.
            result.authenticatorAttachment = AuthenticatorAttachment.toInt(result.authenticatorAttachment);
            ResidentKeyRequirement.validate(result.residentKey = decoder0.readInt(12));
            // Resident key and user verification are validated the same way but stored through
            // toValue and fromValue of their own enum classes.
            result.residentKey = ResidentKeyRequirement.toValue(result.residentKey);
            UserVerificationRequirement.validate(result.userVerification = decoder0.readInt(16));
            result.userVerification = UserVerificationRequirement.fromValue(result.userVerification);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Values set by callers are written as they are; an out-of-range value is only caught when
        // the bytes are decoded.
        encoder0.encode(this.authenticatorAttachment, 8);
        encoder0.encode(this.residentKey, 12);
        encoder0.encode(this.userVerification, 16);
    }


}
