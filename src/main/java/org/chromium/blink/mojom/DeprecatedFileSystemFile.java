/*
 * Writes a 40-byte struct: a non-nullable url pointer at offset 8, the length and offset longs at
 * 16 and 24, and a non-nullable lastModified pointer at 32. The version given to the constructor
 * reaches Struct along with the fixed size, and the no-argument constructor uses version 0.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

public final class DeprecatedFileSystemFile extends Struct {
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] DATA_HEADERS =
            new DataHeader[] {new DataHeader(40, 0)};
    public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
    public Url url;
    public long length;
    public long offset;
    public Time lastModified;
    public DeprecatedFileSystemFile(int version) {
        super(STRUCT_SIZE, version);
    }
    public DeprecatedFileSystemFile() {
        this(0);
    }
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);
        
        encoder1.encode(url, 8, false);
        
        encoder1.encode(length, 16);
        
        encoder1.encode(offset, 24);
        
        encoder1.encode(lastModified, 32, false);
    }
}
