/*
 * Bundles four executors for app-wide work: two separate single-thread queues, a main-thread
 * poster and a three-thread pool. A process-wide instance comes from getInstance and is built
 * lazily by a holder class, while other instances can be made with the default executors or with
 * any four supplied ones.
 */
package app.chat.util2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    public final Executor ioExecutor;

    public final Executor serialExecutor;

    public final Executor mainExecutor;

    public final Executor networkExecutor;

    /**
     * The first call loads InstanceHolder, which creates the shared instance; JVM class
     * initialization makes that happen once even under concurrent calls.
     */
    public static AppExecutors getInstance(){
        return InstanceHolder.getInstance();
    }
    /**
     * Each default instance creates new thread pools of its own, so extra instances do not share
     * threads with the shared one.
     */
    public AppExecutors() {
        this(new SingleThreadExecutor(), new SerialExecutor(), new MainThreadExecutor(), new FixedPoolExecutor());
    }

    public AppExecutors(Executor ioExecutor, Executor serialExecutor, Executor mainExecutor, Executor networkExecutor) {
        this.ioExecutor = ioExecutor;
        this.serialExecutor = serialExecutor;
        this.mainExecutor = mainExecutor;
        this.networkExecutor = networkExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public Executor getSerialExecutor() {
        return serialExecutor;
    }


    /**
     * One worker thread runs the tasks one at a time, in the order they were submitted.
     */
    public static class  SingleThreadExecutor implements Executor{

        public final Executor executor = Executors.newSingleThreadExecutor();

        @Override
        public void execute(@NonNull Runnable r) {
            executor.execute(r);
        }
    }

    /**
     * Behaves like SingleThreadExecutor but runs on its own thread, so a long io task does not
     * hold up tasks queued here.
     */
    public static class SerialExecutor implements Executor{

        public final Executor executor = Executors.newSingleThreadExecutor();

        @Override
        public void execute(@NonNull Runnable r) {
            executor.execute(r);
        }
    }

    /**
     * Posts to a Handler on the main looper, so a task runs later on the main thread even when
     * execute is called from the main thread.
     */
    public static class MainThreadExecutor implements Executor{

        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable r) {
            handler.post(r);
        }
    }

    /**
     * At most three tasks run at once; further tasks wait in the pool's queue.
     */
    public static class FixedPoolExecutor implements Executor{

        public final Executor executor = Executors.newFixedThreadPool(3);

        @Override
        public void execute(@NonNull Runnable r) {
            executor.execute(r);
        }
    }

    public static final class InstanceHolder{
        public static final AppExecutors instance = new AppExecutors();

        public static AppExecutors getInstance() {
            return instance;
        }
    }

}
