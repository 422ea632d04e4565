/*
 * A Glide ResourceEncoder that writes a BitmapDrawable to a file by delegating to a Bitmap
 * encoder. getEncodeStrategy passes the wrapped encoder's strategy through. encode takes the
 * drawable's bitmap, wraps it in a BitmapResource tied to the pool and hands it on.
 */
package app.image4;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final BitmapPool bitmapPool;
    public final ResourceEncoder<Bitmap> encoder;

    /**
     * The arguments are stored without checks. A null encoder fails only at the first call that
     * uses it.
     */
    public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        return encoder.getEncodeStrategy(options);
    }

    /**
     * The result is the wrapped encoder's success flag, returned unchanged.
     */
    @Override
    public boolean encode(@NonNull Resource<BitmapDrawable> resource, @NonNull File file,
                     @NonNull Options options) {
        // Wraps the drawable's bitmap so the bitmap encoder can write it.
        return encoder.encode(
                new BitmapResource(resource.get().getBitmap(), bitmapPool), file, options);
    }
}
