/*
 * Immutable pairing of a value with a time and its TimeUnit, compared and hashed on all three. The
 * unit is required, while the value may be null.
 */
package app.schedule;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a value and an associated timepoint for a time-unit.
 */
public final class TimedValue<T> {
    public final T value;

    public final long time;

    public final TimeUnit unit;


    public TimedValue(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit fails at once with NullPointerException, so equals, hashCode and toString
        // can use unit without a check.
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    public long getTime() {
        return time;
    }


    public T getValue() {
        return value;
    }


    @Override
    public boolean equals(Object other) {
        // Value, time and unit must all match; a time of 5 in SECONDS is not equal to 5000 in
        // MILLISECONDS.
        if (other instanceof TimedValue) {
            TimedValue<?> o = (TimedValue<?>) other;
            return Objects.equals(value, o.value)
                    && time == o.time
                    && Objects.equals(unit, o.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long time = this.time;
        int h = value != null ? value.hashCode() : 0;
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }


    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }

}
