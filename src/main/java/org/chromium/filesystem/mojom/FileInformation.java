/*
 * Carries metadata for one filesystem element, an FsFileType value, a long size and three double
 * times, and maps them to a 48-byte struct. encode and decode share fixed offsets and must stay in
 * step.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class FileInformation extends Struct {

    /**
     * 8 header + 4 type + 4 padding + 8 size + 3×8 doubles = 48; the padding puts size on an
     * 8-byte boundary at offset 16.
     */
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    public int type; // FsFileType
    
    public long size;
    
    public double accessTime;
    
    public double modificationTime;
    
    public double changeTime;
    public FileInformation(int version) {
        super(STRUCT_SIZE, version);
    }
    public FileInformation() {
        this(0);
    }
    public static FileInformation decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with decreaseStackDepth in finally so the depth stays balanced even when decoding
        // throws.
        decoder0.increaseStackDepth();
        FileInformation result;
        try {
            result = new FileInformation(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
            
            result.type = decoder0.readInt(8);
            // Rejects a type outside FsFileType's range before the numeric fields are read, so a
            // bad type aborts the whole decode with DeserializationException.
            org.chromium.filesystem.mojom.FsFileType.validate(result.type);
            result.type = org.chromium.filesystem.mojom.FsFileType.toValue(result.type);
            
            result.size = decoder0.readLong(16);
            
            result.accessTime = decoder0.readDouble(24);
            
            result.modificationTime = decoder0.readDouble(32);
            
            result.changeTime = decoder0.readDouble(40);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.type, 8);
        
        encoder0.encode(this.size, 16);
        
        encoder0.encode(this.accessTime, 24);
        
        encoder0.encode(this.modificationTime, 32);
        
        encoder0.encode(this.changeTime, 40);
    }
}
