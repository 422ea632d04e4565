/*
 * Extensions that dim a View and stop its clicks, restore it fully, or remove it from layout; only
 * enableView undoes hideView.
 */
package anim

import android.view.View

/**
 * 禁用 View
 */
fun View.disableView() {
    this.alpha = 0.6f
    this.isClickable = false
}

fun View.enableView() {
    this.visibility = View.VISIBLE
    this.alpha = 1.0f
    this.isClickable = true
}

/**
 * 隐藏View
 */
fun View.hideView() {
    this.visibility = View.GONE
}
