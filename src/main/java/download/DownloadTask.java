package download;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import breakpoint.BreakpointInfo;
import download.result.DownloadResult;
import download.result.ResumeFailureReason;
import downloadlog.Logger;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One HTTP file download over OkHttp, into {@code parentFile/filename}. Bytes go to a ".part" file
 * next to the target, whose length is the saved offset: a later run of a task with the same url
 * and file resumes from there with a Range header (If-Range with the saved ETag). The part file
 * is renamed to the target when the download completes. One connection per task; blockCount is
 * kept only as a hint. Tasks run on a small shared pool ({@link #enqueue}) or on the calling
 * thread ({@link #execute}); listener calls go to the main thread unless
 * autoCallbackToUiThread(false).
 */
public class DownloadTask {
    private static final String TAG = "DownloadTask";
    private static final int BUFFER = 8192;
    private static final long PROGRESS_INTERVAL_MS = 100;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "download-task");
        t.setDaemon(true);
        return t;
    });
    private static volatile OkHttpClient client;
    /** Running or queued tasks by target path. */
    static final Map<String, DownloadTask> ACTIVE = new ConcurrentHashMap<>();

    private final String url;
    private final File parentFile;
    private final String filename;
    private final int blockCount;
    private final boolean autoCallbackToUiThread;
    private final boolean passIfAlreadyCompleted;
    private final Map<String, String> headers;
    private final int id;

    private volatile Object tag;
    private volatile String expectedMd5;
    private volatile boolean canceled;
    private volatile boolean running;
    private volatile Call call;

    DownloadTask(Builder b) {
        this.url = b.url;
        this.parentFile = b.parentFile;
        this.filename = b.filename != null ? b.filename : nameFromUrl(b.url);
        this.blockCount = b.blockCount;
        this.autoCallbackToUiThread = b.autoCallbackToUiThread;
        this.passIfAlreadyCompleted = b.passIfAlreadyCompleted;
        this.headers = b.headers;
        this.id = (url + "|" + getFile().getAbsolutePath()).hashCode();
    }

    private static String nameFromUrl(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        return name.isEmpty() ? String.valueOf(url.hashCode()) : name;
    }

    public int getId() {
        return id;
    }

    @NonNull public String getUrl() {
        return url;
    }

    @NonNull public File getParentFile() {
        return parentFile;
    }

    @NonNull public String getFilename() {
        return filename;
    }

    /** The target file (present once the download completed). */
    @Nullable public File getFile() {
        return new File(parentFile, filename);
    }

    public int getBlockCount() {
        return blockCount;
    }

    public boolean isAutoCallbackToUiThread() {
        return autoCallbackToUiThread;
    }

    @Nullable public Object getTag() {
        return tag;
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    /** MD5 the caller expects of the finished file; kept for the caller, not checked here. */
    @Nullable public String getExpectedMd5() {
        return expectedMd5;
    }

    public void setExpectedMd5(@Nullable String expectedMd5) {
        this.expectedMd5 = expectedMd5;
    }

    boolean isRunning() {
        return running;
    }

    /** Runs the download on the shared pool; the listener gets its events. */
    public void enqueue(@NonNull DownloadListener listener) {
        DownloadListener cb = autoCallbackToUiThread ? new UiListener(listener) : listener;
        if (!claim(cb)) return;
        EXECUTOR.execute(() -> run(cb));
    }

    /** Runs the download on the calling thread. */
    public void execute(@NonNull DownloadListener listener) {
        if (!claim(listener)) return;
        run(listener);
    }

    /** Stops the download; the partial file is kept so a later run resumes from it. */
    public void cancel() {
        canceled = true;
        Call c = call;
        if (c != null) c.cancel();
    }

    private boolean claim(DownloadListener cb) {
        canceled = false;
        String key = getFile().getAbsolutePath();
        DownloadTask other = ACTIVE.putIfAbsent(key, this);
        if (other != null) {
            DownloadResult busy = other.id == id ? DownloadResult.SAME_TASK_BUSY : DownloadResult.FILE_BUSY;
            cb.taskStart(this);
            cb.taskEnd(this, busy, null);
            return false;
        }
        return true;
    }

    private void run(DownloadListener cb) {
        running = true;
        cb.taskStart(this);
        DownloadResult result;
        Exception cause = null;
        try {
            result = download(cb);
        } catch (Exception e) {
            if (canceled) {
                result = DownloadResult.CANCELED;
            } else {
                Logger.error(TAG, "download failed: " + url, e);
                result = DownloadResult.ERROR;
                cause = e;
            }
        } finally {
            running = false;
            call = null;
            ACTIVE.remove(getFile().getAbsolutePath(), this);
        }
        cb.taskEnd(this, result, cause);
    }

    private DownloadResult download(DownloadListener cb) throws IOException {
        if (canceled) return DownloadResult.CANCELED;
        File target = getFile();
        if (!parentFile.exists() && !parentFile.mkdirs() && !parentFile.exists()) {
            throw new IOException("cannot create " + parentFile);
        }
        BreakpointInfo saved = BreakpointInfo.load(url, target);
        if (passIfAlreadyCompleted && target.exists() && saved == null) {
            return DownloadResult.COMPLETED;
        }

        BreakpointInfo info = saved != null ? saved : new BreakpointInfo(url, target);
        long offset = 0;
        ResumeFailureReason failure = null;
        if (saved != null) {
            if (saved.getPartFile().exists()) {
                offset = saved.getTotalOffset();
            } else {
                failure = ResumeFailureReason.FILE_NOT_EXIST;
            }
        } else {
            info.getPartFile().delete();
        }

        Response response = null;
        try {
            response = connect(cb, info, offset);
            int code = response.code();
            if (offset > 0) {
                if (code == 206) {
                    long start = rangeStart(response.header("Content-Range"));
                    long total = rangeTotal(response.header("Content-Range"));
                    if (start != offset) {
                        failure = ResumeFailureReason.RESPONSE_CREATED_RANGE_NOT_FROM_0;
                    } else if (info.getTotalLength() >= 0 && total >= 0 && total != info.getTotalLength()) {
                        failure = ResumeFailureReason.CONTENT_LENGTH_CHANGED;
                    }
                } else if (code == 200) {
                    // The server ignored the range (or the ETag changed): this body starts at 0.
                    String etag = response.header("ETag");
                    failure = etag != null && info.getEtag() != null && !etag.equals(info.getEtag())
                            ? ResumeFailureReason.RESPONSE_ETAG_CHANGED
                            : ResumeFailureReason.RESPONSE_RESET_RANGE_NOT_FROM_0;
                } else if (code == 412 || code == 416) {
                    failure = ResumeFailureReason.RESPONSE_PRECONDITION_FAILED;
                }
            }
            if (failure != null) {
                cb.breakpointResume(this, info, failure);
                info.clear();
                info = new BreakpointInfo(url, target);
                boolean bodyFromZero = offset > 0 && response.code() == 200;
                offset = 0;
                if (!bodyFromZero) {
                    response.close();
                    response = connect(cb, info, 0);
                }
            }
            code = response.code();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty body for " + url);
            long contentLength = body.contentLength();
            info.setTotalLength(contentLength >= 0 ? offset + contentLength : -1);
            String etag = response.header("ETag");
            if (etag != null) info.setEtag(etag);
            info.save();

            cb.infoReady(this, info);
            cb.connectEnd(this, 0, code, response.headers().toMultimap());
            cb.fetchStart(this, 0, contentLength);
            long fetched = fetch(cb, body.byteStream(), info.getPartFile(), offset > 0);
            if (canceled) return DownloadResult.CANCELED;
            cb.fetchEnd(this, 0, fetched);

            File part = info.getPartFile();
            if (info.getTotalLength() >= 0 && part.length() != info.getTotalLength()) {
                throw new IOException("length " + part.length() + " != " + info.getTotalLength());
            }
            if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
            if (!part.renameTo(target)) throw new IOException("cannot rename " + part + " to " + target);
            info.getInfoFile().delete();
            return DownloadResult.COMPLETED;
        } finally {
            if (response != null) response.close();
        }
    }

    private Response connect(DownloadListener cb, BreakpointInfo info, long offset) throws IOException {
        Request.Builder rb = new Request.Builder().url(url);
        Map<String, List<String>> sent = new HashMap<>();
        for (Map.Entry<String, String> h : headers.entrySet()) {
            rb.header(h.getKey(), h.getValue());
            sent.put(h.getKey(), Collections.singletonList(h.getValue()));
        }
        if (offset > 0) {
            String range = "bytes=" + offset + "-";
            rb.header("Range", range);
            sent.put("Range", Collections.singletonList(range));
            if (info.getEtag() != null) {
                rb.header("If-Range", info.getEtag());
                sent.put("If-Range", Collections.singletonList(info.getEtag()));
            }
        }
        cb.connectHeaders(this, sent);
        if (canceled) throw new IOException("canceled");
        Call c = client().newCall(rb.build());
        call = c;
        return c.execute();
    }

    private long fetch(DownloadListener cb, InputStream in, File part, boolean append) throws IOException {
        long total = 0;
        long pending = 0;
        long lastReport = System.currentTimeMillis();
        byte[] buf = new byte[BUFFER];
        try (OutputStream out = new FileOutputStream(part, append)) {
            int n;
            while (!canceled && (n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                total += n;
                pending += n;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    cb.fetchProgress(this, 0, pending);
                    pending = 0;
                    lastReport = now;
                }
            }
        }
        if (pending > 0) cb.fetchProgress(this, 0, pending);
        return total;
    }

    /** "bytes 100-199/200" gives 100; -1 when absent or unreadable. */
    private static long rangeStart(@Nullable String contentRange) {
        if (contentRange == null) return -1;
        try {
            String s = contentRange.trim();
            if (s.startsWith("bytes")) s = s.substring(5).trim();
            return Long.parseLong(s.substring(0, s.indexOf('-')).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** "bytes 100-199/200" gives 200; -1 when absent, "*" or unreadable. */
    private static long rangeTotal(@Nullable String contentRange) {
        if (contentRange == null) return -1;
        try {
            return Long.parseLong(contentRange.substring(contentRange.lastIndexOf('/') + 1).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static OkHttpClient client() {
        OkHttpClient c = client;
        if (c == null) {
            synchronized (DownloadTask.class) {
                c = client;
                if (c == null) {
                    c = new OkHttpClient.Builder().build();
                    client = c;
                }
            }
        }
        return c;
    }

    @NonNull
    @Override
    public String toString() {
        return "DownloadTask{" + id + ", " + url + " -> " + getFile() + "}";
    }

    public static class Builder {
        private final String url;
        private final File parentFile;
        private String filename;
        private int blockCount = 1;
        private boolean autoCallbackToUiThread = true;
        private boolean passIfAlreadyCompleted = true;
        private final Map<String, String> headers = new HashMap<>();

        public Builder(@NonNull String url, @NonNull File parentFile) {
            this.url = url;
            this.parentFile = parentFile;
        }

        /** Name of the target file in the parent dir; default is the URL's last path segment. */
        public Builder fileName(@Nullable String filename) {
            this.filename = filename;
            return this;
        }

        /** Kept as a hint only: each task downloads over one connection. */
        public Builder blockCount(int blockCount) {
            this.blockCount = blockCount;
            return this;
        }

        public Builder autoCallbackToUiThread(boolean autoCallbackToUiThread) {
            this.autoCallbackToUiThread = autoCallbackToUiThread;
            return this;
        }

        /** When true (default), an existing target file with no saved breakpoint counts as completed. */
        public Builder passIfAlreadyCompleted(boolean passIfAlreadyCompleted) {
            this.passIfAlreadyCompleted = passIfAlreadyCompleted;
            return this;
        }

        public Builder addHeader(@NonNull String name, @NonNull String value) {
            headers.put(name, value);
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(this);
        }
    }

    /** Posts every event of the wrapped listener to the main thread, in order. */
    private static final class UiListener implements DownloadListener {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final DownloadListener l;

        UiListener(DownloadListener l) {
            this.l = l;
        }

        @Override public void taskStart(@NonNull DownloadTask task) {
            MAIN.post(() -> l.taskStart(task));
        }

        @Override public void connectTrialStart(@NonNull DownloadTask task, int count, @NonNull Map<String, List<String>> h) {
            MAIN.post(() -> l.connectTrialStart(task, count, h));
        }

        @Override public void connectTrialEnd(@NonNull DownloadTask task, int code, @NonNull Map<String, List<String>> h) {
            MAIN.post(() -> l.connectTrialEnd(task, code, h));
        }

        @Override public void breakpointResume(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailureReason r) {
            MAIN.post(() -> l.breakpointResume(task, info, r));
        }

        @Override public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
            MAIN.post(() -> l.infoReady(task, info));
        }

        @Override public void connectHeaders(@NonNull DownloadTask task, @NonNull Map<String, List<String>> h) {
            MAIN.post(() -> l.connectHeaders(task, h));
        }

        @Override public void connectEnd(@NonNull DownloadTask task, int block, int code, @NonNull Map<String, List<String>> h) {
            MAIN.post(() -> l.connectEnd(task, block, code, h));
        }

        @Override public void fetchStart(@NonNull DownloadTask task, int block, long len) {
            MAIN.post(() -> l.fetchStart(task, block, len));
        }

        @Override public void fetchProgress(@NonNull DownloadTask task, int block, long bytes) {
            MAIN.post(() -> l.fetchProgress(task, block, bytes));
        }

        @Override public void fetchEnd(@NonNull DownloadTask task, int block, long len) {
            MAIN.post(() -> l.fetchEnd(task, block, len));
        }

        @Override public void taskEnd(@NonNull DownloadTask task, @NonNull DownloadResult result, @Nullable Exception cause) {
            MAIN.post(() -> l.taskEnd(task, result, cause));
        }
    }
}
