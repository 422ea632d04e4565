package app.util5;

import android.graphics.Bitmap;

import com.qualatec.protocol.utils.BitmapUtils;

/** Helpers for pictures read from a Uri or path. */
public final class UriPathUtils {

    private UriPathUtils() {
    }

    /**
     * The bitmap turned clockwise by degrees about its centre (as its EXIF orientation asks); the
     * source is recycled when a new bitmap is made. 0 degrees gives the source itself.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        return BitmapUtils.rotateBitmap(bitmap, degrees);
    }
}
