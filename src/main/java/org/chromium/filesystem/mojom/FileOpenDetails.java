/*
 * Describes one file to open, a path string and int flags, as a 24-byte struct;
 * Directory.openFiles takes an array of these.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class FileOpenDetails extends Struct {

    /**
     * 8 header + 8 string pointer + 4 flags + 4 padding.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    public String path;
    
    public int flags;
    public FileOpenDetails(int version) {
        super(STRUCT_SIZE, version);
    }
    public FileOpenDetails() {
        this(0);
    }
    /**
     * Returns null for a null decoder; otherwise reads the header, then path at offset 8 and flags
     * at 16, restoring stack depth in finally.
     */
    public static FileOpenDetails decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        FileOpenDetails result;
        try {
            result = new FileOpenDetails(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
            
            // false makes the path non-nullable, so a null string pointer fails decoding.
            result.path = decoder0.readString(8, false);
            
            result.flags = decoder0.readInt(16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.path, 8, false);
        
        encoder0.encode(this.flags, 16);
    }
}
