/*
 * Request body naming the meeting and session whose recording should start. Gson uses the
 * annotated keys, and equals, hashCode and toString cover both fields.
 */
package cn.rongcloud.sealmeeting.bean.req

import com.google.gson.annotations.SerializedName

data class StartRecordMeetingReq(
    @SerializedName("meetingId")
    val meetingId:String,
    @SerializedName("sessionId")
    val sessionId:String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StartRecordMeetingReq) return false

        if (meetingId != other.meetingId) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = meetingId.hashCode()
        // Both fields are non-null, so no null check is needed here. The meetingId hash is
        // multiplied by 31 before the sessionId hash is added.
        result = 31 * result + sessionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "StartRecordMeetingReq(meetingId=$meetingId, sessionId=$sessionId)"
    }
}
