package app.image.transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

/**
* An interface for converting one type of resource to another.
*
* @param <Z> The type of resource that will be transcoded from.
* @param <R> The type of resource that will be transcoded to.
*/
public interface ResourceTranscoder<Z, R> {
  /**
   * Transcodes the given resource and returns a new transcoded resource, or the given resource if
   * no transcoding is required.
   *
   * @param toTranscode The resource to transcode.
   * @param options The options to apply to the transcoding.
   */
  @Nullable
  Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
