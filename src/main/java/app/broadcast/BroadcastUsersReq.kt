/*
 * Serializable request that carries one list of user strings under the field userList.
 */
package app.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.modules.broadcast.pb.BroadcastUsersReq")
data class BroadcastUsersReq(
    val userList: List<String>,
)
