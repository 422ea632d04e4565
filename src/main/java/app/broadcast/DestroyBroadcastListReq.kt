/*
 * Serializable request batching several BroadcastItemReq entries, each naming an org and an item
 * ID.
 */
package app.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.modules.broadcast.pb.DestroyBroadcastListReq")
data class DestroyBroadcastListReq(
    val broadcastReqList: List<BroadcastItemReq>,
)
