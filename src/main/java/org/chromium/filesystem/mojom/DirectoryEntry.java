/*
 * Holds one listing entry, a path and an FsFileType value, and converts it to and from a 24-byte
 * Mojo struct. decode and encode use the same offsets, path pointer at 8 and type at 16, so any
 * field change must update both.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class DirectoryEntry extends Struct {

    /**
     * 8-byte header + 8-byte path pointer + 4-byte int + 4 bytes padding = 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.mojo_base.mojom.FilePath path;
    
    public int type; // FsFileType
    public DirectoryEntry(int version) {
        super(STRUCT_SIZE, version);
    }
    public DirectoryEntry() {
        this(0);
    }
    public static DirectoryEntry decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        DirectoryEntry result;
        try {
            result = new DirectoryEntry(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
            
            // Non-nullable pointer read; the path is then decoded from the sub-decoder it returns.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, false);
            result.path = org.chromium.mojo_base.mojom.FilePath.decode(decoder1);
            
            result.type = decoder0.readInt(16);
            // An out-of-range type throws DeserializationException here, and the finally block
            // still restores the stack depth.
            org.chromium.filesystem.mojom.FsFileType.validate(result.type);
            result.type = org.chromium.filesystem.mojom.FsFileType.toValue(result.type);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.path, 8, false);
        
        encoder0.encode(this.type, 16);
    }
}
