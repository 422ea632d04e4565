/*
 * Holds one meeting-history item in both its serialized form and its local database form. toDbData
 * splits it into a MeetingHistory row plus ShareFile rows, and createFromDb rebuilds it from a
 * QueryFromSyncTime row. Share files are linked to their meeting only through seqId, so they
 * travel in a separate list. The endTime and startTime getters prefer the actual times and fall
 * back to the scheduled ones.
 */
package com.qualatec.rtc.meeting.domain.repository.bean.down

import com.qualatec.rtc.meeting.db.MeetingHistory
import com.qualatec.rtc.meeting.db.QueryFromSyncTime
import com.qualatec.rtc.meeting.db.ShareFile
import kotlinx.serialization.Serializable

/**
 * 拉取meeting list 返回的每一项数据
 */
@Serializable
data class MeetingHistoryOut(
    /** 主键 */
    val seqId: String = "",
    /** 用户id */
    val userId: String = "",
    /** org指针id  */
    val meetingLifeId: String = "",
    /** meeting id */
    val meetingId: String = "",
    /** meeting code */
    val meetingCode: String = "",
    /** meeting 标题 */
    val meetingSubject: String = "",
    /** meeting 类型 */
    val meetingType: Int = 0,
    /** 会议版本 */
    val meetingVer: Int = 0,
    /** org id */
    val orgId: String? = null,
    /** 关联日历事件 ID */
    val eventId: String? = null,
    /** 参会人id */
    val joinHostIds: String = "",
    /** 创建人id */
    val crtUserId: String = "",
    /** 创建时间 */
    val meetingCrtTime: Long = 0L,
    /** 排期开始时间 */
    val meetingOrderStartTime: Long? = null,
    /** 排期结束时间 */
    val meetingOrderEndTime: Long? = null,
    /** 会议开始时间 ( 正式开始 */
    val meetingStartTime: Long = 0L,
    /** 会议结束时间 ( 正式结束 */
    val meetingEndTime: Long = 0L,
    /** 会议时长 */
    val meetingDuration: Long = 0L,
    /** 同步时间 */
    val syncTime: Long = 0L,
    /** 排期模型 */
    val scheduleModel: Long = 0L,
    val shareFileList: List<ShareFileDTO> = emptyList()
) {

    /**
     * Returns the meeting row and its file rows as a pair, and the caller stores both. An empty
     * shareFileList gives an empty second list while the meeting row is still built.
     */
    internal fun toDbData(): Pair<MeetingHistory, List<ShareFile>> {
        // Every field is copied one to one. The exceptions are meetingType and meetingVer, which
        // widen from Int to Long because the database row holds them as Long.
        val historyData = MeetingHistory(
            seqId = seqId,
            userId = userId,
            meetingLifeId = meetingLifeId,
            meetingId = meetingId,
            meetingCode = meetingCode,
            meetingSubject = meetingSubject,
            meetingType = meetingType.toLong(),
            meetingVer = meetingVer.toLong(),
            orgId = orgId,
            eventId = eventId,
            joinHostIds = joinHostIds,
            crtUserId = crtUserId,
            meetingCrtTime = meetingCrtTime,
            meetingOrderStartTime = meetingOrderStartTime,
            meetingOrderEndTime = meetingOrderEndTime,
            meetingStartTime = meetingStartTime,
            meetingEndTime = meetingEndTime,
            meetingDuration = meetingDuration,
            syncTime = syncTime,
            scheduleModel = scheduleModel,
        )

        // Each ShareFile takes the meeting's seqId rather than an id of its own, which ties it to
        // the parent row. Two equal DTOs in the list therefore produce two rows with the same
        // content and seqId.
        val shareFileData = shareFileList.map { shared ->
            ShareFile(
                seqId = seqId,
                fileUrl = shared.fileUrl,
                origFileName = shared.origFileName,
                contentType = shared.contentType,
                shareUserId = shared.shareUserId,
                shareUserName = shared.shareUserName
            )
        }

        return Pair(historyData, shareFileData)
    }

    /** 正式结束时间，为 0 时取排期结束时间 */
    val endTime get() = if (meetingEndTime != 0L) meetingEndTime else meetingOrderEndTime ?: 0L
    /** 正式开始时间，为 0 时取排期开始时间 */
    val startTime get() = if (meetingStartTime != 0L) meetingStartTime else meetingOrderStartTime ?: 0L

    companion object {

        /**
         * Does the reverse of toDbData, but the share files arrive already converted to DTOs in a
         * separate argument. The caller has to fetch them by the row's seqId, because queryAll
         * carries no file data.
         */
        internal fun createFromDb(
            queryAll: QueryFromSyncTime,
            shareFiles: List<ShareFileDTO>
        ): MeetingHistoryOut {
            // Type and version narrow from Long to Int with toInt, which keeps only the low 32
            // bits. For example, a stored 4294967297 comes back as 1, while values within Int
            // range round-trip unchanged.
            return MeetingHistoryOut(
                seqId = queryAll.seqId,
                userId = queryAll.userId,
                meetingLifeId = queryAll.meetingLifeId,
                meetingId = queryAll.meetingId,
                meetingCode = queryAll.meetingCode,
                meetingSubject = queryAll.meetingSubject,
                meetingType = queryAll.meetingType.toInt(),
                meetingVer = queryAll.meetingVer.toInt(),
                orgId = queryAll.orgId,
                eventId = queryAll.eventId,
                joinHostIds = queryAll.joinHostIds,
                crtUserId = queryAll.crtUserId,
                meetingCrtTime = queryAll.meetingCrtTime,
                meetingOrderStartTime = queryAll.meetingOrderStartTime,
                meetingOrderEndTime = queryAll.meetingOrderEndTime,
                meetingStartTime = queryAll.meetingStartTime,
                meetingEndTime = queryAll.meetingEndTime,
                meetingDuration = queryAll.meetingDuration,
                syncTime = queryAll.syncTime,
                scheduleModel = queryAll.scheduleModel,
                shareFileList = shareFiles
            )
        }

    }
}
