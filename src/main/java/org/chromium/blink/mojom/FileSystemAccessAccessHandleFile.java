/*
 * Tagged union holding either a FileSystemAccessRegularFile struct (tag 0, field b) or a
 * FileSystemAccessFileDelegateHost interface (tag 1, field c). It uses the 16-byte size, tag and
 * payload slot at offset, offset + 4 and offset + 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class FileSystemAccessAccessHandleFile extends Union {
    public FileSystemAccessRegularFile b;
    public FileSystemAccessFileDelegateHost c;

    public static final FileSystemAccessAccessHandleFile decode(Decoder decoder1, int offset) {
        FileSystemAccessAccessHandleFile result;
        DataHeader header = decoder1.readDataHeaderForUnion(offset);
        if (header.size == 0) {
            return null;
        }
        result = new FileSystemAccessAccessHandleFile();
        if (header.elementsOrVersion == 0) {
            result.b = FileSystemAccessRegularFile.decode(decoder1.readPointer(offset + 8, false));
            result.mTag = 0;
        } else if (header.elementsOrVersion == 1) {
            // Tag 1 carries an interface rather than a struct pointer, so it is read with
            // readServiceInterface and the manager L0, which yields a
            // FileSystemAccessFileDelegateHost.
            result.c = decoder1.readServiceInterface(offset + 8, false, FileSystemAccessFileDelegateHost.L0);
            result.mTag = 1;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        if (this.mTag == 0) {
            encoder.encode(this.b, offset + 8, false);
        } else if (this.mTag == 1) {
            // The interface is written with the same manager L0 that decode reads it with, so both
            // directions agree on the interface type.
            encoder.encode(this.c, offset + 8, false, FileSystemAccessFileDelegateHost.L0);
        }
    }
    public static final class Tag {
    }
}
