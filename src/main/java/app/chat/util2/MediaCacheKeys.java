package app.chat.util2;

import android.net.Uri;

import com.danikula.videocache.ProxyCacheUtils;

import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

public class MediaCacheKeys {

    /**
     * The key combines the message UId and the media URL, so the same URL in two messages caches
     * separately. A null URL adds nothing after the separator.
     */
    public static String computeCacheKey(Message message, MediaMessageContent content) {
        Uri mediaUrl = content.getMediaUrl();
        String url = mediaUrl == null ? "" : mediaUrl.toString();
        return ProxyCacheUtils.computeMD5(message.getUId() + "_" + url);
    }
}
