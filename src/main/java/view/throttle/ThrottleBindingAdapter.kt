/*
 * Overrides the data-binding android:onClick handler so that each bound listener is wrapped in its
 * own ThrottleClickListener, giving each view its own throttle.
 */
package view.throttle

import android.view.View
import androidx.databinding.BindingAdapter

/** 设置防抖策略payload函数 */
object ThrottleBindingAdapter {

    @BindingAdapter("android:onClick")
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(ThrottleClickListener(listener))
    }

}
