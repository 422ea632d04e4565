/*
 * Holds two fixed integer sizes, 12 and 15, set once in a static initializer.
 */
package app.limits;

public class Limits {

    public static final int smallSize, largeSize;

    static
    {
        smallSize = 12;
        largeSize = 15;
    }
}
