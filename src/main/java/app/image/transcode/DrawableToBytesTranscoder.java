/*
 * Converts a Drawable resource to bytes by dispatching on its runtime type. Bitmap drawables are
 * wrapped as a pooled bitmap resource and handed to the bitmap transcoder. GIF drawables are
 * handed as they are to the GIF transcoder. Any other drawable yields null, so callers must handle
 * a missing result.
 */
package app.image.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
  public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

  public DrawableToBytesTranscoder(@NonNull BitmapPool bitmapPool,
      @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
      @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Nullable
  @Override
  @SuppressWarnings("unchecked")
  public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
    Drawable toConvert = toTranscode.get();
    if (toConvert instanceof BitmapDrawable) {
      // The wrapper is built over the drawable's own bitmap with bitmapPool, so if the bitmap
      // transcoder recycles it, as BitmapToBytesTranscoder does, that bitmap goes to this pool.
      return bitmapTranscoder.transcode(
          BitmapResource.obtain(((BitmapDrawable) toConvert).getBitmap(), bitmapPool), options);
    } else if (toConvert instanceof GifDrawable) {
      return gifTranscoder.transcode(toGifResource(toTranscode), options);
    } else {
      return null;
    }
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static Resource<GifDrawable> toGifResource(@NonNull Resource<Drawable> drawableResource) {
    // Unchecked cast through the raw type; it holds only because transcode calls it after the
    // instanceof GifDrawable check.
    return (Resource<GifDrawable>) (Resource) drawableResource;
  }
}
