package app.schedule;

import app.plugins.ReactivePlugins;
import app.reactive.Scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.Callable;

/**
 * Shared default schedulers. Each Holder's DEFAULT is built only when that class is first touched,
 * which happens only inside the matching supplier's call(), so a default no plugin hook asks for
 * is never created.
 */
public final class Schedulers {

    /**
     * Holds the lazily-initialized singleton instance of ComputationScheduler.
     * <p>Note that Initialization-on-demand only applies if the field is static.
     */
    public static final class ComputationHolder {
        public static final Scheduler DEFAULT = new ComputationScheduler();
    }

    /**
     * Holds the lazily-initialized singleton instance of IoScheduler.
     */
    public static final class IoHolder {
        public static final Scheduler DEFAULT = new IoScheduler();
    }

    /**
     * Holds the lazily-initialized singleton instance of NewThreadScheduler.
     */
    public static final class NewThreadHolder {
        public static final Scheduler DEFAULT = new NewThreadScheduler();
    }

    /**
     * Holds the lazily-initialized singleton instance of SingleScheduler.
     */
    public static final class SingleHolder {
        public static final Scheduler DEFAULT = new SingleScheduler();
    }

    /**
     * These fields are set once when Schedulers loads. The init hooks receive suppliers rather
     * than instances, so a hook may return its own scheduler and leave the default unbuilt.
     */
    public static final Scheduler single = ReactivePlugins.initSingleScheduler(new SingleSupplier());


    public static final Scheduler computation = ReactivePlugins.initComputationScheduler(new ComputationSupplier());


    public static final Scheduler io = ReactivePlugins.initIoScheduler(new IoSupplier());


    /**
     * Trampoline skips the plugin hooks, both here and in getTrampoline().
     */
    public static final Scheduler trampoline = TrampolineScheduler.instance();


    public static final Scheduler newThread = ReactivePlugins.initNewThreadScheduler(new NewThreadSupplier());

    /**
     * Returns a default, shared {@link Scheduler} instance intended for computational work.
     *
     * @return a shared {@link Scheduler} instance intended for computational work
     */

    public static Scheduler getComputation() {
        // The hook is consulted on every call, so the result can differ from the computation
        // field.
        return ReactivePlugins.onComputationScheduler(computation);
    }


    public static Scheduler getIo() {
        return ReactivePlugins.onIoScheduler(io);
    }


    public static Scheduler getTrampoline() {
        return trampoline;
    }

    public static final class ComputationSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    public static final class IoSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    public static final class NewThreadSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    public static final class SingleSupplier implements Callable<Scheduler> {
        @Override
        public Scheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }
}
