package app.mainthread

import android.os.Looper
import androidx.annotation.RestrictTo
import pd0.j
import qd0.b_2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun checkMainThread(observer: j<*>): Boolean {
    // Off the main thread, the observer is failed and false is returned.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        // The observer gets onSubscribe before onError.
        observer.onSubscribe(b_2.b())
        observer.onError(IllegalStateException(
                "Expected to be called on the main thread but was "
                        + Thread.currentThread().name))
        return false
    }
    return true
}
