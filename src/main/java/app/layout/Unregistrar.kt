/*
 * Handle for undoing a registration; the layout implementation detaches a listener.
 */
package app.layout

interface Unregistrar {
    fun unregister()
}
