/*
 * Carries an audio decoder's setup in a Mojo message: encode() writes thirteen fields at fixed
 * offsets and decode() reads them back into a new instance. Enum-like ints are checked as they are
 * read. Codec, encryption scheme and profile go through validate then normalize, while the two
 * layouts and two sample formats use the SampleFormat and ChannelLayout helpers. Each check runs
 * before the value is kept. Two byte arrays and a TimeDelta pointer fill the remaining slots.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

/**
 * Wire layout for audio decoder setup. decode() and encode() must agree on every offset, up to
 * additionalData at 64.
 */
public final class AudioDecoderConfig extends Struct {

    /**
     * 72 bytes: the header plus fields through the additionalData slot at 64 (64 + 8 = 72).
     */
    private static final int STRUCT_SIZE = 72;
    public static final org.chromium.mojo.bindings.DataHeader[] DATA_HEADERS = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DATA_HEADER = DATA_HEADERS[0];

    public int codec;
    public int sampleFormat;
    public int channelLayout;
    public int sampleRate;
    public byte[] extraData;
    public int encryptionScheme;
    public int codecDelay;
    public TimeDelta seekPreroll;
    public int profile;
    public int outputChannelLayout;
    public int outputSampleFormat;
    public boolean isEncrypted;
    public byte[] additionalData;

    public AudioDecoderConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public AudioDecoderConfig() {
        this(0);
    }

    public static AudioDecoderConfig decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            // The instance takes the version from the wire header rather than 0.
            AudioDecoderConfig result = new AudioDecoderConfig(mainDataHeader.elementsOrVersion);
            
            {
                    // result.codec first holds the raw int and is then replaced by the normalized
                    // value. If validate throws, result is never returned.
                    result.codec = decoder0.readInt(8);
                    AudioCodec.validate(result.codec);
                    result.codec = AudioCodec.normalize(result.codec);
                }
            int _SampleFormat;
            _SampleFormat = decoder0.readInt(12);
            SampleFormat.validate(_SampleFormat);
            result.sampleFormat = SampleFormat.toKnownValue(_SampleFormat);
            int _ChannelLayout;
            _ChannelLayout = decoder0.readInt(16);
            ChannelLayout.checkValid(_ChannelLayout);
            result.channelLayout = ChannelLayout.ofValue(_ChannelLayout);
            result.sampleRate = decoder0.readInt(20);
            // extraData fills the 8-byte slot at 24 to 31, which is why encryptionScheme starts at
            // 32.
            result.extraData = decoder0.readBytes(24, 0, -1);
            
            {
                    // Same read, validate, normalize order as codec, using EncryptionScheme's
                    // checks.
                    result.encryptionScheme = decoder0.readInt(32);
                    EncryptionScheme.validate(result.encryptionScheme);
                    result.encryptionScheme = EncryptionScheme.normalize(result.encryptionScheme);
                }
            result.codecDelay = decoder0.readInt(36);
            // false must equal encode(seekPreroll, 40, false); TimeDelta.decode then reads the
            // struct the pointer leads to.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(40, false);
            result.seekPreroll = TimeDelta.decode(decoder1);
            
            {
                    // profile uses AudioCodecProfile's checks, not AudioCodec's, even though it
                    // follows the same three steps.
                    result.profile = decoder0.readInt(48);
                    AudioCodecProfile.validate(result.profile);
                    result.profile = AudioCodecProfile.normalize(result.profile);
                }
            // The output layout and format reuse the checks applied to the input layout at 16 and
            // the input format at 12.
            int _OutputChannelLayout;
            _OutputChannelLayout = decoder0.readInt(52);
            ChannelLayout.checkValid(_OutputChannelLayout);
            result.outputChannelLayout = ChannelLayout.ofValue(_OutputChannelLayout);
            int _OutputSampleFormat;
            _OutputSampleFormat = decoder0.readInt(56);
            SampleFormat.validate(_OutputSampleFormat);
            result.outputSampleFormat = SampleFormat.toKnownValue(_OutputSampleFormat);
            {
                
                {
                        // Offset 60 and bit argument 0 must match encode(isEncrypted, 60, 0) in encode().
                        result.isEncrypted = decoder0.readBoolean(60, 0);
                    }
                
            }
            // 0 and -1 must equal encode(additionalData, 64, 0, -1), and -1 leaves the array
            // length unfixed.
            result.additionalData = decoder0.readBytes(64, 0, -1);
            return result;
        } finally {
            // Runs whether decoding returned or threw, balancing decoder0.increaseStackDepth().
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        // The ints take 4-byte slots (8, 12, 16, 20), while each array and the TimeDelta pointer
        // take 8 bytes (24, 40, 64).
        encoder0.encode(codec, 8);
        encoder0.encode(sampleFormat, 12);
        encoder0.encode(channelLayout, 16);
        encoder0.encode(sampleRate, 20);
        encoder0.encode(extraData, 24, 0, -1);
        encoder0.encode(encryptionScheme, 32);
        encoder0.encode(codecDelay, 36);
        encoder0.encode(seekPreroll, 40, false);
        encoder0.encode(profile, 48);
        encoder0.encode(outputChannelLayout, 52);
        encoder0.encode(outputSampleFormat, 56);
        
        // isEncrypted is bit 0 of the byte at 60, and bytes 61 to 63 stay unwritten before
        // additionalData at 64.
        encoder0.encode(isEncrypted, 60, 0);
        
        encoder0.encode(additionalData, 64, 0, -1);
    }
}
