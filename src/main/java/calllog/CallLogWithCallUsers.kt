/*
 * Loads one call log row together with every CallUser linked to it through the callUserCallLogRef
 * join table.
 */
package calllog

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class CallLogWithCallUsers(
    @Embedded
    val callLog: CallLogEntity,
    @Relation(
        parentColumn = "callId",
        entityColumn = "userId",
        associateBy = Junction(CallUserCallLogRef::class))
    val callUsers: List<CallUser>
)
