/*
 * Downloads one file over HTTP to a local path and reports progress, success or error through a
 * DownloadCallback. execute runs download, which configures a GET connection, lets the subclass
 * and then the callback adjust it, and works out the file length from Content-Range or
 * Content-Length. The body is streamed in 512 KB chunks into the save file, which is appended to
 * or overwritten as the subclass decides, and cancellation is checked after each read. Subclasses
 * supply the append mode, per-chunk progress handling and extra connection setup.
 */
package app.download3;

import android.text.TextUtils;

import io.rong.imlib.model.DownloadInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public abstract class AbstractDownloadTask<V extends DownloadTaskInfo> extends BaseTask<DownloadCallback> {
    public static final String TAG = "a";
    public final String rangeHeaderName = "Content-Range";
    public DownloadCallback listener2;
    public V downloadInfo;

    public AbstractDownloadTask(V downloadTaskInfo, DownloadCallback callback) {
        super(downloadTaskInfo.getTag(), callback);
        downloadInfo = downloadTaskInfo;
        this.listener2 = callback;
    }

    @Override
    public void execute() {
        download();
    }

    public abstract boolean isAppendMode();

    public abstract void onDownloadProgress(long totalLength, long currentLength, int readCount);

    public abstract void configureConnection(HttpURLConnection httpURLConnection);

    public void download() {
        HttpURLConnection conn = null;
        try {
            conn = pe0.e_2.b(this.downloadInfo.getDownloadUrl());
            // Both timeouts are 60 s. Accept-Encoding identity keeps the body uncompressed, so
            // Content-Length matches the bytes written.
            conn.setConnectTimeout(60000);
            conn.setReadTimeout(60000);
            conn.setUseCaches(false);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Accept-Encoding", "identity");
            // Subclass settings go on before the callback may wrap or replace the connection, and
            // connect comes after both so every header is set first.
            configureConnection(conn);
            conn = this.listener2.wrapConnection(conn);
            conn.connect();
            Map<String, List<String>> headers = conn.getHeaderFields();
            long len;
            // true when the total file size reported by Content-Range is below 5 MB
            boolean isRangeMode = false;
            // Content-Range looks like "bytes 0-99/1000", and the part after "/" is the full file
            // size, here 1000. A header that fails to parse falls back to Content-Length.
            if (headers.containsKey(this.rangeHeaderName)) {
                List<String> list = headers.get(this.rangeHeaderName);
                try {
                    String range = list.get(0);
                    len = Long.parseLong(range.split("/")[1]);
                    if (len < 5242880L) {
                        isRangeMode = true;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("range: ");
                    sb.append(range);
                    sb.append(" fileLen: ");
                    sb.append(len);
                } catch (Exception e) {
                    len = getContentLength(conn);
                }
            } else {
                len = getContentLength(conn);
            }
            // For a SliceDownloadTask with resume enabled, the length found above is handed over
            // before the body is read.
            if (isResumeEnabled() && (this instanceof SliceDownloadTask)) {
                ((SliceDownloadTask) this).setLength(len);
            }
            // The size of this response body alone, which for a ranged reply can be smaller than
            // len.
            long pieceLen = getContentLength(conn);
            int responseCode = conn.getResponseCode();
            // Any non-2xx status is reported as an error before the save file is opened; the
            // finally block still disconnects.
            if (responseCode < 200 || responseCode >= 300) {
                this.listener2.onError(this, new xe0.a_2(responseCode));
                return;
            }
            // try-with-resources closes both streams even when copyStream throws or returns early.
            // The file is opened for appending when isAppendMode is true.
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(this.downloadInfo.getSavePath(), isAppendMode()));
                 InputStream is = new BufferedInputStream(conn.getInputStream())) {
                // With resume on and a file no larger than 5 MB, the bytes already saved are
                // skipped at the start of the input. skip may return 0 before the end, so one byte
                // is read instead; -1 there means the stream ended early and skipping stops.
                if (isResumeEnabled() && len <= 5242880L) {
                    long toSkip = this.downloadInfo.getCurrentLength();
                    while (toSkip > 0) {
                        long skipped = is.skip(toSkip);
                        if (skipped <= 0) {
                            if (is.read() == -1) {
                                break;
                            }
                            skipped = 1;
                        }
                        toSkip -= skipped;
                    }
                }
                // A false result means the task was cancelled, and it returns without calling
                // onSuccess or onError.
                if (!copyStream(is, os, this.downloadInfo.getCurrentLength(), getContentLength(conn))) {
                    return;
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("responseCode = ");
            sb.append(responseCode);
            sb.append(" fileLen = ");
            sb.append(len);
            sb.append(" pieceLen = ");
            sb.append(pieceLen);
            // The offset passed to onSuccess is 0 unless the reply was 206, resume is on and
            // isRangeMode is false (Content-Range absent, unparsable or at least 5 MB); then it is
            // len minus 5 MB. For example, len 8388608 gives 3145728.
            if (responseCode != 206 || !isResumeEnabled() || isRangeMode) {
                if (this.downloadInfo instanceof DownloadInfo.SliceInfo) {
                    ((DownloadInfo.SliceInfo) this.downloadInfo).setMaxLength(isResumeEnabled() ? len : pieceLen);
                }
                this.listener2.onSuccess(this.downloadInfo.getSavePath(), 0);
            } else {
                this.listener2.onSuccess(this.downloadInfo.getSavePath(), len - 5242880L);
            }
        } catch (Exception e) {
            // Any exception, including an IO error in the middle of the copy, goes to onError;
            // finally disconnects in every case.
            this.listener2.onError(this, e);
            ee0.a_2.h(ee0.a_2.k_2.L_MEDIA_S, ee0.a_2.k("stacks", ee0.a_2.r(e)));
        } finally {
            disconnectQuietly(conn);
        }
    }

    /**
     * Falls back to the task info's file length when the header is missing, empty or not a number.
     */
    public final long getContentLength(HttpURLConnection connection) {
        String contentLen = connection.getHeaderField("Content-Length");
        if (TextUtils.isEmpty(contentLen)) {
            return this.downloadInfo.getFileLength();
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("piece length:");
            sb.append(Long.parseLong(contentLen));
            sb.append("; num:");
            if (this.downloadInfo instanceof DownloadInfo.SliceInfo) {
                sb.append(((DownloadInfo.SliceInfo) this.downloadInfo).getPartNumber());
            }
            return Long.parseLong(contentLen);
        } catch (NumberFormatException e) {
            ce0.j.b(TAG, "string can not cast to long,string is" + contentLen);
            return this.downloadInfo.getFileLength();
        }
    }

    /**
     * Percent is computed against totaLength, starting from downloadOffset, and onProgress fires
     * only when the whole-number percent rises. For example, offset 0, total 1024000 and one
     * 524288-byte chunk give 51. A totaLength of 0 makes the long division throw
     * ArithmeticException.
     */
    public final boolean copyStream(InputStream is, OutputStream os, long downloadOffset, long totaLength) throws IOException {
        int lastPercent = (int) ((100 * downloadOffset) / totaLength);
        long current = 0 + downloadOffset;
        byte[] data = new byte[524288];
        while (true) {
            int count = is.read(data);
            if (count == -1) {
                return true;
            }
            // Cancellation is checked after a read but before the write, so the chunk just read is
            // discarded.
            if (this.cancelled.get()) {
                return false;
            }
            os.write(data, 0, count);
            current += (long) count;
            onDownloadProgress(totaLength, current, count);
            int trycent = (int) ((100 * current) / totaLength);
            if (lastPercent < trycent) {
                this.listener2.onProgress(trycent);
                lastPercent = trycent;
            }
        }
    }
}
