/*
 * Turns a TextView's text edits into an RxJava stream. Each subscription creates one listener that
 * serves as both the observer's Disposable and the view's TextWatcher. The listener is attached to
 * the view, the current text is emitted, and each later onTextChanged forwards the new text.
 * Disposing removes the watcher from the view.
 */
package rx.textview

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import binding.InitialValueObservable
import app.rx.AbstractDisposable
import io.reactivex.rxjava3.core.Observer

internal class TextViewTextChangesObservable(private val view: TextView) :
  InitialValueObservable<CharSequence>() {

  override fun currentValue(): CharSequence {
    return view.text
  }

  override fun subscribeActual(observer: Observer<in CharSequence>) {
    val listener = TextChangeListener(view, observer)
    observer.onSubscribe(listener)
    // The observer may dispose inside onSubscribe, and returning here means the watcher is never
    // attached.
    if (listener.isDisposed) {
      return
    }
    view.addTextChangedListener(listener)
    // The current text goes first, as InitialValueObservable promises.
    if (!listener.isDisposed) {
      observer.onNext(currentValue())
    }
  }

  class TextChangeListener(private val view: TextView, private val observer: Observer<in CharSequence>) :
    AbstractDisposable(), TextWatcher {

    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      if (!isDisposed) {
        observer.onNext(s)
      }
    }

    override fun doDispose() {
      view.removeTextChangedListener(this)
    }
  }
}
