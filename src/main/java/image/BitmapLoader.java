package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes pictures from content and file URIs, and makes the small copies that message
 * thumbnails are made from.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Decodes the picture with the given options; with inJustDecodeBounds only the options are
     * filled (outWidth, outHeight, outMimeType) and null comes back. Null when the URI can't be read.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, BitmapFactory.Options options) {
        if (context == null || uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Fills outWidth, outHeight and outMimeType of the options without decoding the pixels. */
    public static void decodeBounds(Context context, Uri uri, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        decodeBitmap(context, uri, options);
        options.inJustDecodeBounds = false;
    }

    /** The whole picture, or null when it can't be read. */
    public static Bitmap loadBitmap(Context context, Uri uri) {
        return decodeBitmap(context, uri, new BitmapFactory.Options());
    }

    /**
     * The picture scaled so that its longer side is size pixels; a very long picture whose shorter
     * side would then fall under minSize is scaled so that the shorter side is minSize instead.
     * A picture that is already small enough comes back as it is. Null when it can't be read.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, int size, int minSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        decodeBounds(context, uri, bounds);
        int width = bounds.outWidth;
        int height = bounds.outHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);
        float scale = (float) size / longSide;
        if (shortSide * scale < minSize) {
            scale = (float) minSize / shortSide;
        }
        if (scale >= 1f) {
            return loadBitmap(context, uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (longSide / (sample * 2) >= longSide * scale) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap sampled = decodeBitmap(context, uri, options);
        if (sampled == null) {
            return null;
        }
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        if (sampled.getWidth() == targetWidth && sampled.getHeight() == targetHeight) {
            return sampled;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(sampled, targetWidth, targetHeight, true);
        if (scaled != sampled) {
            sampled.recycle();
        }
        return scaled;
    }

    /** Writes the picture as a JPEG file under the app's cache folder; null when that fails. */
    public static File saveBitmapToCache(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "thumb_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
