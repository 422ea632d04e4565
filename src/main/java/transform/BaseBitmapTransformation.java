/*
 * Base for Glide bitmap transformations. Subclasses implement only transformBitmap, which receives
 * the application context, Glide's shared bitmap pool and the resolved output size. transform is
 * final, so every subclass gets the same checks and result handling. A subclass may return its
 * input bitmap, or a new one that is usually taken from the pool.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/*
 * Adds this behavior for the Bitmap case:
 * <ul>
 * <li>Uses the source bitmap's size when the target size is Target.SIZE_ORIGINAL
 * <li>Wraps the result in a new resource if it is a different bitmap from the source
 * </ul>
 */
public abstract class BaseBitmapTransformation implements Transformation<Bitmap> {
    public abstract Bitmap transformBitmap(@NonNull Context context,
                                           @NonNull BitmapPool pool,
                                           @NonNull Bitmap toTransform, int outWidth, int outHeight);

    /**
     * Gives the output the source's density, so both scale the same when drawn.
     */
    public void copyDensity(@NonNull Bitmap source, @NonNull Bitmap destination) {
        destination.setDensity(source.getDensity());
    }

    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context,
                               @NonNull Resource<Bitmap> resource,
                               int outWidth,
                               int outHeight) {
        // Accepts only positive sizes or Target.SIZE_ORIGINAL; anything else throws here before
        // any work is done.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: "
                    + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool pool = Glide.get(context).getBitmapPool();

        Bitmap toTransform = resource.get();

        // Integer.MIN_VALUE is the value of Target.SIZE_ORIGINAL. For example, a 640x480 source
        // requested at original size yields width 640 and height 480.
        int width = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int height = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        // Passing the application context keeps subclasses from holding on to an activity.
        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, width, height);

        final Resource<Bitmap> result;
        // Bitmap does not override equals, so this is an identity check. An unchanged bitmap keeps
        // its existing resource instead of getting a second wrapper around the same bitmap.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            // The new resource returns its bitmap to the pool when Glide recycles it.
            result = BitmapResource.obtain(transformed, pool);
        }
        return result;
    }
}
