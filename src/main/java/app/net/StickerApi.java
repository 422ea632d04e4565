package app.net;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.conversation.extension.component.sticker.bean.AddStickerResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The user's own sticker collection on the sticker service (sticker.StickerTask).
 */
public interface StickerApi {

    /**
     * Adds a sticker to the signed-in user's collection. The JSON body holds "ocode", "source" and
     * "url"; the org code travels again in the "ocode" header. The answer holds the stored sticker
     * and the user's new sticker-list version.
     */
    @POST("/sticker/v1/add")
    LiveData<Result<AddStickerResult>> addSticker(@Body RequestBody body, @Header("ocode") String ocode);
}
