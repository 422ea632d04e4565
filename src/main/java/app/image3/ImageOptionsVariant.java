/*
 * Subclass of ImageOptionsBase that declares no members of its own.
 */
package app.image3;

public class ImageOptionsVariant extends ImageOptionsBase {
}
