/*
 * Holds four enum-valued ints and six flags as a single-version, 32-byte mojo struct and converts
 * it to and from the wire. decode checks each int against its enum type and normalizes it before
 * storing it, then unpacks the flags from bits of byte 24. encode writes the same fields at the
 * same offsets and bits, so any layout change must be made in both methods.
 */
package org.chromium.blink.test.mojom;

import org.chromium.blink.mojom.AuthenticatorAttachment;
import org.chromium.blink.mojom.AuthenticatorTransport;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VirtualAuthenticatorOptions extends Struct {
    /**
     * Only one layout exists, so readAndValidateDataHeader checks incoming headers against this
     * single 32-byte, version-0 entry; defaultHeader is that same entry and is what encode writes.
     */
    public static final DataHeader[] versionHeaders;
    public static final DataHeader defaultHeader;
    public int protocol;
    public int ctap2Version;
    public int transport;
    public int attachment;
    public boolean hasResidentKey;
    public boolean hasUserVerification;
    public boolean hasLargeBlob;
    public boolean hasCredBlob;
    /**
     * Starts true for structs built in Java, but decode overwrites it with bit 2 of byte 24, so a
     * decoded struct carries whatever the sender set.
     */
    public boolean isUserConsenting = true;
    public boolean isUserVerified;

    static {
        DataHeader[] dataHeaderArr = {new DataHeader( 32, 0)};
        versionHeaders = dataHeaderArr;
        defaultHeader = dataHeaderArr[0];
    }

    public VirtualAuthenticatorOptions() {
        this( 0);
    }

    /**
     * The size 32 is the 8-byte header plus the body: four 4-byte ints at 8, 12, 16 and 20, then
     * the flag byte at 24 inside the last 8 bytes.
     */
    public VirtualAuthenticatorOptions( int version) {
        super( 32, version);
    }

    public static VirtualAuthenticatorOptions decode(Decoder decoder) {
        if ( decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            VirtualAuthenticatorOptions VirtualAuthenticatorOptions = new VirtualAuthenticatorOptions( decoder.readAndValidateDataHeader( versionHeaders).elementsOrVersion);
            VirtualAuthenticatorOptions. protocol = decoder.readInt( 8);
            // An int that its enum's validate rejects stops decode before it is stored; an
            // accepted value is then normalized by toKnownValue or toInt.
            ClientToAuthenticatorProtocol.validate( VirtualAuthenticatorOptions.protocol);
            VirtualAuthenticatorOptions.protocol = ClientToAuthenticatorProtocol.toKnownValue( VirtualAuthenticatorOptions.protocol);
            VirtualAuthenticatorOptions.ctap2Version = decoder.readInt( 12);
            Ctap2Version.validate( VirtualAuthenticatorOptions.ctap2Version);
            VirtualAuthenticatorOptions.ctap2Version = Ctap2Version.toKnownValue( VirtualAuthenticatorOptions.ctap2Version);
            VirtualAuthenticatorOptions.transport = decoder.readInt( 16);
            AuthenticatorTransport.validate( VirtualAuthenticatorOptions.transport);
            VirtualAuthenticatorOptions.transport = AuthenticatorTransport.toInt( VirtualAuthenticatorOptions.transport);
            VirtualAuthenticatorOptions.attachment = decoder.readInt( 20);
            AuthenticatorAttachment.validate( VirtualAuthenticatorOptions.attachment);
            VirtualAuthenticatorOptions.attachment = AuthenticatorAttachment.toInt( VirtualAuthenticatorOptions.attachment);
            // Flags are packed one per bit in byte 24 in this order, which differs from the field
            // declarations: bit 2 is isUserConsenting, and bits 4 and 5 are hasLargeBlob and
            // hasCredBlob.
            VirtualAuthenticatorOptions.hasResidentKey = decoder.readBoolean( 24, 0);
            VirtualAuthenticatorOptions.hasUserVerification = decoder.readBoolean( 24, 1);
            VirtualAuthenticatorOptions.isUserConsenting = decoder.readBoolean( 24, 2);
            VirtualAuthenticatorOptions.isUserVerified = decoder.readBoolean( 24, 3);
            VirtualAuthenticatorOptions.hasLargeBlob = decoder.readBoolean( 24, 4);
            VirtualAuthenticatorOptions.hasCredBlob = decoder.readBoolean( 24, 5);
            return VirtualAuthenticatorOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset( defaultHeader);
        encoder1.encode( this.protocol, 8);
        encoder1.encode( this.ctap2Version, 12);
        encoder1.encode( this.transport, 16);
        encoder1.encode( this.attachment, 20);
        encoder1.encode( this.hasResidentKey, 24, 0);
        encoder1.encode( this.hasUserVerification, 24, 1);
        encoder1.encode( this.isUserConsenting, 24, 2);
        encoder1.encode( this.isUserVerified, 24, 3);
        encoder1.encode( this.hasLargeBlob, 24, 4);
        encoder1.encode( this.hasCredBlob, 24, 5);
    }
}
