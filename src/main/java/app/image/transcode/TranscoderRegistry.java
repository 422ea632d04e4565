package app.image.transcode;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
* Contains a list of registered {@link ResourceTranscoder}s.
*/
public class TranscoderRegistry {

  public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

  /**
   * Returns the {@link ResourceTranscoder} registered to convert between the given
   * {@link Class}es.
   *
   * @param fromClass The {@link Class} that will be converted from.
   * @param toClass The {@link Class} that will be converted to.
   * @param <Z> The type that will be converted from.
   * @param <R> The type that will be converted to.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(@NonNull Class<Z> fromClass,
      @NonNull Class<R> toClass) {
    // When fromClass is already a subtype of toClass, the identity transcoder is returned.
    // Registered transcoders are never consulted for such pairs.
    if (toClass.isAssignableFrom(fromClass)) {
      return (ResourceTranscoder<Z, R>) IdentityTranscoder.get();
    }

    // Entries are checked in registration order and the first match wins, so an earlier
    // registration takes priority.
    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(fromClass, toClass)) {
        return (ResourceTranscoder<Z, R>) entry.transcoder;
      }
    }

    // Throws when nothing matches, whereas getTranscodeClasses returns an empty list for the same
    // case.
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + fromClass + " to " + toClass);
  }

  @NonNull
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(@NonNull Class<Z> fromClass,
      @NonNull Class<R> toClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    if (toClass.isAssignableFrom(fromClass)) {
      transcodeClasses.add(toClass);
      return transcodeClasses;
    }

    for (TranscoderEntry<?, ?> entry : transcoders) {
      if (entry.matches(fromClass, toClass)) {
        // Adds the requested toClass once per matching entry, so two matching entries give
        // [toClass, toClass].
        transcodeClasses.add(toClass);
      }
    }
    return transcodeClasses;
  }

  /**
   * Adds the given {@link ResourceTranscoder} to the list of registered
   * {@link ResourceTranscoder}s.
   *
   * @param fromClass The {@link Class} that will be transcoded from.
   * @param toClass The {@link Class} that will be transcoded to.
   * @param transcoder The {@link ResourceTranscoder} that will perform the conversion.
   * @param <Z> The type that will be transcoded from.
   * @param <R> The type that will be transcoded to.
   */
  public synchronized <Z, R> void register(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
      @NonNull ResourceTranscoder<Z, R> transcoder) {
    // Appends without removing duplicates; a later entry for the same pair is shadowed by the
    // earlier one.
    transcoders.add(new TranscoderEntry<>(fromClass, toClass, transcoder));
  }

  public static final class TranscoderEntry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(@NonNull Class<Z> fromClass, @NonNull Class<R> toClass,
        @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    public boolean matches(@NonNull Class<?> fromClassTest, @NonNull Class<?> toClassTest) {
      // Matches when the source is a subtype of fromClass and this toClass is a subtype of the
      // request. For example, a Drawable→byte[] entry serves BitmapDrawable→byte[].
      return fromClass.isAssignableFrom(fromClassTest) && toClassTest.isAssignableFrom(toClass);
    }
  }
}
