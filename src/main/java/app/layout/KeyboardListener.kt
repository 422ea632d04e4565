/*
 * Single-method callback that is passed true when open and false when closed.
 */
package app.layout

interface KeyboardListener {
    fun onVisibilityChanged(isOpen: Boolean)
}
