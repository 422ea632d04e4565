package app.time;

import org.joda.convert.ToString;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.ReadableDuration;
import org.joda.time.format.FormatUtils;

/**
 * Base implementation of a duration held as a millisecond length.
 */
public abstract class BaseDuration implements ReadableDuration {

    //-----------------------------------------------------------------------
    public int compareTo(ReadableDuration duration) {
        // Uses comparisons, not subtraction, so lengths far apart cannot overflow the result. A
        // null argument throws here; the isX methods below replace null with zero first.
        long otherMillis = duration.getMillis();
        long thisMillis = getMillis();
        if (thisMillis < otherMillis) {
            return -1;
        } else if (thisMillis > otherMillis) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Checks whether the duration is equal to that specified.
     *
     * @param duration the duration to compare with, null means zero length
     * @return true if this object has the same length as the duration
     */
    public boolean isEqual(ReadableDuration duration) {
        if (duration == null) {
            // Null counts as zero length.
            duration = Duration.ZERO;
        }
        return compareTo(duration) == 0;
    }

    /**
     * Checks whether the duration is longer than that specified.
     *
     * @param duration the duration to compare with, null means zero length
     * @return true if this object has a greater length than the duration
     */
    public boolean isLongerThan(ReadableDuration duration) {
        if (duration == null) {
            duration = Duration.ZERO;
        }
        return compareTo(duration) > 0;
    }

    /**
     * Checks whether the duration is shorter than that specified.
     *
     * @param duration the duration to compare with, null means zero length
     * @return true if this object has a lesser length than the duration
     */
    public boolean isShorterThan(ReadableDuration duration) {
        if (duration == null) {
            duration = Duration.ZERO;
        }
        return compareTo(duration) < 0;
    }

    //-----------------------------------------------------------------------
    /**
     * Compares this duration with the specified object for equality based
     * on the millisecond length.
     *
     * @param duration the object to check
     * @return true if equal
     */
    public boolean equals(Object duration) {
        if (this == duration) {
            return true;
        }
        // Any ReadableDuration with the same millis is equal, whatever its class.
        if (!(duration instanceof ReadableDuration)) {
            return false;
        }

        ReadableDuration other = (ReadableDuration) duration;
        return this.getMillis() == other.getMillis();
    }

    /**
     * Gets a hash code for the duration that is compatible with the
     * equals method.
     *
     * @return a suitable hash code
     */
    public int hashCode() {
        long len = getMillis();
        // Folds the high and low 32 bits together. The result depends only on the millis, which
        // keeps it consistent with equals.
        int hash = (int) (len ^ (len >>> 32));
        return hash;
    }

    /**
     * Gets the value of this duration as a String in ISO8601 format.
     * <p>
     * The format used will be PTnS where n is the seconds in the duration,
     * including decimal milliseconds.
     *
     * @return the value as an ISO8601 string
     */
    @ToString
    public String toString() {
        long millis = getMillis();
        StringBuffer buf = new StringBuffer();
        buf.append("PT");
        boolean negative = (millis < 0);
        FormatUtils.appendUnpaddedInteger(buf, millis);
        // Pads the digits with zeros to at least four, so there are always a whole part and three
        // millisecond digits. For example, 5 becomes "PT0005" and then "PT0.005S", and -5 becomes
        // "PT-0005" and then "PT-0.005S".
        while (buf.length() < (negative ? 7 : 6)) {  // dont count the dash
            buf.insert((negative ? 3 : 2), "0");
        }
        // For whole seconds the three zero digits are dropped: 3000 becomes "PT3S". Otherwise a
        // point is inserted: 1500 becomes "PT1.500S".
        if (millis / 1000 * 1000 == millis) {
            buf.setLength(buf.length() - 3);
        } else {
            buf.insert(buf.length() - 3, ".");
        }
        buf.append('S');
        return buf.toString();
    }

    //-----------------------------------------------------------------------
    /**
     * Converts this duration to a {@link org.joda.time.Duration Duration} instance
     * using the duration value as the precise duration.
     *
     * @return a new duration created using this exact duration value
     */
    public Duration toDuration() {
        return new Duration(getMillis());
    }

    /**
     * Converts this duration to a {@link org.joda.time.Period Period} instance
     * with the length only in milliseconds.
     *
     * @return a new period representing this duration
     */
    public Period toPeriod() {
        return new Period(getMillis());
    }

}
