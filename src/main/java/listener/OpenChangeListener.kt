/*
 * Single-method callback reporting a new open or closed state.
 */
package listener

interface OpenChangeListener {
    /**
     * 状态变化时回调
     */
    fun onOpenChanged(isOpen: Boolean)
}
