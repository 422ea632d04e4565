/*
 * Uploads a local file named by a web page's JSON request to that request's URL through OkHttp,
 * and reports begin, progress, success and failure back to the page through
 * ShimoFileTransferScriptTask and the script callback. uploadFile parses the JSON, picks the file,
 * builds either a multipart form or a raw streaming body, and enqueues the call. The Call is kept
 * in ShimoMonitor's uploading-file map under the transfer id, so pauseUploadFile can cancel it and
 * resetUploadFile can rerun a cancelled one. Each public method hands its work to the shared
 * executor and returns before any network work starts.
 */
package com.qualatec.ultradrive.util;

import com.qualatec.baselib.net.OKHttpClientManager;
import com.qualatec.ultradrive.MainPageWebViewScriptCallback;
import com.qualatec.ultradrive.ShimoMonitor;
import com.qualatec.ultradrive.bean.ShimoFileTransferParamsData;
import com.qualatec.ultradrive.bean.ShimoJsCallbackUploadFile;
import com.qualatec.ultradrive.manager.ShimoFileTransferScriptTask;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.util5.AppContext;

import concurrent.ExecutorProvider;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ShimoUploadUtil {
  /**
   * Upper bound per read in writeTo, so progress fires at most every 8192 bytes; a 20000-byte file
   * read in full chunks reports 8192, 16384, then 20000.
   */
  private static final long BUF_LEN = 1024 * 8;
  /**
   * Header name for the cookie string that uploadFile takes from ShimoMonitor's cookie manager for
   * the upload URL.
   */
  private static final String COOKIE = "cookie";
  private static final String TAG = "shimo_file_debug_tag";

  public interface ProgressListener {
    void onProgress(long progress, long total);
  }

  /**
   * A single client per instance, used by every upload; the write timeout limits each write of the
   * streamed body.
   */
  private final OkHttpClient okHttpClient = OKHttpClientManager.newOkHttpClient(
      AppContext.getInstance().getApplication(),
      new OKHttpClientManager.InitCallback() {
        @Override
        public void onInitBuilder(OkHttpClient.Builder builder) {
          // configure the client's time limits
          builder.connectTimeout(10, TimeUnit.SECONDS);
          builder.readTimeout(30, TimeUnit.SECONDS);
          builder.writeTimeout(30, TimeUnit.SECONDS);
        }
      });
  /**
   * Instance handed out by get(), created on its first call.
   */
  private static ShimoUploadUtil downloadUtil;

  private ShimoUploadUtil() {}

  /**
   * Streams the file straight from disk instead of loading it into memory. contentLength comes
   * from file.length(), so the declared length matches what writeTo copies. The listener gets the
   * bytes sent so far and that total. Every call to writeTo rereads the file from the start, and
   * that includes the clone run by resetUploadFile.
   */
  private RequestBody createProgressBody(MediaType contentType, File file,
      ProgressListener progressListener) {
    return new RequestBody() {
      @Override
      public MediaType contentType() {
        return contentType;
      }

      @Override
      public long contentLength() {
        return file.length();
      }

      @Override
      public void writeTo(BufferedSink bufferedSink) throws IOException {
        try {
          final long total = contentLength();
          long progress = 0;
          try (Buffer cacheBuf = new Buffer();
               Source source = Okio.source(file)) {
            long readLen;

            while ((readLen = source.read(cacheBuf, BUF_LEN)) != -1) {
              bufferedSink.write(cacheBuf, readLen);
              progress += readLen;
              if (progressListener != null) {
                progressListener.onProgress(progress, total);
              }
            }

            // Pushes the last buffered bytes to the connection before writeTo returns.
            bufferedSink.flush();
          }
        } catch (Exception e) {
          // a failed read ends the body early; the error is passed on to the call
          throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
      }
    };
  }

  public static ShimoUploadUtil get() {
    if (downloadUtil == null) {
      downloadUtil = new ShimoUploadUtil();
    }
    return downloadUtil;
  }

  /**
   * request.data.path takes priority. Otherwise the method scans dataArrays and keeps the last
   * entry whose dataValue has a path. It returns null when neither gives a path, and uploadFile
   * then stops without telling the page.
   */
  private File getUploadFileFromJs(ShimoJsCallbackUploadFile jsCallbackUploadFile) {
    File uploadFile = null;
    if (jsCallbackUploadFile.request.data.path != null) {
      uploadFile = new File(jsCallbackUploadFile.request.data.path);
    } else {
      List<ShimoJsCallbackUploadFile.DataFromArray> dataArrays = jsCallbackUploadFile.request.dataArrays;
      if (dataArrays != null) {
        for (ShimoJsCallbackUploadFile.DataFromArray dataFromArray : dataArrays) {
          if (dataFromArray.dataValue != null && dataFromArray.dataValue.path != null) {
            uploadFile = new File(dataFromArray.dataValue.path);
          }
        }
      }
    }
    return uploadFile;
  }

  /**
   * The entry named "file" becomes a part that carries the streamed file under the file's own
   * name. Every other entry becomes a plain text field, in array order. Both branches pass total
   * before progress to onUploadUpdate, the reverse of the listener's order.
   */
  private RequestBody makeRequestBody(ShimoJsCallbackUploadFile jsCallbackUploadFile,
      File uploadFile, ShimoFileTransferParamsData uuid, MainPageWebViewScriptCallback scriptCallback) {
    RequestBody requestBody;
    if (useFromData(jsCallbackUploadFile)) {
      MultipartBody.Builder multipartBuilder =
          new MultipartBody.Builder().setType(MultipartBody.FORM);
      for (ShimoJsCallbackUploadFile.DataFromArray mDataFromArray :
          jsCallbackUploadFile.request.dataArrays) {
        if (mDataFromArray.name.equals("file")) {
          multipartBuilder.addFormDataPart(
              "file",
              uploadFile.getName(),
              createProgressBody(
                  MediaType.get("application/octet-stream"),
                  uploadFile,
                  (progress, total) -> {
                    ShimoFileTransferScriptTask.INSTANCE.onUploadUpdate(
                        uuid, total, progress, scriptCallback);
                  }));
        } else {
          multipartBuilder.addFormDataPart(mDataFromArray.name, mDataFromArray.value);
        }
      }
      requestBody = multipartBuilder.build();
    } else {
      // With no form entries, the whole POST body is the raw file bytes.
      requestBody =
          createProgressBody(
              MediaType.get("application/octet-stream"),
              uploadFile,
              (progress, total) -> {
                ShimoFileTransferScriptTask.INSTANCE.onUploadUpdate(
                    uuid, total, progress, scriptCallback);
              });
    }
    return requestBody;
  }

  /**
   * True when dataArrays has at least one entry, which selects the multipart form.
   */
  private boolean useFromData(ShimoJsCallbackUploadFile jsCallbackUploadFile) {
    return !jsCallbackUploadFile.request.dataArrays.isEmpty();
  }

  /**
   * Cancels the Call stored for this id. An id with no entry, such as one whose upload has already
   * ended and been removed, does nothing. Cancelling a running enqueued call makes OkHttp report a
   * failure to its callback.
   */
  public synchronized void pauseUploadFile(String uuid) {
    ExecutorProvider.getInstance()
        .getExecutor()
        .execute(
            () -> {
              Call call = ShimoMonitor.INSTANCE.getUploadingFileMap().get(uuid);
              if (null != call) {
                call.cancel();
              }
            });
  }

  public synchronized void resetUploadFile(String uuid) {
    ExecutorProvider.getInstance()
        .getExecutor()
        .execute(
            () -> {
              try {
                Call call = ShimoMonitor.INSTANCE.getUploadingFileMap().get(uuid);
                // Only a cancelled call is rerun, because a cancelled Call can't be executed again
                // and needs clone() for a fresh one with the same request.
                if (null == call || !call.isCanceled()) {
                  return;
                }
                // Runs synchronously on this executor thread and closes the response without
                // reading it. The clone is not put in the map and has no Callback from uploadFile,
                // although the shared body still reports progress.
                FirebasePerfOkHttpClient.execute(call.clone()).close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            });
  }

  public synchronized void uploadFile(
      String jsonUploadFilesJson, final MainPageWebViewScriptCallback scriptCallback) {
    ExecutorProvider.getInstance()
        .getExecutor()
        .execute(
            () -> {
              ShimoJsCallbackUploadFile jsCallbackUploadFile =
                  JsJsonToBean.INSTANCE.getJsCallbackUploadFilesBean(jsonUploadFilesJson);
              File uploadFile = getUploadFileFromJs(jsCallbackUploadFile);
              // A missing file or cookie manager ends the upload before onUploadBegin, so the page
              // gets no callback at all.
              if (uploadFile == null) {
                return;
              }
              if (ShimoMonitor.INSTANCE.getCookieManager() == null) {
                return;
              }
              String cookie = ShimoMonitor.INSTANCE.getCookieManager().getCookie(jsCallbackUploadFile.request.url);
              // Its id keys the uploading-file map and names this transfer in every script
              // callback. onUploadBegin runs before the body is built, so the page learns of the
              // transfer before any progress arrives.
              ShimoFileTransferParamsData uuid = new ShimoFileTransferParamsData();
              ShimoFileTransferScriptTask.INSTANCE.onUploadBegin(
                  uuid,
                  jsCallbackUploadFile,
                  scriptCallback);
              try {
                RequestBody requestBody =
                    makeRequestBody(jsCallbackUploadFile, uploadFile, uuid, scriptCallback);
                // A null cookie is sent as an empty header.
                okhttp3.Request request =
                    new Request.Builder()
                        .url(jsCallbackUploadFile.request.url)
                        .post(requestBody)
                        .addHeader(COOKIE, cookie == null ? "" : cookie)
                        .addHeader("Content-Type", jsCallbackUploadFile.request.headers.contentType)
                        .addHeader("x-file-parent-guid", jsCallbackUploadFile.request.headers.fileParentGuid)
                        .addHeader("x-file-size", jsCallbackUploadFile.request.headers.fileSize)
                        .addHeader("x-file-type", jsCallbackUploadFile.request.headers.fileType)
                        .build();
                okhttp3.Call call = okHttpClient.newCall(request);
                // Stored before enqueue, so pause can find the call as soon as the request starts.
                ShimoMonitor.INSTANCE.getUploadingFileMap().put(uuid.getId(), call);
                FirebasePerfOkHttpClient.enqueue(
                    call,
                    new Callback() {
                      @Override
                      public void onFailure(Call call, IOException e) {
                        ShimoFileTransferScriptTask.INSTANCE.onUploadFailed(
                            uuid, e.toString(), scriptCallback);
                        ShimoMonitor.INSTANCE.getUploadingFileMap().remove(uuid.getId());
                      }

                      @Override
                      public void onResponse(Call call, okhttp3.Response response)
                          throws IOException {
                        // For a non-2xx status, the response body text becomes the failure message
                        // sent to the page.
                        if (!response.isSuccessful()) {
                          ShimoFileTransferScriptTask.INSTANCE.onUploadFailed(
                              uuid,
                              Objects.requireNonNull(response.body()).string(),
                              scriptCallback);
                        } else {
                          ShimoFileTransferScriptTask.INSTANCE.onUploadSuccess(
                              uuid, response, scriptCallback);
                        }
                        ShimoMonitor.INSTANCE.getUploadingFileMap().remove(uuid.getId());
                      }
                    });
              } catch (Exception e) {
                ShimoFileTransferScriptTask.INSTANCE.onUploadFailed(
                    uuid, e.toString(), scriptCallback);
                ShimoMonitor.INSTANCE.getUploadingFileMap().remove(uuid.getId());
              }
            });
  }
}
