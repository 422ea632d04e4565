/*
 * Registers a sticker with the server and, on success, records it in the local database with a
 * local image path. addSticker hands a NetworkOnlyResource to its caller as LiveData: createCall
 * sends the request, and saveCallResult turns the server's answer into a StickImageEntity. When no
 * local path is supplied, saveCallResult calls downloadSticker to fetch the image into a cache
 * directory first. The sticker version returned by the server is then stored per user in the
 * key-value store.
 */
package sticker;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.OKHttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;
import com.qualatec.im.db.dbentity.StickImageEntity;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.StickerImageDao;
import app.net.StickerApi;
import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.HexUtils;
import app.util5.KeyValueStore;
import app.util5.MediaUtils;
import config.ConfigKeys;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class StickerTask {

    public final WorkDatabaseManager database;
    public final StickerApi stickerApi;

    public StickerTask() {
        database = WorkDatabaseManager.getInstance();
        stickerApi = HttpClientManager.getInstance().getClient().createService(StickerApi.class);
        Logger.get().d("StickerTask", "Sticker url:"+ConfigKeys.stickerUrl);
    }

    /**
     * md5 is sent as "ocode" in the JSON body and also passed to the API call, imgPath is sent as
     * "url", and a non-null imgNewPath is used as the local path, which skips the download.
     */
    public LiveData<Resource<AddStickerResult>> addSticker(String md5, int workId, String imgPath, String imgNewPath){
        return new NetworkOnlyResource<AddStickerResult, Result<AddStickerResult>>() {
            @Override
            public void saveCallResult(@NonNull AddStickerResult processor) {
                // Returns without saving anything when the database has no DAO.
                StickerImageDao stickerDao = database.getStickerDao();
                if (stickerDao == null) {
                    return;
                }
                StickImageEntity entity = new StickImageEntity();
                entity.setId(processor.getId());
                entity.setUrl(processor.getUrl());
                entity.setLabel(processor.getLabel());
                entity.setCrtTime(processor.getCrtTime());
                entity.setSource(workId);

                if (!TextUtils.isEmpty(processor.getUrl()) && !processor.getUrl().startsWith("https")){
                    entity.setUrl(processor.getUrl().replaceFirst("^http","https"));
                }

                if (imgNewPath == null) {
                    // Runs the download inline, so saving waits for it; on failure the remote URL
                    // is stored as the local URL.
                    String localPath = downloadSticker(processor.getUrl());
                    entity.setLocalUrl(localPath);
                } else {
                    entity.setLocalUrl(imgNewPath);
                }
                entity.setStatus(1);
                stickerDao.insertStickImage(entity);
                // The key is the current user id followed by "sticker", e.g. user 42 gives
                // "42sticker", so each user keeps a separate version value.
                KeyValueStore.getDefault().putLong(UserCacheInfoManager.getInstance().getCurrentUserId()+"sticker"
                ,processor.getVer());
            }

            @NonNull
            @Override
            public LiveData<Result<AddStickerResult>> createCall() {
                HashMap<String, Object> json = new HashMap<>();
                json.put("ocode", md5);
                json.put("source", workId);
                json.put("url", imgPath);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(json);
                return  stickerApi.addSticker(requestBody, md5);
            }
        }.asLiveData();
    }

    /**
     * Returns the path of the saved file on success. Any IOException, including a non-success
     * status, is printed and the original url is returned instead, so callers receive either a
     * file path or the URL.
     */
    public final String downloadSticker(String url) {
        Application context = AppContext.getInstance().getApplication();
        OkHttpClient client = OKHttpClientManager.newOkHttpClient(context,null);
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if (!response.isSuccessful()) {
                // Closes the response before throwing, and the catch below turns the throw into
                // the url fallback.
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }
            ResponseBody body = response.body();
            String dirPath = BitmapUtils.getCacheDirectory(context,"BeemSticker");
            // File names are the MD5 of the URL, then "_", the current milliseconds and an
            // extension, e.g. "<md5>_<millis>.png"; the timestamp keeps repeated downloads of the
            // same URL from sharing a name.
            String md5 = HexUtils.md5(url);
            String filePath = "";
            byte[] bytes = body.bytes();
            // The extension comes from the image bytes, not from the URL, and any type other than
            // gif, jpg or png is saved as .webp.
            String imgType = BitmapUtils.getImageExtension(bytes);
            if ("gif".equals(imgType)) {
                filePath = dirPath + File.separator + md5 + "_" + System.currentTimeMillis() + ".gif";
                MediaUtils.writeBytesToFile(filePath, bytes);
            }else if ("jpg".equals(imgType)) {
                filePath = dirPath + File.separator + md5 + "_" + System.currentTimeMillis() + ".jpg";
                MediaUtils.writeBytesToFile(filePath, bytes);
            }else if ("png".equals(imgType)){
                filePath = dirPath + File.separator + md5 + "_" +System.currentTimeMillis() + ".png";
                MediaUtils.writeBytesToFile(filePath, bytes);
            }else {
                filePath = dirPath + File.separator + md5 + "_" +System.currentTimeMillis() + ".webp";
                MediaUtils.writeBytesToFile(filePath, bytes);
            }
            return  filePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return url;
    }

}
