package app.rtc.camera;

import android.content.Context;
import android.media.AudioTrack;

import app.user.SendListenerHolder;
import app.util3.AudioUtils;
import app.util3.Pacer;
import app.util3.ResampledAudioQueue;
import audio.decoder.AudioDecoder;
import audio.decoder.AudioFrameListener;
import audio.decoder.MediaDecoder;
import audio.decoder.VideoFrameListener;
import cn.rongcloud.rtc.core.audio.OnAudioBufferAvailableListener;
import cn.rongcloud.rtc.engine.i_2;
import isTranslateViewAttached.OnSendListener;
import rtc.config.MediaConfig2;

import java.nio.ByteBuffer;

/**
 * Plays a media file. Decoded PCM goes to a local AudioTrack and into the mic stream's buffers,
 * and video frames are paced against the timestamp of the last PCM chunk read.
 */
public class AudioPlaybackStream extends VideoOutStreamImpl implements SendListenerHolder, VideoFrameListener, AudioFrameListener, OnAudioBufferAvailableListener {
    public MediaDecoder frameSource;
    public MicOutputStream audioBufferManager;
    public AudioDecoder pcmSource;
    public AudioTrack audioTrack;
    public ResampledAudioQueue pcmBuffer;
    public String sourcePath;
    public long lastTimestamp;
    // 0 idle, 1 prepared, 2 playing, 3 stopped
    public int playState = 0;
    /**
     * True overwrites the mic buffer with file audio. False mixes file audio into it.
     */
    public boolean writeToBuffer;
    public boolean playEnabled;

    /**
     * The constructor already opens both decoders and leaves playState at 1. prepare() then starts
     * playback.
     */
    public AudioPlaybackStream(Context context, String sourcePath, boolean writeToBuffer, boolean playEnabled, String meid, String mStreamId, MediaConfig2 config, MicOutputStream audioBufferManager) {
        super(meid, mStreamId, i_2.S().Z());
        this.sourcePath = sourcePath;
        this.writeToBuffer = writeToBuffer;
        this.playEnabled = playEnabled;
        this.audioBufferManager = audioBufferManager;

        this.initialize(context, writeToBuffer, config);
    }

    @Override
    public void ensureStopped() {
        // With a PCM decoder, stopping is left to onPcmEnd. Without one, only the clock thread
        // would end playback, so stop here.
        if (pcmSource == null) stopPlayback();
    }

    public final void onStartFailed() {
    }

    public final void initialize(Context context, boolean writeToBuffer, MediaConfig2 config) {
        this.writeToBuffer = writeToBuffer;

        setupPcmSource(context, config);
        setupFrameSource(context);

        playState = 1;
    }

    public final void setupPcmSource(Context context, MediaConfig2 config) {
        AudioDecoder decoder = new AudioDecoder();
        // On failure no queue, track or buffer listener is set up. initialize still moves to state
        // 1, and startPlayback then paces video with the clock thread.
        if (!decoder.setDataSource(sourcePath, context)) {
            onStartFailed();
            return;
        }

        // Converts decoder output to the config's buffer size and channel count: 2 when stereo,
        // otherwise 1.
        ResampledAudioQueue pcmQueue = new ResampledAudioQueue(
            decoder.getSampleRate(),
            decoder.getChannelCount(),
            decoder.getPcmEncoding(),
            config.getBufferSize(),
            config.isStereo() ? 2 : 1,
            2
        );

        // Each chunk read by the mic path updates lastTimestamp, which onFrame uses as the clock
        // for video.
        pcmQueue.setOnAudioReadListener(new ResampledAudioQueue.AudioReadListener() {
            @Override
            public void onRead(long timestamp) {
                lastTimestamp = timestamp;
            }
        });

        audioBufferManager.registerAudioBufferListener(this);

        decoder.setPcmAvailableListener(this);
        pcmSource = decoder;
        pcmBuffer = pcmQueue;
        audioTrack = AudioUtils.createAudioTrackFromFormat(decoder.getFormat(), 0);
    }

    public final void setupFrameSource(Context context) {
        frameSource = MediaDecoder.create();
        frameSource.setDataSource(sourcePath, context);
        frameSource.setFrameListener(this);
    }

    /**
     * Synchronized and returns at once in state 0 or 3, so onPcmEnd, reset and clearUri can all
     * call it without releasing twice.
     */
    public final synchronized void stopPlayback() {
        if (playState == 3 || playState == 0) return;
        playState = 3;

        audioBufferManager.unregisterAudioBufferListener(this);

        if (frameSource != null) {
            frameSource.stop();
            frameSource = null;
        }

        if (pcmSource != null) {
            pcmSource.stop();
            pcmSource.release();
            pcmSource = null;
        }

        if (audioTrack != null) {
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.release();
        }

        if (pcmBuffer != null) {
            pcmBuffer.release();
            pcmBuffer = null;
        }
    }

    /**
     * Starting is only valid from state 1. A repeat start or a start after stop goes to
     * onStartFailed.
     */
    public final void startPlayback() {
        if (playState != 1) {
            onStartFailed();
            return;
        }
        playState = 2;

        if (frameSource != null) {
            frameSource.start();
        }

        if (pcmSource != null) {
            pcmSource.start();
            return;
        }

        // Without an audio track the video frames are paced by a clock instead
        new Thread() {
            @Override
            public void run() {
                // The loop ends as soon as stopPlayback moves playState away from 2.
                Pacer pacer = new Pacer(10L);
                while (!interrupted() && playState == 2) {
                    lastTimestamp = pacer.tick();
                }
            }
        }.start();
    }

    @Override
    public void reset() {
        stopPlayback();
        super.reset();
    }

    @Override
    public synchronized void prepare() {
        super.prepare();
        startPlayback();
    }

    @Override
    public void onAudioBuffer(ByteBuffer buffer, int bufferSize, int sampleRate, int channelCount, int encodingBitDepth) {
        ResampledAudioQueue queue = pcmBuffer;
        if (queue == null) return;

        // Bytes per sample frame are channels × 2 for 16-bit PCM. For example, 1920 bytes of
        // stereo gives 1920 / 4 = 480 samples.
        int sampleCount = bufferSize / (channelCount * 2);
        byte[] chunk = queue.readChunk(sampleCount);
        if (chunk == null) return;

        if (writeToBuffer) {
            // clear() rewinds to position 0, so the chunk replaces the mic data instead of being
            // appended.
            buffer.clear();
            buffer.put(chunk);
        } else {
            AudioUtils.mixPcm(chunk, buffer);
        }
    }

    @Override
    public void onOneLoopEnd() {
    }

    @Override
    public void onPcm(byte[] data, long timestamp) {
        ResampledAudioQueue queue = pcmBuffer;
        if (queue != null) {
            queue.write(data);
        }

        AudioTrack track = audioTrack;
        if (track != null && playEnabled) {
            try {
                // Non-blocking, so a full track never stalls the decoder thread.
                // IllegalStateException from a released or uninitialised track is ignored.
                track.write(ByteBuffer.wrap(data), data.length, AudioTrack.WRITE_NON_BLOCKING);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public void onPcmEnd() {
        stopPlayback();
    }

    @Override
    public synchronized void clearUri() {
        super.clearUri();
        stopPlayback();
    }

    @Override
    public void setOnSendListener(OnSendListener listener) {
    }

    @Override
    public void onFrame(byte[] nv21, int width, int height, int orientation, long timestamp) {
        try {
            if (playState == 3) return;

            long offset = timestamp - lastTimestamp;
            // Offsets are in ms (Thread.sleep). Within ±25 a frame is rendered at once, and more
            // than 25 late it is dropped. Early frames wait out the gap: timestamp 1100 with clock
            // 1000 sleeps 100 ms, then renders.
            if (offset >= -25 && offset <= 25) {
                onNv21Frame(nv21, width, height, orientation);
            } else if (offset < -25) { // late
                return;
            } else { // early
                Thread.sleep(offset);
                onNv21Frame(nv21, width, height, orientation);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }
}
