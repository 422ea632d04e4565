/*
 * Records 48000 Hz mono 16-bit PCM from the microphone and encodes it with OpusFileWriter into a
 * temp .ogg file in the cache audio directory. start, stop and cancel only post events to a
 * Handler on the instance's own HandlerThread. handleMessage steps state through IDLE, PREPARED,
 * STARTED, STOPPED and back to IDLE. Capture runs as a TaskExecutor task that shares recording,
 * state, audioRecord and encoder with the handler thread, using the instance lock around start,
 * frame writes and stop. Listener callbacks are posted through TaskExecutor, and a progress tick
 * reports elapsed time while recording.
 */
package audio2;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import bus.LiveDataBus;

import app.util.Logger2;

import audio.recorder.AudioRecorder;
import audio.recorder.AudioRecorderListener;
import audio.recorder.RecorderListeners;

import cache.CacheDirs;

import app.util5.AppContext;
import app.util5.TaskExecutor;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class AudioRecorderImpl implements AudioRecorder, Handler.Callback {

    public static final String logTag = "g";

    /**
     * volatile because the capture loop polls it on another thread while stopRecording clears it
     * on the handler thread.
     */
    public volatile boolean recording;

    /**
     * 录制状态.
     */
    public int state = STATE_IDLE;

    /**
     * Stored by setSampleRate, but capture, the encoder and getSamplingRate use 48000 directly,
     * not this field.
     */
    public AudioRecorder.SampleRate samplingRate = AudioRecorder.SampleRate.RC_SAMPLE_RATE_48000;

    public AudioRecord audioRecord;

    public OpusFileWriter encoder;

    public Handler handler;

    /**
     * Taken from elapsedRealtime, which is monotonic, so wall-clock changes do not distort
     * durations.
     */
    public long startTime;

    /**
     * Milliseconds recorded, added at stop and reset to 0 by release.
     */
    public long duration = 0;

    public long lastUpdate = -1;

    public Uri outputUri;

    /**
     * Set by cancel, passed to stop listeners, then cleared by release.
     */
    public boolean cancelled;

    /**
     * Minimum buffer for the same 48000 Hz, mono, 16-bit format that prepare uses, computed once
     * when the class loads.
     */
    public static final int minBufferSize = AudioRecord.getMinBufferSize(48000,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

    private static final int STATE_IDLE = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_STOPPED = 6;

    /**
     * Message.what codes. The single looper handles them one at a time in posting order, so
     * prepare, start, stop and release never overlap each other.
     */
    private static final int EVENT_PREPARE = 11;
    private static final int EVENT_START = 12;
    private static final int EVENT_PAUSE = 13;
    private static final int EVENT_RESUME = 14;
    private static final int EVENT_STOP = 15;
    private static final int EVENT_RELEASE = 16;
    private static final int EVENT_ABORT = 17;
    private static final int EVENT_ERROR = 18;
    private static final int EVENT_PROGRESS = 19;
    private static final int EVENT_PREPARED = 21;
    private static final int EVENT_STARTED = 22;

    public AudioRecorderImpl() {
        HandlerThread handlerThread = new HandlerThread("AudioRecorderImplBelowQ");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * Rejects a prepare while a session exists. It creates the recorder, names the file with the
     * current millis plus "temp.ogg", and opens the encoder so the Ogg headers are in place before
     * any frame. It then queues EVENT_PREPARED and EVENT_START, so starting follows on the same
     * queue.
     */
    private void prepare() {
        if (state != STATE_IDLE || audioRecord != null) {
            reportError("prepare", "the state is not STATE_IDLE");
            return;
        }
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 48000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);

            File outputDir = CacheDirs.getAudioDir(AppContext.getInstance().getApplication().getCacheDir());

            this.outputUri = Uri.fromFile(new File(outputDir, System.currentTimeMillis() + "temp.ogg"));

            encoder = new OpusFileWriter(new File(outputUri.getPath()));

            encoder.open();

            state = STATE_PREPARED;
            sendEvent(EVENT_PREPARED);
            sendEvent(EVENT_START);

        } catch (Exception e) {
            e.printStackTrace();
            reportError("prepare", e.getMessage());
            sendEvent(EVENT_ERROR);
        }
    }

    /**
     * Only valid in PREPARED. Capture moves to a TaskExecutor thread because read blocks, and the
     * handler thread must stay free to process EVENT_STOP.
     */
    private void startRecording2() {
        if (state != STATE_PREPARED) {
            reportError("startRecord", "the state is not STATE_PREPARED");
            sendEvent(EVENT_ERROR);
            return;
        }

        // Keeps the current recorder so the task can tell whether release cleared the field before
        // the task ran.
        final AudioRecord record = audioRecord;
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1920 bytes hold 960 16-bit mono samples, which is 20 ms at 48000 Hz and
                    // exactly the frame writeFrame encodes.
                    byte[] frameBuffer = new byte[1920];

                    // stopRecording holds the same lock, so starting and stopping cannot
                    // interleave.
                    synchronized (AudioRecorderImpl.this) {
                        // A stop or release handled before this task began leaves nothing to start.
                        if (state != STATE_PREPARED || audioRecord != record) {
                            return;
                        }
                        record.startRecording();
                        startTime = SystemClock.elapsedRealtime();
                        recording = true;
                        state = STATE_STARTED;
                    }

                    sendEvent(EVENT_STARTED);

                    // Ends once stopRecording clears recording. A read returning 0 or a negative
                    // error code is skipped and read again.
                    while (recording) {
                        int readSize = record.read(frameBuffer, 0, frameBuffer.length);
                        if (readSize > 0) {
                            synchronized (AudioRecorderImpl.this) {
                                // Checked again under the lock because stopRecording may have
                                // closed and nulled the encoder while read was blocked.
                                if (!recording) {
                                    break;
                                }
                                encoder.writeFrame(frameBuffer);
                            }

                            // 分贝处理逻辑
                            updateVoiceLevel(frameBuffer);
                        }
                    }

                    Logger2.info(logTag, "startRecord MediaRecorder start after");

                } catch (Exception e) {
                    e.printStackTrace();
                    reportError("startRecord", e.getMessage());
                    sendEvent(EVENT_ERROR);
                }
            }
        });

        // The first progress tick comes 500 ms after start, and later ticks come every 100 ms
        // while recording stays true.
        sendEventDelayed(EVENT_PROGRESS, 500);
    }

    private void pause() {
    }

    private void resume() {
    }

    /**
     * Synchronized with the capture task so the encoder is never closed in the middle of a write.
     * Closing the encoder finishes the Ogg file before the stop listeners receive its Uri. A stop
     * handled before the capture task starts still moves to STOPPED, and the task then returns
     * without recording.
     */
    private synchronized void stopRecording() {
        try {
            // 停止音频录制
            if (audioRecord != null) {
                audioRecord.stop();
            }

            // 关闭 Opus 编码器
            if (encoder != null) {
                encoder.close();
                encoder = null;
            }

            // 更新录制时长
            if (recording) {
                duration += (SystemClock.elapsedRealtime() - startTime);
            }

            recording = false;
            state = STATE_STOPPED;

            // The Uri, duration and flag are captured as arguments here, because the release
            // queued next clears these fields.
            dispatchStop(outputUri, duration, cancelled);

            sendEvent(EVENT_RELEASE);

        } catch (RuntimeException e) {
            e.printStackTrace();
            reportError("stopRecorder", e.getMessage());
            sendEvent(EVENT_ERROR);
        }
    }

    /**
     * Returns everything to IDLE so start can be called again. Each release step has its own try,
     * so a failing recorder release still closes the encoder.
     */
    private void releaseResources() {
        try {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {
            reportError("release", e.getMessage());
        }

        try {
            if (encoder != null) {
                // After a normal stop the encoder is already null; it is still set only when
                // release follows an error.
                encoder.close();
                encoder = null;
            }
        } catch (Exception e) {
            reportError("release", e.getMessage());
        }

        recording = false;
        startTime = 0;
        duration = 0;
        outputUri = null;
        cancelled = false;
        state = STATE_IDLE;
    }

    @Override
    public void addListener(AudioRecorderListener listener) {
        RecorderListeners.addListener(this, listener);
    }

    @Override
    public void setSampleRate(AudioRecorder.SampleRate sampleRate) {
        this.samplingRate = sampleRate;
    }

    @Override
    public void removeListener(AudioRecorderListener listener) {
        RecorderListeners.removeListener(this, listener);
    }

    public void reportError(String method, String message) {
        RecorderListeners.logError(this, method, message);
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        sendEvent(EVENT_STOP);
    }

    @Override
    public void stop() {
        sendEvent(EVENT_STOP);
    }

    @Override
    public long getDuration() {
        // stopRecording sets this and the release that follows resets it to 0, so stop listeners
        // get the value as an argument instead.
        return duration;
    }

    @Override
    public int getSamplingRate() {
        return AudioRecorder.SampleRate.RC_SAMPLE_RATE_48000.getValue();
    }

    @Override
    public void start() {
        // Checked on the caller's thread. A second start before prepare runs passes this check,
        // and prepare then rejects it with a report but no error event.
        if (state != STATE_IDLE) {
            reportError("start", "the state is not STATE_IDLE");
            sendEvent(EVENT_ERROR);
            return;
        }

        sendEvent(EVENT_PREPARE);
    }

    @Override
    public int getState() {
        return state;
    }

    private void sendEvent(int event) {
        handler.sendEmptyMessage(event);
    }

    private void sendEventDelayed(int event, long delay) {
        handler.sendEmptyMessageDelayed(event, delay);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case EVENT_PREPARE:
                Logger2.info(logTag, " received the event of EVENT_PREPARE ");
                prepare();
                break;
            case EVENT_START:
                Logger2.info(logTag, " received the event of EVENT_START ");
                startRecording2();
                break;
            case EVENT_PAUSE:
                pause();
                break;
            case EVENT_RESUME:
                resume();
                break;
            case EVENT_STOP:
                Logger2.info(logTag, " received the event of EVENT_STOP ");
                stopRecording();
                break;
            case EVENT_RELEASE:
                Logger2.info(logTag, " received the event of EVENT_RELEASE ");
                releaseResources();
                dispatchRelease();
                break;
            case EVENT_ABORT:
                Logger2.info(logTag, " received the event of EVENT_ABORT ");
                sendEvent(EVENT_STOP);
                break;
            case EVENT_ERROR:
                Logger2.info(logTag, " received the event of EVENT_ERROR ");
                dispatchError();
                // The error path always ends in release, returning the recorder to IDLE.
                sendEvent(EVENT_RELEASE);
                break;
            case EVENT_PROGRESS:
                // The tick chain stops itself: once recording is false, no new tick is queued.
                // Elapsed time is the stored duration plus the time since startTime.
                if (recording) {
                    long duration1 = duration + (SystemClock.elapsedRealtime() - startTime);
                    sendEventDelayed(EVENT_PROGRESS, 100);
                    dispatchProgress(duration1);
                }
                break;
            case EVENT_PREPARED:
                Logger2.info(logTag, " received the event of EVENT_PREPARED ");
                dispatchPrepared();
                break;
            case EVENT_STARTED:
                Logger2.info(logTag, " received the event of EVENT_START ");
                dispatchStart();
                break;
        }
        return false;
    }

    public void dispatchError() {
        TaskExecutor.getInstance().post(AudioRecorderImpl::notifyError);
    }

    public void dispatchPrepared() {
        TaskExecutor.getInstance().post(AudioRecorderImpl::notifyPrepared);
    }

    public void dispatchRelease() {
        TaskExecutor.getInstance().post(AudioRecorderImpl::notifyRelease);
    }

    public void dispatchStart() {
        TaskExecutor.getInstance().post(AudioRecorderImpl::notifyStart);
    }

    /**
     * The arguments are captured when the call is made, not when the listeners run.
     */
    public void dispatchStop(Uri outputUri, long duration, boolean cancel) {
        TaskExecutor.getInstance().post(() -> notifyStopped(outputUri, duration, cancel));
    }

    public void dispatchProgress(long duration) {
        TaskExecutor.getInstance().post(() -> notifyProgress(duration));
    }

    private static void notifyError() {
        for (AudioRecorderListener l : LISTENERS) {
            l.onError();
        }
    }

    private static void notifyPrepared() {
        for (AudioRecorderListener l : LISTENERS) {
            l.onPrepared();
        }
    }

    private static void notifyRelease() {
        for (AudioRecorderListener l : LISTENERS) {
            l.onRelease();
        }
    }

    private static void notifyStart() {
        for (AudioRecorderListener l : LISTENERS) {
            l.onStart();
        }
    }

    private static void notifyStopped(Uri outputUri, long duration, boolean cancel) {
        for (AudioRecorderListener l : LISTENERS) {
            l.onStop2(outputUri, duration, cancel);
        }
    }

    private static void notifyProgress(long duration) {
        for (AudioRecorderListener l : LISTENERS) {
            l.onProgress(duration);
        }
    }

    /**
     * Runs on the capture thread for each frame. It decodes little-endian samples, takes the peak
     * magnitude, scales it against 32768 with a floor of 0.01, and posts 100 times that value.
     * Example: a peak of 16384 gives 0.5 and posts 50, silence posts 1, and -32768 posts 100.
     */
    public final void updateVoiceLevel(byte[] audioBuffer) {

        short[] shorts = new short[audioBuffer.length / 2];
        byte[] bytes = new byte[audioBuffer.length];

        System.arraycopy(audioBuffer, 0, bytes, 0, audioBuffer.length);

        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        shortBuffer.get(shorts);

        int maxVoice = 0;
        for (short shortSample : shorts) {
            int s = Math.abs(shortSample);
            if (s > maxVoice) {
                maxVoice = s;
            }
        }

        // audioRecord is read without the lock; once release clears it, no level is posted.
        if (audioRecord != null) {
            double db = (double) maxVoice / 32768;

            if (db <= 0.01) {
                db = 0.01;
            }

            int voiceDb = (int) (100 * db);
            LiveDataBus.get().with("record_voice_level").postDelay(voiceDb, 20L);
            Logger2.verbose(logTag + "db", "db value  " + voiceDb);
        }
    }

}
