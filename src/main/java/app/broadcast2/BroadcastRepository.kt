/*
 * Registers tagged listeners and loads one account by id, delivering the result through a future
 * the caller supplies.
 */
package app.broadcast2

import com.qualatec.multiplatform.support.future.ObservableFuture

interface BroadcastRepository {

    fun subscribe(tag: String, listener: BroadcastListener)

    fun loadAccount(accountId: String, future: ObservableFuture<Broadcast>)
}
