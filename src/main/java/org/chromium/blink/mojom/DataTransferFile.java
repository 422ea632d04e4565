/*
 * Bundles two file paths and an optional FileSystemAccessDataTransferToken interface into a
 * 32-byte Mojo struct. decode reads path at 8, displayPath at 16 and the token at 24, and encode
 * writes them at the same offsets, so any field change has to be made to both.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;

public final class DataTransferFile extends Struct {
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FilePath path;
    public FilePath displayPath;
    /**
     * Nullable on the wire: both decode and encode pass true for this slot, while the two paths
     * pass false.
     */
    public FileSystemAccessDataTransferToken token;

    public DataTransferFile() {
        this(0);
    }

    public DataTransferFile(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataTransferFile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DataTransferFile result = new DataTransferFile(si0.elementsOrVersion);
            result.path = FilePath.decode(decoder0.readPointer(8, false));
            result.displayPath = FilePath.decode(decoder0.readPointer(16, false));
            // The manager passed here and in encode is FileSystemAccessDataTransferToken.manager;
            // both calls must name the same manager.
            result.token = decoder0.readServiceInterface(24, true, FileSystemAccessDataTransferToken.manager);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.path, 8, false);
        encoder0.encode(this.displayPath, 16, false);
        encoder0.encode(this.token, 24, true, FileSystemAccessDataTransferToken.manager);
    }
}
