/*
 * Contract for reading and setting a selection count and toggling multi-select mode.
 */
package app.listeners

interface SelectionListener {
    fun getCount(): Int

    fun setCount(count: Int)
    fun setMultiMode(isMulti: Boolean)
}
