/*
 * Manages the user's stickers across two HTTP services and a local sticker table. The constructor
 * resolves the provider base URL and bearer header from GlobalConfigCache, with fixed fallbacks,
 * and builds a Retrofit client for the page, search, more and category calls. Add, delete and the
 * full list instead go through the app's shared HTTP client. Each public call returns LiveData of
 * a Resource: createCall sends the request, and where saveCallResult does work it writes sticker
 * rows and stores the returned version under the current user id followed by "sticker".
 * loadAllStickers pairs the database list with a server call keyed by a per-user version from
 * NetworkDataVersionProvider.
 */
package sticker2;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import config.ApiConstants;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.HttpLoggingInterceptor;
import com.qualatec.baselib.net.LiveDataCallAdapterFactory;
import com.qualatec.baselib.net.OKHttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkBoundResourceWithVersion;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.bean.DeleteStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.bean.GetAllStickerBean;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.qualatec.im.db.dbentity.StickImageEntity;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.userinfo.NetworkDataVersionProvider;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import config.ConfigKeys;

import app.db.dao.StickerImageDao;

import app.db.converter.WorkDatabaseManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import service.StickerRetrofitService;
import app.net.StickerApi;

import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.HexUtils;
import app.util5.KeyValueStore;
import app.util5.MediaUtils;

public class StickerManager {

    private final String tag = StickerManager.class.getSimpleName();
    private final WorkDatabaseManager database;
    private final NetworkDataVersionProvider versionProvider;
    /**
     * Two API handles. stickerService comes from HttpClientManager's shared client and serves add,
     * delete and the full list. stickerApi is built in the constructor against baseUrl and serves
     * the provider calls, each sent with authHeader.
     */
    private final StickerApi stickerService;
    private StickerRetrofitService stickerApi;
    /**
     * Both fields are final and resolved once in the constructor, so every branch below must
     * assign each of them exactly once.
     */
    private final String authHeader ;
    private final String baseUrl ;
    public StickerManager() {
        database = WorkDatabaseManager.getInstance();
        versionProvider = NetworkDataVersionProvider.getInstance();
        stickerService = HttpClientManager.getInstance().getClient().createService(StickerApi.class);
        // The config entry may be null, or have a blank url or key, and each part falls back on
        // its own. For example, a config with a key but no url yields ConfigKeys.STICKER_BASE_URL
        // together with "Bearer " plus that key.
        VersionConfigInfo.StickerEntity sticker = GlobalConfigCache.getInstance().getSticker();
        if(sticker!=null){
            if( TextUtils.isEmpty(sticker.getUrl())){
                baseUrl = ConfigKeys.STICKER_BASE_URL  ;
            }else{
                baseUrl = sticker.getUrl();
            }
            if(TextUtils.isEmpty(sticker.getKey())){
                authHeader = "Bearer YOUR_STICKER_API_KEY";
            }else{
                authHeader = "Bearer "+sticker.getKey();
            }
        }else{
            authHeader = "Bearer YOUR_STICKER_API_KEY";
            baseUrl = ConfigKeys.STICKER_BASE_URL  ;
        }
        Logger.get( ).d("StickerTask", "Sticker url:"+baseUrl  );
        // Retrofit's builder throws on a base URL it cannot accept. Any exception here, including
        // the unchecked one from createHttpClient, leads to a rebuild against
        // ConfigKeys.STICKER_BASE_URL so stickerApi still gets a value. authHeader keeps whatever
        // key was resolved above.
        try {
            stickerApi = new retrofit2.Retrofit.Builder()
                    .client(createHttpClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(StickerRetrofitService.class);

        }catch (Exception e){
            stickerApi = new retrofit2.Retrofit.Builder()
                    .client(createHttpClient())
                    .baseUrl(ConfigKeys.STICKER_BASE_URL )
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build()
                    .create(StickerRetrofitService.class);

        }

    }

    /**
     * Builds the client through OKHttpClientManager, whose builder callback adds the logging
     * interceptor and timeouts. Any failure is rethrown unchecked, and the constructor's catch
     * handles it.
     */
    private OkHttpClient createHttpClient() {
        HttpLoggingInterceptor loggingInterceptor;
        try {
            final String TAG = "App Retrofit";
            loggingInterceptor = new HttpLoggingInterceptor(TAG);
            loggingInterceptor.setColorLevel(Level.INFO);
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
            return OKHttpClientManager.newOkHttpClient(AppContext.getInstance().getApplication(), builder->{
                configureTimeouts(loggingInterceptor, builder);
            });

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Called inside the OKHttpClientManager callback; all three timeouts are 10 seconds.
     */
    private void  configureTimeouts(HttpLoggingInterceptor loggingInterceptor, OkHttpClient.Builder builder) {

        builder.addInterceptor(loggingInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                ;
    }


    /**
     * Posts ocode, source and url as a JSON body, with ocode also passed as a separate argument.
     * On success, the returned sticker is stored as a row with status 1, and the new list version
     * is written last.
     */
    public LiveData<Resource<AddStickerResult>> addSticker(final String ocode, final int source, final String url, final String localFilePath) {
        return new NetworkOnlyResource<AddStickerResult, Result<AddStickerResult>>() {
            @NonNull
            @Override
            public LiveData<Result<AddStickerResult>> createCall() {
                HashMap<String, Object> map = new HashMap<>();
                map.put("ocode", ocode);
                map.put("source", source);
                map.put("url", url);
                RequestBody requestBody = RetrofitUtil.createJsonRequest(map);

                return stickerService.addSticker(requestBody,ocode);
            }

            @Override
            public void saveCallResult(@NonNull AddStickerResult item) {
                StickerImageDao dao = database.getStickerDao();
                // Without a DAO nothing is stored, not even the version key.
                if(dao == null){
                    return;
                }
                StickImageEntity stickImageEntity = new StickImageEntity();
                stickImageEntity.setId(item.getId());
                stickImageEntity.setUrl(item.getUrl());
                stickImageEntity.setLabel(item.getLabel());
                stickImageEntity.setCrtTime(item.getCrtTime());
                stickImageEntity.setSource(source);
                if(!TextUtils.isEmpty(item.getUrl()) && !item.getUrl().startsWith("https")){
                    stickImageEntity.setUrl(item.getUrl().replaceFirst("^http","https"));
                }
                // A null localFilePath triggers a blocking download of item.getUrl(). If that
                // download fails, the method returns the URL itself, so localUrl can then hold a
                // remote address.
                String localFilePath2 = localFilePath == null ? downloadStickerFile(	item.getUrl()	) : localFilePath;
                stickImageEntity.setLocalUrl(localFilePath2);
                stickImageEntity.setStatus(1);
				dao.insertStickImage(	stickImageEntity	);
                // The key is the current user id with "sticker" appended; user 42 gives
                // "42sticker". deleteSticker and loadAllStickers write the same key.
                KeyValueStore.getDefault().putLong(UserCacheInfoManager.getInstance().getCurrentUserId() + "sticker", item.getVer());
            }
        }.asLiveData();

    }

    /**
     * Asks the server to delete id. On success it calls markStickerDeleted for the local row and
     * stores the returned version under the user's sticker key.
     */
    public LiveData<Resource<DeleteStickerResult>> deleteSticker(final String id) {
        return new NetworkOnlyResource<DeleteStickerResult, Result<DeleteStickerResult>>() {
            @NonNull
            @Override
            public LiveData<Result<DeleteStickerResult>> createCall() {
                return stickerService.deleteSticker(id);
            }

            @Override
            public void saveCallResult(@NonNull DeleteStickerResult item) {
                database.getStickerDao().markStickerDeleted(id);
                KeyValueStore.getDefault().putLong(UserCacheInfoManager.getInstance().getCurrentUserId() + "sticker", item.getVer());
            }
        }.asLiveData();

    }

    /**
     * Fetches url synchronously on a fresh client, reads the whole body into memory, and writes it
     * under the AppSticker cache directory. The file name is HexUtils.md5(url) plus the current
     * time in milliseconds, so repeated downloads of one URL produce separate files. The extension
     * comes from the bytes: gif, jpg and png keep theirs, and anything else is saved as .webp. Any
     * IOException is printed and the original url is returned in place of a path.
     */
    private String downloadStickerFile(String url) {
        Application context = AppContext.getInstance().getApplication();
        OkHttpClient okHttpClient = OKHttpClientManager.newOkHttpClient(context, null);
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            // A non-successful status closes the response and throws, and the catch below turns
            // that into returning url.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }
            ResponseBody responseBody = response.body();
            String cachePath = BitmapUtils.getCacheDirectory(context, "AppSticker");
            String filename = HexUtils.md5(url);
            byte[] bytes = responseBody.bytes();
            String extension = BitmapUtils.getImageExtension(bytes);

            if ("gif".equals(extension)) {
                String gifPath = cachePath + File.separator + filename + "_" + System.currentTimeMillis() + ".gif";
                MediaUtils.writeBytesToFile(gifPath, bytes);
                return gifPath;
            } else if ("jpg".equals(extension)) {
                String jpgPath = cachePath + File.separator + filename + "_" + System.currentTimeMillis() + ".jpg";
                MediaUtils.writeBytesToFile(jpgPath, bytes);
                return jpgPath;
            } else if ("png".equals(extension)) {
                String jpgPath = cachePath + File.separator + filename + "_" + System.currentTimeMillis() + ".png";
                MediaUtils.writeBytesToFile(jpgPath, bytes);
                return jpgPath;
            } else {
                String webpPath = cachePath + File.separator + filename + "_" + System.currentTimeMillis() + ".webp";
                MediaUtils.writeBytesToFile(webpPath, bytes);
                return webpPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return url;
        }
    }

    /**
     * Requests one page from the provider with authHeader and ApiConstants.LANG. Neither this nor
     * the other provider calls write to the sticker table in this class.
     */
    public LiveData<Resource<List<StickerBean>>> loadStickerPage( int currentPage ,int pageSize) {
        return new NetworkOnlyResource<List<StickerBean>, Result<List<StickerBean>>>() {
            @NonNull
            @Override
            public LiveData<Result<List<StickerBean>>> createCall() {

                return stickerApi.getStickerPage(authHeader,ApiConstants.LANG, currentPage,pageSize);
            }
        }.asLiveData();
    }

    /**
     * Serves active stickers from the database and syncs them with the server's full list through
     * NetworkBoundResourceWithVersion. The version sent with the request comes from
     * safeLoadVersion.
     */
    public LiveData<Resource<List<StickImageEntity>>> loadAllStickers() {

        return new NetworkBoundResourceWithVersion<List<StickImageEntity>, Result<GetAllStickerBean>, NetworkDataVersionProvider>() {

            @NonNull
            @Override
            public LiveData<Result<GetAllStickerBean>> createCall(long version) {
                return stickerService.getAllStickers(version);
            }

            @Override
            public void createAndUpdateLogo(Result<GetAllStickerBean> item) {
                super.createAndUpdateLogo(item);
            }

            @Override
            public NetworkDataVersionProvider getVersionProvider() {
                return versionProvider;
            }

            @Override
            public long safeLoadVersion(NetworkDataVersionProvider provider) {
                // List versions are kept per user id.
                return provider.getStickerListVersion(
                        UserCacheInfoManager.getInstance().getCurrentUserId()
                );
            }

            @Override
            public void saveCallResult(@NonNull Result<GetAllStickerBean> item, NetworkDataVersionProvider provider) {
                // A null sticker list becomes empty, so insertStickImages still runs and the
                // version key is still written.
                ArrayList<StickImageEntity> data = item.getResult().getStickers();
                StickerImageDao dao = database.getStickerDao();
                if(dao == null){
                    return;
                }
                if(data==null){
                    data = new ArrayList<>();
                }
                Logger.get().d(tag, "sticker insert list,size = " + data.size());
                dao.insertStickImages(data);
                // Writes the user-plus-"sticker" key also used by addSticker and deleteSticker.
                // The provider's own copy is saved separately in saveVersion.
                KeyValueStore.getDefault().putLong(UserCacheInfoManager.getInstance().getCurrentUserId()+"sticker", item.getResult().getVer());
            }

            @NonNull
            @Override
            public LiveData<List<StickImageEntity>> loadFromDb() {
                return database.getStickerDao()
                        .getActiveStickerImages();
            }

            @Override
            public void saveVersion(Result<GetAllStickerBean> item, NetworkDataVersionProvider provider) {
                // A missing result leaves the provider's stored version as it was.
                if (item.getResult() != null) {
                    long version = item.getResult().getVer();
                    provider.saveStickerListVersion(
                            UserCacheInfoManager.getInstance().getCurrentUserId(),
                            version
                    );
                }
            }
        }.asLiveData();
    }
    /**
     * Same query that loadFromDb uses, without any network call.
     */
    public LiveData<List<StickImageEntity>> getLocalStickers() {
        return database.getStickerDao().getActiveStickerImages();
    }

    /**
     * Keyword search on the provider; saveCallResult only defers to the base class.
     */
    public LiveData<Resource<List<StickerBean>>> searchStickers(String searchKeyword) {
        return new NetworkOnlyResource<List<StickerBean>, Result<List<StickerBean>>>() {
            @NonNull
            @Override
            public LiveData<Result<List<StickerBean>>> createCall() {
                return stickerApi.searchStickers(authHeader, ApiConstants.LANG, searchKeyword);
            }
            @Override
            public void saveCallResult(@NonNull List<StickerBean> item){
                super.saveCallResult(item);
            }
        }.asLiveData();
    }

    public  LiveData<Resource<List<StickerBean>>> loadMoreStickers(final int pageSize, final String cursor) {
        return new NetworkOnlyResource<List<StickerBean>, Result<List<StickerBean>>>() {
            @NonNull
            @Override
            public LiveData<Result<List<StickerBean>>> createCall() {
                // pageSize and cursor are passed through from the caller, together with a fixed
                // 30.
                return stickerApi.getMoreStickers(authHeader, ApiConstants.LANG, pageSize, 30, cursor);
            }
            @Override
            public void saveCallResult(@NonNull List<StickerBean> item){
                super.saveCallResult(item);
            }
        }.asLiveData();
    }


    public LiveData<Resource<List<StickerBean>>>  loadStickerCategory(final int currentPage) {
        return new NetworkOnlyResource<List<StickerBean>, Result<List<StickerBean>>>() {
            @NonNull
            @Override
            public LiveData<Result<List<StickerBean>>> createCall() {
                // currentPage comes from the caller and is sent together with a fixed 30.
                return stickerApi.getStickerCategory(authHeader, ApiConstants.LANG, currentPage,30);
            }
            @Override
            public void saveCallResult(@NonNull List<StickerBean> item){
                super.saveCallResult(item);
            }
        }.asLiveData();
    }



}
