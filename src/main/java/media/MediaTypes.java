package media;

import android.content.Context;
import android.text.TextUtils;

import com.qualatec.im.common.R;

/**
 * What a media item's MIME type says it is (image, gif, video, audio), and the album's choose
 * modes: 0 all media, 1 images, 2 videos.
 */
public final class MediaTypes {
    public static final int CHOOSE_MODE_ALL = 0;
    public static final int CHOOSE_MODE_IMAGE = 1;
    public static final int CHOOSE_MODE_VIDEO = 2;

    private MediaTypes() {
    }

    public static boolean isGif(String mimeType) {
        return "image/gif".equalsIgnoreCase(mimeType);
    }

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().startsWith("image");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().startsWith("video");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().startsWith("audio");
    }

    /** The album opens on all media (images and videos) unless the caller asks for one kind. */
    public static int getDefaultChooseMode() {
        return CHOOSE_MODE_ALL;
    }

    /** The message shown when the item of this type can't be read (its file is gone). */
    public static String getMimeTypeErrorMessage(Context context, String mimeType) {
        if (TextUtils.isEmpty(mimeType) || context == null) {
            return context == null ? "" : context.getString(R.string.picture_error);
        }
        if (isVideo(mimeType)) {
            return context.getString(R.string.picture_video_error);
        }
        if (isAudio(mimeType)) {
            return context.getString(R.string.picture_audio_error);
        }
        return context.getString(R.string.picture_error);
    }
}
