package cn.rongcloud.sealmeetinglib.bean.message

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

/**
 * The server's notice that a meeting resource changed (action, by operatorId, with data.extra):
 * MeetingExtensionModule receives it and posts it as LibEvent.MeetingResourceEvent; the meeting UI
 * also carries it in Event.WhiteRoomEvent. Receive-only, like the other sealmeeting notices; the tag
 * follows their form ("RCMT:<Name>Ntfy").
 */
@MessageTag(value = "RCMT:MeetingNtfy", flag = MessageTag.NONE)
class MeetingNotifyMessage : MessageContent {
    // 操作类型
    var action: Int = 0
    // 操作人 ID
    var operatorId: String = ""
    // 附带数据，可为空
    var data: NotifyData? = null

    /** The notice's data object. */
    class NotifyData(var extra: String = "")

    override fun encode(): ByteArray {
        // 该消息只接收，不编码内容。
        return byteArrayOf()
    }

    constructor()

    /** Reads the fields present in the notice's JSON; absent ones keep their defaults. */
    constructor(data: ByteArray) {
        try {
            val jsonObj = JSONObject(String(data, Charsets.UTF_8))
            action = jsonObj.optInt("action", action)
            operatorId = jsonObj.optString("operatorId", operatorId)
            val dataObj = jsonObj.optJSONObject("data")
            if (dataObj != null) {
                this.data = NotifyData(dataObj.optString("extra", ""))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(action)
        dest.writeString(operatorId)
        dest.writeString(data?.extra)
    }

    override fun describeContents(): Int = 0

    /** Reads in writeToParcel's order; a written null extra means no data. */
    constructor(p: Parcel) {
        action = p.readInt()
        operatorId = p.readString() ?: ""
        data = p.readString()?.let { NotifyData(it) }
    }

    companion object CREATOR : Parcelable.Creator<MeetingNotifyMessage> {
        override fun createFromParcel(parcel: Parcel): MeetingNotifyMessage = MeetingNotifyMessage(parcel)

        override fun newArray(size: Int): Array<MeetingNotifyMessage?> = arrayOfNulls(size)
    }
}
