/*
 * Opens a multipart upload by sending an authenticated POST to url, reading the upload id out of
 * the XML reply and handing it to listener.onUploadId. execute gates on isInfoMode.isCancelled and
 * writes analytics events before and after the request. Success statistics are sent from a pool
 * thread. Non-2xx replies go to isInfoMode.fail with the status code, while exceptions go to
 * listener.onError with 30002. The response stream and the connection are closed in the finally
 * block.
 */
package app.upload4;

import android.net.Uri;
import android.os.SystemClock;

import app.config.NaviConfigProvider;
import log.Logger;
import app.security.HttpConnections;
import app.security.ThreadPools;
import stat.EventReporter;
import util.Logger2;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class MediaUploadInitTask extends UploadTask {

    /**
     * Uses UploadTask's simple name, so this task logs under the same tag as UploadTask and
     * UploadPartTask2.
     */
    public static final String TAG = UploadTask.class.getSimpleName();
    public UploadListener listener;

    public MediaUploadInitTask(UploadConfig config, UploadListener listener) {
        super(config, listener);
        this.listener = listener;
    }


    /**
     * Parses the whole stream with SAX and returns the upload id that InitXmlHandler collected,
     * and parse errors propagate to the catch block in execute.
     */
    private String parseXmlResponse(InputStream inputStream) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = factory.newSAXParser();
        InitXmlHandler initXmlHandler = new InitXmlHandler();
        saxParser.parse(inputStream, initXmlHandler);
        return initXmlHandler.getUploadId();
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

    /**
     * Sets the AWS-style signature headers from the inherited authorization, contentSha256 and
     * amzDate fields.
     */
    @Override
    public void addAuthHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestProperty("x-amz-content-sha256", contentSha256);
        connection.setRequestProperty("x-amz-date", amzDate);
    }


    @Override
    public void execute() {
        BufferedInputStream responseStream = null;
        Logger2.verbose(TAG, "initRequest auth start");
        // The request goes ahead only when isInfoMode.isCancelled(this) returns true, and any
        // other result fails the task with 30002 without opening a connection.
        if (isInfoMode.isCancelled(this)) {
            Logger2.verbose(TAG, "initRequest auth finish");

            try {
                // Only POST triggers a request, and with any other method nothing is sent and only
                // the finally block runs.
                if (requestMethod.equals("POST")) {
                    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_T.getTag(), "id|type", addTranslateView, getStorageType());
                    long startTime = SystemClock.elapsedRealtime();
                    dispatchReceiptEvent = HttpConnections.open(url);
                    dispatchReceiptEvent.setUseCaches(false);
                    dispatchReceiptEvent.setDoOutput(true);
                    dispatchReceiptEvent.setDoInput(true);
                    dispatchReceiptEvent.setRequestMethod(requestMethod);

                    // Only the connect timeout is set here, at 10 seconds.
                    dispatchReceiptEvent.setConnectTimeout(10000);
                    addAuthHeaders(dispatchReceiptEvent);
                    dispatchReceiptEvent.connect();
                    int responseCode = dispatchReceiptEvent.getResponseCode();
                    Logger.d(TAG, "upload init finish,responseCode:" + responseCode);
                    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_R.getTag(), "id|type|code", addTranslateView, getStorageType(), responseCode);
                    // Duration spans from before opening the connection to after the status code
                    // arrives, so it includes both connect time and server time.
                    long duration = SystemClock.elapsedRealtime() - startTime;
                    String origin = Uri.parse(url).getHost();

                    if (responseCode >= 200 && responseCode < 300) {
                        // Error responses have no readable input stream, so it is only opened on success
                        responseStream = new BufferedInputStream(dispatchReceiptEvent.getInputStream());
                        // Statistics are written on a pool thread so the
                        // NaviConfigProvider.wrapName call does not delay parsing the reply.
                        ThreadPools.getDefault().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                String regionCode = NaviConfigProvider.wrapName(origin);
                                EventReporter.write(-1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|size|duration|host|ip", addTranslateView, responseCode, getStorageType(), fileSize, duration, origin, regionCode);
                            }
                        });

                        Logger2.verbose(TAG, "initRequest request finish");
                        String uploadId = parseXmlResponse(responseStream);
                        listener.onUploadId(uploadId);
                    } else {
                        // Status codes outside 200 to 299 are passed on as the failure code
                        // itself.
                        Logger2.debug(TAG, "initRequest responseCode error:" + responseCode);
                        EventReporter.write(-1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|host", addTranslateView, responseCode, getStorageType(), origin);
                        isInfoMode.fail(this, responseCode);
                    }
                }
            } catch (Exception e) {
                // Any exception, including a parse failure after a 2xx reply, reports 30002 to the
                // listener rather than going through isInfoMode.
                listener.onError(this, 30002);
                EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "stacks", EventReporter.getStackString(e));
                Logger2.error(TAG, "initRequest error", e);
            } finally {
                // Runs after success, failure or exception, releasing the stream and the
                // connection.
                closeInput(responseStream);
                disconnect(dispatchReceiptEvent);
            }
        } else {
            isInfoMode.fail(this, 30002);
        }
    }

}
