/*
 * Serializable request identifying a single item by its org ID and its own ID.
 */
package app.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.modules.broadcast.pb.BroadcastItemReq")
data class BroadcastItemReq(
    val orgId: String,
    val id: String,
)
