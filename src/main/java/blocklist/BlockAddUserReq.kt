/*
 * Serializable request data holding a list of user strings to add.
 */
package blocklist

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.qualatec.multiplatform.modules.blocklist.pb.BlockAddUserReq")
data class BlockAddUserReq(
    val userList: List<String>
)
