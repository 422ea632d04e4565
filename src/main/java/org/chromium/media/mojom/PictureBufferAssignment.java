/*
 * Struct holding an int at offset 8 and an int array referenced from offset 16, with decode() and
 * encode() mirroring each other's offsets and array arguments.
 */
package org.chromium.media.mojom;

public final class PictureBufferAssignment extends org.chromium.mojo.bindings.Struct {
    // Headers of the known struct versions; f is the current one.
    public static final org.chromium.mojo.bindings.DataHeader[] e = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(24, 0)};
    public static final org.chromium.mojo.bindings.DataHeader f = e[0];
    public int c;
    public int[] d;

    public static PictureBufferAssignment decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Stack depth is raised around the reads and lowered in finally, so a throwing read still
        // restores it.
        decoder.increaseStackDepth();
        try {
            // The header is checked against e first, and its version becomes the struct's version.
            PictureBufferAssignment pictureBufferAssignment = new PictureBufferAssignment(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            pictureBufferAssignment.c = decoder.readInt(8);
            // The array is read with the same arguments, 16, 0 and -1, that encode() writes with;
            // change both together.
            pictureBufferAssignment.d = decoder.readInts(16, 0, -1);
            return pictureBufferAssignment;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder structEncoder = encoder.getEncoderAtDataOffset(f);
        structEncoder.encode(this.c, 8);
        // Must use the same offset and array arguments that decode() reads with.
        structEncoder.encode(this.d, 16, 0, -1);
    }

    public PictureBufferAssignment() {
        this(0);
    }

    public PictureBufferAssignment(int i) {
        // 24 = 8-byte header + 4-byte int at 8, padded to 16, + 8-byte array pointer at 16.
        super(24, i);
    }
}
