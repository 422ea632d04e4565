/*
 * Room DAO for per-receiver delivery records of broadcast messages in im_broadcast_info, keyed by
 * broadcast message uid, receiver id, channel and a per-receiver message uid. The read, delivered
 * and played queries count a time column above zero as the event having happened. Rows are written
 * through insertInfo or updateInfo.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity

@Dao
interface BroadcastMessageInfoDao {
    /** 获取已读广播用户 */
    @Query("select * from im_broadcast_info where broadcast_message_uid=:broadcastMsgUid and read_time > 0")
    fun getReadInfos(broadcastMsgUid: String): List<BroadcastMessageInfoEntity>

    /** 获取已送达广播用户 */
    @Query("select * from im_broadcast_info where broadcast_message_uid=:broadcastMsgUid and delivery_time > 0")
    fun getDeliveredInfos(broadcastMsgUid: String): List<BroadcastMessageInfoEntity>

    /**
     * With REPLACE, a row clashing on a key is deleted and the new one stored, so re-inserting a
     * receiver's record overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInfo(broadcastInfoEntity: BroadcastMessageInfoEntity)

    @Update
    fun updateInfo(broadcastInfoEntity: BroadcastMessageInfoEntity)

    @Query("select * from im_broadcast_info where broadcast_message_uid=:broadcastMsgUid")
    fun getAllInfos(broadcastMsgUid: String): List<BroadcastMessageInfoEntity>

    /** 获取已播放广播用户 */
    @Query("select * from im_broadcast_info where broadcast_message_uid=:broadcastMsgUid and played_time > 0")
    fun getPlayedInfos(broadcastMsgUid: String): List<BroadcastMessageInfoEntity>

    /** 获取私有消息用户 */
    @Query("select * from im_broadcast_info where receive_message_uid=:privateTargetId")
    fun getInfoByReceiveUid(privateTargetId: String): BroadcastMessageInfoEntity

    /**
     * read_time <= 0 is the opposite of the > 0 read filter, scoped by receiver and channel rather
     * than broadcast uid.
     */
    @Query("select * from im_broadcast_info where receiver_id=:targetId and channel=:channelId and read_time <= 0")
    fun getUnreadInfos(targetId: String, channelId: String): List<BroadcastMessageInfoEntity>

    /**
     * Returns null when no row matches both the broadcast uid and the receiver.
     */
    @Query("select receive_message_uid from im_broadcast_info where broadcast_message_uid=:broadcastMsgUid and receiver_id=:privateTargetId")
    fun getReceiveUidByReceiver(broadcastMsgUid: String, privateTargetId: String): String?
}
