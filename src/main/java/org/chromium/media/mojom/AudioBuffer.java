package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Wire layout for one decoded audio buffer. decode() and a() must use the same offsets: five ints
 * at 8 to 24, endOfStream at 28, timestamp at 32, data at 40. The declaration order of the fields
 * does not matter.
 */
public final class AudioBuffer extends Struct {

    /**
     * Must cover the highest slot used: data starts at 40 and the struct ends at 48.
     */
    private static final int STRUCT_SIZE = 48;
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

    /**
     * Returns null for a null decoder. A failed enum check throws DeserializationException out of
     * this method.
     */
    public static AudioBuffer decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with decoder0.a() in the finally block, so it is undone even when a check below
        // throws.
        decoder0.c();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.d(DATA_HEADERS);
            AudioBuffer result = new AudioBuffer(mainDataHeader.b);
            int _SampleFormat;
            // The raw value is checked before it is stored. An out-of-range format aborts the
            // whole decode.
            _SampleFormat = decoder0.x(8);
            SampleFormat.c(_SampleFormat);
            result.sampleFormat = SampleFormat.b(_SampleFormat);
            int _ChannelLayout;
            _ChannelLayout = decoder0.x(12);
            ChannelLayout.checkValid(_ChannelLayout);
            result.channelLayout = ChannelLayout.ofValue(_ChannelLayout);
            result.sampleRate = decoder0.x(16);
            result.channelCount = decoder0.x(20);
            result.frameCount = decoder0.x(24);
            {
                
                {
                        // Offset 28 and bit argument 0 must match v(endOfStream, 28, 0) in a().
                        result.endOfStream = decoder0.g(28, 0);
                    }
                
            }
            // timestamp is read at 32 before data at 40, following wire order rather than field
            // order.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.D(32, false);
            result.timestamp = TimeDelta.decode(decoder1);
            result.data = decoder0.j(40, 0, -1);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.N(DATA_HEADER);
        encoder0.j(sampleFormat, 8);
        encoder0.j(channelLayout, 12);
        encoder0.j(sampleRate, 16);
        encoder0.j(channelCount, 20);
        encoder0.j(frameCount, 24);
        
        encoder0.v(endOfStream, 28, 0);
        
        encoder0.r(timestamp, 32, false);
        encoder0.w(data, 40, 0, -1);
    }
}
