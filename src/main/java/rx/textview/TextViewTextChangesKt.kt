/*
 * Extension that wraps a TextView in an observable of its text, which emits the current text
 * first.
 */
package rx.textview

import android.widget.TextView
import androidx.annotation.CheckResult
import binding.InitialValueObservable

@CheckResult
fun TextView.textChanges(): InitialValueObservable<CharSequence> {
  return TextViewTextChangesObservable(this)
}
