/*
 * Keeps one process-wide integer call state in a lazily created singleton. Setting and checking it
 * are synchronized on that instance.
 */
package app.call3;

public final class CallConnectionState {
    private int state;

    private static class CallStateHolder {
        public static final CallConnectionState INSTANCE = new CallConnectionState();

        public static CallConnectionState getInstance() {
            return INSTANCE;
        }
    }

    private CallConnectionState() {
    }

    public static CallConnectionState getInstance() {
        return CallStateHolder.getInstance();
    }

    public synchronized boolean isConnected() {
        // Only this one exact code counts as connected, so the initial value 0 reads as not
        // connected.
        return this.state == 59015;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }
}
