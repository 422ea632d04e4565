package image.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import transform.BaseBitmapTransformation;
import transform.BlurTransformation;

/**
 * Blurred thumbnail of a media message (pinned bar, quoted message): the image is center-cropped
 * to the target size first (when cropFirst is set), then blurred with the default blur.
 */
public class BlurWithCenterCropTransformation extends BaseBitmapTransformation {

    private static final String ID = "image.glide.transform.BlurWithCenterCropTransformation.1";

    private final boolean cropFirst;
    private final BlurTransformation blur = new BlurTransformation();

    public BlurWithCenterCropTransformation(boolean cropFirst) {
        this.cropFirst = cropFirst;
    }

    @Override
    public Bitmap transformBitmap(@NonNull Context context, @NonNull BitmapPool pool,
                                  @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = cropFirst
                ? TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
                : toTransform;
        return blur.transformBitmap(context, pool, source, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + cropFirst + blur.radius + blur.sampling).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurWithCenterCropTransformation
                && ((BlurWithCenterCropTransformation) o).cropFirst == cropFirst;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + (cropFirst ? 1 : 0);
    }
}
