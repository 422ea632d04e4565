/*
 * Defines the Room row for the callLog table, keyed by callId, and stores status, type, direction
 * and media codes as plain Int values. The companion builds a row from a synced CallInfo.
 * CallLogWithCallUsers embeds this row and joins on the callId column, so renaming that column
 * breaks the relation.
 */
package calllog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import call.model.CallInfo

/**
 * 通话日志实体定义
 */
@Entity(tableName = "callLog")
data class CallLogEntity(
    /**
     * @see call.model.CallInfo.callId
     */
    @ColumnInfo(name = "callId")
    @PrimaryKey var callId: String,
    /**
     * 主叫 userId
     * @see call.model.CallInfo.callingUserId
     */
    var callingUserId: String,
    var callTitle: String,
    /**
     * 通话状态
     */
    var callStatus: Int,
    /**
     * 通话所处用户状态
     */
    var userSessionStatus: Int,
    /**
     * 通话类型
     */
    var callType: Int,
    /**
     * 通话方向
     */
    var callDir: Int,
    /**
     * 媒体类型
     */
    var mediaType: Int,
    /**
     * 是否为秘密通话
     */
    var secretChat: Boolean,
    /**
     * 通话开始时间
     */
    var startTime: Long,
    /**
     * 通话结束时间
     */
    var endTime: Long,
    /**
     * 通话持续时间
     */
    var duration: Int,
    /**
     * 同步时间
     */
    var syncTime: Long,
    /**
     * 秘密通话类型
     */
    var secretType: Int,
) {

    companion object {
        /**
         * Each enum field of CallInfo is stored through its value. callTitle is always set to an
         * empty string and secretChat to false, whatever the input holds.
         */
        fun fromDownSyncCallLog(downSyncCallLog: CallInfo): CallLogEntity {
            return CallLogEntity(
                callId = downSyncCallLog.callId, // 通话 id
                callingUserId = downSyncCallLog.roomId,
                callTitle = "",
                callStatus = downSyncCallLog.sessionStatus.value,
                userSessionStatus = downSyncCallLog.userStatus.value,
                callType = downSyncCallLog.callMode.value,
                callDir = downSyncCallLog.direction.value,
                mediaType = downSyncCallLog.mediaType.value,
                secretChat = false,
                startTime = downSyncCallLog.duration,
                endTime = downSyncCallLog.startTime,
                duration = downSyncCallLog.size,
                syncTime = downSyncCallLog.endTime,
                secretType = downSyncCallLog.version,
            )
        }
    }
}
