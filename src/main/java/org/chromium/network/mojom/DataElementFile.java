/*
 * Describes a file range as a mojo struct: a FilePath, a long offset and length, and a
 * modification Time, each read and written at matching byte offsets. The path and time are nested
 * structs reached through pointers, so decode hands each pointer to that struct's own decode,
 * while the two longs are read in place.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.Time;

public final class DataElementFile extends Struct {

    /**
     * 40 bytes: the 8-byte header, the path pointer at 8, offset at 16, length at 24, and the time
     * pointer at 32, ending at 40.
     */
    public static final DataHeader[] headers = {new DataHeader(40, 0)};

    public static final DataHeader defaultHeader = headers[0];

    public FilePath path;

    public long offset;

    public long length;

    public Time modificationTime;

    public DataElementFile() {
        this(0);
    }

    public DataElementFile(int version) {
        super(40, version);
    }

    public static DataElementFile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataElementFile result = new DataElementFile(
                    decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

            {
                
                result.path = org.chromium.mojo_base.mojom.FilePath.decode(decoder0.readPointer(8 , false));
            }
            {
                result.offset = decoder0.readLong(16);
            }
            {
                result.length = decoder0.readLong(24);
            }
            {
                
                result.modificationTime = org.chromium.mojo_base.mojom.Time.decode(decoder0.readPointer(32 , false));
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
        
        // Fields are written in offset order, matching decode. The false marks the nested structs
        // as not nullable, as in the readPointer calls.
        encoder0.encode(path, 8 , false );
        encoder0.encode(offset, 16);
        encoder0.encode(length, 24);
        
        encoder0.encode(modificationTime, 32 , false );
    }
}
