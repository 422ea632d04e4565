/*
 * Returns true on the main looper; otherwise it fails the observer with an IllegalStateException
 * naming the current thread and returns false.
 */
package app.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // Under the RxJava observer contract, onSubscribe must come before onError.
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException(
                "Expected to be called on the main thread but was "
                        + Thread.currentThread().name))
        return false
    }
    return true
}
