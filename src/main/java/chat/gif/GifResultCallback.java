package chat.gif;

import com.qualatec.baselib.gif.bean.GifResult;

import java.util.List;

/**
 * Receives one page of GIF results, or a failure from one request.
 */
public interface GifResultCallback {
    /**
     * Called with the loaded gif results.
     */
    void onResults(List<GifResult> response);
    /**
     * Called when request failed.
     */
    void onFailed();
}
