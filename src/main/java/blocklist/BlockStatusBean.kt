/*
 * Serializable record pairing a user string with its block flag and a Long creation time.
 */
package blocklist

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.qualatec.multiplatform.modules.blocklist.pb.BlockStatusBean")
data class BlockStatusBean(
    val userId: String,
    val isBlock: Boolean,
    val createTime: Long
)
