package com.qualatec.im.conversation.recipient.ui

import core.ItemDescriptor
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * The default bind does nothing. The lambda gets the item, the binding and the position.
 */
class DataBindingItem<D>(@LayoutRes val layout: Int, private val bind: (item: D, binding: ViewDataBinding, itemPosition: Int) -> Unit = { _, _, _ -> }) : ItemDescriptor<D, ViewDataBinding> {

    override fun getLayoutId() = layout

    override fun bind(item: D, dis: ViewDataBinding, position: Int) {
        bind.invoke(item, dis, position)
    }
}
