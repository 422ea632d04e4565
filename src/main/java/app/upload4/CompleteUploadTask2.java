/*
 * Sends the final request of a multipart upload. Once the listener approves authorization, it
 * POSTs an XML body listing each uploaded part's ETag and part number, parses the XML reply and
 * hands the parsed string to onComplete. The parts are the UploadResult objects that
 * PartUploadTask builds: url holds the unquoted ETag, status holds the part number and fileName
 * holds the upload ID. Each outcome is reported to EventReporter. Failures inside the request end
 * in onError with either the HTTP status or 30002.
 */
package app.upload4;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Xml;

import app.analytics.EventReporter;
import app.config.NaviConfigProvider;
import app.log.DebugLog;
import app.security.HttpConnections;
import app.security.ThreadPools;
import app.util.Logger2;
import upload2.UploadResult;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xmlpull.v1.XmlSerializer;

public class CompleteUploadTask2 extends UploadTask {
    /**
     * Holds UploadTask's simple name rather than this class's name, the same value InitUploadTask
     * and PartUploadTask use.
     */
    public static final String TAG = UploadTask.class.getSimpleName();

    public UploadListener callback;
    public List<UploadResult> parts;
    public String uploadId;

    /**
     * The upload ID comes from the first result's fileName. With a null or empty list, uploadId
     * stays null, and null is what the analytics events then carry.
     */
    public CompleteUploadTask2(UploadConfig config, UploadListener callback, List<UploadResult> results) {
        super(config, callback);
        this.callback = callback;
        this.parts = results;
        if (results != null && results.size() > 0) {
            uploadId = results.get(0).getFileName();
        }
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
        return "application/xml";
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
        BufferedInputStream bis = null;

        Logger2.verbose("upload", "completeRequest auth start");
        // Authorization is checked before any connection exists, so a refusal ends the task with
        // 30002 and sends nothing over the network.
        if (!this.callback.checkAuth(this)) {
            this.callback.onError(this, 30002);
            return;
        }
        Logger2.verbose("upload", "completeRequest auth finish");
        try {
            // Only POST sends a request. For any other method the try block does nothing and no
            // callback fires.
            if (method.equals("POST")) {
                EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_T.getTag(), "id|type", uploadId, this.getProvider());
                // The duration statistic measures from here through connect, body upload and the
                // response status.
                long start = SystemClock.elapsedRealtime();
                connection = HttpConnections.open(url);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestMethod(method);
                // Both timeouts are 10 seconds.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                applyHeaders(connection);
                // This is set after applyHeaders, so the XML content type is always on the
                // request.
                connection.setRequestProperty("Content-Type", getContentType());
                connection.connect();
                // The body must be written after connect and before getResponseCode, which
                // finishes sending the request and waits for the status.
                dos = new DataOutputStream(connection.getOutputStream());
                writeCompleteBody(parts, dos);
                int code = connection.getResponseCode();
                DebugLog.print("upload", "upload  end finish,responseCode:" + code);
                EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_UPLOAD_R.getTag(), "id|type|code", uploadId, getProvider(), code);
                long usedtime= SystemClock.elapsedRealtime() - start;
                String host= Uri.parse(url).getHost();



                // Any status outside 200–299 is passed to onError as the error code itself, so
                // callers see codes such as 403 rather than 30002.
                if (code < 200 || code >= 300) {
                    Logger2.debug("upload", "completeRequest responseCode error:" + code);
                    EventReporter.report( -1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|host", uploadId, code , getProvider(), host);
                    callback.onError(this, code);
                } else {
                    // The success statistic, including the host-to-IP lookup in wrapName, runs on
                    // the shared executor so it does not delay onComplete. host and usedtime are
                    // captured as effectively final locals.
                    Executor executor=ThreadPools.getInstance().getExecutor();
                    final int responseCode=code;
                    executor.execute( new Runnable() {

                        @Override
                        public void run() {
                            String ip= NaviConfigProvider.wrapName(host);
                            EventReporter.report( -1, 1, EventReporter.AnalyticsEvent.L_MEDIA_STATISTICS_S.getTag(), "id|code|type|size|duration|host|ip", uploadId, responseCode , getProvider(), CompleteUploadTask2.this.size, usedtime, host, ip);
                        }
                    });
                    Logger2.verbose("upload", "completeRequest request finish");
                    // Only a 2xx answer has a readable body, so the stream is opened here.
                    bis = new BufferedInputStream(connection.getInputStream());
                    // The reply is parsed before onComplete is called. A malformed reply therefore
                    // throws into the catch block and yields onError 30002 instead of a result.
                    callback.onComplete(this.parseCompleteResponse(bis));
                }
            }
        } catch (Exception e) {
            callback.onError(this, 30002);
            EventReporter.report(2, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "stacks", EventReporter.stackTraceOf(e));
        } finally {
            // This runs on every path through the try block and releases both streams and the
            // connection.
            closeInput(bis);
            closeOutput(dos);
            disconnect(connection);
        }
    }

    public String getUploadId() {
        return uploadId;
    }

    /**
     * External general and parameter entities are turned off before parsing. A parser that rejects
     * either feature still parses with its defaults. CompleteXmlHandler decides which value
     * becomes the returned string.
     */
    private String parseCompleteResponse(InputStream responseStream) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        try {
            parser.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
            // not every parser supports these features
        }
        CompleteXmlHandler handler = new CompleteXmlHandler();
        parser.parse(responseStream, handler);
        return handler.getResult();
    }

    /**
     * Serializes the parts in list order as UTF-8 XML, with one Part element per result. For two
     * results with part numbers 1 and 2, the root holds two Part children in that order. A null
     * list throws, which execute turns into onError 30002. The final flush pushes the buffered XML
     * into the connection before the status is read.
     */
    private void writeCompleteBody(List<UploadResult> results, OutputStream stream) throws Exception {
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(stream, "utf-8");
        xml.startDocument("utf-8", true);
        xml.startTag(null, "CompleteMultipartUpload");
        xml.attribute(null, "", "http://s3.amazonaws.com/doc/2006-03-01/");

        Iterator<UploadResult> iterator = results.iterator();
        while (iterator.hasNext()) {
            UploadResult value = iterator.next();
            xml.startTag(null, "Part");
            xml.startTag(null, "ETag");
            xml.text(value.getUrl());
            xml.endTag(null, "ETag");
            xml.startTag(null, "PartNumber");
            // The part number is written as decimal text, so status 3 becomes the text 3.
            xml.text(String.valueOf(value.getStatus()));
            xml.endTag(null, "PartNumber");
            xml.endTag(null, "Part");
        }
        xml.endTag(null, "CompleteMultipartUpload");
        xml.endDocument();
        stream.flush();
    }
}
