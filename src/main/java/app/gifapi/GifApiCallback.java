package app.gifapi;

import com.qualatec.baselib.gif.bean.GifResponse;

/** The answer to a GIF page request (GifApiManager.getTrending). */
public interface GifApiCallback {
    void onResponse(GifResponse response);

    void onFailed();
}
