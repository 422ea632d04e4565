/*
 * A Callable whose call method is redeclared without a checked exception.
 */
package collections.queue;

import java.util.concurrent.Callable;

public interface CallableTask<T> extends Callable<T> {

    @Override
    T call();
}
