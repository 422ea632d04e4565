/*
 * Retrofit interface for a single PUT of raw bytes to a full URL.
 */
package upload;

import androidx.lifecycle.LiveData;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * <pre>
 * desc   : oss
 * </pre>
 */
public interface OssPutApi {
    @PUT
    LiveData<ResponseBody> put(@Url String fileUrl, @HeaderMap Map<String, String> header, @Body RequestBody body, @Tag String tag);
}
