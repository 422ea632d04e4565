package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class ChooseFileSystemEntryAcceptsOption extends Struct {
    public static final DataHeader[] f;
    public static final DataHeader g;
    public String16 description;
    public String[] d;
    public String[] e;

    public ChooseFileSystemEntryAcceptsOption(int version) {
        // 32 bytes: the header plus three pointers at offsets 8, 16 and 24.
        super(32, version);
    }

    public ChooseFileSystemEntryAcceptsOption() {
        this(0);
    }

    public static ChooseFileSystemEntryAcceptsOption decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            ChooseFileSystemEntryAcceptsOption chooseFileSystemEntryAcceptsOption = new ChooseFileSystemEntryAcceptsOption(decoder.readAndValidateDataHeader(f).elementsOrVersion);
            // Fields are read in offset order, which is also the order encode writes them.
            chooseFileSystemEntryAcceptsOption.description = String16.decode(decoder.readPointer(8, false));
            Decoder firstDecoder = decoder.readPointer(16, false);
            // -1 allows any count, including zero. Each string is a non-nullable pointer at 8 +
            // 8*i, so the third element is at 24.
            DataHeader firstHeader = firstDecoder.readDataHeaderForPointerArray(-1);
            chooseFileSystemEntryAcceptsOption.d = new String[firstHeader.elementsOrVersion];
            for (int i = 0; i < firstHeader.elementsOrVersion; i++) {
                chooseFileSystemEntryAcceptsOption.d[i] = firstDecoder.readString((i * 8) + 8, false);
            }
            Decoder secondDecoder = decoder.readPointer(24, false);
            // Same layout as d, read through a separate decoder for the array at offset 24.
            DataHeader secondHeader = secondDecoder.readDataHeaderForPointerArray(-1);
            chooseFileSystemEntryAcceptsOption.e = new String[secondHeader.elementsOrVersion];
            for (int j = 0; j < secondHeader.elementsOrVersion; j++) {
                chooseFileSystemEntryAcceptsOption.e[j] = secondDecoder.readString((j * 8) + 8, false);
            }
            return chooseFileSystemEntryAcceptsOption;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(g);
        structEncoder.encode(this.description, 8, false);
        String[] firstValues = this.d;
        // A null d writes a null pointer and falls through, so e is still encoded; the early
        // return comes only after the last field.
        if (firstValues == null) {
            structEncoder.encodeNullPointer(16, false);
        } else {
            Encoder firstEncoder = structEncoder.encodePointerArray(firstValues.length, 16, -1);
            int i = 0;
            while (true) {
                // The field is re-read on each pass; the element count written to the header came
                // from the first read.
                String[] currentFirstValues = this.d;
                if (i >= currentFirstValues.length) {
                    break;
                }
                firstEncoder.encode(currentFirstValues[i], (i * 8) + 8, false);
                i++;
            }
        }
        String[] secondValues = this.e;
        // e is the last field, so returning here ends encoding.
        if (secondValues == null) {
            structEncoder.encodeNullPointer(24, false);
            return;
        }
        Encoder secondEncoder = structEncoder.encodePointerArray(secondValues.length, 24, -1);
        int j = 0;
        while (true) {
            String[] currentSecondValues = this.e;
            if (j >= currentSecondValues.length) {
                return;
            }
            secondEncoder.encode(currentSecondValues[j], (j * 8) + 8, false);
            j++;
        }
    }

    static {
        DataHeader dataHeader = new DataHeader(32, 0);
        g = dataHeader;
        f = new DataHeader[]{dataHeader};
    }
}
