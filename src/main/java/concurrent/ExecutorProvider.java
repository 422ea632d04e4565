package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: one serial thread for the database and disk, a small pool for the network,
 * a cached pool for other background work, and the main thread.
 */
public final class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();

    private final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor(r -> daemon(r, "db-io"));
    private final ExecutorService networkExecutor = Executors.newFixedThreadPool(3, r -> daemon(r, "net-io"));
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(r -> daemon(r, "worker"));
    private final Executor mainThreadExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private ExecutorProvider() {
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService databaseExecutor() {
        return databaseExecutor;
    }

    public ExecutorService diskIO() {
        return databaseExecutor;
    }

    public ExecutorService getSerialExecutor() {
        return databaseExecutor;
    }

    public ExecutorService networkExecutor() {
        return networkExecutor;
    }

    public ExecutorService getNetworkExecutor() {
        return networkExecutor;
    }

    public ExecutorService backgroundExecutor() {
        return backgroundExecutor;
    }

    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public ExecutorService workerExecutor() {
        return backgroundExecutor;
    }

    public ExecutorService getExecutor() {
        return backgroundExecutor;
    }

    public Executor mainThreadExecutor() {
        return mainThreadExecutor;
    }

    public Executor mainThread() {
        return mainThreadExecutor;
    }
}
