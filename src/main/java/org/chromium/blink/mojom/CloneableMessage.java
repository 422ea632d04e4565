package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;

public final class CloneableMessage extends Struct {
    public static final DataHeader[] l;
    public static final DataHeader m;
    public UnguessableToken j;
    public SerializedBlob[] blobs;
    public BigBuffer c;
    public FileSystemAccessTransferToken[] k;
    public boolean i;
    public long g;
    public long h;
    public Origin e;
    public long f;

    public CloneableMessage(int version) {
        // 88 bytes: the 8-byte header, then fields up to the slot at offset 80. The BigBuffer
        // union takes 16 bytes inline at 8, which is why blobs starts at 24.
        super(88, version);
    }

    public CloneableMessage() {
        this(0);
    }

    public static CloneableMessage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CloneableMessage cloneableMessage = new CloneableMessage(decoder.readAndValidateDataHeader(l).elementsOrVersion);
            // The BigBuffer union is decoded inline at offset 8 rather than through readPointer.
            cloneableMessage.c = BigBuffer.decode(decoder, 8);
            Decoder blobsDecoder = decoder.readPointer(24, false);
            DataHeader blobsHeader = blobsDecoder.readDataHeaderForPointerArray(-1);
            cloneableMessage.blobs = new SerializedBlob[blobsHeader.elementsOrVersion];
            for (int i = 0; i < blobsHeader.elementsOrVersion; i++) {
                cloneableMessage.blobs[i] = SerializedBlob.decode(blobsDecoder.readPointer((i * 8) + 8, false));
            }
            // e and j are nullable pointers, so either may decode as null.
            cloneableMessage.e = Origin.decode(decoder.readPointer(32, true));
            cloneableMessage.f = decoder.readLong(40);
            cloneableMessage.g = decoder.readLong(48);
            cloneableMessage.h = decoder.readLong(56);
            // i is bit 0 of the byte at offset 64, padded to 8 bytes before j at 72.
            cloneableMessage.i = decoder.readBoolean(64, 0);
            cloneableMessage.j = UnguessableToken.decode(decoder.readPointer(72, true));
            // Flags 0 and length -1 allow any number of handles, each decoded through the
            // FileSystemAccessTransferToken manager.
            cloneableMessage.k = decoder.readServiceInterfaces(80, 0, -1, FileSystemAccessTransferToken.MANAGER);
            return cloneableMessage;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(m);
        // The BigBuffer is written at 8 as non-nullable, matching the inline decode.
        structEncoder.encode(this.c, 8, false);
        SerializedBlob[] serializedBlobs = this.blobs;
        if (serializedBlobs == null) {
            structEncoder.encodeNullPointer(24, false);
        } else {
            Encoder arrayEncoder = structEncoder.encodePointerArray(serializedBlobs.length, 24, -1);
            int i = 0;
            while (true) {
                SerializedBlob[] currentBlobs = this.blobs;
                if (i >= currentBlobs.length) {
                    break;
                }
                arrayEncoder.encode(currentBlobs[i], (i * 8) + 8, false);
                i++;
            }
        }
        structEncoder.encode(this.e, 32, true);
        structEncoder.encode(this.f, 40);
        structEncoder.encode(this.g, 48);
        structEncoder.encode(this.h, 56);
        structEncoder.encode(this.i, 64, 0);
        structEncoder.encode(this.j, 72, true);
        // These arguments mirror the decode call; changing only one side breaks round trips.
        structEncoder.encode(this.k, 80, 0, -1, FileSystemAccessTransferToken.MANAGER);
    }

    static {
        DataHeader dataHeader = new DataHeader(88, 0);
        m = dataHeader;
        l = new DataHeader[]{dataHeader};
    }
}
