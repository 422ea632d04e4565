/*
 * Mojo struct holding seven FilePath fields, a TransferableDirectory union and a boolean. decode
 * reads them from the fixed byte offsets of an 88-byte version-0 layout into a new instance.
 * encode writes an instance back to the same offsets. The two methods must agree on every offset
 * for data to round-trip.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;

public final class NetworkContextFilePaths extends Struct {

    /**
     * 88 bytes: the 8-byte header, then fields up to the boolean at byte 80, padded to a multiple
     * of 8.
     */
    private static final int STRUCT_SIZE = 88;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against this
     * single size and version pair.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(88, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FilePath transportSecurityPath;
    public FilePath reportingStorePath;
    public FilePath trustTokenDatabasePath;
    public FilePath unencryptedCookiesPath;
    public FilePath channelIdPath;
    public FilePath cookieDatabasePath;
    public FilePath sctAuditingPath;
    public TransferableDirectory transferableDirectory;
    /**
     * Stays false unless it is set, and is encoded as bit 0 of byte 80.
     */
    public boolean encryptionEnabled = false;

    /**
     * The version is handed to Struct; decode passes the version it read from the incoming header.
     */
    public NetworkContextFilePaths(int version) {
        super(STRUCT_SIZE, version);
    }

    public NetworkContextFilePaths() {
        this(0);
    }

    public static NetworkContextFilePaths decode(Decoder decoder) {
        // A null decoder gives a null result rather than an exception.
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        // The finally block runs decoder.decreaseStackDepth() even when a read throws.
        try {
            // elementsOrVersion is the version field of the header that was just validated against
            // VERSION_ARRAY.
            NetworkContextFilePaths result = new NetworkContextFilePaths(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // The union is decoded inline at offset 8 and spans bytes 8 through 23, since the next
            // field starts at 24.
            result.transferableDirectory =
                    TransferableDirectory.decode(decoder, 8);
            // Reads follow offset order, not field declaration order. Offsets 24 through 72 are
            // eight bytes apart and must match those in encode(Encoder).
            result.cookieDatabasePath = FilePath.decode(decoder.readPointer(24, true));
            result.channelIdPath = FilePath.decode(decoder.readPointer(32, true));
            result.unencryptedCookiesPath = FilePath.decode(decoder.readPointer(40, true));
            result.transportSecurityPath = FilePath.decode(decoder.readPointer(48, true));
            result.trustTokenDatabasePath = FilePath.decode(decoder.readPointer(56, true));
            result.reportingStorePath = FilePath.decode(decoder.readPointer(64, true));
            result.sctAuditingPath = FilePath.decode(decoder.readPointer(72, true));
            // The boolean is bit 0 of byte 80, the last field before the padding that fills the
            // struct to 88 bytes.
            result.encryptionEnabled = decoder.readBoolean(80, 0);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Reserves the struct using DEFAULT_STRUCT_INFO (88 bytes, version 0), so every offset
        // below is relative to the start of this struct, and the version written is always 0.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // nullable is false for the union but true for every path, so only the FilePath fields may
        // be left null.
        structEncoder.encode(this.transferableDirectory, 8, false);
        structEncoder.encode(this.cookieDatabasePath, 24, true);
        structEncoder.encode(this.channelIdPath, 32, true);
        structEncoder.encode(this.unencryptedCookiesPath, 40, true);
        structEncoder.encode(this.transportSecurityPath, 48, true);
        structEncoder.encode(this.trustTokenDatabasePath, 56, true);
        structEncoder.encode(this.reportingStorePath, 64, true);
        structEncoder.encode(this.sctAuditingPath, 72, true);
        structEncoder.encode(this.encryptionEnabled, 80, 0);
    }
}
