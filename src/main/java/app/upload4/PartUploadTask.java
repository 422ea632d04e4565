/*
 * Uploads one byte range of a local file or content URI as a single part of a multipart upload.
 * After authorization it PUTs the bytes from start to end as a fixed-length body and reports
 * progress to the listener in units of the part's size. On a 2xx reply it builds an UploadResult
 * and passes it to onPartFinished, storing the unquoted ETag in url, the part number in status and
 * the upload ID in fileName. CompleteUploadTask2 reads those same fields into its XML. Each
 * attempt that reaches the request, successful or not, is recorded with NetStatsCollector.
 */
package app.upload4;

import android.net.Uri;
import android.os.SystemClock;

import app.analytics.EventReporter;
import app.config.NaviConfigProvider;
import app.security.HttpConnections;
import app.security.ThreadPools;
import app.stats2.NetStatsCollector;
import app.util.Logger2;
import app.util.UriUtils;
import app.upload5.UploadPart;
import upload2.UploadResult;

import io.rong.imlib.NativeClient;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.net.HttpURLConnection;

public class PartUploadTask extends UploadTask {
    public static final String TAG = UploadTask.class.getSimpleName();
    public UploadListener callback;
    public UploadPart part;
    /**
     * Progress already sent to the listener, in part-size units. onProgress receives only the
     * increase over this value.
     */
    public int reportedProgress = 0;

    public PartUploadTask(UploadConfig config, UploadListener callback, UploadPart part) {
        super(config, callback);
        this.callback = callback;
        this.part = part;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public String getObjectName() {
        return "";
    }

    @Override
    public String getContentType() {
        return null;
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getProvider() {
        return "minio";
    }

    @Override
    public String resolveUrl(String virtualHost) {
        return null;
    }

    @Override
    public void applyHeaders(HttpURLConnection conn) {
        conn.setRequestProperty("Authorization", this.authorization);
        conn.setRequestProperty("x-amz-content-sha256", contentSha256);
        conn.setRequestProperty("", extraHeader);
    }

    @Override
    public void execute() {
        DataOutputStream dos = null;
        FileInputStream fis = null;

        Logger2.verbose("upload", "uploadPart auth start");
        if (!this.callback.checkAuth(this)) {
            this.callback.onError(this, 30002);
            return;
        }
        Logger2.verbose("upload", "uploadPart start,file:" + part.getUri() + ",part:" + part.getPartNumber() + ",seek:" + part.getStart() + "length:" + part.getEnd());
        try {
            // Only PUT sends data. Any other method skips the request and fires no callback.
            if (method.equals("PUT")) {
                UploadResult result;
                EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_T.getTag(), "id|type", mediaId, this.getProvider());
                long start = SystemClock.elapsedRealtime();
                Uri uri = part.getUri();
                if (UriUtils.isContentUri(uri)) {
                    fis = (FileInputStream) NativeClient.getApplicationContext().getContentResolver().openInputStream(uri);
                } else if (UriUtils.isFileUri(uri)) {
                    fis = new FileInputStream(uri.toString().substring(7));
                } else {
                    fis = new FileInputStream(uri.toString());
                }
                // Moves the stream to the part's first byte before any data is sent.
                if (part.getStart() != 0) {
                    fis.skip(part.getStart());
                }
                connection = HttpConnections.open(url);
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod(method);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                applyHeaders(connection);
                // end is exclusive, so start 0 and end 5242880 give a 5242880-byte body.
                // Fixed-length streaming requires exactly this many bytes to be written.
                long contentLength = part.getEnd() - part.getStart();
                connection.setFixedLengthStreamingMode(contentLength);
                connection.setRequestProperty("Content-Length", String.valueOf(contentLength));
                connection.connect();
                dos = new DataOutputStream(connection.getOutputStream());
                byte[] buffer = new byte[65536];
                int partSize = part.getSize();
                long remaining = contentLength;
                long uploadedBytes = 0L;
                // A zero-length part skips the loop, sends an empty body and reports no progress.
                while (remaining > 0L) {
                    // Cancellation returns without any callback. The finally block still closes
                    // the streams and the connection.
                    if (this.canceled) {
                        return;
                    }
                    // While more than 64 KiB remains, each read fills at most the 64 KiB buffer.
                    // The final read uses a buffer sized to the exact remainder, so no byte past
                    // end is sent. A short read leaves more for the next pass. If the stream ends
                    // before the range is complete, EOFException ends the task in onError 30002.
                    if (remaining > 65536) {
                        int read = fis.read(buffer);
                        if (read < 0) {
                            throw new EOFException();
                        }
                        dos.write(buffer, 0, read);
                        uploadedBytes += read;
                        remaining -= read;
                    } else {
                        byte[] lastBuffer = new byte[(int) remaining];
                        int read = fis.read(lastBuffer);
                        if (read < 0) {
                            throw new EOFException();
                        }
                        dos.write(lastBuffer, 0, read);
                        uploadedBytes += read;
                        remaining -= read;
                    }
                    // Scales the bytes sent to the part size. With partSize 100 and contentLength
                    // 200000, 65536 bytes give 32 and 131072 give 65, so the listener receives 32
                    // and then 33. Once every byte is sent the value equals partSize, so the
                    // reported increases add up to partSize.
                    int progress = (int) (partSize * uploadedBytes / contentLength);
                    if (reportedProgress < progress) {
                        callback.onProgress(this, progress - reportedProgress);
                        reportedProgress = progress;
                        Logger2.verbose("upload", "uploadPart progress:" + reportedProgress + ",part:" + part.getPartNumber());
                    }
                }
                dos.flush();
                // getResponseCode completes the request and waits for the server's status.
                int code = connection.getResponseCode();
                EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_R.getTag(), "id|type|code", mediaId, this.getProvider(), code);
                long usedtime = SystemClock.elapsedRealtime() - start;
                String host = Uri.parse(url).getHost();
                boolean success = code >= 200 && code < 300;
                if (success) {
                    // The success statistic, with its host-to-IP lookup, runs on the shared
                    // executor and does not delay onPartFinished.
                    ThreadPools.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            String ip = NaviConfigProvider.wrapName(host);
                            EventReporter.report(-1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|size|duration|host|ip",
                                    mediaId, code, getProvider(), size, usedtime, host, ip);
                        }
                    });
                    UploadResult result2 = new UploadResult();
                    String responseTag = connection.getHeaderField("ETag");
                    // Drops the first and last characters, the quotes around the ETag, so "abc"
                    // becomes abc. A reply without an ETag header throws here and is handled as a
                    // failure.
                    result2.setUrl(responseTag.substring(1, responseTag.length() - 1));
                    result2.setStatus(part.getPartNumber());
                    result2.setFileName(part.getUploadId());
                    result = result2;
                    Logger2.verbose("upload", "uploadPart  finish,part:" + part.getPartNumber());
                    callback.onPartFinished(result);
                } else {
                    Logger2.debug("upload", "uploadPart  responseCode error:" + code + ",part:" + part.getPartNumber());
                    EventReporter.report(-1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|host", mediaId, code, getProvider(), host);
                    callback.onError(this, code);
                }
                // The call is recorded for both outcomes, with the byte count and duration cast to
                // int.
                NetStatsCollector.getInstance().recordApiCall(success, getProvider(), host, (int) size, (int) usedtime);
            }
        } catch (Exception e) {
            callback.onError(this, 30002);
            EventReporter.report(2, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "stacks", EventReporter.stackTraceOf(e));
            Logger2.debug("upload", "uploadPart,part:" + part.getPartNumber() + ",error:" + e);
            NetStatsCollector.getInstance().recordApiCall(false, getProvider(), Uri.parse(this.url).getHost(), -1, -1);
        } finally {
            closeInput(fis);
            closeOutput(dos);
            disconnect(connection);
        }
    }

    /**
     * Total progress reported so far, in the same units as part.getSize().
     */
    public int getReportedProgress() {
        return reportedProgress;
    }

    public UploadPart getPart() {
        return part;
    }
}
