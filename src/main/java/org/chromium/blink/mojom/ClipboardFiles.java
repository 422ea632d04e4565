package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ClipboardFiles extends Struct {
    public static final DataHeader[] e;
    public static final DataHeader f;
    public String d;
    public DataTransferFile[] files;

    public ClipboardFiles(int version) {
        // 24 bytes: the header, the files pointer at offset 8, and the d string pointer at offset
        // 16.
        super(24, version);
    }

    public ClipboardFiles() {
        this(0);
    }

    public static ClipboardFiles decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ClipboardFiles clipboardFiles = new ClipboardFiles(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            // files comes first on the wire although d is declared first; decode and encode both
            // follow offset order.
            Decoder filesDecoder = decoder.readPointer(8, false);
            DataHeader filesHeader = filesDecoder.readDataHeaderForPointerArray(-1);
            clipboardFiles.files = new DataTransferFile[filesHeader.elementsOrVersion];
            for (int i = 0; i < filesHeader.elementsOrVersion; i++) {
                // Each file is a non-nullable pointer at 8 + 8*i inside the array, so element 1 is
                // at 16.
                clipboardFiles.files[i] = DataTransferFile.decode(filesDecoder.readPointer((i * 8) + 8, false));
            }
            // d is nullable, so a null string decodes as null instead of throwing.
            clipboardFiles.d = decoder.readString(16, true);
            return clipboardFiles;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(f);
        DataTransferFile[] dataTransferFiles = this.files;
        if (dataTransferFiles == null) {
            // A null files array becomes a null pointer and encoding continues on to d.
            structEncoder.encodeNullPointer(8, false);
        } else {
            Encoder arrayEncoder = structEncoder.encodePointerArray(dataTransferFiles.length, 8, -1);
            int i = 0;
            while (true) {
                // The field is re-read on each pass; the length written to the header came from
                // the first read.
                DataTransferFile[] currentFiles = this.files;
                if (i >= currentFiles.length) {
                    break;
                }
                arrayEncoder.encode(currentFiles[i], (i * 8) + 8, false);
                i++;
            }
        }
        // The nullable flag lets a null d be written as a null pointer.
        structEncoder.encode(this.d, 16, true);
    }

    static {
        DataHeader dataHeader = new DataHeader(24, 0);
        f = dataHeader;
        e = new DataHeader[]{dataHeader};
    }
}
