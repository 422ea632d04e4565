package service;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The public sticker catalogue that the add-sticker dialog browses and searches (sticker2.StickerManager),
 * at the configured sticker host; each call carries the catalogue's bearer key and the app's language.
 */
public interface StickerRetrofitService {

    @GET("stickers")
    LiveData<Result<List<StickerBean>>> getStickerPage(@Header("Authorization") String auth, @Query("lang") String lang,
                                                       @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("stickers/search")
    LiveData<Result<List<StickerBean>>> searchStickers(@Header("Authorization") String auth, @Query("lang") String lang,
                                                       @Query("q") String keyword);

    @GET("stickers/more")
    LiveData<Result<List<StickerBean>>> getMoreStickers(@Header("Authorization") String auth, @Query("lang") String lang,
                                                        @Query("pageSize") int pageSize, @Query("limit") int limit,
                                                        @Query("cursor") String cursor);

    @GET("stickers/trending")
    LiveData<Result<List<StickerBean>>> getStickerCategory(@Header("Authorization") String auth, @Query("lang") String lang,
                                                           @Query("page") int page, @Query("pageSize") int pageSize);
}
