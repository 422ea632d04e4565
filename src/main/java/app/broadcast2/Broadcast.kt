/*
 * Read-only view of one broadcast account, plus registration of listeners that receive a
 * Broadcast.
 */
package app.broadcast2

interface Broadcast {

    val id: String

    val type: Int

    val name: String?

    val title: String

    val avatar: String

    val description: String

    val count: Int

    val isEnabled: Boolean

    val url: String?

    fun addListener(listener: BroadcastListener)

    fun removeListener(listener: BroadcastListener)
}
