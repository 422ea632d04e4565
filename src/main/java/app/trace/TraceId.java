/*
 * A 128-bit trace identifier held as two longs. Ordering, equality and hashing use both halves,
 * and the id is rendered as 32 lower-case hex characters, high half first.
 */
package app.trace;

public final class TraceId implements Comparable<TraceId> {
    public static final TraceId INVALID = new TraceId(0, 0);
    public final long high;
    public final long low;

    public TraceId(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override // java.lang.Comparable
    public int compareTo(TraceId traceId) {
        // Compares signed longs, high half first. Example: an id whose high half is -1 (hex
        // ffff...) sorts before one whose high half is 1.
        long thisHigh = this.high;
        long otherHigh = traceId.high;
        if (thisHigh == otherHigh) {
            long thisLow = this.low;
            long otherLow = traceId.low;
            if (thisLow == otherLow) {
                return 0;
            }
            return thisLow < otherLow ? -1 : 1;
        }
        return thisHigh < otherHigh ? -1 : 1;
    }

    /**
     * dest needs 32 free chars from offset: high fills offset..offset+15 and low fills the next
     * 16. Less room throws ArrayIndexOutOfBoundsException.
     */
    public void writeHexTo(char[] dest, int offset) {
        writeHex(this.high, dest, offset);
        writeHex(this.low, dest, offset + 16);
    }

    public String toHexString() {
        char[] chars = new char[32];
        writeHexTo(chars, 0);
        return new String(chars);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TraceId)) {
            return false;
        }
        TraceId other2 = (TraceId) other;
        return this.high == other2.high && this.low == other2.low;
    }

    @Override
    public int hashCode() {
        long high = this.high;
        // Each long is folded to an int by XOR-ing its halves, then combined as (high + 31) * 31 +
        // low. Equal ids always hash alike.
        int i = (int) (high ^ (high >>> 32));
        long low = this.low;
        return ((i + 31) * 31) + ((int) (low ^ (low >>> 32)));
    }

    @Override // java.lang.Object
    public String toString() {
        return "TraceId{traceId=" + toHexString() + "}";
    }

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /** Writes value as 16 lower-case hex chars (most significant first) into dest from offset. */
    private static void writeHex(long value, char[] dest, int offset) {
        // Fills from the right, lowest nibble at offset+15, and keeps leading zeros. Example: 0x1A
        // becomes "000000000000001a".
        for (int i = 15; i >= 0; i--) {
            dest[offset + i] = HEX_DIGITS[(int) (value & 0xF)];
            value >>>= 4;
        }
    }
}
