/*
 * Uploads one byte range of a local file as a single PUT, the per-part step of a multipart upload.
 * execute opens the file by URI scheme, skips to part.getStart() and streams part.getEnd() minus
 * part.getStart() bytes through a fixed-length request. It reports progress to the listener as
 * deltas scaled to part.getSize(). A 2xx reply becomes an UploadResult carrying the unquoted ETag,
 * part number and upload id for listener.onPartFinished, other codes go to isInfoMode.fail, and
 * exceptions go to listener.onError with 30002. Once past the auth check, the file, the output
 * stream and the connection are closed on every exit, including cancellation.
 */
package app.upload4;

import android.net.Uri;
import android.os.SystemClock;

import app.config.NaviConfigProvider;
import app.upload5.UploadPart;
import app.stats2.NetStatsCollector;
import upload2.UploadResult;
import app.security.HttpConnections;
import app.security.ThreadPools;
import stat.EventReporter;
import util.Logger2;
import app.util.UriUtils;

import io.rong.imlib.NativeClient;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.net.HttpURLConnection;

/**
 * 上传文件的一部分
 */
public class UploadPartTask2 extends UploadTask {
    public static final String TAG = UploadTask.class.getSimpleName();
    /**
     * Progress already reported, on the scale of part.getSize(). Only increases are sent, as the
     * difference from this value.
     */
    public int progress = 0;
    public UploadListener listener;
    public UploadPart part;

    public UploadPartTask2(UploadConfig config, UploadListener listener, UploadPart part) {
        super(config, listener);
        this.listener = listener;
        this.part = part;
    }

    @Override
    public boolean isFileMode() {
        return false;
    }

    @Override
    public String getAuthKey() {
        return "526f6e67436c6f756498";
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getStorageType() {
        return "SS3";
    }

    @Override
    public String getObjectKey(String region) {
        return null;
    }

    @Override
    public void addAuthHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("x-amz-content-sha256", contentSha256);
        connection.setRequestProperty("x-amz-date", amzDate);
    }

    @Override
    public void execute() {
        Logger2.verbose(TAG, "uploadPart auth start");
        FileInputStream fileInputStream = null;
        DataOutputStream dataOutputStream = null;

        // Stops before touching the file when isAuthFailed has already failed the task.
        if (isAuthFailed()) {
            return;
        }

        Logger2.verbose(TAG, "uploadPart start,file:" + part.getUri() + ",part:" + part.getPartNumber() + ",seek:" + part.getStart() + "length:" + part.getEnd());
        try {
            if ("PUT".equals(requestMethod)) {
                EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_T.getTag(), "id|type", addTranslateView, getStorageType());
                long startTime = SystemClock.elapsedRealtime();
                Uri uri = part.getUri();
                if (UriUtils.isContentUri(uri)) {
                    fileInputStream = (FileInputStream) NativeClient.getApplicationContext().getContentResolver().openInputStream(uri);
                } else if (UriUtils.isFileUri(uri)) {
                    fileInputStream = new FileInputStream(uri.toString().substring("file://".length()));
                } else {
                    fileInputStream = new FileInputStream(uri.toString());
                }

                // Moves to the part's first byte so the body starts at the right offset within the
                // file.
                if (part.getStart() != 0) {
                    fileInputStream.skip(part.getStart());
                }

                int bufferSize = 64 * 1024;
                dispatchReceiptEvent = HttpConnections.open(url);
                dispatchReceiptEvent.setUseCaches(false);
                dispatchReceiptEvent.setDoOutput(true);
                dispatchReceiptEvent.setDoInput(true);
                dispatchReceiptEvent.setRequestMethod(requestMethod);
                dispatchReceiptEvent.setConnectTimeout(10000);
                addAuthHeaders(dispatchReceiptEvent);
                // Counts bytes from start up to but not including end, so for start 5242880 and
                // end 10485760 the body is 5242880 bytes.
                long length = part.getEnd() - part.getStart();
                // Fixed-length streaming sends the body without buffering it in memory, and the
                // connection expects exactly length bytes to be written.
                dispatchReceiptEvent.setFixedLengthStreamingMode(length);
                dispatchReceiptEvent.setRequestProperty("Content-Length", String.valueOf(length));
                dispatchReceiptEvent.connect();
                dataOutputStream = new DataOutputStream(dispatchReceiptEvent.getOutputStream());
                byte[] buffer = new byte[bufferSize];
                // Holds part.getSize(), the total that progress is scaled to.
                int bytesWritten = part.getSize();
                long remaining = length;

                // Reads up to a full 64 KiB buffer while more than one buffer remains, then reads
                // at most the remaining bytes for the tail.
                for (long totalWritten = 0L; remaining > 0L; ) {
                    // Cancellation is checked before each read and returns at once, leaving the
                    // body short. No listener callback is made, and the finally block still closes
                    // everything.
                    if (cancelled) {
                        return;
                    }
                    // read may return fewer bytes than asked, but remaining only drops by what was
                    // actually read, so the loop repeats until the whole range is sent.
                    if (remaining > bufferSize) {
                        int bytesRead = fileInputStream.read(buffer);
                        // A stream that ends before the range is complete throws EOFException,
                        // which handleException then reports.
                        if (bytesRead < 0) {
                            throw new EOFException();
                        }
                        dataOutputStream.write(buffer, 0, bytesRead);
                        remaining -= bytesRead;
                        totalWritten += bytesRead;
                    } else {
                        // The tail buffer is sized to remaining, which fits in an int because this
                        // branch runs only when at most 64 KiB is left.
                        byte[] last = new byte[(int) remaining];
                        int badBytesRead = fileInputStream.read(last);
                        if (badBytesRead < 0) {
                            throw new EOFException();
                        }
                        dataOutputStream.write(last, 0, badBytesRead);
                        totalWritten += badBytesRead;
                        remaining -= badBytesRead;
                    }

                    // Multiplies before dividing, in long arithmetic, so small steps still count:
                    // size 100, length 1000 and 640 bytes written give 64.
                    int writtenProgress = (int) (bytesWritten * totalWritten / length);
                    // Only a rise is reported, and the listener gets the increase, such as 64
                    // minus 50 giving 14, not the new total.
                    if (progress < writtenProgress) {
                        listener.onProgress(this, writtenProgress - progress);
                        progress = writtenProgress;
                        Logger2.verbose(TAG, "uploadPart progress:" + progress + ",part:" + part.getPartNumber());
                    }
                }

                dataOutputStream.flush();
                // Reading the status code completes the request and waits for the server's reply.
                int responseCode = dispatchReceiptEvent.getResponseCode();
                EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_R.getTag(), "id|type|code", addTranslateView, getStorageType(), responseCode);
                long duration = SystemClock.elapsedRealtime() - startTime;
                String origin = Uri.parse(this.url).getHost();
                // Listener and analytics handling runs first, and then the call is recorded in
                // NetStatsCollector for both success and failure.
                handleResponse(responseCode, duration, origin);
                reportUploadResult(responseCode, (int) duration, origin);
            }
        } catch (Exception e) {
            handleException(e);
        } finally {
            closeInput(fileInputStream);
            closeOutput(dataOutputStream);
            disconnect(dispatchReceiptEvent);
        }
    }

    /**
     * Fails the task with 30002 and returns true when isInfoMode.isCancelled(this) is false. A
     * false result lets the upload go ahead.
     */
    private boolean isAuthFailed() {
        if (!isInfoMode.isCancelled(this)) {
            isInfoMode.fail(this, 30002);
            return true;
        }
        return false;
    }

    /**
     * Counts any code from 200 to 299 as success, and fileSize is narrowed to int for the
     * collector.
     */
    private void reportUploadResult(int responseCode, int duration, String origin) {
        boolean success = responseCode >= 200 && responseCode < 300;
        NetStatsCollector.getInstance().recordApiCall(success, getStorageType(), origin, (int) fileSize, duration);
    }

    /**
     * Reports 30002 to the listener and writes the stack trace as an analytics event. It then
     * records the failed call with -1 for both size and duration.
     */
    private void handleException(Exception e) {
        listener.onError(this, 30002);
        EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "stacks", EventReporter.getStackString(e));
        Logger2.debug(TAG, "uploadPart,part:" + part.getPartNumber() + ",error:" + e);
        String origin = Uri.parse(url).getHost();
        NetStatsCollector.getInstance().recordApiCall(false, getStorageType(), origin, -1, -1);
    }

    private void handleResponse(int responseCode, long duration, String origin) {
        if (responseCode >= 200 && responseCode < 300) {
            handleSuccess(responseCode, duration, origin);
        } else {
            handleFailure(responseCode, origin);
        }
    }

    /**
     * Passes the HTTP status itself to isInfoMode.fail as the failure code.
     */
    private void handleFailure(int responseCode, String origin) {
        Logger2.debug(TAG, "uploadPart  responseCode error:" + responseCode + ",part:" + part.getPartNumber());
        EventReporter.write(-1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|host", addTranslateView, responseCode, getStorageType(), origin);
        isInfoMode.fail(this, responseCode);
    }

    /**
     * Statistics go to a pool thread, while the result is built and delivered on the calling
     * thread.
     */
    private void handleSuccess(final int responseCode, final long duration, final String origin) {
        ThreadPools.getDefault().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String regionCode = NaviConfigProvider.wrapName(origin);
                EventReporter.write(-1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|size|duration|host|ip", addTranslateView, responseCode, getStorageType(), fileSize, duration, origin, regionCode);
            }
        });
        UploadResult result = new UploadResult();
        // The ETag is taken as quoted, and substring drops its first and last characters, so the
        // header value "abc", quotes included, becomes abc.
        String etag = dispatchReceiptEvent.getHeaderField("ETag");
        result.setUrl(etag.substring(1, etag.length() - 1));
        // UploadResult's fields carry part data here: url holds the ETag, status holds the part
        // number and fileName holds the upload id.
        result.setStatus(part.getPartNumber());
        result.setFileName(part.getUploadId());
        Logger2.verbose(UploadPartTask2.TAG, "uploadPart  finish,part:" + part.getPartNumber());
        listener.onPartFinished(result);
    }

    public int getProgress() {
        return progress;
    }

    public UploadPart getPart() {
        return part;
    }

}
