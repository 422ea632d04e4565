/*
 * An immutable wrapper over a one-byte trace options field, where bit 0 (value 1) marks sampling.
 * The Builder starts from a byte, sets or clears that bit, and build wraps the result. equals and
 * hashCode depend on the byte alone.
 */
package app.trace;

import java.util.Arrays;

public final class TraceFlags {
    public static final TraceFlags DEFAULT = fromByte((byte) 0);
    public final byte options;

    public static final class Builder {
        public byte options;

        public TraceFlags build() {
            return TraceFlags.fromByte(this.options);
        }

        public Builder setSampled(boolean sampled) {
            if (sampled) {
                // OR with 1 sets bit 0. AND with -2, which has every bit set except the lowest,
                // clears only bit 0. Example: 0b0101 with sampled false becomes 0b0100.
                this.options = (byte) (this.options | 1);
            } else {
                this.options = (byte) (this.options & -2);
            }
            return this;
        }

        public Builder(byte options) {
            this.options = options;
        }
    }

    public TraceFlags(byte b) {
        this.options = b;
    }

    public static Builder builder() {
        return new Builder((byte) 0);
    }

    public static TraceFlags fromByte(byte options) {
        return new TraceFlags(options);
    }

    /**
     * True if any bit of the mask is set. Example: with options 3, hasOption(2) is true.
     */
    public final boolean hasOption(int i) {
        return (i & this.options) != 0;
    }

    public boolean isSampled() {
        return hasOption(1);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TraceFlags)) {
            return false;
        }
        return this.options == ((TraceFlags) other).options;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Byte.valueOf(this.options)});
    }

    @Override // java.lang.Object
    public String toString() {
        // Only the sampled bit is printed, so flags that differ in other bits print the same.
        return "TraceOptions{sampled=" + isSampled() + "}";
    }
}
