package app.gifapi;

import com.qualatec.baselib.gif.bean.GifResponse;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.resultBean.Result;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The GIF board's lists from the GIF service through the app's HTTP client: the trending GIFs and the GIFs
 * matching a search, each a page of at most limit, from the page key pos (empty: the first page).
 */
public class GifApiManager {

    interface GifApi {
        @GET("/gif/v1/trending")
        Call<Result<GifResponse>> trending(@Query("limit") int limit, @Query("pos") String pos);

        @GET("/gif/v1/search")
        Call<Result<GifResponse>> search(@Query("q") String keyword, @Query("limit") int limit, @Query("pos") String pos);
    }

    private static final GifApiManager INSTANCE = new GifApiManager();

    public static GifApiManager getInstance() {
        return INSTANCE;
    }

    private GifApi api() {
        return HttpClientManager.getInstance().getClient().createService(GifApi.class);
    }

    /** Requests a trending page; the callback gets it on the main thread. The returned call can be cancelled. */
    public Call<Result<GifResponse>> getTrending(int limit, String pos, GifApiCallback callback) {
        Call<Result<GifResponse>> call = api().trending(limit, pos == null ? "" : pos);
        call.enqueue(new Callback<Result<GifResponse>>() {
            @Override
            public void onResponse(Call<Result<GifResponse>> call, Response<Result<GifResponse>> response) {
                Result<GifResponse> body = response.body();
                if (body != null && body.getResult() != null) {
                    callback.onResponse(body.getResult());
                } else {
                    callback.onFailed();
                }
            }

            @Override
            public void onFailure(Call<Result<GifResponse>> call, Throwable t) {
                callback.onFailed();
            }
        });
        return call;
    }

    /** A search page, fetched on the calling thread; null when the request fails. */
    public GifResponse search(String keyword, int limit, String pos) throws IOException {
        Result<GifResponse> body = api().search(keyword, limit, pos == null ? "" : pos).execute().body();
        return body == null ? null : body.getResult();
    }
}
