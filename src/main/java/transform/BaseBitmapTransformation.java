package transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import mu.j;

import qt.m_2;

import st.u_2;

import tt.d_2;

import app.image4.e_2;

/*
 * Adds this behavior for the Bitmap case:
 * <ul>
 * <li>Uses the source bitmap's size when the target size is Target.SIZE_ORIGINAL
 * <li>Wraps the result in a new resource if it is a different bitmap from the source
 * </ul>
 */
public abstract class BaseBitmapTransformation implements m_2<Bitmap> {
    /**
     * Width and height are already resolved here and are never the original-size marker.
     */
    public abstract Bitmap transformBitmap(@NonNull Context context,
                                           @NonNull d_2 pool,
                                           @NonNull Bitmap toTransform, int outWidth, int outHeight);

    /**
     * Copying the density keeps the output drawing at the same size as the source.
     */
    public void copyDensity(@NonNull Bitmap source, @NonNull Bitmap destination) {
        destination.setDensity(source.getDensity());
    }

    @NonNull
    @Override
    public final u_2<Bitmap> a(@NonNull Context context,
                               @NonNull u_2<Bitmap> resource,
                               int outWidth,
                               int outHeight) {
        if (!j.u(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: "
                    + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        d_2 pool = Glide.get(context).getBitmapPool();

        Bitmap toTransform = resource.get();

        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL. In that case the source bitmap's own
        // dimension is used.
        int width = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int height = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        // Subclasses get the application context, not the caller's.
        Bitmap transformed = transformBitmap(context.getApplicationContext(), pool, toTransform, width, height);

        final u_2<Bitmap> result;
        // If the subclass hands back the same bitmap, the incoming resource is returned as is.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = e_2.c(transformed, pool);
        }
        return result;
    }
}
