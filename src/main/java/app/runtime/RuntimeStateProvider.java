package app.runtime;

/**
 * Describes where the calling code runs, for log lines written inside network callbacks: the name
 * of the current thread and whether it is the main thread.
 */
public final class RuntimeStateProvider {

    private static final RuntimeStateProvider INSTANCE = new RuntimeStateProvider();

    private RuntimeStateProvider() {
    }

    public static RuntimeStateProvider getInstance() {
        return INSTANCE;
    }

    public String getCurrentState() {
        Thread thread = Thread.currentThread();
        boolean main = android.os.Looper.getMainLooper() != null
                && android.os.Looper.getMainLooper().getThread() == thread;
        return thread.getName() + (main ? " (main)" : "");
    }
}
