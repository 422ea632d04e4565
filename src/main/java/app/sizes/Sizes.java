/*
 * Holds three fixed integer sizes, 8, 23 and 28, set in a static initializer.
 */
package app.sizes;

public class Sizes {

    public static final int tinySize, mediumSize, largeSize;

    static
    {
        tinySize = 8;
        mediumSize = 23;
        largeSize = 28;
    }
}
