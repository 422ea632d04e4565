/*
 * Serializable request pairing an organization id with an account id, encoded under a fixed, fully
 * qualified serial name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.qualatec.multiplatform.modules.officialaccount.pb.OfficialAccountItemReq")
data class OfficialAccountItemReq(
    /**
     * 组织ID
     */
    val orgId: String,
    /**
     * 账号ID
     */
    val accountId: String
)
