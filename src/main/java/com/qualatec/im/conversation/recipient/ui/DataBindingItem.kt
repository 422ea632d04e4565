package com.qualatec.im.conversation.recipient.ui

import adapter.ItemDescriptor
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * The default bind does nothing. The item becomes the lambda's receiver, and binding and position
 * are its arguments.
 */
class DataBindingItem<D>(@LayoutRes val layout: Int, private val bind: D.(binding: ViewDataBinding, itemPosition: Int) -> Unit = {_, _ -> }) : ItemDescriptor<D, ViewDataBinding> {

    override fun layoutId() = layout

    override fun bindItem(item: D, dis: ViewDataBinding, position: Int) {
        bind.invoke(item, dis, position)
    }
}
