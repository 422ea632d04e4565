package cn.rongcloud.sealmeetinglib.bean.message

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

/**
 * The server's notice that a meeting member was operated on (by the host or by the server):
 * MeetingExtensionModule receives it and posts it as LibEvent.MemberOperationEvent.
 * Receive-only, like RecordingStateNotifyMessage: the client never sends it.
 * The tag follows the other sealmeeting notices' form ("RCMT:<Name>Ntfy").
 */
@MessageTag(value = "RCMT:OperationMemberNtfy", flag = MessageTag.NONE)
class OperationMemberMessage : MessageContent {
    // 操作类型
    var action: Int = 0
    // 操作人 ID
    var operatorId: String = ""
    // 被操作的成员 ID
    var targetIds: MutableList<String> = ArrayList()

    override fun encode(): ByteArray {
        // 该消息只接收，不编码内容。
        return byteArrayOf()
    }

    constructor()

    /** Reads the fields present in the notice's JSON; absent ones keep their defaults. */
    constructor(data: ByteArray) {
        try {
            val jsonObj = JSONObject(String(data, Charsets.UTF_8))
            if (jsonObj.has("action")) {
                action = jsonObj.getInt("action")
            }
            if (jsonObj.has("operatorId")) {
                operatorId = jsonObj.getString("operatorId")
            }
            val ids = jsonObj.optJSONArray("targetIds")
            if (ids != null) {
                for (i in 0 until ids.length()) {
                    targetIds.add(ids.getString(i))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(action)
        dest.writeString(operatorId)
        dest.writeStringList(targetIds)
    }

    override fun describeContents(): Int = 0

    /** Reads in writeToParcel's order: action, operator, targets. */
    constructor(p: Parcel) {
        action = p.readInt()
        operatorId = p.readString() ?: ""
        p.readStringList(targetIds)
    }

    companion object CREATOR : Parcelable.Creator<OperationMemberMessage> {
        override fun createFromParcel(parcel: Parcel): OperationMemberMessage = OperationMemberMessage(parcel)

        override fun newArray(size: Int): Array<OperationMemberMessage?> = arrayOfNulls(size)
    }
}
