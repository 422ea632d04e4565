package app.image3;

import app.spans.o_2;

public abstract class ImageOptionKeys {

  /**
   * IMAGE_SIZE is typed Object, so readers of this key must cast the value themselves.
   */
  public static final o_2<Object> IMAGE_SIZE = o_2.b("image-size");

  public static final o_2<String> IMAGE_DESTINATION = o_2.b("image-destination");

  public static final o_2<Boolean> IMAGE_REPLACEMENT_TEXT_IS_LINK = o_2.b("image-replacement-text-is-link");
}
