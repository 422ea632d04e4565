/*
 * Holds one call id string in a process-wide singleton created lazily by the nested holder class;
 * getter and setter synchronize on the instance so readers see the latest written value.
 */
package app.call3;

public final class CallIdStore {
    public String storedCallId = "";

    public CallIdStore() {
    }

    public synchronized String getStoredCallId() {
        return storedCallId;
    }

    public synchronized void setStoredCallId(String data) {
        storedCallId = data;
    }

    public static CallIdStore getInstance() {
        return CallIdStoreHolder.getInstance();
    }

    /**
     * 线程安全的单例
     */
    public static class CallIdStoreHolder {
        public final static CallIdStore INSTANCE = new CallIdStore();

        public static CallIdStore getInstance() {
            return INSTANCE;
        }
    }
}
