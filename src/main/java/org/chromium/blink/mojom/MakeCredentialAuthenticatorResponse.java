/*
 * Mojo struct for the result of creating a credential, decoded from and encoded to a fixed 56-byte
 * layout. After the 8-byte header come the info struct pointer at 8, the attachment int at 16, and
 * eleven boolean flags packed into bits of bytes 20 and 21. Pointers to the credentialId bytes,
 * the transports ints and the authData bytes follow at 24, 32 and 40, with timeoutMillis at 48.
 * decode validates the attachment and every transport value as it reads them, while encode writes
 * the same offsets and bits without checks.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class MakeCredentialAuthenticatorResponse extends Struct {

    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CommonCredentialInfo info;

    public int attachment;

    public boolean userPresent;

    public boolean userVerified;

    public boolean backupEligible;

    public boolean backedUp;

    public boolean hasAttestation;

    public boolean hasExtensions;

    public boolean largeBlobSupported;

    public boolean credBlobSupported;

    public boolean minPinLengthSupported;

    public boolean prfEnabled;

    public boolean thirdPartyPayment;

    public byte[] credentialId;

    public int[] transports;

    public byte[] authData;

    public int timeoutMillis;

    public MakeCredentialAuthenticatorResponse() {
        this(0);
    }

    public MakeCredentialAuthenticatorResponse(int version) {
        super(STRUCT_SIZE, version);
    }

    public static MakeCredentialAuthenticatorResponse decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            MakeCredentialAuthenticatorResponse result = new MakeCredentialAuthenticatorResponse(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            

            // info is decoded by CommonCredentialInfo from the non-nullable pointer at offset 8.
            result.info = CommonCredentialInfo.decode(decoder0.readPointer(8, false));
            
                AuthenticatorAttachment.validate(result.attachment = decoder0.readInt(16));
            result.attachment = AuthenticatorAttachment.toInt(result.attachment);
            // The flags are packed as bits of the bytes at offsets 20 and 21.
            result.userPresent = decoder0.readBoolean(20, 0);
            result.userVerified = decoder0.readBoolean(20, 1);
            result.backupEligible = decoder0.readBoolean(20, 2);
            result.backedUp = decoder0.readBoolean(20, 3);
            result.hasAttestation = decoder0.readBoolean(20, 4);
            result.hasExtensions = decoder0.readBoolean(20, 5);
            result.largeBlobSupported = decoder0.readBoolean(20, 6);
            result.credBlobSupported = decoder0.readBoolean(20, 7);
            // Byte 20 is full after eight flags, so the ninth starts at bit 0 of byte 21. The next
            // free bit is bit 3 of byte 21, and decode and encode must agree on it.
            result.minPinLengthSupported = decoder0.readBoolean(21, 0);
            result.prfEnabled = decoder0.readBoolean(21, 1);
            result.thirdPartyPayment = decoder0.readBoolean(21, 2);
            result.credentialId = decoder0.readBytes(24, 0, -1);
            result.transports = decoder0.readInts(32, 0, -1);
            // Each transport entry is passed to AuthenticatorTransport.validate; an empty array
            // skips the loop.
            for (int i1 = 0; i1 < result.transports.length; ++i1) {
                AuthenticatorTransport.validate(result.transports[i1]);
            }
            // authData passes 1 as the second argument where credentialId and transports pass 0.
            // encode passes the same values, so both sides must change together.
            result.authData = decoder0.readBytes(40, 1, -1);
            result.timeoutMillis = decoder0.readInt(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(info, 8, false);
        encoder1.encode(attachment, 16);
        // Bit positions here must match the readBoolean calls in decode exactly.
        encoder1.encode(userPresent, 20, 0);
        encoder1.encode(userVerified, 20, 1);
        encoder1.encode(backupEligible, 20, 2);
        encoder1.encode(backedUp, 20, 3);
        encoder1.encode(hasAttestation, 20, 4);
        encoder1.encode(hasExtensions, 20, 5);
        encoder1.encode(largeBlobSupported, 20, 6);
        encoder1.encode(credBlobSupported, 20, 7);
        encoder1.encode(minPinLengthSupported, 21, 0);
        encoder1.encode(prfEnabled, 21, 1);
        encoder1.encode(thirdPartyPayment, 21, 2);
        encoder1.encode(credentialId, 24, 0, -1);
        encoder1.encode(transports, 32, 0, -1);
        encoder1.encode(authData, 40, 1, -1);
        encoder1.encode(timeoutMillis, 48);
    }

}
