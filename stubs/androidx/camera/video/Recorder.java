package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.camera.core.SurfaceRequest;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's video Recorder over the phone's camera and media encoders (neither on a desktop JVM;
 * see androidx.camera.lifecycle.ProcessCameraProvider). While its VideoCapture is bound to the stand-in
 * device, a recording "records" a plain generated video: from start to stop by the clock, the output file gets
 * that long a grey 1280 x 720 picture as H.264 MP4, written by an {@code ffmpeg} executable on the PATH (the
 * build's video tools already need one); the listener hears Start, then Finalize with the file (or with
 * ERROR_ENCODING_FAILED when no ffmpeg ran, ERROR_SOURCE_INACTIVE when not bound). No sound is recorded.
 * PendingRecording and Recording are CameraX's own; they call start, stop, pause, resume and mute here.
 */
public final class Recorder implements VideoOutput {

    private static long nextRecordingId = 1;

    private final QualitySelector qualitySelector;
    private final int aspectRatio;
    private boolean attached;
    /** The recording in progress: its pending form (listener, options) and start time, or null. */
    private PendingRecording active;
    private long activeId;
    private long startNanos;

    Recorder(QualitySelector qualitySelector, int aspectRatio) {
        this.qualitySelector = qualitySelector;
        this.aspectRatio = aspectRatio;
    }

    /** Called by the stand-in ProcessCameraProvider as it binds (true) or unbinds (false) this recorder's VideoCapture. */
    public void attachDevice(boolean attached) {
        this.attached = attached;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        request.willNotProvideSurface();
    }

    public QualitySelector getQualitySelector() {
        return qualitySelector;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions outputOptions) {
        return new PendingRecording(context, this, outputOptions);
    }

    boolean isAudioSupported() {
        return true;
    }

    synchronized Recording start(PendingRecording pending) {
        if (active != null) {
            throw new IllegalStateException("A recording is already in progress. Previous recordings must be stopped before a new recording can be started.");
        }
        long id = nextRecordingId++;
        Recording recording = Recording.from(pending, id);
        if (!attached) {
            notify(pending, VideoRecordEvent.finalizeWithError(pending.getOutputOptions(), stats(0, 0),
                    OutputResults.of(Uri.EMPTY), VideoRecordEvent.Finalize.ERROR_SOURCE_INACTIVE, null));
            return recording;
        }
        active = pending;
        activeId = id;
        startNanos = System.nanoTime();
        notify(pending, VideoRecordEvent.start(pending.getOutputOptions(), stats(0, 0)));
        return recording;
    }

    synchronized void stop(Recording recording, int error, Throwable cause) {
        if (active == null || recording.getRecordingId() != activeId) {
            return;
        }
        PendingRecording pending = active;
        long durationNanos = System.nanoTime() - startNanos;
        active = null;
        File file = ((FileOutputOptions) pending.getOutputOptions()).getFile();
        Thread writer = new Thread(() -> {
            boolean written = write(file, Math.max(durationNanos / 1_000_000L, 100L));
            RecordingStats stats = stats(durationNanos, written ? file.length() : 0);
            if (written) {
                notify(pending, VideoRecordEvent.finalize(pending.getOutputOptions(), stats, OutputResults.of(Uri.fromFile(file))));
            } else {
                notify(pending, VideoRecordEvent.finalizeWithError(pending.getOutputOptions(), stats,
                        OutputResults.of(Uri.EMPTY), VideoRecordEvent.Finalize.ERROR_ENCODING_FAILED,
                        new IllegalStateException("no ffmpeg on the PATH wrote " + file)));
            }
        }, "StandInRecorder");
        writer.start();
    }

    synchronized void pause(Recording recording) {
        if (active != null && recording.getRecordingId() == activeId) {
            notify(active, VideoRecordEvent.pause(active.getOutputOptions(), stats(System.nanoTime() - startNanos, 0)));
        }
    }

    synchronized void resume(Recording recording) {
        if (active != null && recording.getRecordingId() == activeId) {
            notify(active, VideoRecordEvent.resume(active.getOutputOptions(), stats(System.nanoTime() - startNanos, 0)));
        }
    }

    void mute(Recording recording, boolean muted) {
    }

    private static RecordingStats stats(long durationNanos, long bytes) {
        return RecordingStats.of(durationNanos, bytes, AudioStats.of(AudioStats.AUDIO_STATE_DISABLED, null, AudioStats.AUDIO_AMPLITUDE_NONE, 0));
    }

    private static void notify(PendingRecording pending, VideoRecordEvent event) {
        Executor executor = pending.getListenerExecutor();
        if (executor != null && pending.getEventListener() != null) {
            executor.execute(() -> pending.getEventListener().accept(event));
        }
    }

    /** Writes millis of a grey 1280 x 720 picture as MP4 into file with ffmpeg; false when it did not. */
    private static boolean write(File file, long millis) {
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                    "-i", "color=c=gray:s=1280x720:r=30", "-t", String.valueOf(millis / 1000.0),
                    "-c:v", "libx264", "-pix_fmt", "yuv420p", "-f", "mp4", file.getAbsolutePath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            return p.waitFor() == 0 && file.length() > 0;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return false;
        }
    }

    public static final class Builder {
        private QualitySelector qualitySelector;
        private int aspectRatio = androidx.camera.core.AspectRatio.RATIO_DEFAULT;

        public Builder setQualitySelector(QualitySelector qualitySelector) {
            this.qualitySelector = qualitySelector;
            return this;
        }

        public Builder setAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Recorder build() {
            return new Recorder(qualitySelector, aspectRatio);
        }
    }
}
