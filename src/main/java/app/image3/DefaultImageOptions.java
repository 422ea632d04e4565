/*
 * Concrete subclass adding nothing; ImageOptionsFactory.create returns it.
 */
package app.image3;

public class DefaultImageOptions extends ImageOptionsFactory {
}
