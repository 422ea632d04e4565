/*
 * Room DAO for call logs, the users in each call and the ref rows linking the two. Most reads
 * cover a window from startTime back to endTime, where endTime defaults to startTime minus
 * CallLogRetention.RETENTION_MILLIS, and return the newest rows first. The missed-call variants
 * also filter on callType 0 and a status, and some compare callId as an integer. Every insert
 * replaces rows whose keys conflict. callLog and callUserCallLogRef rows are each deleted by their
 * own methods, either all at once or by callId.
 */
package app.calllog.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import calllog.CallLogEntity
import calllog.CallLogWithCallUsers
import calllog.CallUser
import calllog.CallUserCallLogRef
import io.rongcloud.beemcall.main.model.beans.CallStatusCodes

@Dao
interface CallLogDao {

    @Transaction
    @Query("select * from callLog where startTime<=:startTime and startTime>=:endTime order by startTime desc")
    fun queryCallLogsByStartTime(startTime: Long, endTime: Long = startTime - CallLogRetention.RETENTION_MILLIS): List<CallLogWithCallUsers>

    /**
     * Casting callId to integer makes the maximum numeric, so "10" ranks above "9". The order by
     * does not change the single value returned.
     */
    @Query(
        """
        select max(cast(callId as integer)) from callLog 
            where startTime<=:startTime and callType==0 and userSessionStatus==:missStatus 
            order by cast(callId as integer) desc
        """
    )
    fun maxMissedCallId(startTime: Long, missStatus: Int): Long


    @Query("DELETE from callLog")
    fun deleteAllCallLogs()

    @Query(
        """
        select COUNT(*) from callLog 
        where startTime<=:startTime and startTime>=:endTime
        order by startTime desc
        """
    )
    /**
     * Counts the same window that queryCallLogsByStartTime returns.
     */
    fun countByStartTime(startTime: Long, endTime: Long = startTime - CallLogRetention.RETENTION_MILLIS): Long

    /**
     * missStatus comes before endTime, so a positional call that sets endTime must also pass
     * missStatus; named arguments avoid this.
     */
    @Transaction
    @Query(
        """
        select * from callLog 
        where startTime<=:startTime and startTime>=:endTime 
        and callType==0 and userSessionStatus==:missStatus
        order by startTime desc
        """
    )
    /**
     * Same 30-day window as queryCallLogsByStartTime, limited to callType 0 rows that have the missed
     * status.
     */
    fun queryMissedCallLogs(
        startTime: Long,
        missStatus: Int = CallStatusCodes.missed,
        endTime: Long = startTime - CallLogRetention.RETENTION_MILLIS
    ): List<CallLogWithCallUsers>


    /**
     * REPLACE removes a row whose key conflicts and inserts the new one, so inserting a log with
     * an existing key overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallLogs(vararg callLogs: CallLogEntity)


    /**
     * Removes callLog rows only; deleteCallUserRefsByIds takes the same id array for the link
     * table.
     */
    @Query("DELETE from callLog where callId IN(:callIds)")
    fun deleteCallLogsByIds(callIds: Array<String>?)


    @Query("DELETE from callUserCallLogRef")
    fun deleteAllCallUserRefs()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallUsers(vararg callUser: CallUser)


    @Transaction
    @Query("select * from callLog where callId IN(:callIds) order by startTime desc")
    fun queryCallLogsByIds(vararg callIds: String): List<CallLogWithCallUsers>


    @Query(
        """
        select COUNT(*) from callLog 
        where startTime<=:startTime and callType==0 and userSessionStatus==:missStatus 
        order by startTime desc
        """
    )
    /**
     * Unlike queryMissedCallLogs, there is no lower time bound here, so it counts all older
     * missed rows.
     */
    fun countMissedCallLogs(startTime: Long, missStatus: Int = CallStatusCodes.missed ): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCallUserCallLogRefs(vararg callUserCallLogRef: CallUserCallLogRef)

    /**
     * Example: with missed callIds "5", "8" and "12" and callId 8, the count is 1. Like
     * countMissedCallLogs, there is no lower time bound.
     */
    @Query(
        """
        select COUNT(*) from callLog 
        where startTime<=:startTime and callType==0 and userSessionStatus==:missStatus and cast(callId as integer)>:callId
        order by cast(callId as integer) desc
        """
    )
    /**
     * Counts missed rows whose numeric callId is above callId. Pairs with maxMissedCallId.
     */
    fun countMissedCallLogsAfter(
            startTime: Long,
            missStatus: Int,
            callId: Long
    ): Long


    @Query("DELETE from callUserCallLogRef where callId IN(:callIds)")
    fun deleteCallUserRefsByIds(callIds: Array<String>?)

}
