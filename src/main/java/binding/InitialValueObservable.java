package binding;

import io.reactivex.rxjava3.core.Observable;

/**
 * An Observable of a view's value whose subscribers get the current value first, then each change.
 */
public abstract class InitialValueObservable<T> extends Observable<T> {

    /** The value the view holds now; sent to each subscriber before any change. */
    protected abstract T currentValue();

    /** The same changes without the first (current) value. */
    public final Observable<T> skipInitialValue() {
        return skip(1);
    }
}
