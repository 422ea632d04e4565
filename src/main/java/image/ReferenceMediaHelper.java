package image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import app.util.UriUtils;

import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

/**
 * Prepares quoted media for sending. A received picture or video keeps its thumbnail as a local
 * file and drops the Base64 text once the file is written; when such a message is quoted, the
 * thumbnail goes out inline again, read back from that file.
 */
public final class ReferenceMediaHelper {

    private ReferenceMediaHelper() {
    }

    /**
     * Fills the Base64 thumbnail of the quoted picture or video from its local thumbnail file
     * when it has none. Content with Base64 already, or without a readable local thumbnail, is
     * left as it is.
     */
    public static void encodeReferMedia(Context context, MediaMessageContent content) {
        if (content instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) content;
            if (TextUtils.isEmpty(image.getBase64())) {
                String base64 = readLocalThumb(context, image.getThumUri());
                if (base64 != null) {
                    image.setBase64(base64);
                }
            }
        } else if (content instanceof SightMessage) {
            SightMessage sight = (SightMessage) content;
            if (TextUtils.isEmpty(sight.getBase64())) {
                String base64 = readLocalThumb(context, sight.getThumbUri());
                if (base64 != null) {
                    sight.setBase64(base64);
                }
            }
        }
    }

    private static String readLocalThumb(Context context, Uri thumbUri) {
        if (context == null || thumbUri == null) {
            return null;
        }
        if (!UriUtils.isFileUri(thumbUri) && !UriUtils.isContentUri(thumbUri)) {
            return null;
        }
        byte[] bytes = UriUtils.readUriBytes(context, thumbUri);
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
