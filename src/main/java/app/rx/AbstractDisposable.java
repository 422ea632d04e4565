/*
 * Subclasses put their release logic in doDispose; dispose runs it directly when already on the
 * main thread and posts it there otherwise, and isDisposed turns true as soon as dispose is first
 * called, even before a posted doDispose has run.
 */
package app.rx;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 描述：只释放一次资源，释放操作总在主线程上执行
 */
public abstract class AbstractDisposable implements Disposable {
    public final AtomicBoolean disposed = new AtomicBoolean();

    public abstract void doDispose();

    @Override
    public final void dispose() {
        // compareAndSet lets exactly one of several concurrent dispose calls win; later calls do
        // nothing.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                doDispose();
            } else {
                AndroidSchedulers.mainThread().scheduleDirect(this::doDispose);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed.get();
    }
}
