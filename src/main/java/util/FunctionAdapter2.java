/*
 * Wraps the subclass's transform as a Guava Function, bound once in the constructor so that
 * function.apply calls transform.
 */
package util;

import com.google.common.base.Function;

public abstract class FunctionAdapter2 {

    public final Function<String, String> function;

    public FunctionAdapter2() {
        this.function = this::transform;
    }

    /**
     * Transformation exposed through {@link #function}.
     */
    public abstract String transform(String parameter);
}
