/*
 * Serializable request naming an org, an optional list name (null if absent) and its users.
 */
package app.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.modules.broadcast.pb.BroadcastCreateItemReq")
data class BroadcastCreateItemReq(
    val orgId: String,
    val name: String? = null,
    val users: List<String>,
)
