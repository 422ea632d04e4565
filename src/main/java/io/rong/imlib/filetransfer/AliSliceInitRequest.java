/*
 * Starts a sliced upload by POSTing an authenticated request with no body and handing the upload
 * id parsed from the XML reply to onSliceInitComplete. sendRequest first authenticates through the
 * callback, then connects using the inherited serverIp, method and signed headers, and reads the
 * status. A 2xx reply is parsed by getUploadId and logged with timing statistics. Other statuses
 * end in onError with that status, and exceptions end in onError with 30002.
 */
package io.rong.imlib.filetransfer;

import android.net.Uri;
import android.os.SystemClock;

import io.rong.common.RLog;
import io.rong.common.fwlog.FwLog;
import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.navigation.NavigationCacheHelper;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class AliSliceInitRequest extends Request {
  private final static String TAG = Request.class.getSimpleName();
  private final static String Boundary = "526f6e67436c6f756498";
  /**
   * Kept typed as SliceRequestCallBack so onSliceInitComplete can be called on it.
   */
  private SliceRequestCallBack mSliceRequestCallBack;

  public AliSliceInitRequest(
      Configuration configuration, SliceRequestCallBack sliceRequestCallBack) {
    super(configuration, sliceRequestCallBack);
    mSliceRequestCallBack = sliceRequestCallBack;
  }

  /**
   * Runs a SAX parse of the reply with SliceInitUploadResultParser and returns the upload id it
   * collected.
   */
  private String getUploadId(InputStream inputStream) throws Exception {
    SAXParserFactory factory = SAXParserFactory.newInstance();
    SAXParser parser = factory.newSAXParser();
    SliceInitUploadResultParser handler = new SliceInitUploadResultParser();
    parser.parse(inputStream, handler);
    return handler.getUploadId();
  }

  @Override
  public void headers(HttpURLConnection conn) {
    conn.setRequestProperty("Authorization", signature);
    conn.setRequestProperty("Content-Type", policy);
    conn.setRequestProperty("Date", date);
  }

  @Override
  public FtConst.MimeType getMimeType() {
    return mimeType;
  }

  @Override
  public String getContentType() {
    // No content type is supplied, in line with a request that writes no body.
    return null;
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
    RLog.d(TAG, "initRequest auth start");
    // Auth failure reports 30002 and returns before the try, so nothing needs closing.
    if (!requestCallBack.doAuth(this)) {
      requestCallBack.onError(this, 30002);
      return;
    }
    RLog.d(TAG, "initRequest auth finish");
    BufferedInputStream bis = null;
    try {
      if (method.equals("POST")) {
        // uploadId here is the inherited field, which this class never sets, so the log carries
        // whatever value it already held.
        FwLog.write(
            3,
            1,
            FwLog.LogTag.L_MEDIA_UPLOAD_T.getTag(),
            "id|type",
            uploadId,
            getUploadPlatformTag());

        long startTime = SystemClock.elapsedRealtime();
        conn = NetUtils.createURLConnection(serverIp);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setRequestMethod(method);
        conn.setConnectTimeout(60000);
        headers(conn);
        // No body is written; connect is followed straight by getResponseCode, which sends the
        // request.
        conn.connect();

        int responseCode = conn.getResponseCode();
        io.rong.common.rlog.RLog.d(TAG, "upload init finish,responseCode:" + responseCode);
        long arrivalTime = SystemClock.elapsedRealtime();
        // Duration covers connect and the wait for the status; for example, 2000 ms to 2180 ms
        // logs 180.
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
          // Statistics and the IP lookup run on the priority executor, so the upload id callback
          // is not delayed by them.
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

          RLog.d(TAG, "initRequest request finish");
          // Parsing happens before the finally block closes bis; a parse failure lands in the
          // catch and is reported as 30002.
          mSliceRequestCallBack.onSliceInitComplete(getUploadId(bis));
        } else {
          RLog.e(TAG, "initRequest responseCode error:" + responseCode);
          bis = new BufferedInputStream(conn.getErrorStream());
          StringBuilder builder = new StringBuilder();
          int data = -1;
          while ((data = bis.read()) != -1) {
            builder.append((char) data);
          }
          FwLog.write(
              -1,
              1,
              FwLog.LogTag.L_MEDIA_STATISTICS_S.getTag(),
              "id|code|type|host",
              uploadId,
              responseCode,
              getUploadPlatformTag(),
              host);
          // The error status goes through the inherited requestCallBack, while the exception path
          // below uses mSliceRequestCallBack.
          requestCallBack.onError(this, responseCode);
        }
      }
    } catch (Exception e) {
      mSliceRequestCallBack.onError(this, 30002);
      FwLog.write(
          2,
          1,
          FwLog.LogTag.L_MEDIA_S.getTag(),
          "stacks",
          FwLog.stackToString(e));
      // Unlike the status error path, exceptions are also logged with their stack through RLog.
      RLog.e(TAG, "initRequest error", e);
    } finally {
      // Closes the reply stream and disconnects on every path after auth.
      closeInputStream(bis);
      disconnect(conn);
    }
  }
}
