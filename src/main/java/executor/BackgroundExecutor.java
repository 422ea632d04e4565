package executor;

import java.util.concurrent.Executor;

import concurrent.ExecutorProvider;

/** The app's shared background pool (ExecutorProvider's worker threads) as one Executor. */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        ExecutorProvider.getInstance().getBackgroundExecutor().execute(command);
    }
}
