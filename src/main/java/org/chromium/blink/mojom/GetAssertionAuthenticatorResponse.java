/*
 * Serializes the response to a credential assertion in a 72-byte struct. decode reads the required
 * credential info, then the attachment checked against AuthenticatorAttachment and eight flags
 * packed into one byte. It then reads the rawId and authenticatorData bytes, an optional array of
 * UvmEntry structs, optional PRF results, and optional largeBlob and userHandle bytes. encode
 * writes each field at the same offset. The field declarations are not in wire order, so the
 * offsets in decode and encode define the layout.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GetAssertionAuthenticatorResponse extends Struct {
    /**
     * 72 is built up as follows: the 8-byte header, the credentialInfo pointer, the attachment int
     * and flag byte padded to 8 bytes, then six more 8-byte pointers from offset 24 to 72.
     */
    public static final DataHeader DATA_HEADER = new DataHeader(72, 0);
    public static final DataHeader[] DATA_HEADERS = new DataHeader[]{DATA_HEADER};
    public byte[] authenticatorData;
    public int attachment;
    public boolean flagBackupEligible;
    public boolean flagBackupState;
    public boolean flagExtensionsPresent;
    public boolean flagExtensionsValid;
    public boolean flagUserPresent;
    public boolean flagUserVerified;
    public boolean largeBlobRead;
    public boolean largeBlobWritten;
    public byte[] largeBlob;
    public byte[] rawId;
    public PrfValues prfResults;
    public CommonCredentialInfo credentialInfo;
    public byte[] userHandle;
    public UvmEntry[] userVerificationMethods;

    public static GetAssertionAuthenticatorResponse decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            GetAssertionAuthenticatorResponse getAssertionAuthenticatorResponse = new GetAssertionAuthenticatorResponse(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            getAssertionAuthenticatorResponse.credentialInfo = CommonCredentialInfo.decode(decoder.readPointer(8, false));
            getAssertionAuthenticatorResponse.attachment = decoder.readInt(16);
            AuthenticatorAttachment.validate(getAssertionAuthenticatorResponse.attachment);
            getAssertionAuthenticatorResponse.attachment = AuthenticatorAttachment.toInt(getAssertionAuthenticatorResponse.attachment);
            // The eight booleans share the byte at offset 20, one bit each, from bit 0 for user
            // present to bit 7 for extensions valid. For example, if only user present and user
            // verified are set, the byte is 0b11.
            getAssertionAuthenticatorResponse.flagUserPresent = decoder.readBoolean(20, 0);
            getAssertionAuthenticatorResponse.flagUserVerified = decoder.readBoolean(20, 1);
            getAssertionAuthenticatorResponse.flagBackupEligible = decoder.readBoolean(20, 2);
            getAssertionAuthenticatorResponse.flagBackupState = decoder.readBoolean(20, 3);
            getAssertionAuthenticatorResponse.largeBlobWritten = decoder.readBoolean(20, 4);
            getAssertionAuthenticatorResponse.largeBlobRead = decoder.readBoolean(20, 5);
            getAssertionAuthenticatorResponse.flagExtensionsPresent = decoder.readBoolean(20, 6);
            getAssertionAuthenticatorResponse.flagExtensionsValid = decoder.readBoolean(20, 7);
            // The second argument 0 makes rawId required, while authenticatorData, largeBlob and
            // userHandle pass 1 and may be null. The -1 leaves the length unfixed.
            getAssertionAuthenticatorResponse.rawId = decoder.readBytes(24, 0, -1);
            getAssertionAuthenticatorResponse.authenticatorData = decoder.readBytes(32, 1, -1);
            // The UvmEntry array pointer is nullable. Null means there is no list, which differs
            // from an empty array of zero elements.
            Decoder arrayDecoder = decoder.readPointer(40, true);
            if (arrayDecoder == null) {
                getAssertionAuthenticatorResponse.userVerificationMethods = null;
            } else {
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                getAssertionAuthenticatorResponse.userVerificationMethods = new UvmEntry[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                    // Elements follow the 8-byte array header in 8-byte steps, and none may be
                    // null.
                    getAssertionAuthenticatorResponse.userVerificationMethods[i] = UvmEntry.decode(arrayDecoder.readPointer((i * 8) + 8, false));
                }
            }
            getAssertionAuthenticatorResponse.prfResults = PrfValues.decode(decoder.readPointer(48, true));
            getAssertionAuthenticatorResponse.largeBlob = decoder.readBytes(56, 1, -1);
            getAssertionAuthenticatorResponse.userHandle = decoder.readBytes(64, 1, -1);
            return getAssertionAuthenticatorResponse;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public GetAssertionAuthenticatorResponse(int structVersion) {
        super(72, structVersion);
    }

    public GetAssertionAuthenticatorResponse() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DATA_HEADER);
        dataEncoder.encode(this.credentialInfo, 8, false);
        dataEncoder.encode(this.attachment, 16);
        dataEncoder.encode(this.flagUserPresent, 20, 0);
        dataEncoder.encode(this.flagUserVerified, 20, 1);
        dataEncoder.encode(this.flagBackupEligible, 20, 2);
        dataEncoder.encode(this.flagBackupState, 20, 3);
        dataEncoder.encode(this.largeBlobWritten, 20, 4);
        dataEncoder.encode(this.largeBlobRead, 20, 5);
        dataEncoder.encode(this.flagExtensionsPresent, 20, 6);
        dataEncoder.encode(this.flagExtensionsValid, 20, 7);
        dataEncoder.encode(this.rawId, 24, 0, -1);
        dataEncoder.encode(this.authenticatorData, 32, 1, -1);
        // A null array is written as a null pointer, which decode turns back into null.
        if (this.userVerificationMethods != null) {
            Encoder arrayEncoder = dataEncoder.encodePointerArray(this.userVerificationMethods.length, 40, -1);
            int i = 0;
            while (i < this.userVerificationMethods.length) {
                arrayEncoder.encode(this.userVerificationMethods[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            dataEncoder.encodeNullPointer(40, true);
        }
        dataEncoder.encode(this.prfResults, 48, true);
        dataEncoder.encode(this.largeBlob, 56, 1, -1);
        dataEncoder.encode(this.userHandle, 64, 1, -1);
    }
}
