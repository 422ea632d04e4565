/*
 * Holds one entry of a batch open result: a path, a FileError int and an optional mojo_base File,
 * laid out in 32 bytes. Directory.openFiles delivers an array of these so each entry carries its
 * own error.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class FileOpenResult extends Struct {

    /**
     * 8 header + 8 path pointer + 4 error + 4 padding + 8 file pointer = 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    public String path;
    
    public int error; // org.chromium.mojo_base.mojom.FileError
    
    public org.chromium.mojo_base.mojom.File file;
    public FileOpenResult(int version) {
        super(STRUCT_SIZE, version);
    }
    public FileOpenResult() {
        this(0);
    }
    public static FileOpenResult decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        FileOpenResult result;
        try {
            result = new FileOpenResult(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
            
            result.path = decoder0.readString(8, false);
            
            result.error = decoder0.readInt(16);
            // validate throws DeserializationException on a bad error value before toKnownValue
            // converts it.
            org.chromium.mojo_base.mojom.FileError.validate(result.error);
            result.error = org.chromium.mojo_base.mojom.FileError.toKnownValue(result.error);
            
            // true makes the file pointer nullable, so a missing file decodes as null; encode
            // writes it with the same flag.
            result.file = org.chromium.mojo_base.mojom.File.decode(decoder0.readPointer(24, true));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.path, 8, false);
        
        encoder0.encode(this.error, 16);
        
        encoder0.encode(this.file, 24, true);
    }
}
