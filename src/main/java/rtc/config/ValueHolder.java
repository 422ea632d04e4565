package rtc.config;

/**
 * A setting's value together with whether it was set explicitly. of() and setDefault() give a value
 * without marking it set, so a builder can still fill it; set() marks it set.
 */
public class ValueHolder<T> {
    private T value;
    private boolean isSet;

    public ValueHolder(T value) {
        this.value = value;
    }

    public static <T> ValueHolder<T> of(T value) {
        return new ValueHolder<>(value);
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        this.isSet = true;
    }

    public void setDefault(T value) {
        this.value = value;
    }

    /** Replaces the value; whether it counts as set stays as it was. */
    public void update(T value) {
        this.value = value;
    }

    public boolean isSet() {
        return isSet;
    }
}
