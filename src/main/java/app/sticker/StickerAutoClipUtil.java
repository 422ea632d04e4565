/*
 * Uploads a local image as a multipart POST to a remote matting endpoint and stores the returned
 * bytes as a PNG in the cache directory. The key and base URL come from the cached cutout config
 * first, with each one that is missing or empty taken from the app config instead. The call blocks
 * until the response arrives and returns the saved path, or null on any failure. One shared
 * instance is created through a nested holder class.
 */
package app.sticker;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.config.SwitchManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.net.OKHttpClientManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util5.AppContext;

public class StickerAutoClipUtil {


    /**
     * Returns the instance held by the nested holder, which creates it when the holder class is
     * initialized.
     */
    public static StickerAutoClipUtil getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 网络请求贴纸抠图
     * @param path 待抠图路径
     * @return 贴纸路径
     */
    @Nullable
    public String matteImage(String path) {
        OkHttpClient okHttpClient = null;
        Response response = null;
        String clipStickerPath = null;
        String apiKey = null;
        String requestUrl = null;
        // Cached cutout config takes precedence; when it is absent, both values come from the app
        // config.
        VersionConfigInfo.CutoutEntity cutoutEntity = GlobalConfigCache.getInstance().getCutout();
        if(cutoutEntity != null) {
            apiKey = cutoutEntity.getKey();
            requestUrl = cutoutEntity.getUrl();
        } else {
            apiKey = SwitchManager.getInstance().getAppConfig().getStickerClipKey();
            requestUrl = SwitchManager.getInstance().getAppConfig().getStickerRequestUrl();
        }
        // Fallback works per field, so a cutout entry with key "k" and an empty URL gives key "k"
        // with the app config's URL.
        if (TextUtils.isEmpty(apiKey)){
            apiKey = SwitchManager.getInstance().getAppConfig().getStickerClipKey();
        }
        if (TextUtils.isEmpty(requestUrl)){
            requestUrl = SwitchManager.getInstance().getAppConfig().getStickerRequestUrl();
        }

        // A fixed path and mattingType query are appended to whichever base URL was chosen.
        requestUrl = requestUrl + "/api/v1/matting?mattingType=6";
        // A new client is built on every call rather than reused.
        okHttpClient = OKHttpClientManager.newOkHttpClient(AppContext.getInstance().getApplication(), null);
        File stickerFile = new File(path);
        //准备请求正文
        RequestBody requestBody = RequestBody.create(stickerFile, MediaType.parse("image/png"));
        MultipartBody requestMultipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", stickerFile.getName(), requestBody)
                .build();

        try {
            //准备请求连接
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .addHeader("Content-Type", "multipart/form-data")
                    .addHeader("APIKEY", apiKey)
                    .post(requestMultipartBody)
                    .build();

            // Synchronous execute traced by Firebase Performance; it blocks the thread, so on
            // Android it must run off the main thread.
            response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));

            // A non-2xx status or a missing body skips saving, and the method returns null.
            if (response.isSuccessful() && response.body() != null) {
                // A millisecond timestamp makes the name unique only for calls that land in
                // different milliseconds.
                String serverStickerPath = cache.CacheDirs.getCacheDir()
                        + File.separator + "autoclip_"
                        + System.currentTimeMillis() + ".png";
                // The whole response is buffered in memory before the file is written.
                byte[] data = response.body().bytes();
                clipStickerPath = serverStickerPath;
                File serverStickerFile = new File(serverStickerPath);
                cache.CacheDirs.prepareFile(serverStickerFile);
                // createNewFile returns false if the file already exists, for example after two
                // saves in the same millisecond, and that case yields null.
                if(serverStickerFile.createNewFile()) {
                    try ( FileOutputStream fileOutputStream = new FileOutputStream(serverStickerFile)) {
                        fileOutputStream.write(data);
                    }
                    return serverStickerPath;
                } else {
                    Logger.get().e("StickerAutoClipUtil", "universalReturnsBinary createNewFile failed");
                    return null;
                }
            }
        } catch (IOException e) {
            // Network, read and write failures all end here and produce null.
            e.printStackTrace();
            clipStickerPath = null;
        } finally {
            // The response is closed on every path, including the early returns, so its connection
            // is released.
            if (response != null) {
                response.close();
            }
        }
        return clipStickerPath;
    }


    /**
     * The holder is initialized on its first access, and the JVM makes that initialization
     * thread-safe.
     */
    public static class InstanceHolder {
        public final static StickerAutoClipUtil instance = new StickerAutoClipUtil();

        public static StickerAutoClipUtil getInstance(){
            return instance;
        }
    }

    /**
     * A private constructor limits creation to the holder.
     */
    private StickerAutoClipUtil() {

    }
}
