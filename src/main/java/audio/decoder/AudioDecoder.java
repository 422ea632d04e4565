/*
 * Decodes the first audio track of a file-descriptor range to PCM with MediaExtractor and a
 * synchronous MediaCodec, and hands each decoded chunk to an AudioFrameListener. setDataSourceFd
 * starts a handler thread and runs initDecoder on it. startFrom, stop, release and seekTo2 post
 * their work to that same handler, and a separate process thread alternates feedInputBuffer and
 * drainOutputBuffer while state is 3 or 4. The volatile state field is what the threads share:
 * once started, the process thread releases codec and extractor when state leaves 3/4 and then
 * sets 6, which stop and release spin on. Seek requests only record a target; the flush happens on
 * the process thread's next input buffer.
 */
package audio.decoder;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;

import app.util3.RtcLog;

import cn.rongcloud.rtc.core.ThreadUtils;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

public class AudioDecoder extends AudioSourceBase {
    private final static String TAG = "MediaAudioDecoder";

    public MediaExtractor extractor = null;
    public MediaCodec codec = null;
    public MediaFormat format = null;
    /**
     * Created by setDataSourceFd, or by startFrom when state is 1; initDecoder quits it when
     * opening the source throws IOException.
     */
    public HandlerThread handlerThread = null;
    public Handler handler;
    /**
     * State codes: 1 not initialized, 2 codec configured, 3 running, 4 paused, 5 stop requested, 6
     * decoder released by the process thread (or by stop before any start).
     */
    public volatile int state = 1;
    public Thread processThread;
    public ByteBuffer inputBuffer; // MediaCodec input buffer
    public ByteBuffer outputBuffer; // MediaCodec output buffer
    /**
     * Read at each end of input: a positive count is decremented, and playback loops back while
     * the result is nonzero, so 1 plays once, 0 also plays once, and a negative value loops
     * without end.
     */
    public int repeatCount = 1;
    /**
     * Set by seekTo2; while true, output buffers are not delivered, and the next input callback
     * flushes the codec and clears it.
     */
    public boolean seeking = false;
    /**
     * Absolute extractor time of the pending seek, computed in seekTo2 as startSampleTime plus the
     * requested offset.
     */
    public long seekTimeUs = 0;
    /**
     * Time of the first sample after seeking to 0, subtracted from every queued timestamp so
     * decoded PCM times start at zero; e.g. first sample 23220 and a later sample at 46440 is
     * queued as 23220.
     */
    public long startSampleTime = 0;
    /**
     * The stored range lets initDecoder reopen the same source when startFrom finds state 6 after
     * a previous stop.
     */
    public FileDescriptor fileDescriptor;
    public long startOffset;
    public long length;
    public AudioFrameListener pcmListener;

    @Override
    public boolean setDataSourceFd(final FileDescriptor fd, final long startOffset, final long length) {
        this.fileDescriptor = fd;
        this.startOffset = startOffset;
        this.length = length;

        handlerThread = new HandlerThread("AudioDecoder");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        boolean b = ThreadUtils.invokeAtFrontUninterruptibly(
                handler,
                new Callable<Boolean>() {

                    @Override
                    public Boolean call() throws Exception {

                        return initDecoder();
                    }
                });
        return b & true;
    }

    /**
     * Track format from initDecoder, replaced by the decoder's output format once
     * INFO_OUTPUT_FORMAT_CHANGED is seen; null before a successful init.
     */
    public MediaFormat getFormat() {
        return format;
    }

    public final ByteBuffer getInputBuffer(MediaCodec decoder, int index) {
        return decoder.getInputBuffer(index);
    }

    public final ByteBuffer getOutputBuffer(MediaCodec decoder, int index) {
        return decoder.getOutputBuffer(index);
    }

    public int getSampleRate() {
        return format == null
                ? -1 : format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
    }

    /**
     * Falls back to ENCODING_PCM_16BIT when the format carries no KEY_PCM_ENCODING; -1 means there
     * is no format yet.
     */
    public int getPcmEncoding() {
        if (format == null) {
            return -1;
        }
        return format.containsKey(MediaFormat.KEY_PCM_ENCODING)
                ? format.getInteger(MediaFormat.KEY_PCM_ENCODING)
                : AudioFormat.ENCODING_PCM_16BIT;
    }

    public int getChannelCount() {
        return format == null
                ? -1 : format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    /**
     * Returns -1 with no format and 0 when the format has no duration, so callers can tell the two
     * cases apart.
     */
    public long getDurationUs() {
        if (format == null) {
            return -1;
        }
        return format.containsKey(MediaFormat.KEY_DURATION)
                ? format.getLong(MediaFormat.KEY_DURATION)
                : 0;
    }

    // runs on the decoder handler thread
    public boolean initDecoder() {
        // Opens the extractor, selects the first audio track, records startSampleTime and
        // configures a decoder for the track's MIME type, moving state to 2; with no audio track
        // it releases the extractor, returns false and leaves state unchanged.
        boolean success = false;
        int audioTrackIndex;
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(fileDescriptor, startOffset, length);
            audioTrackIndex = selectAudioTrack(extractor);
            if (audioTrackIndex < 0) {
                RtcLog.logInfo(TAG, "Audio track not found, index=" + audioTrackIndex);
                extractor.release();
                success = false;
                return success;
            }
            // Seeking to 0 before reading the sample time makes startSampleTime the first sync
            // sample of the selected track, the zero point for queued timestamps.
            extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            startSampleTime = extractor.getSampleTime();

            format = extractor.getTrackFormat(audioTrackIndex);
            String mime = format.getString(MediaFormat.KEY_MIME);
            codec = MediaCodec.createDecoderByType(mime);
            // Configured without a surface, so output buffers hold raw PCM that onOutputAvailable
            // copies out.
            codec.configure(format, null, null, 0);

            state = 2;
            success = true;
            return success;   // success
        } catch (IOException e) {
            // On an I/O failure, whatever was created is released and the handler thread is quit
            // before returning false.
            RtcLog.logInfo(TAG, "Init failed: " + e.getMessage());
            if (extractor != null) {
                extractor.release();
            }
            if (codec != null) {
                codec.release();
            }
            handlerThread.quit();

            success = false;
            return success;  // fail
        }
    }

    // onInputBufferAvailable
    public final void onInputAvailable(MediaCodec codec, final int index) {
        // apply a pending seek before queuing input
        if (seeking) {
            flushCodec();
            seeking = false;
        }
        // If a flush has made the dequeued index invalid, getInputBuffer throws
        // IllegalStateException and this buffer is skipped.
        try {
            inputBuffer = getInputBuffer(codec, index);
        } catch (IllegalStateException e) {
            RtcLog.logWarn(TAG, "onInputBufferAvailable :: MediaCodec.flush() may be called.");
            return;
        }
        ((Buffer) inputBuffer).clear();
        // A negative size means the extractor has no more samples at its current position.
        int sampleSize = extractor.readSampleData(inputBuffer, 0);
        if (sampleSize < 0) {
            // Each end of input queues an end-of-stream buffer below; while the count stays
            // nonzero it also posts a seek to the start, effective on a later input callback, and
            // reports onOneLoopEnd. With 2: first end gives 1 and loops, second gives 0 and does
            // not.
            if (repeatCount > 0) {
                repeatCount--;
            }
            RtcLog.logInfo(TAG, "mix end, repeatCount = " + repeatCount);
            if (repeatCount > 0 || repeatCount < 0) {
                seekTo2(0);
                AudioFrameListener listener = pcmListener;
                if (listener != null) {
                    listener.onOneLoopEnd();
                }
            }
        }
        try {
            if (sampleSize >= 0) {
                // Timestamps are made relative to startSampleTime, and the extractor advances only
                // after the sample has been queued.
                codec.queueInputBuffer(index,
                        0,  // offset
                        sampleSize,
                        extractor.getSampleTime() - startSampleTime,
                        extractor.getSampleFlags());
                extractor.advance();
            } else {
                // end of stream
                codec.queueInputBuffer(index,
                        0,  // offset
                        0,  // sampleSize
                        0L, // timeUs
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
        } catch (Exception e) {
            // Exceptions from queueInputBuffer are printed and swallowed, so the process loop
            // keeps running.
            e.printStackTrace();
        }
    }

    // onOutputBufferAvailable
    public final void onOutputAvailable(MediaCodec codec, final int index, MediaCodec.BufferInfo info) {
        // Output decoded before a pending seek is not delivered; the flush in the next input
        // callback hands the buffer back to the codec.
        if (seeking) {
            // don't enqueue any output buffers when seeking
            return;
        }
        try {
            outputBuffer = getOutputBuffer(codec, index);
        } catch (IllegalStateException e) {
            RtcLog.logWarn(TAG, "onOutputBufferAvailable :: MediaCodec.flush() may be called.");
            return;
        }

        // Copies exactly info.size bytes from info.offset into a new array, so the listener's data
        // stays valid after the buffer returns to the codec.
        final byte[] modifiedBytes = new byte[info.size];
        ((Buffer) outputBuffer).position(info.offset);
        ((Buffer) outputBuffer).limit(info.offset + info.size);
        outputBuffer.get(modifiedBytes);  // modifiedBytes contains the PCM data

        // The bytes of the end-of-stream buffer are not delivered; only onPcmEnd is called.
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            // decoding eof
            if (pcmListener != null) {
                RtcLog.logInfo(TAG, "T-onOutputBufferAvailable: onPcmEnd");
                pcmListener.onPcmEnd();
            }
            return;
        }

        // Reads the listener once into a local so a concurrent change to pcmListener cannot null
        // it between the check and the call.
        AudioFrameListener listener = pcmListener;
        if (listener != null) {
            listener.onPcm(modifiedBytes, info.presentationTimeUs);
        }
        // The buffer goes back to the codec only after the listener returns, so a slow listener
        // slows decoding.
        codec.releaseOutputBuffer(index, false);

    }

    // onOutputFormatChanged
    public final void setOutputFormat(MediaCodec codec, MediaFormat format) {
        // After this, getSampleRate, getChannelCount and getPcmEncoding describe the PCM the
        // decoder actually produces.
        this.format = format;
    }

    @Override
    public void start3() {
        startFrom(0);
    }

    /**
     * set start position, passed to MediaExtractor.seekTo
     *
     * @param seconds
     */
    public void startFrom(final long seconds) {

        if (state == 1) {  // not initialized
            handlerThread = new HandlerThread("AudioDecoder");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // States 3 and 1 are rejected; 4 unparks the paused process thread without
                // seeking; 6 first re-runs initDecoder on the stored range; otherwise the
                // extractor is positioned, the codec started and the process thread launched.
                if (state == 3 || state == 1) {
                    logInvalidState("start");
                    return;
                }

                if (state == 4 && processThread != null) {
                    LockSupport.unpark(processThread);
                    return;
                }
                if (state == 6) {
                    if (!initDecoder()) {
                        return;
                    }
                }
                extractor.seekTo(seconds, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                codec.start();
                // State must be 3 before the thread starts, because its loop exits at once unless
                // state is 3 or 4.
                state = 3;
                startProcessThread();
            }
        });

    }

    public final void startProcessThread() {

        processThread = new Thread("ProcessInputOutput") {
            @Override
            public void run() {
                new StringBuilder().append("ProcessInputOutput 1: ").append(state);

                // Each pass offers one input buffer and drains at most one output, each waiting up
                // to 10 ms; in state 4 the thread parks after the pass until startFrom or stop
                // unparks it.
                while (state == 3 || state == 4) {

                    feedInputBuffer();
                    drainOutputBuffer();

                    if (state == 4) {
                        LockSupport.park();
                    }
                }
                new StringBuilder().append("ProcessInputOutput : ").append(state);
                // Leaving the loop is where a started decoder is released, and setting 6
                // afterwards is what stop and release wait for.
                releaseDecoder();
                state = 6;
            }
        };
        processThread.start();

    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // From 4 the parked thread must be unparked to see 5 and exit; from 2 no
                    // process thread exists, so the decoder is released here; from 3, setting 5
                    // ends the loop after the current pass.
                    if (state == 1 || state == 6) {
                        logInvalidState("stop");
                        return;
                    }
                    if (state == 4) { // paused
                        state = 5;
                        LockSupport.unpark(processThread);
                    } else if (state == 2) { // configured, never started: no process thread releases it
                        releaseDecoder();
                        state = 6;
                    } else {
                        state = 5;
                    }
                    // Spins on the handler thread until 6 is published, so tasks posted after stop
                    // run only once the decoder is released.
                    while (state != 6) {
                    }
                }
            });

        }
    }

    public void release() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // After stop (5 or 6) it waits for 6, drops the listener, resets state to 1
                    // and quits the looper, so setDataSourceFd is needed again; in state 2 it
                    // releases the decoder but keeps the looper; other states only log.
                    if (state == 6 || state == 5) {
                        while (state != 6) {
                        }
                        pcmListener = null;
                        state = 1;
                        handler.getLooper().quit();
                        handler = null;
                        return;
                    }
                    if (state == 2) { // initialized but not started
                        releaseDecoder();
                    }
                    logInvalidState("release");
                }
            });
        }
    }

    public final void releaseDecoder() {
        // Each object is nulled after release, so a second call, such as release followed by stop
        // in state 2, does nothing.
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
    }

    /**
     * set repeat count
     *
     * @param count
     */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public final void logInvalidState(String action) {
        String msg = "state failed to " + action + " for current state：" + state;
    }

    public final boolean drainOutputBuffer() {
        // Waits up to 10000 µs; a format change updates format and returns true, consuming this
        // pass, while other negative codes return false.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // drain output buffers
        int outputBufferIndex = codec.dequeueOutputBuffer(info, 10000);
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Format changed
            setOutputFormat(codec, codec.getOutputFormat());
        } else if (outputBufferIndex < 0) { // no buffer available
            return false;
        } else {
            onOutputAvailable(codec, outputBufferIndex, info);
        }
        return true;
    }

    public final boolean feedInputBuffer() {
        int inputBufIndex = -1;
        // Returns false when no input buffer frees up within 10000 µs; the process loop ignores
        // the result and retries on the next pass.
        inputBufIndex = codec.dequeueInputBuffer(10000);
        if (inputBufIndex < 0) { // no buffer available
            return false;
        } else {
            onInputAvailable(codec, inputBufIndex);
        }
        return true;
    }

    public final void flushCodec() {
        // Called on the process thread from onInputAvailable: flush returns all buffers to the
        // codec, then the extractor moves to the sync sample closest to seekTimeUs.
        codec.flush();
        extractor.seekTo(seekTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
    }

    public void seekTo2(final long ms) {
        // Only records the target and raises seeking; e.g. startSampleTime 23220 and an argument
        // of 5000000 give seekTimeUs 5023220. In state 1 or 6 the posted task throws on the
        // handler thread, not in the caller.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == 1 || state == 6) {
                        throw new IllegalStateException("seekTo() called on state " + state);
                    }
                    seekTimeUs = startSampleTime + ms;
                    seeking = true;
                }
            });
        }
    }

    public void setPcmAvailableListener(AudioFrameListener listener) {
        this.pcmListener = listener;
    }

    public final int selectAudioTrack(MediaExtractor extractor) {
        // Select the first audio track we find.
        int numTracks = extractor.getTrackCount();
        new StringBuilder().append("selectAudioTrack: ").append(numTracks);
        // Selects the first track whose MIME contains "audio/" and returns its index, or -1 when
        // none does; only the selected track is read.
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.contains("audio/")) {
                extractor.selectTrack(i);
                return i;
            }
        }
        return -1;
    }
}
