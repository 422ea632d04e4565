/*
 * Finishes a sliced upload by POSTing an XML list of the uploaded parts and passing the URL parsed
 * from the reply to the callback. The constructor takes the part results and picks the upload id
 * from the first one. sendRequest authenticates through the callback, opens the connection, writes
 * the XML body with setXml, and on a 2xx reply parses the URL with getUrl and calls onComplete.
 * Other replies and exceptions end in onError, and statistics go to FwLog on both paths.
 * Connection settings such as method, serverIp, signature, policy and date are inherited fields
 * that must be filled in before sendRequest runs.
 */
package io.rong.imlib.filetransfer;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Xml;

import io.rong.common.RLog;
import io.rong.common.fwlog.FwLog;
import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.filetransfer.upload.StcSliceUploadResult;
import io.rong.imlib.navigation.NavigationCacheHelper;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xmlpull.v1.XmlSerializer;

public class AliSliceCompleteRequest extends Request {
  /**
   * Logs under the parent class's simple name, so entries read as Request rather than this class.
   */
  private final static String TAG = Request.class.getSimpleName();
  private final static String Boundary = "526f6e67436c6f756498";
  private String uploadId;

  private List<StcSliceUploadResult> mList;

  public AliSliceCompleteRequest(
      Configuration configuration,
      SliceRequestCallBack sliceRequestCallBack,
      List<StcSliceUploadResult> list) {
    super(configuration, sliceRequestCallBack);
    this.mList = list;
    // A null or empty list leaves uploadId null, and the log entries then carry that null.
    if (mList != null && !mList.isEmpty()) {
      uploadId = mList.get(0).getUploadId();
    }
  }

  private String getUrl(InputStream inputStream) throws Exception {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    SAXParser parser = factory.newSAXParser();
    SliceEndUploadResultParser handler = new SliceEndUploadResultParser();
    parser.parse(inputStream, handler);
    return handler.getUrl();
  }

  /**
   * Emits a CompleteMultipartUpload document in the S3 namespace with one Part per result, holding
   * its ETag and part number in list order. The flush makes sure buffered bytes reach the
   * connection before the response is read.
   */
  private void setXml(List<StcSliceUploadResult> list, OutputStream os) throws Exception {
    XmlSerializer xs = Xml.newSerializer();

    xs.setOutput(os, "utf-8");

    xs.startDocument("utf-8", true);

    xs.startTag(null, "CompleteMultipartUpload");
    xs.attribute(null, "xmlns", "http://s3.amazonaws.com/doc/2006-03-01/");

    for (StcSliceUploadResult result : list) {
      xs.startTag(null, "Part");
      xs.startTag(null, "ETag");
      xs.text(result.getETag());
      xs.endTag(null, "ETag");
      xs.startTag(null, "PartNumber");
      xs.text(String.valueOf(result.getPartNumber()));
      xs.endTag(null, "PartNumber");
      xs.endTag(null, "Part");
    }
    xs.endTag(null, "CompleteMultipartUpload");
    xs.endDocument();
    os.flush();
  }

  @Override
  public void headers(HttpURLConnection conn) {
    conn.setRequestProperty("Authorization", signature);
    // The Content-Type header here comes from the policy field, not from getContentType.
    conn.setRequestProperty("Content-Type", policy);
    conn.setRequestProperty("Date", date);
  }

  @Override
  public FtConst.MimeType getMimeType() {
    return mimeType;
  }

  @Override
  public String getContentType() {
    return "application/xml";
  }

  @Override
  public String getFormData() {
    return "";
  }

  @Override
  public boolean enableEndBoundary() {
    return false;
  }

  @Override
  public String getBoundary() {
    return Boundary;
  }

  @Override
  public String getUploadPlatformTag() {
    return "SS3";
  }

  @Override
  public String getUploadedUrl(String key) {
    return null;
  }

  @Override
  public void sendRequest() {
    RLog.d(TAG, "completeRequest auth start");
    // A failed auth reports 30002 and returns before any connection or stream exists, so the
    // finally block is not reached.
    if (!requestCallBack.doAuth(this)) {
      requestCallBack.onError(this, 30002);
      return;
    }
    RLog.d(TAG, "completeRequest auth finish");
    BufferedInputStream bis = null;
    DataOutputStream out = null;
    try {
      // Any method other than POST sends nothing and invokes no callback.
      if (method.equals("POST")) {
        FwLog.write(
            3,
            1,
            FwLog.LogTag.L_MEDIA_UPLOAD_T.getTag(),
            "id|type",
            uploadId,
            getUploadPlatformTag());

        long startTime = SystemClock.elapsedRealtime();

        conn = NetUtils.createURLConnection(serverIp);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod(method);
        conn.setConnectTimeout(60000);
        headers(conn);
        conn.connect();

        out = new DataOutputStream(conn.getOutputStream());
        // The body must be written before getResponseCode, which completes the request; after that
        // call the output stream can't be used.
        setXml(mList, out);
        int responseCode = conn.getResponseCode();

        io.rong.common.rlog.RLog.d(TAG, "upload  end finish,responseCode:" + responseCode);
        long arrivalTime = SystemClock.elapsedRealtime();
        // Elapsed time spans connect, body write and the wait for the status line; for example,
        // start 5000 ms and arrival 5320 ms give 320 ms.
        long delayTime = arrivalTime - startTime;
        final String host = Uri.parse(serverIp).getHost();

        if (responseCode >= 200 && responseCode < 300) {
          bis = new BufferedInputStream(conn.getInputStream());
          FwLog.write(
              3,
              1,
              FwLog.LogTag.L_MEDIA_UPLOAD_R.getTag(),
              "id|type|code",
              uploadId,
              getUploadPlatformTag(),
              responseCode);

          final int finalResponseCode = responseCode;
          // The IP lookup and statistics log run on the priority executor, so onComplete below is
          // not held up by them.
          ExecutorFactory.getInstance()
              .PriorityExecutor()
              .execute(
                  new Runnable() {
                    @Override
                    public void run() {
                      String ip = NavigationCacheHelper.queryRequestIP(host);
                      FwLog.write(
                          -1,
                          1,
                          FwLog.LogTag.L_MEDIA_STATISTICS_S.getTag(),
                          "id|code|type|size|duration|host|ip",
                          uploadId,
                          finalResponseCode,
                          getUploadPlatformTag(),
                          fileLength,
                          delayTime,
                          host,
                          ip);
                    }
                  });

          RLog.d(TAG, "completeRequest request finish");
          // Parsing happens on this thread while the stream is still open; a parse exception falls
          // to the catch and is reported as 30002.
          requestCallBack.onComplete(getUrl(bis));

        } else {
          bis = new BufferedInputStream(conn.getErrorStream());
          StringBuilder builder = new StringBuilder();
          int data = -1;
          while ((data = bis.read()) != -1) {
            builder.append((char) data);
          }
          RLog.e(TAG, "completeRequest responseCode error:" + responseCode);
          FwLog.write(
              -1,
              1,
              FwLog.LogTag.L_MEDIA_STATISTICS_S.getTag(),
              "id|code|type|host",
              uploadId,
              responseCode,
              getUploadPlatformTag(),
              host);
          // Non-2xx status codes are passed to onError unchanged; for example, a 403 reply reports
          // 403.
          requestCallBack.onError(this, responseCode);
        }
      }
    } catch (Exception e) {
      // Connection, write and parse failures all report 30002, and the stack trace is logged.
      requestCallBack.onError(this, 30002);
      FwLog.write(
          2,
          1,
          FwLog.LogTag.L_MEDIA_S.getTag(),
          "stacks",
          FwLog.stackToString(e));
    } finally {
      // Runs on every path past auth, closing whichever streams were opened and dropping the
      // connection.
      closeInputStream(bis);
      closeOutputStream(out);
      disconnect(conn);
    }
  }

  public String getUploadId() {
    return uploadId;
  }
}
