/*
 * Serializes one file-listing record as a 40-byte mojo struct: a FilePath pointer at 8, a long
 * size at 16 and two Time pointers at 24 and 32. decode hands each nested pointer to
 * FilePath.decode or Time.decode, and encode writes the same offsets in the same order.
 * FileEnumerator's getNext answers with arrays of these records.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.Time;

public final class FileEnumerationEntry extends Struct {
    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DATA_HEADER;
    public Time lastAccessed;
    public Time lastModified;
    public FilePath path;
    public long size;

    static {
        DataHeader[] dataHeaderArr = new DataHeader[1];
        // 40 bytes: the 8-byte header plus four 8-byte slots, the last one ending at offset 40.
        DataHeader dataHeader = new DataHeader(40, 0);
        DATA_HEADER = dataHeader;
        dataHeaderArr[0] = dataHeader;
        DATA_HEADERS = dataHeaderArr;
    }

    public FileEnumerationEntry(int version) {
        super(40, version);
    }

    public FileEnumerationEntry() {
        this(0);
    }

    public static FileEnumerationEntry decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            FileEnumerationEntry result = new FileEnumerationEntry(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            result.path = FilePath.decode(decoder.readPointer(8, false));
            // size is an inline 64-bit value rather than a pointer, so it is read directly at
            // offset 16.
            result.size = decoder.readLong(16);
            result.lastModified = Time.decode(decoder.readPointer(24, false));
            result.lastAccessed = Time.decode(decoder.readPointer(32, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        encoder0.encode(this.path, 8, false);
        encoder0.encode(this.size, 16);
        // All three pointers are written with nullable false, matching the flags decode reads them
        // with.
        encoder0.encode(this.lastModified, 24, false);
        encoder0.encode(this.lastAccessed, 32, false);
    }
}
