/*
 * Static helpers for PCM audio: scaling 16-bit samples by a gain with clamping, mapping a volume
 * level to a linear gain, mixing two 16-bit streams, bytes per sample for an encoding, building
 * and starting a streaming AudioTrack, and reading a file's duration through MediaPlayer. The gain
 * and mix methods read samples in native byte order and change buffers in place.
 */
package app.util3;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.media.MediaPlayer;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class AudioUtils {

    /**
     * Decibels per volume step divided by 20, so volumeToGain lowers the gain by 0.25 dB for each
     * step below 100.
     */
    public static float dbPerStep = -0.25f / 20;

    /**
     * Position and limit are reset to cover the whole buffer whatever its prior state, and the
     * buffer's own byte order is set to native; with an odd capacity the last byte is left as is.
     */
    public static void applyGain(ByteBuffer buffer, float gainFactor) {
        ((Buffer) buffer).position(0);
        ((Buffer) buffer).limit(buffer.capacity());
        ShortBuffer srcBuff = buffer.order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0; i < srcBuff.capacity(); i++) {
            float value = srcBuff.get(i) * gainFactor;
            // Clamped before the cast: 20000 with gain 2 gives 40000, stored as 32767 instead of
            // wrapping to a negative value.
            srcBuff.put(i, (short) Math.max(Math.min(Short.MAX_VALUE, value), Short.MIN_VALUE));
        }
    }

    public static void applyGainToBytes(byte[] buffer, float gainFactor) {
        ShortBuffer srcBuff = ByteBuffer.wrap(buffer).order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0; i < srcBuff.capacity(); i++) {
            float value = srcBuff.get(i) * gainFactor;
            srcBuff.put(i, (short) Math.max(Math.min(Short.MAX_VALUE, value), Short.MIN_VALUE));
        }
    }

    /**
     * Any encoding other than float, 8-bit or 16-bit PCM throws IllegalArgumentException.
     */
    public static int bytesPerSample(int audioFormat) {
        switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_FLOAT:
                //float
                return 4;
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 2;
            default:
                throw new IllegalArgumentException("not supported audio format: " + audioFormat);
        }
    }


    public static AudioTrack createAudioTrack(int sampleRate, int channelCount,
        int pcmEncoding, int streamType) {

        // Any channel count other than 1 is treated as stereo.
        int streamConfig = channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;

        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, streamConfig, pcmEncoding);

        AudioTrack audioTrack = new AudioTrack(streamType, sampleRate, streamConfig,
            pcmEncoding, minBufferSize, AudioTrack.MODE_STREAM);
        try {
            // Playback is started before returning; an IllegalStateException here yields null.
            audioTrack.play();
            return audioTrack;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AudioTrack createAudioTrackFromFormat(MediaFormat format,
        int streamType) {
        if (format == null) {
            return null;
        }

        // Null when sample rate or channel count is missing; the PCM encoding falls back to
        // 16-bit.
        if (!format.containsKey(MediaFormat.KEY_SAMPLE_RATE) || !format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            return null;
        }
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

        int pcmEncoding = AudioFormat.ENCODING_PCM_16BIT;
        if (format.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            pcmEncoding = format.getInteger(MediaFormat.KEY_PCM_ENCODING);
        }
        return createAudioTrack(sampleRate, channelCount, pcmEncoding, streamType);
    }

    /**
     * Get duration of local audio file, or -1 if it cannot be read.
     */
    public static int getFileDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            int duration = mediaPlayer.getDuration();
            return duration;
        } catch (IOException e) {
            return -1;
        } finally {
            // Released on every path, including the IOException that gives -1; other exceptions
            // propagate.
            mediaPlayer.release();
        }
    }

    /**
     * convert linear value to ratio in decibel.
     *
     * @param gainLevel volume level, 100 gives unity gain and 0 gives silence
     * @return gain amount
     */
    public static float volumeToGain(int gainLevel) {
        // Level 0 is special-cased to exact silence. Level 80 gives 10^(-0.0125 × 20) = 10^-0.25 ≈
        // 0.562, level 100 gives 1, and levels above 100 give gains above 1.
        return gainLevel == 0 ? 0 : (float) Math.pow(10, dbPerStep * (100 - gainLevel));
    }


    /**
     * Despite the names, outBuff views inData and inBuff views outData, and each mixed sample is
     * written into outData. The loop runs over inData's samples, so outData needs at least as many
     * or get throws IndexOutOfBoundsException.
     */
    public static void mixPcm(byte[] inData, ByteBuffer outData) {
        ((Buffer) outData).position(0);
        ((Buffer) outData).limit(outData.capacity());
        ShortBuffer outBuff = ByteBuffer.wrap(inData).order(ByteOrder.nativeOrder()).asShortBuffer();
        ShortBuffer inBuff = outData.order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int i = 0; i < outBuff.capacity(); i++) {
            // Sum minus the product shifted right by 16, in int arithmetic: a = b = 16384 gives
            // 32768 − 4096 = 28672.
            long value = outBuff.get(i) + inBuff.get(i) - (outBuff.get(i) * inBuff.get(i) >> 16);
            if (value > 32767) {
                value = 32767;
            }
            if (value < -32768) {
                value = -32768;
            }
            inBuff.put(i, (short) value);
        }
    }

}
