/*
 * Turns a decoded Bitmap resource into encoded bytes by compressing it into an in-memory stream
 * with a fixed format and quality, then frees the source bitmap resource.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

/**
* An {@link ResourceTranscoder} that can transform {@link Bitmap}s into byte arrays using a {@link
* java.io.OutputStream} and {@link
* Bitmap#compress(android.graphics.Bitmap.CompressFormat, int, java.io.OutputStream)}.
*/
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  public final Bitmap.CompressFormat format;
  public final int quality;

  public BitmapToBytesTranscoder() {
    // The no-argument form uses JPEG at quality 100, the top of the 0–100 range.
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);
    // Recycled only after compress has written the encoded data to the stream; the caller must not
    // use toTranscode after this returns.
    toTranscode.recycle();
    return new BytesResource(os.toByteArray());
  }
}
