/*
 * Abstract base whose static create always returns a new DefaultImageOptions.
 */
package app.image3;

import androidx.annotation.NonNull;

public abstract class ImageOptionsFactory {

  @NonNull
  public static ImageOptionsFactory create() {
    return new DefaultImageOptions();
  }
}
