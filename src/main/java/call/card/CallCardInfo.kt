/*
 * Gson model for one day of call logs: JSON daytime and listData map to dayTime and list.
 */
package call.card

import calllog.CallLogWithCallUsers
import com.google.gson.annotations.SerializedName

data class CallCardInfo(
    @SerializedName("daytime")
    val dayTime: Long,
    @SerializedName("listData")
    val list: List<CallLogWithCallUsers>
)
