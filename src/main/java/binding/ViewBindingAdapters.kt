package binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Layouts pass a boolean expression, e.g. android:isVisible="@{flag}". False hides the view with
 * GONE, not INVISIBLE.
 */
object ViewBindingAdapters {
    // 使用布尔值来驱动 View 的可见性，而不是直接使用 View.VISIBLE 常量
    @JvmStatic
    @BindingAdapter("android:isVisible") // 我们自己定义一个新的 XML 属性
    fun setVisible(
        view: View,
        isVisible: Boolean,
    ) {
        // 在 Adapter 内部将布尔值转换为 View 的常量
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
        // 设为 GONE 时不占布局空间
    }
}
