// A Chromium mojom type that the bindings of this tree use but its sources lack (mojo_base.mojom.FileInfo).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FileInfo extends Struct {
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long size;
    public boolean isDirectory;
    public boolean isSymbolicLink;
    public double lastModified;
    public double lastAccessed;
    public double creationTime;

    private FileInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileInfo() {
        this(0);
    }

    public static FileInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            FileInfo result = new FileInfo(mainDataHeader.elementsOrVersion);
            result.size = decoder0.readLong(8);
            result.isDirectory = decoder0.readBoolean(16, 0);
            result.isSymbolicLink = decoder0.readBoolean(16, 1);
            result.lastModified = decoder0.readDouble(24);
            result.lastAccessed = decoder0.readDouble(32);
            result.creationTime = decoder0.readDouble(40);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(size, 8);
        encoder0.encode(isDirectory, 16, 0);
        encoder0.encode(isSymbolicLink, 16, 1);
        encoder0.encode(lastModified, 24);
        encoder0.encode(lastAccessed, 32);
        encoder0.encode(creationTime, 40);
    }
}
