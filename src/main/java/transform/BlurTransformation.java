/*
 * Blurs an image for Glide in two steps. The source is first shrunk by the sampling factor onto a
 * pooled ARGB_8888 bitmap, which is then blurred with RenderScript, falling back to FastBlur when
 * RenderScript throws. outWidth and outHeight are not used, so the result has the shrunk size.
 * equals, hashCode and the disk cache key depend only on radius and sampling, so instances with
 * equal values share cache entries.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BaseBitmapTransformation {

    private static final int DEFAULT_RADIUS = 25;
    private static final int DEFAULT_SAMPLING = 1;

    public final int radius;
    public final int sampling;

    /**
     * Creates a default Blur Transformation with
     * default radius of 25 and default sampling of 1
     */
    public BlurTransformation() {
        this(DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    /**
     * Creates a Blur Transformation
     *
     * @param radius blur radius
     * @param sampling down-sampling factor
     */
    public BlurTransformation(int radius, int sampling) {
        super();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The two values are appended as decimal text, e.g. radius 25 and sampling 1 append "251"
        // to the key.
        String data = "jp.wasabeef.glide.transformations.BlurTransformation.1"
                + radius + sampling;
        messageDigest.update(data.getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transformBitmap(@NonNull Context context,
                                  @NonNull BitmapPool pool,
                                  @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division, e.g. a 1000x750 image with sampling 3 becomes 333x250. sampling must
        // be at least 1, since zero divides by zero.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        copyDensity(toTransform, bitmap);

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas lets the full-size source, drawn at the origin, fill the smaller
        // bitmap.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscale, so fewer pixels are dropped abruptly.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        Bitmap blurred;
        try {
            // If RenderScript raises RSRuntimeException, the CPU blur in FastBlur produces the
            // result instead.
            blurred = RSBlur.blur(context, bitmap, radius);
        } catch (RSRuntimeException e) {
            blurred = FastBlur.blur(bitmap, radius, true);
        }

        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BlurTransformation) {
            BlurTransformation other = (BlurTransformation) o;
            return other.radius == radius && other.sampling == sampling;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals by depending only on radius and sampling, e.g. 25 and 1 give 737513610 +
        // 25000 + 10 = 737538620.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
