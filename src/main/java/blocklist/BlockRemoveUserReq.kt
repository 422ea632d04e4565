/*
 * Serializable request data holding a list of user strings to remove.
 */
package blocklist

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.qualatec.multiplatform.modules.blocklist.pb.BlockRemoveUserReq")
data class BlockRemoveUserReq(
    val userList: List<String>
)
