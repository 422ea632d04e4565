package constants;

/**
 * ZERO is a compile-time constant, so callers inline it; changing it requires recompiling them.
 */
public class Defaults {

    /**
     * Default zero value
     */
    public static final int ZERO = 0;
}
