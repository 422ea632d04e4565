package app.viewevents

import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * Emits once each time the view is laid out (its layout bounds set), so callers can read the
 * measured size. The layout listener is removed when the subscription is disposed.
 */
fun View.observe(): Observable<Unit> = Observable.create { emitter ->
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (!emitter.isDisposed) {
            emitter.onNext(Unit)
        }
    }
    addOnLayoutChangeListener(listener)
    emitter.setCancellable { removeOnLayoutChangeListener(listener) }
}
