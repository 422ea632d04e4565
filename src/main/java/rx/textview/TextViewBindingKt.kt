/*
 * Plain function form of TextView.textChanges that simply delegates to the extension.
 */
package rx.textview

import android.widget.TextView
import androidx.annotation.CheckResult
import binding.InitialValueObservable

@CheckResult
public fun textChanges(view: TextView): InitialValueObservable<CharSequence> {
  return view.textChanges()
}
