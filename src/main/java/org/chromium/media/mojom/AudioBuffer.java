/*
 * Carries one audio buffer in a Mojo message. encode() writes each field at a fixed byte offset
 * after the data header, and the static decode() reads the same offsets back into a new instance.
 * The two enum-like ints are checked and mapped as they are read. The plain ints, the flag, the
 * timestamp pointer and the byte array are taken as read.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Wire layout for one decoded audio buffer. decode() and encode() must use the same offsets: five ints
 * at 8 to 24, endOfStream at 28, timestamp at 32, data at 40. The declaration order of the fields
 * does not matter.
 */
public final class AudioBuffer extends Struct {

    /**
     * 48 bytes: the 8-byte header plus fields ending with the 8-byte data slot at offset 40 (40 +
     * 8 = 48).
     */
    private static final int STRUCT_SIZE = 48;
    /**
     * Only one header is listed, for version 0, and decode() validates the incoming header against
     * this array.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DATA_HEADER = DATA_HEADERS[0];

    public int sampleFormat;
    public int channelLayout;
    public int sampleRate;
    public int channelCount;
    public int frameCount;
    public boolean endOfStream;
    public byte[] data;
    public TimeDelta timestamp;

    public AudioBuffer(int version) {
        super(STRUCT_SIZE, version);
    }

    public AudioBuffer() {
        this(0);
    }

    public static AudioBuffer decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with decoder0.decreaseStackDepth() in the finally block, so it is undone even when a check below
        // throws.
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            // The new instance takes the version from the wire header, not 0.
            AudioBuffer result = new AudioBuffer(mainDataHeader.elementsOrVersion);
            int _SampleFormat;
            _SampleFormat = decoder0.readInt(8);
            // validate runs before the mapped value is stored, so any exception it throws leaves
            // result unreturned while the finally block still runs.
            SampleFormat.validate(_SampleFormat);
            result.sampleFormat = SampleFormat.toKnownValue(_SampleFormat);
            int _ChannelLayout;
            _ChannelLayout = decoder0.readInt(12);
            ChannelLayout.checkValid(_ChannelLayout);
            result.channelLayout = ChannelLayout.ofValue(_ChannelLayout);
            // sampleRate, channelCount and frameCount are read without any check, so zero or
            // negative values pass straight through.
            result.sampleRate = decoder0.readInt(16);
            result.channelCount = decoder0.readInt(20);
            result.frameCount = decoder0.readInt(24);
            {
                
                {
                        // Offset 28 and bit argument 0 must match encode(endOfStream, 28, 0) in encode().
                        result.endOfStream = decoder0.readBoolean(28, 0);
                    }
                
            }
            // false must equal the third argument of encode(timestamp, 32, false); the returned
            // sub-decoder is handed to TimeDelta.decode.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(32, false);
            result.timestamp = TimeDelta.decode(decoder1);
            // Arguments 40, 0, -1 mirror encode(data, 40, 0, -1), and -1 leaves the array length
            // unfixed.
            result.data = decoder0.readBytes(40, 0, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // The offsets below start at 8, just after the header that DATA_HEADER describes.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        encoder0.encode(sampleFormat, 8);
        encoder0.encode(channelLayout, 12);
        encoder0.encode(sampleRate, 16);
        encoder0.encode(channelCount, 20);
        encoder0.encode(frameCount, 24);
        
        // endOfStream is bit 0 of the byte at 28, and no other field uses bytes 29 to 31 before
        // timestamp at 32.
        encoder0.encode(endOfStream, 28, 0);
        
        encoder0.encode(timestamp, 32, false);
        encoder0.encode(data, 40, 0, -1);
    }
}
