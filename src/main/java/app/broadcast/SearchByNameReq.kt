/*
 * Serializable request that carries one name string for a name search.
 */
package app.broadcast

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.modules.broadcast.pb.SearchByNameReq")
data class SearchByNameReq(
    val name: String
)
