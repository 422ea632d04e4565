/*
 * Contract for objects that free their held resources on an explicit release call.
 */
package app.listeners

interface Releasable {
    fun release()
}
