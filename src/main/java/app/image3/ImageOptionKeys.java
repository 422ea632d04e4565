/*
 * Typed markwon Prop keys naming an image's size, its destination, and whether its replacement
 * text is a link.
 */
package app.image3;

import io.noties.markwon.Prop;

public abstract class ImageOptionKeys {

  public static final Prop<Object> IMAGE_SIZE = Prop.of("image-size");

  public static final Prop<String> IMAGE_DESTINATION = Prop.of("image-destination");

  public static final Prop<Boolean> IMAGE_REPLACEMENT_TEXT_IS_LINK = Prop.of("image-replacement-text-is-link");
}
