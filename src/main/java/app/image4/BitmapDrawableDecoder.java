/*
 * A Glide ResourceDecoder that turns any source the wrapped Bitmap decoder accepts into a
 * BitmapDrawable resource. handles passes the check to the wrapped decoder. decode has the wrapped
 * decoder produce a Bitmap resource, then wraps it with the given Resources through
 * LazyBitmapDrawableResource.
 */
package app.image4;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.util.Preconditions;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(
            @NonNull Resources resources, @NonNull ResourceDecoder<DataType, Bitmap> decoder) {
        // checkNotNull throws at construction, so a missing Resources or decoder fails here rather
        // than on the first decode.
        this.resources = Preconditions.checkNotNull(resources);
        this.bitmapDecoder = Preconditions.checkNotNull(decoder);
    }

    @Override
    public boolean handles(@NonNull DataType source, @NonNull Options options) throws IOException {
        return bitmapDecoder.handles(source, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(@NonNull DataType source, int width, int height,
                                 @NonNull Options options)
            throws IOException {
        // Decoding happens here; LazyBitmapDrawableResource.obtain then builds the drawable result together with resources.
        Resource<Bitmap> bitmapResource = bitmapDecoder.decode(source, width, height, options);
        // If the bitmap decoder returns null, obtain returns null as well, so callers must handle
        // a null result.
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
