/*
 * Asynchronous calls for a broadcast account request: status and permission checks yield booleans,
 * list and detail yield ContactInfo, and fetchBroadcast yields a Broadcast, each as an
 * ObservableFuture, with the repository exposed alongside.
 */
package app.broadcast2

import app.model.OfficialAccountItemReq
import com.qualatec.multiplatform.support.future.ObservableFuture

interface BroadcastApi {
    val broadcastRepository: BroadcastRepository
    fun checkStatus(req: OfficialAccountItemReq): ObservableFuture<Boolean>
    fun checkPermission(req: OfficialAccountItemReq): ObservableFuture<Boolean>
    fun fetchBroadcastList(req: OfficialAccountItemReq): ObservableFuture<ContactInfo>
    fun fetchBroadcastDetail(req: OfficialAccountItemReq): ObservableFuture<ContactInfo>
    fun fetchBroadcast(req: OfficialAccountItemReq): ObservableFuture<Broadcast>
}
