/*
 * Pairs a label with its creation time in epoch milliseconds and a counter starting at zero.
 */
package app.util3;

public class TimestampedName {
    public long createdAt;

    public String label;
    public int counter;

    public TimestampedName(String label) {
        createdAt = System.currentTimeMillis();
        counter = 0;
        this.label = label;
    }
}
