/*
 * Links users to call logs many-to-many; the composite key blocks duplicate pairs.
 */
package calllog

import androidx.room.Entity

@Entity(tableName = "callUserCallLogRef", primaryKeys = ["userId", "callId"])
data class CallUserCallLogRef(
    val userId: String,
    val callId: String,
)
