package app.net;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.emoticon.sticker.bean.DeleteStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.bean.GetAllStickerBean;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's own sticker collection on the sticker service (sticker.StickerTask, sticker2.StickerManager).
 */
public interface StickerApi {

    /**
     * Adds a sticker to the signed-in user's collection. The JSON body holds "ocode", "source" and
     * "url"; the org code travels again in the "ocode" header. The answer holds the stored sticker
     * and the user's new sticker-list version.
     */
    @POST("/sticker/v1/add")
    LiveData<Result<AddStickerResult>> addSticker(@Body RequestBody body, @Header("ocode") String ocode);

    /** Removes a sticker from the user's collection; the answer holds the new sticker-list version. */
    @POST("/sticker/v1/delete")
    LiveData<Result<DeleteStickerResult>> deleteSticker(@Query("id") String id);

    /** The user's whole collection and its version; "version" is the version the app already holds. */
    @GET("/sticker/v1/all")
    LiveData<Result<GetAllStickerBean>> getAllStickers(@Query("version") long version);
}
