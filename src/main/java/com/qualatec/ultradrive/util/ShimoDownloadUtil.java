/*
 * Downloads files that the Shimo web view asks for with OkHttp, writes them into the app's media
 * directory and then copies each one into the public Downloads folder. Both public download entry
 * points make a unique id, move the work onto a shared executor and call download. download
 * reports begin, progress, success or failure through ShimoFileTransferScriptTask with the
 * caller's callback. Each call in flight is kept in ShimoMonitor's downloading map under its id:
 * pause cancels that call, and reset, if the entry is still there, starts again from the stored
 * url, path and name under the same id.
 */
package com.qualatec.ultradrive.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.net.OKHttpClientManager;
import com.qualatec.ultradrive.MainPageWebViewScriptCallback;
import com.qualatec.ultradrive.ShimoMonitor;
import com.qualatec.ultradrive.bean.ShimoDownloadingFileData;
import com.qualatec.ultradrive.bean.ShimoFileTransferParamsData;
import com.qualatec.ultradrive.manager.ShimoFileTransferScriptTask;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import bus.LiveDataBus;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import concurrent.ExecutorProvider;

import app.util5.AppContext;
import app.util5.MediaUtils;
import app.util.AppFileUtils;
import app.util.UriUtils;
import app.account2.UltraSessionManager;

public class ShimoDownloadUtil {

    /**
     * Header name used to send the web view's cookies with the download request.
     */
    private static final String COOKIE = "cookie";

    private ShimoDownloadUtil() {
    }

    /**
     * Created lazily by get() and then reused for every call.
     */
    private static ShimoDownloadUtil downloadUtil;

    /**
     * One client serves every download. OkHttp applies the 30 s read timeout to each read rather
     * than the whole body, so a long download is not cut off as long as bytes keep coming.
     */
    private final OkHttpClient okHttpClient = OKHttpClientManager.newOkHttpClient(AppContext.getInstance().getApplication(), builder -> {
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    });

    public static ShimoDownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new ShimoDownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Returns its argument unchanged. download passes the already stripped name, so the file is
     * created under exactly that name.
     */
    @NonNull
    public String getNameFromUrl(String url) {
        return url;
    }

    /**
     * Shimo 通用下载文件
     */
    private void download(String fileUniqueId, String url, String filePath, String fileName, MainPageWebViewScriptCallback callback) {
        // Without a cookie manager it returns before onDownloadBegin, so the callback hears
        // nothing for this request.
        if (ShimoMonitor.INSTANCE.getCookieManager() == null) {
            return;
        }

        // Drops any directory part so the file lands directly in filePath; see lastPathSegment.
        final String name = lastPathSegment(fileName);
        ShimoFileTransferParamsData paramsData = new ShimoFileTransferParamsData();
        // Begin is reported before any network work, with the media directory joined to the bare
        // name as the target path.
        ShimoFileTransferScriptTask.INSTANCE.onDownloadBegin(paramsData, fileUniqueId, name, getDownloadPath() + "/" + name, callback);

        // A separate connection only reads the Content-Length header. It stays 0 if opening fails,
        // and getContentLength gives -1 when the header is absent. This value, not the body's
        // length, is what each progress update carries.
        long contentLength = 0;
        HttpURLConnection probe = null;
        try {
            probe = (HttpURLConnection) new URL(url).openConnection();
            contentLength = probe.getContentLength();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (probe != null) {
                probe.disconnect();
            }
        }

        String cookie = ShimoMonitor.INSTANCE.getCookieManager().getCookie(url);
        // OkHttp's header() rejects a null value, so a missing cookie is sent as an empty header
        // instead.
        cookie = TextUtils.isEmpty(cookie) ? "" : cookie;

        // An explicit Accept-Encoding turns off OkHttp's transparent gzip, so the body's
        // contentLength and the byte count match the server's declared size.
        final Request request = new Request.Builder()
                .header(COOKIE, cookie)
                .header("Accept-Encoding", "identity")
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // The entry is stored before enqueueing, so pause or reset can find the call as soon as
        // this method returns.
        ShimoMonitor.INSTANCE.getDownloadingFileMap().put(fileUniqueId, new ShimoDownloadingFileData(fileUniqueId, url, name, getDownloadPath(), call));

        long finalContentLength = contentLength;
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Once removed, a later reset for this id finds no entry and does nothing.
                ShimoMonitor.INSTANCE.getDownloadingFileMap().remove(fileUniqueId);
                ShimoFileTransferScriptTask.INSTANCE.onDownloadFailed(paramsData, e.toString(), callback);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    // A non-2xx status is closed and thrown as an IOException, so the catch below
                    // reports it through onDownloadFailed.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    Objects.requireNonNull(response.body());
                    is = response.body().byteStream();
                    Objects.requireNonNull(response.body());
                    long total = response.body().contentLength();
                    // FileOutputStream truncates any existing file of the same name in filePath.
                    File file = new File(filePath, getNameFromUrl(name));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        // Cancellation is checked once per 2048-byte chunk. It returns with
                        // neither a success nor a failure report, the finally block closes both
                        // streams, and the bytes written so far stay on disk.
                        if (call.isCanceled()) {
                            return;
                        }
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes read against the body's declared length, e.g. 1024 of
                        // 4096 bytes gives 25. Without a declared length it stays 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中更新进度条
                        ShimoFileTransferScriptTask.INSTANCE.onDownloadUpdate(paramsData, finalContentLength, progress, callback);
                    }
                    fos.flush();
                    // Success is reported first, then the map entry is removed and the saved path
                    // is posted for listeners to refresh.
                    ShimoFileTransferScriptTask.INSTANCE.onDownloadSuccess(paramsData, file.getAbsolutePath(), callback);
                    ShimoMonitor.INSTANCE.getDownloadingFileMap().remove(fileUniqueId);
                    LiveDataBus.getInstance().getChannel("/ultra_shimo/refresh_after_download").postValue(file.getAbsolutePath());

                    // The app-private file is copied into the public Downloads folder after
                    // success has been reported.
                    saveToDownload(UltraSessionManager.getInstance().getContext(), Uri.parse(file.getAbsolutePath()), name);
                } catch (Exception e) {
                    // Catches IO errors, the HTTP status error thrown above and a null body alike.
                    ShimoFileTransferScriptTask.INSTANCE.onDownloadFailed(paramsData, e.toString(), callback);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    private String getDownloadPath() {
        return AppFileUtils.getDirPath(UltraSessionManager.getInstance().getContext(), "media");
    }

    /**
     * Cuts at the last '/' or '\', e.g. "docs\a.pdf" gives "a.pdf". With no separator lastIndexOf
     * gives -1, so substring(0) keeps the whole name. null is returned as null.
     */
    private static String lastPathSegment(String fileName) {
        if (fileName == null) {
            return null;
        }
        int index = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
        return fileName.substring(index + 1);
    }

    private void saveToDownload(Context context, Uri uri, String fileName) {
        // Android Q and later goes through MediaUtils; older versions write straight into the
        // public Downloads directory. Both add a millisecond-timestamp prefix, e.g.
        // "<millis>_report.pdf", so repeated downloads of one name don't clash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaUtils.saveToDownloads(
                    AppContext.getInstance().getApplication(),
                    uri.getPath(),
                    System.currentTimeMillis() + "_" + fileName,
                    null);
        } else {
            // 构造 Download 目录
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // mkdirs creates any missing parent directories before the copy.
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            UriUtils.copyUriToFile(context, uri, new File(downloadsDir, System.currentTimeMillis() + "_" + fileName).getAbsolutePath());
        }
    }

    /**
     * 由 Shimo 前端回调触发的下载：先通知前端开始下载，再执行下载
     */
    public synchronized void downloadFileFromShimoCallback(String url, String fileName, String pageId, MainPageWebViewScriptCallback callback) {
        ExecutorProvider.getInstance().getExecutor().execute(() -> {
            // A random UUID with the current time appended serves as the download's id for the
            // front end and for the map.
            String uuid = java.util.UUID.randomUUID().toString() + System.currentTimeMillis();
            // The begin script carrying the id is posted before download starts, so the page knows
            // the id before any progress for it arrives.
            String downloadFileScript = ShimoScriptCreator.INSTANCE.beginDownloadFile(pageId, uuid);
            LiveDataBus.getInstance().getChannel("/ultra_shimo/execute_script_by_current_page").postValue(downloadFileScript);
            download(uuid, url, getDownloadPath(), fileName, callback);
        });
    }

    public synchronized void downloadFileFromWebViewCallback(String url, String userAgent, String contentDisposition, MainPageWebViewScriptCallback callback) {
        ExecutorProvider.getInstance().getExecutor().execute(() -> {
            // The file name comes from the Content-Disposition header. No begin script is posted
            // on this path.
            String fileName = ShimoUtil.getFileNameFromDisposition(url, userAgent, contentDisposition);
            download(java.util.UUID.randomUUID().toString() + System.currentTimeMillis(), url, getDownloadPath(), fileName, callback);
        });
    }

    public synchronized void pauseDownloadFile(String fileUniqueId) {
        ExecutorProvider.getInstance().getExecutor().execute(() -> {
            ShimoDownloadingFileData data = ShimoMonitor.INSTANCE.getDownloadingFileMap().get(fileUniqueId);
            if (data != null) {
                // Only cancels the OkHttp call. An unknown id does nothing.
                data.getCall().cancel();
            }
        });
    }

    /**
     * @param callback 下载参数从缓存中读取，callback 单独传入
     */
    public synchronized void resetDownloadFile(String fileUniqueId, MainPageWebViewScriptCallback callback) {
        ExecutorProvider.getInstance().getExecutor().execute(() -> {
            ShimoDownloadingFileData data = ShimoMonitor.INSTANCE.getDownloadingFileMap().get(fileUniqueId);
            if (data != null) {
                // Reuses the same id, so the page keeps tracking it, but the request is sent again
                // from the first byte with a fresh begin notification.
                download(data.getFileUniqueId(), data.getFileUrl(), data.getPath(), data.getFileName(), callback);
            }
        });
    }
}
