package cn.rongcloud.sealmeetinglib.bean.message

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

/**
 * The server's notice of a device-control step (DeviceResultType: request, agree, refuse) for a
 * camera or microphone (deviceType, status "open"/"close", as DeviceControlReq sends them):
 * MeetingExtensionModule receives it and posts the request or the answer as LibEvents.
 * Receive-only, like the other sealmeeting notices; the tag follows their form ("RCMT:<Name>Ntfy").
 */
@MessageTag(value = "RCMT:DeviceControlNtfy", flag = MessageTag.NONE)
class DeviceControlMessage : MessageContent {
    // DeviceResultType 的 action
    var action: Int = 0
    // 操作人 ID
    var operatorId: String = ""
    // 设备类型
    var deviceType: String = ""
    // 打开 / 关闭
    var status: String = ""
    // 目标成员 ID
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
            action = jsonObj.optInt("action", action)
            operatorId = jsonObj.optString("operatorId", operatorId)
            deviceType = jsonObj.optString("deviceType", deviceType)
            status = jsonObj.optString("status", status)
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
        dest.writeString(deviceType)
        dest.writeString(status)
        dest.writeStringList(targetIds)
    }

    override fun describeContents(): Int = 0

    /** Reads in writeToParcel's order. */
    constructor(p: Parcel) {
        action = p.readInt()
        operatorId = p.readString() ?: ""
        deviceType = p.readString() ?: ""
        status = p.readString() ?: ""
        p.readStringList(targetIds)
    }

    companion object CREATOR : Parcelable.Creator<DeviceControlMessage> {
        override fun createFromParcel(parcel: Parcel): DeviceControlMessage = DeviceControlMessage(parcel)

        override fun newArray(size: Int): Array<DeviceControlMessage?> = arrayOfNulls(size)
    }
}
