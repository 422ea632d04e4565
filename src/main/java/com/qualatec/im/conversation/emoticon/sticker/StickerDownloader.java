/*
 * Caches sticker images on local storage and records each saved path through the sticker DAO. The
 * three public cache methods share one guard: they return when the entity's local file already
 * exists or when the id is already downloading or saved. Otherwise they mark the id as downloading
 * and hand the work to a TaskExecutor thread. That thread either re-fetches a bitmap through Glide
 * and compresses it, copies the bytes of a GIF Glide already decoded, or downloads the raw bytes
 * with OkHttp, then writes a file named from the URL's MD5 plus the current time. The workers
 * record success or failure in the shared map that the guard reads, so a failed id can be tried
 * again while a saved one is not.
 */
package com.qualatec.im.conversation.emoticon.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.qualatec.baselib.net.OKHttpClientManager;
import com.qualatec.im.db.dbentity.StickImageEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.StickerImageDao;

import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.HexUtils;
import app.util5.MediaUtils;
import app.util5.TaskExecutor;

/**
 * 1. 获取网络图片并保存本地
 * 2. 存储路径到数据库
 * 3. 保证不能重复存本地，耗时
 */
public class StickerDownloader {

    /**
     * Download state per entity id. It is a concurrent map because the public methods write it on
     * the caller's thread while the workers update it from TaskExecutor threads. It lives only in
     * memory, for as long as the singleton does.
     */
    private Map<String, DownloadState> stateMap;

    /**
     * Application context, taken once in the constructor so the singleton holds no shorter-lived
     * context; it is only used to locate the cache directory.
     */
    private Context context;

    public static StickerDownloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 持有单例对象引用（单例核心原理，实现延迟加载）
     */
    private static class InstanceHolder {
        /**
         * The JVM initialises this holder class once, on the first getInstance call, so creation
         * is thread-safe without any locking.
         */
        private static final StickerDownloader INSTANCE = new StickerDownloader();

        public static StickerDownloader getInstance() {
            return INSTANCE;
        }
    }

    private StickerDownloader() {
        stateMap = new ConcurrentHashMap<>();
        context = AppContext.getInstance().getApplication().getApplicationContext();
    }


    /**
     * 缓存静态图
     */
    public void cacheBitmap(StickImageEntity entity) {
        // First guard: a non-empty local path whose file still exists means the sticker is already
        // cached, so nothing is fetched.
        if (!TextUtils.isEmpty(entity.getLocalUrl()) && new File(entity.getLocalUrl()).exists()) {
            return;
        }
        // 正在下载
        if (isDownloading(entity.getId())) {
            return;
        }
        // 子线程下载网络图片
        stateMap.put(entity.getId(), DownloadState.DOWNLOADING);
        // The id is marked DOWNLOADING before the task is queued, so a repeat call for the same id
        // returns at the isDownloading check while the worker is still running.
        TaskExecutor.getInstance().execute(() -> fetchAndSaveBitmap(entity));
    }

    /**
     * 缓存动图
     */
    public void cacheRemote(StickImageEntity entity) {
        if (!TextUtils.isEmpty(entity.getLocalUrl()) && new File(entity.getLocalUrl()).exists()) {
            return;
        }
        // 正在下载
        if (isDownloading(entity.getId())) {
            return;
        }
        // 子线程下载网络图片
        stateMap.put(entity.getId(), DownloadState.DOWNLOADING);
        // The server's bytes are stored unchanged, so the file keeps its original encoding instead
        // of being re-compressed.
        TaskExecutor.getInstance().execute(() -> downloadAndSave(entity));
    }

    /**
     * 缓存动图
     */
    public void cacheGif(StickImageEntity entity, GifDrawable gifDrawable) {
        if (!TextUtils.isEmpty(entity.getLocalUrl()) && new File(entity.getLocalUrl()).exists()) {
            return;
        }
        // 正在下载
        if (isDownloading(entity.getId())) {
            return;
        }
        // 子线程保存到本地
        stateMap.put(entity.getId(), DownloadState.DOWNLOADING);
        // The drawable Glide already decoded is passed along, so no network request is made; only
        // its byte buffer is copied, on the worker thread.
        TaskExecutor.getInstance().execute(() -> saveGifBytes(entity, gifDrawable));
    }


    /**
     * 保存 GifDrawable 对象
     */
    private void saveGifBytes(StickImageEntity entity, GifDrawable gifDrawable) {
        final String cacheDirectory = BitmapUtils.getCacheDirectory(context, "AppSticker");
        String md5 = HexUtils.md5(entity.getUrl());
        StringBuilder pathBuilder = new StringBuilder();
        // Path example: with cache directory D, MD5 hex h of the URL and a clock reading of 123
        // ms, the file is D/h_123.gif; the timestamp makes every save a new file, even for the
        // same URL.
        pathBuilder.append(cacheDirectory).append(File.separator)
                .append(md5).append("_").append(System.currentTimeMillis())
                .append(".gif");
        final String filePath = pathBuilder.toString();

        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        byte[] bytes = new byte[byteBuffer.capacity()];
        // duplicate shares the bytes but has its own position and limit, so clearing and reading
        // it leaves the drawable's buffer untouched. clear sets position 0 and limit to capacity,
        // so get fills the whole array, whose length is the capacity.
        ByteBuffer readOnlyBuffer = byteBuffer.duplicate();
        readOnlyBuffer.clear();
        readOnlyBuffer.get(bytes);
        MediaUtils.writeBytesToFile(filePath, bytes);

        // save local path to database
        WorkDatabaseManager databaseManager = WorkDatabaseManager.getInstance();
        // DOWNLOAD_SUCCESS is recorded only when a DAO exists to store the path. Without a
        // database manager or DAO the file stays on disk, but the id is marked failed, so a later
        // cache call tries again.
        if (databaseManager != null) {
            StickerImageDao dao = databaseManager.getStickerDao();
            if (dao != null) {
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_SUCCESS);
                dao.updateLocalUrl(filePath, entity.getId());
            } else {
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
            }
        } else {
            stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
        }
    }


    /**
     * 下载并保存 ByteArray 到文件
     *
     * @param entity 待下载的 表情数据，包含表情url地址
     */
    private void downloadAndSave(StickImageEntity entity) {
        // 下载sticker图片
        OkHttpClient httpClient = OKHttpClientManager.newOkHttpClient(AppContext.getInstance().getApplication(), null);
        Request request = new Request.Builder().url(entity.getUrl()).build();
        Call call = httpClient.newCall(request);
        try {
            // Synchronous execute; this runs on the TaskExecutor thread.
            Response response = call.execute();
            // A reply that is not successful is closed and marked failed, and nothing is written.
            if (!response.isSuccessful()) {
                response.close();
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
                return;
            }
            ResponseBody responseBody = response.body();
            final String cacheDirectory = BitmapUtils.getCacheDirectory(context, "AppSticker");
            String md5 = HexUtils.md5(entity.getUrl());
            // bytes reads the whole body into memory and closes it.
            byte[] bytes = responseBody.bytes();
            // The extension is chosen from the downloaded content, not the URL: gif, jpg and png
            // keep their own suffix, and any other result, including an unrecognised one, is saved
            // as .webp.
            String ext = BitmapUtils.getImageExtension(bytes);
            final String filePath;
            if ("gif".equals(ext)) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(cacheDirectory).append(File.separator)
                        .append(md5).append("_").append(System.currentTimeMillis())
                        .append(".gif");
                filePath = pathBuilder.toString();
                MediaUtils.writeBytesToFile(filePath, bytes);
            } else if ("jpg".equals(ext)) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(cacheDirectory).append(File.separator)
                        .append(md5).append("_").append(System.currentTimeMillis())
                        .append(".jpg");
                filePath = pathBuilder.toString();
                MediaUtils.writeBytesToFile(filePath, bytes);
            } else if ("png".equals(ext)) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(cacheDirectory).append(File.separator)
                        .append(md5).append("_").append(System.currentTimeMillis())
                        .append(".png");
                filePath = pathBuilder.toString();
                MediaUtils.writeBytesToFile(filePath, bytes);
            } else {
                // webp
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(cacheDirectory).append(File.separator)
                        .append(md5).append("_").append(System.currentTimeMillis())
                        .append(".webp");
                filePath = pathBuilder.toString();
                MediaUtils.writeBytesToFile(filePath, bytes);
            }

            // save local path to database
            WorkDatabaseManager databaseManager = WorkDatabaseManager.getInstance();
            // Same rule as for GIFs: success is recorded only when a DAO can store the path.
            if (databaseManager != null) {
                StickerImageDao dao = databaseManager.getStickerDao();
                if (dao != null) {
                    stateMap.put(entity.getId(), DownloadState.DOWNLOAD_SUCCESS);
                    dao.updateLocalUrl(filePath, entity.getId());
                } else {
                    stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
                }
            } else {
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A network or read failure leaves the database unchanged and marks the id failed,
            // which lets a later call retry.
            stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
        }

    }


    /**
     * Returns true for DOWNLOAD_SUCCESS as well as DOWNLOADING, so an id saved in this process is
     * not fetched again even if its entity still lacks a local path. DOWNLOAD_FAIL, NORMAL or a
     * missing entry return false and allow a new attempt.
     */
    private boolean isDownloading(String id) {
        return stateMap != null && stateMap.get(id) != null && (stateMap.get(id) == DownloadState.DOWNLOADING
                || stateMap.get(id) == DownloadState.DOWNLOAD_SUCCESS);
    }

    /**
     * 下载并保存 Bitmap 到文件
     *
     * @param entity 待下载的 表情数据，包含表情url地址
     */
    private void fetchAndSaveBitmap(StickImageEntity entity) {
        String url = entity.getUrl();
        final String cacheDirectory = BitmapUtils.getCacheDirectory(context, "AppSticker");
        String md5 = HexUtils.md5(entity.getUrl());
        // The format follows only the URL's ending: a URL ending in jpg is re-encoded as JPEG, and
        // anything else, for example one ending in .jpeg or .webp, is saved as PNG.
        if (url.endsWith("jpg")) {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(cacheDirectory).append(File.separator)
                    .append(md5).append("_").append(System.currentTimeMillis())
                    .append(".jpg");
            saveBitmapFromUrl(entity, url, pathBuilder.toString(), Bitmap.CompressFormat.JPEG);
        } else {
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(cacheDirectory).append(File.separator)
                    .append(md5).append("_").append(System.currentTimeMillis())
                    .append(".png");
            saveBitmapFromUrl(entity, url, pathBuilder.toString(), Bitmap.CompressFormat.PNG);
        }
    }

    /**
     * 下载图片并压缩保存到指定路径，再存储路径到数据库
     */
    private void saveBitmapFromUrl(StickImageEntity entity, String url, String newFilePath,
                                   Bitmap.CompressFormat format) {
        // 下载表情图片
        Bitmap bitmap = null;
        // submit returns a FutureTarget, and get below blocks this worker thread until Glide has
        // either loaded the image or failed.
        FutureTarget<Bitmap> target = Glide.with(AppContext.getInstance().getApplication())
                .asBitmap()
                .load(url)
                .submit();
        try {
            bitmap = target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
        } catch (InterruptedException e) {
            e.printStackTrace();
            stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
            // Set interrupted flag
            Thread.currentThread().interrupt();
        }
        // After either exception the bitmap is still null, so the else branch sets DOWNLOAD_FAIL
        // again. A recycled bitmap is also treated as a failure.
        if (bitmap != null && !bitmap.isRecycled()) {
            // 保存到磁盘
            String localPath = compressToFile(newFilePath, bitmap, format);
            if (TextUtils.isEmpty(localPath)) {
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
            } else {
                // Success is recorded before the database write; the branches below overwrite it
                // with DOWNLOAD_FAIL when no DAO is available.
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_SUCCESS);
            }

            // save local path to database
            WorkDatabaseManager databaseManager = TextUtils.isEmpty(localPath)
                    ? null : WorkDatabaseManager.getInstance();
            // An empty localPath forces databaseManager to null, so a failed file write never
            // reaches the DAO.
            if (databaseManager != null) {
                StickerImageDao dao = databaseManager.getStickerDao();
                if (dao != null) {
                    dao.updateLocalUrl(newFilePath, entity.getId());
                } else {
                    stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
                }
            } else {
                stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
            }

        } else {
            stateMap.put(entity.getId(), DownloadState.DOWNLOAD_FAIL);
        }
        // Clearing the target hands the bitmap back to Glide. It runs last, after compression has
        // finished with the bitmap.
        Glide.with(AppContext.getInstance().getApplication()).clear(target);
    }


    /**
     * Writes the bitmap at quality 100, which PNG ignores, and returns dstPath, or an empty string
     * if the file cannot be opened or written; try-with-resources closes the stream in both cases.
     */
    private String compressToFile(String dstPath, Bitmap src,
                                  Bitmap.CompressFormat format) {
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(dstPath))) {
            src.compress(format, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return dstPath;
    }

    /**
     * States kept per id in stateMap; only DOWNLOADING and DOWNLOAD_SUCCESS block new work.
     */
    enum DownloadState {
        NORMAL(0),
        DOWNLOADING(1),
        DOWNLOAD_SUCCESS(2),
        DOWNLOAD_FAIL(3);

        /**
         * Numeric code of each state, 0 to 3 in declaration order.
         */
        final int nativeInt;

        DownloadState(int ni) {
            nativeInt = ni;
        }
    }
}
