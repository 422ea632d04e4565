/*
 * Derives a cache key as the hex MD5 of the message UID, an underscore and the media URL; a null
 * URL contributes empty text.
 */
package app.chat.util2;

import android.net.Uri;


import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import app.util5.HexUtils;

public class MediaCacheKeys {

    public static String computeCacheKey(Message message, MediaMessageContent content) {
        Uri mediaUrl = content.getMediaUrl();
        String url = mediaUrl == null ? "" : mediaUrl.toString();
        return HexUtils.md5Hex(message.getUId() + "_" + url, true);
    }
}
