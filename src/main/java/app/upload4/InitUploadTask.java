/*
 * Opens a multipart upload. Once the listener approves authorization, it POSTs an empty request,
 * parses the XML reply into a string and passes that string to onUploadId. Status codes outside
 * 2xx go to onError with the HTTP code. Exceptions go to onError with 30002 and are logged and
 * reported to analytics. Both the statistics and the request events are tagged with mediaId and
 * the fixed provider string.
 */
package app.upload4;

import android.net.Uri;
import android.os.SystemClock;

import app.analytics.EventReporter;
import app.config.NaviConfigProvider;
import app.log.DebugLog;
import app.security.HttpConnections;
import app.security.ThreadPools;
import app.util.Logger2;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class InitUploadTask extends UploadTask {
    public static final String TAG = UploadTask.class.getSimpleName();
    public UploadListener callback;

    public InitUploadTask(UploadConfig config, UploadListener callback) {
        super(config, callback);
        this.callback = callback;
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
        BufferedInputStream bis = null;

        Logger2.verbose("upload", "initRequest auth start");
        // A refused authorization fails fast with 30002, before any connection is opened.
        if (!this.callback.checkAuth(this)) {
            callback.onError(this, 30002);
            return;
        }
        Logger2.verbose("upload", "initRequest auth finish");
        try {
            // Any method other than POST skips the request and fires no callback.
            if (method.equals("POST")) {
                EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_T.getTag(), "id|type", mediaId, this.getProvider());
                // The duration covers connect through the response status.
                long start = SystemClock.elapsedRealtime();
                connection = HttpConnections.open(url);
                connection.setUseCaches(false);
                // Output is enabled, but nothing is written to the output stream before
                // getResponseCode sends the request.
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestMethod(method);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                applyHeaders(connection);
                connection.connect();
                int code = connection.getResponseCode();
                DebugLog.print("upload", "upload init finish,responseCode:" + code);

                EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_R.getTag(), "id|type|code", mediaId, getProvider(), code);
                long usedtime= SystemClock.elapsedRealtime() - start;
                String host= Uri.parse(url).getHost();
                // Non-2xx statuses are reported with the host and passed to onError as the error
                // code.
                if (code < 200 || code >= 300) {
                    Logger2.debug("upload", "initRequest responseCode error:" + code);
                    EventReporter.report( -1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|host", mediaId, code , getProvider(), host);
                    callback.onError(this, code);
                } else {
                    final int responseCode=code;
                    // The success statistic, including the host-to-IP lookup, runs on the shared
                    // executor so it does not delay onUploadId.
                    ThreadPools.getInstance().getExecutor().execute( new Runnable() {

                        @Override
                        public void run() {
                            String ip= NaviConfigProvider.wrapName(host);
                            EventReporter.report( -1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|size|duration|host|ip", mediaId, responseCode , getProvider(), size, usedtime, host, ip);

                        }
                    });
                    Logger2.verbose("upload", "initRequest request finish");
                    // Only a 2xx answer has a readable body, so the stream is opened here.
                    bis = new BufferedInputStream(connection.getInputStream());
                    // The reply is parsed before the callback, so an unreadable reply lands in the
                    // catch block and onUploadId never fires.
                    callback.onUploadId(parseInitResponse(bis));
                }
            }
        } catch (Exception e) {
            callback.onError(this, 30002);
            EventReporter.report(2, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "stacks", EventReporter.stackTraceOf(e));
            Logger2.error("upload", "initRequest error", e);
        } finally {
            // This task holds only a response stream and the connection, since no request body
            // stream is ever opened.
            closeInput(bis);
            disconnect(connection);
        }
    }

    /**
     * Disables external XML entities where the parser supports it and returns whatever
     * InitXmlHandler collected.
     */
    private String parseInitResponse(InputStream responseStream) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        try {
            parser.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
            // not every parser supports these features
        }
        InitXmlHandler handler = new InitXmlHandler();
        parser.parse(responseStream, handler);
        return handler.getResult();
    }
}
