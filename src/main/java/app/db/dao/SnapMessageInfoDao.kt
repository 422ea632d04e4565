/*
 * Room DAO over snap_message_info, one row per message uid holding snap start time, sent and
 * expired flags. Rows are stored by insert, then single columns change by uid; an update for a uid
 * with no row changes nothing.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.qualatec.im.db.dbentity.SnapMessageInfo

/**
 * 密聊消息信息
 *
 */
@Dao
interface SnapMessageInfoDao {

    @Query("update snap_message_info set snap_start_time = :snapStartTime where message_uid = :messageUid")
    fun updateSnapStartTime(messageUid: String, snapStartTime: Long)

    @Query("delete from snap_message_info where message_uid=:messageUid")
    fun deleteByMessageUid(messageUid: String)

    @Query("update snap_message_info set is_snap_message_sent = :isSnapMessageSent where message_uid = :messageUid")
    fun updateSentFlag(messageUid: String, isSnapMessageSent: Boolean)

    /**
     * Returns null when no row has this uid.
     */
    @Query("select * from snap_message_info where message_uid=:messageUid")
    fun getSnapMessage(messageUid: String): SnapMessageInfo?

    @Query("update snap_message_info set has_expired = :hasExpired where message_uid = :messageUid")
    fun updateExpired(messageUid: String, hasExpired: Boolean)

    /**
     * A clashing row is replaced whole, so flags set by the update queries are lost unless this
     * object carries them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSnapMessage(snapMessageInfo: SnapMessageInfo)

    @Query("select * from snap_message_info")
    fun getAllSnapMessages(): List<SnapMessageInfo>
}
