/*
 * Holds a File struct, a 64-bit size and a FileSystemAccessCapacityAllocationHost handle, and
 * converts them to and from a 32-byte struct. The layout is an 8-byte header, then the File
 * pointer at offset 8, the size at 16 and the interface at 24. decode reads the fields back from
 * the same offsets that encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FileSystemAccessRegularFile extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    public org.chromium.mojo_base.mojom.File file;
    public long size;
    public FileSystemAccessCapacityAllocationHost capacityAllocationHost;

    public FileSystemAccessRegularFile(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileSystemAccessRegularFile() {
        this(0);
    }

    /**
     * A null decoder yields null. Otherwise the header must match the single known version with
     * size 32, and the version it carries is kept in the result.
     */
    public static FileSystemAccessRegularFile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth counter again, even when a nested decode throws part
        // way through.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            FileSystemAccessRegularFile result = new FileSystemAccessRegularFile(mainDataHeader.elementsOrVersion);

            result.file = org.chromium.mojo_base.mojom.File.decode(decoder0.readPointer(8, false));

            result.size = decoder0.readLong(16);

            // The handle is read as not nullable and wrapped through the interface's MANAGER.
            result.capacityAllocationHost = decoder0.readServiceInterface(24, false, FileSystemAccessCapacityAllocationHost.MANAGER);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // getEncoderAtDataOffset writes the header. Field offsets count from the struct start, so
        // they match those used by decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);

        encoder0.encode(file, 8, false);

        encoder0.encode(size, 16);

        encoder0.encode(capacityAllocationHost, 24, false, FileSystemAccessCapacityAllocationHost.MANAGER);
    }

}
