/*
 * Records microphone audio with MediaRecorder, running every step as a message on a private
 * HandlerThread so recorder calls happen one at a time off the caller's thread. start() posts
 * PREPARE. prepareRecorder configures the encoder, creates the output file and posts START. stop()
 * and cancel() post STOP, which reports the result and posts RELEASE to reset all fields back to
 * idle. A failure at any step posts ERROR, which notifies listeners and then releases. While
 * recording, PROGRESS and AMPLITUDE messages re-post themselves, and listener callbacks run on a
 * task executor over the shared static list.
 */
package audio.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.manager.IMCenter;

import java.io.File;

import service.AppServiceHolder;

import cache.CacheDirs;

import app.util5.AppContext;
import app.util5.TaskExecutor;

import bus.LiveDataBus;

/**
 * Acts as its own Handler.Callback, so handleMessage receives every event posted through sendEvent
 * and sendEventDelayed.
 */
public class AudioRecorderImpl implements AudioRecorder, Handler.Callback {

    /**
     * Message codes; each one maps to one case in handleMessage.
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
    private static final int EVENT_AMPLITUDE = 20;

    /**
     * Lifecycle reported by getState: IDLE, then PREPARED, then RESUMED while capturing,
     * optionally PAUSED, then STOPPED, and back to IDLE on release.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_RESUMED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_STOPPED = 6;

    public Context context;

    /**
     * True only while audio is being captured. It keeps the progress and amplitude loops alive and
     * decides whether stop adds the running segment to duration.
     */
    public boolean recording;
    public volatile boolean initialized;
    /**
     * Set by cancel(), passed to onStop2 as the cancel flag, and cleared on release.
     */
    public boolean canceled;

    public MediaRecorder recorder;
    public AudioRecorder.SampleRate sampleRate = AudioRecorder.SampleRate.RC_SAMPLE_RATE_48000;
    public Uri outputUri;
    /**
     * startTime is elapsedRealtime at the last start or resume, and duration sums the finished
     * segments in ms. For example, 3000 ms recorded, a pause, a resume and 2000 ms more give 5000
     * at stop.
     */
    public long startTime;
    public long maxDuration = -1;
    public long duration = 0;
    public Handler handler;
    public int state = STATE_IDLE;

    /**
     * Each instance starts its own thread, and the handler binds to that thread's looper, so every
     * event for this recorder is handled there in posting order.
     */
    public AudioRecorderImpl() {
        HandlerThread handlerThread = new HandlerThread("AudioRecorderImpl");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), this);
    }

    /**
     * These static notifiers loop over the shared list, so every registered listener hears events
     * from every recorder instance.
     */
    public static void notifyStart() {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onStart();
        }
    }

    public static void notifyStop(Uri uri, long duration, boolean isForce) {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onStop2(uri, duration, isForce);
        }
    }

    public static void notifyProgress(long duration) {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onProgress(duration);
        }
    }

    public static void notifyError() {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onError();
        }
    }

    public static void notifyPause() {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onPause();
        }
    }

    public static void notifyPrepared() {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onPrepared();
        }
    }

    public static void notifyRelease() {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onRelease();
        }
    }

    public static void notifyResume() {
        for (AudioRecorderListener l : AudioRecorder.LISTENERS) {
            l.onResume();
        }
    }

    /**
     * MediaRecorder.pause exists only from API 24, so on older levels this does nothing. Clearing
     * recording ends the progress and amplitude loops at their next tick, and the running segment
     * is banked before pausing.
     */
    public final void pauseRecorder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            recording = false;
            duration += SystemClock.elapsedRealtime() - startTime;
            try {
                recorder.pause();
                state = STATE_PAUSED;
                dispatchPause();
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
                logError("pauseRecorder", exception.getMessage());
                sendEvent(EVENT_ERROR);
            }
        }
    }

    /**
     * Requires an idle state and no live recorder, so a second PREPARE cannot leak an existing
     * MediaRecorder.
     */
    public final void prepareRecorder() {
        if (state != STATE_IDLE || recorder != null) {
            logError("prepare", "the state is not STATE_IDLE");
            return;
        }
        try {
            recorder = new MediaRecorder();

            int lowBitrate = AppServiceHolder.getInstance().getLowBitrate();
            int normalBitrate = AppServiceHolder.getInstance().getNormalBitrate();
            int highBitrate = AppServiceHolder.getInstance().getHighBitrate();

            // A high-quality message type uses the high bitrate at any rate. Otherwise 8000 Hz
            // gets the low bitrate and every other rate gets the normal one.
            if (IMCenter.getInstance().getVoiceMessageType() == IMCenter.VoiceMessageType.HighQuality) {
                recorder.setAudioSamplingRate(sampleRate.getValue());
                recorder.setAudioEncodingBitRate(highBitrate);
            } else {
                recorder.setAudioSamplingRate(sampleRate.getValue());
                if (sampleRate.equals(SampleRate.RC_SAMPLE_RATE_8000)) {
                    recorder.setAudioEncodingBitRate(lowBitrate);
                } else {
                    recorder.setAudioEncodingBitRate(normalBitrate);
                }
            }

            recorder.setAudioChannels(1);
            // MediaRecorder needs the audio source set before setOutputFormat, and the format set
            // before the encoder and output file, all before prepare().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            // The container and codec follow the service's quality setting. High quality uses
            // OGG/Opus above API 28 and MPEG-4/AAC below that. Otherwise it uses AMR narrowband
            // for 8000 Hz and AMR wideband for the other rates.
            if (AppServiceHolder.getInstance().getVoiceQuality().equals(IMCenter.VoiceMessageType.HighQuality)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.OGG);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.OPUS);
                } else {
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                }
            } else {
                if (sampleRate.equals(SampleRate.RC_SAMPLE_RATE_8000)) {
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                } else {
                    recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB);
                    recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
                }
            }

            File audioDir = CacheDirs.getAudioDir(context.getCacheDir());
            // The current-millis prefix gives each recording its own file. outputUri is later
            // handed to onStop2.
            outputUri = Uri.fromFile(new File(audioDir, System.currentTimeMillis() + "temp.ogg"));

            recorder.setOutputFile(outputUri.getPath());
            recorder.prepare();
            state = STATE_PREPARED;
            dispatchPrepared();
            // START is queued behind this message, so recording begins on the handler thread right
            // after a successful prepare.
            sendEvent(EVENT_START);
        } catch (Exception exception) {
            exception.printStackTrace();
            logError("prepare", exception.getMessage());
            sendEvent(EVENT_ERROR);
        }
    }

    /**
     * A failing release() is only logged; the field reset below still runs, so start() will accept
     * a new recording.
     */
    public final void releaseRecorder() {
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        } catch (Exception exception) {
            logError("release", exception.getMessage());
        }

        Logger.get().d("AudioRecordTag", "AudioRecordImpl release");

        recording = false;
        startTime = 0;
        duration = 0;
        outputUri = null;
        canceled = false;
        state = STATE_IDLE;
    }

    /**
     * This is the API 24+ counterpart of pause. It opens a new segment and restarts both polling
     * loops at once with a zero delay.
     */
    public final void resumeRecorder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                recorder.resume();
                recording = true;
                startTime = SystemClock.elapsedRealtime();
                state = STATE_RESUMED;
                dispatchResume();
                sendEventDelayed(EVENT_PROGRESS, 0);
                sendEventDelayed(EVENT_AMPLITUDE, 0);
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
                logError("resumeRecorder", exception.getMessage());
                sendEvent(EVENT_ERROR);
            }
        }
    }

    public final void sendEvent(int eventName) {
        handler.sendEmptyMessage(eventName);
    }

    public final void sendEventDelayed(int event, long delayMillis) {
        handler.sendEmptyMessageDelayed(event, delayMillis);
    }

    /**
     * This is reached only from START after a successful prepare; any other state is reported as
     * an error and then released.
     */
    public final void startRecording() {
        if (state != STATE_PREPARED) {
            logError("startRecord", "the state is not STATE_PREPARED");
            sendEvent(EVENT_ERROR);
            return;
        }

        try {
            recorder.start();
            Logger2.debug("AudioRecordManager", "startRecord MediaRecorder start after");
            recording = true;
            startTime = SystemClock.elapsedRealtime();
            state = STATE_RESUMED;
            dispatchStart();
            // The first progress tick comes after 500 ms, while amplitude polling begins
            // immediately.
            sendEventDelayed(EVENT_PROGRESS, 500);
            sendEventDelayed(EVENT_AMPLITUDE, 0);
        } catch (Exception exception) {
            exception.printStackTrace();
            logError("startRecord", exception.getMessage());
            sendEvent(EVENT_ERROR);
        }
    }

    public final void stopRecording() {
        try {
            Logger2.debug("AudioRecordManager", "stopRecorder " + recorder + "MediaRecorder stop ");

            if (recorder != null) {
                recorder.stop();
            }

            // The running segment is added only while recording, so stopping from a paused state
            // does not count the paused interval. For example, a pause at 4000 ms followed by a
            // stop leaves duration at 4000.
            if (recording) {
                duration += SystemClock.elapsedRealtime() - startTime;
            }
            recording = false;
            state = STATE_STOPPED;
            // outputUri, duration and canceled are passed as values into the executor task, so the
            // RELEASE posted next cannot clear what listeners receive.
            dispatchStop(outputUri, duration, canceled);
            sendEvent(EVENT_RELEASE);
        } catch (RuntimeException exception) {
            exception.printStackTrace();
            logError("stopRecorder", exception.getMessage());
            recording = false;
            state = STATE_STOPPED;
            sendEvent(EVENT_ERROR);
        }
    }

    public void logError(String event, String content) {
        RecorderListeners.logError(this, event, content);
    }

    @Override
    public void addListener(AudioRecorderListener listener) {
        RecorderListeners.addListener(this, listener);
    }

    @Override
    public void setSampleRate(SampleRate sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public void removeListener(AudioRecorderListener listener) {
        RecorderListeners.removeListener(this, listener);
    }

    /**
     * This takes the same STOP path as stop(), but with the cancel flag set for listeners.
     */
    @Override
    public void cancel() {
        canceled = true;
        sendEvent(EVENT_STOP);
    }

    /**
     * Only finished segments are counted, and every stop is followed by a release that zeroes this
     * value, so the duration passed to onStop2 is the stable figure.
     */
    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getSamplingRate() {
        return sampleRate.getValue();
    }

    @Override
    public int getState() {
        return state;
    }

    /**
     * Returning false lets Handler.handleMessage run as well, and the base Handler's
     * implementation does nothing.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case EVENT_PREPARE:
                Logger2.debug("AudioRecordManager", " received the event of EVENT_PREPARE ");
                prepareRecorder();
                break;
            case EVENT_START:
                Logger2.debug("AudioRecordManager", " received the event of EVENT_START ");
                startRecording();
                break;
            case EVENT_RESUME:
                resumeRecorder();
                break;
            case EVENT_PAUSE:
                pauseRecorder();
                break;
            case EVENT_STOP:
                Logger2.debug("AudioRecordManager", " received the event of EVENT_STOP ");
                stopRecording();
                break;
            case EVENT_RELEASE:
                Logger2.debug("AudioRecordManager", " received the event of EVENT_RELEASE ");
                releaseRecorder();
                dispatchRelease();
                break;
            case EVENT_PROGRESS:
                if (recording) {
                    // This computes the live total without changing the field, re-posting every
                    // 100 ms until recording becomes false.
                    long duration = this.duration + SystemClock.elapsedRealtime() - startTime;
                    sendEventDelayed(EVENT_PROGRESS, 100);
                    dispatchProgress(duration);
                }
                break;
            case EVENT_ERROR:
                Logger2.debug("AudioRecordManager", " received the event of EVENT_ERROR ");
                // Listeners are told of the error first, then RELEASE resets the recorder to IDLE.
                dispatchError();
                sendEvent(EVENT_RELEASE);
                break;
            case EVENT_ABORT:
                Logger2.debug("AudioRecordManager", " received the event of EVENT_ABORT ");
                sendEvent(EVENT_STOP);
                break;
            case EVENT_AMPLITUDE:
                // One amplitude is reported even on the tick after recording ends. The loop
                // re-arms at 20 ms only while recording.
                reportAmplitude();
                if (recording) {
                    sendEventDelayed(EVENT_AMPLITUDE, 20);
                }
                break;
        }
        return false;
    }

    /**
     * getMaxAmplitude returns the peak since its last call, in the range 0 to 32767, and integer
     * math scales it. For example, 16384 × 100 / 32768 = 50, and the maximum of 32767 gives 99.
     * Nothing is posted when no recorder exists, and 0 is posted if the call throws.
     */
    public final void reportAmplitude() {
        int amplitude = 0;
        if (recorder != null) {
            try {
                // scale the max amplitude to 0..100
                amplitude = recorder.getMaxAmplitude() * 100 / 32768;
            } catch (IllegalStateException e) {
                logError("audioDBChanged", e.getMessage());
            }
            LiveDataBus.getInstance().channel("record_voice_level").post(amplitude);
        }
    }

    /**
     * These dispatch methods run the listener callbacks on the executor, so listener code never
     * blocks the recorder's handler thread.
     */
    public void dispatchError() {
        TaskExecutor.getInstance().execute(AudioRecorderImpl::notifyError);
    }

    public void dispatchPause() {
        TaskExecutor.getInstance().execute(AudioRecorderImpl::notifyPause);
    }

    public void dispatchPrepared() {
        TaskExecutor.getInstance().execute(AudioRecorderImpl::notifyPrepared);
    }

    public void dispatchRelease() {
        TaskExecutor.getInstance().execute(AudioRecorderImpl::notifyRelease);
    }

    public void dispatchResume() {
        TaskExecutor.getInstance().execute(AudioRecorderImpl::notifyResume);
    }

    public void dispatchStart() {
        TaskExecutor.getInstance().execute(AudioRecorderImpl::notifyStart);
    }

    public void dispatchStop(Uri uri, long duration, boolean isForced) {
        TaskExecutor.getInstance().execute(() -> AudioRecorderImpl.notifyStop(uri, duration, isForced));
    }

    /**
     * The state check runs on the caller's thread. The context is loaded once, before
     * prepareRecorder needs its cache directory.
     */
    @Override
    public void start() {
        if (state != STATE_IDLE) {
            logError("start", "the state is not STATE_IDLE");
            sendEvent(EVENT_ERROR);
            return;
        }

        if (!initialized) {
            initContext();
        }

        sendEvent(EVENT_PREPARE);
    }

    @Override
    public void stop() {
        sendEvent(EVENT_STOP);
    }

    public void dispatchProgress(long duration) {
        TaskExecutor.getInstance().execute(() -> AudioRecorderImpl.notifyProgress(duration));
    }

    /**
     * Using the application context avoids tying the recorder to any activity's lifetime.
     */
    public final void initContext() {
        context = AppContext.getInstance().getApplication().getApplicationContext();
    }
}
