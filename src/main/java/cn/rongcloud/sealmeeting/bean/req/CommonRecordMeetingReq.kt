/*
 * Request body naming a meeting and, optionally, a recording task. Gson serializes it with the
 * annotated keys, and its equals, hashCode and toString cover both fields.
 */
package cn.rongcloud.sealmeeting.bean.req

import com.google.gson.annotations.SerializedName

data class CommonRecordMeetingReq(
    @SerializedName("meetingId")
    val meetingId:String,
    @SerializedName("recordTaskId")
    val recordTaskId:String? = ""
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CommonRecordMeetingReq) return false

        if (meetingId != other.meetingId) return false
        if (recordTaskId != other.recordTaskId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meetingId.hashCode()
        // A null recordTaskId adds 0, so requests with equal meetingIds and null task ids hash
        // alike.
        result = 31 * result + (recordTaskId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommonRecordMeetingReq(meetingId=$meetingId, recordTaskId=$recordTaskId)"
    }
}
