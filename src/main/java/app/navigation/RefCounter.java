/*
 * A process-wide counter that rises freely and never goes below zero.
 */
package app.navigation;

public class RefCounter {
    public int count = 0;

    public RefCounter() {
    }

    public static class InstanceHolder {
        public static final RefCounter instance = new RefCounter();
    }

    public static RefCounter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Decrementing from 0 gives -1, which is reset to 0.
     */
    public void decrement() {
        --count;
        if (count <= 0) {
            count = 0;
        }
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }
}
