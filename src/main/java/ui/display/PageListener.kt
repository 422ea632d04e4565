/*
 * Declares two callbacks, one when shown, one when hidden.
 */
package ui.display

/**
 * 页面状态变化监听。
 */
interface PageListener {
    fun onPageShown()
    fun onPageHidden()
}
