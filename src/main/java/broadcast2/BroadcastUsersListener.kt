/*
 * Reports lists of broadcasts whose users were added or removed.
 */
package broadcast2

interface BroadcastUsersListener {
    
    fun onUsersAdded(broadcast: List<Broadcast>)

    fun onUsersRemoved(broadcast: List<Broadcast>)
}
