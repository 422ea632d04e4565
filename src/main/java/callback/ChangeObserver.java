package callback;

import androidx.annotation.Nullable;

/**
 * Told when a watched value changes; the new value may be null.
 */
public interface ChangeObserver<T> {

    void onChange(@Nullable T t);
}
