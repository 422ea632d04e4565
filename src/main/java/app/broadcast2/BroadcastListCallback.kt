/*
 * Receives lists of Broadcast: one method for a load, one for an update.
 */
package app.broadcast2

interface BroadcastListCallback {
    fun onAccountsLoaded(accountList: List<Broadcast>)
    fun onAccountsUpdated(accountList: List<Broadcast>)
}
