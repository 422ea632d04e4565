/*
 * Base for one row type of a multi-type list adapter. Subclasses give the layout, the view type
 * and a convert method that binds an item. They may override click, payload and attach hooks,
 * which by default do nothing or return false. The adapter is held weakly through attachAdapter,
 * and context is lateinit, so it must be assigned before it is read. Two id lists, created on
 * first access, are exposed for callers to fill.
 */
package provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import com.chad.library.adapter.base.util.getItemView

abstract class ItemProvider<T> {
    private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? = null
    /**
     * Lazy without synchronization, so the first access to each list must not race across threads.
     */
    private val primaryIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    private val secondaryIds by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Int>() }
    val primaryIdList: ArrayList<Int> get() = primaryIds
    val secondaryIdList: ArrayList<Int> get() = secondaryIds
    /**
     * Null before attachAdapter is called, or once the adapter has been collected, since only a
     * weak reference is kept.
     */
    open val adapter: BaseProviderMultiAdapter<T>? get() = adapterRef?.get()
    lateinit var context: Context

    @get:LayoutRes
    abstract val layoutId: Int
    abstract fun convert(helper: BaseViewHolder, item: T)
    abstract fun getItemViewType(): Int
    open fun onViewAttachedToWindow(holder: BaseViewHolder) {}
    open fun onViewDetachedFromWindow(holder: BaseViewHolder) {}
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any?>) {}
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}
    open fun onChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) = Unit

    open fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates layoutId into the parent; override this for holders that must be built another
        // way.
        return BaseViewHolder(parent.getItemView(layoutId))
    }

    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    open fun onLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    fun attachAdapter(adapter: BaseProviderMultiAdapter<T>) {
        adapterRef = WeakReference(adapter)
    }
}
