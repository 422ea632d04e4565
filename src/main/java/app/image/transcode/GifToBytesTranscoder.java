/*
 * Returns a GIF drawable's encoded source data as bytes by copying its backing buffer, without
 * re-encoding frames.
 */
package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import com.bumptech.glide.util.ByteBufferUtil;

public class GifToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

  @Nullable
  @Override
  public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
    // The source resource is not recycled here, unlike in the bitmap transcoder.
    ByteBuffer byteBuffer = toTranscode.get().getBuffer();
    return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
  }
}
