/*
 * Serializable request data carrying a single user string, not a list.
 */
package blocklist

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.qualatec.multiplatform.modules.blocklist.pb.BlockGetItemReq")
data class BlockGetItemReq(
    val userId: String
)
