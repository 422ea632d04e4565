/*
 * Defines a receive-only message carrying a recording task's id, state and error code. Instances
 * come from received JSON bytes, or from a Parcel through CREATOR, and go back into a Parcel with
 * writeToParcel; encode sends nothing.
 */
package cn.rongcloud.sealmeetinglib.bean.message

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "RCMT:RecordingStateNtfy", flag = MessageTag.NONE)
class RecordingStateNotifyMessage : MessageContent {
    // 录制任务 ID
    var recordTaskId: String = ""
    // 录制状态
    var recordTaskState: Int = 0
    // 错误码
    var errorCode: Int? = -1
    override fun encode(): ByteArray {
        // 该消息只接收，不编码内容。
        return byteArrayOf()
    }

    constructor() {
    }

    /**
     * 给消息赋值。
     *
     * @param data json格式的字节数组。
     */
    constructor(data: ByteArray) {
        val jsonStr = String(data, Charsets.UTF_8)
        try {
            // Absent keys keep their defaults. For example, {"recordTaskState":2} gives id "",
            // state 2 and errorCode -1; malformed JSON leaves all defaults.
            val jsonObj = JSONObject(jsonStr)
            // 需要哪个字段就读取哪些字段。
            if (jsonObj.has("recordTaskId")) {
                recordTaskId = jsonObj.getString("recordTaskId")
            }
            if (jsonObj.has("recordTaskState")) {
                // A non-numeric value throws JSONException, which is caught, so fields set before
                // it stay set.
                recordTaskState = jsonObj.getInt("recordTaskState")
            }
            if (jsonObj.has("errorCode")) {
                errorCode = jsonObj.getInt("errorCode")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 将类中的属性写入到包裹 Parcel 中，Parcel 被传递到 createFromParcel 中。
     *
     * @param dest  要写入的包裹。
     * @param flags 此对象如何写入的其他标志，可以是 0 或 PARCELABLE_WRITE_RETURN_VALUE。
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(recordTaskId)
        dest.writeInt(recordTaskState)
        dest.writeInt(errorCode ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(p: Parcel) {
        // A null string read back becomes "".
        recordTaskId = p.readString() ?: ""
        recordTaskState = p.readInt()
        errorCode = p.readInt()
    }

    companion object CREATOR : Parcelable.Creator<RecordingStateNotifyMessage> {
        override fun createFromParcel(parcel: Parcel): RecordingStateNotifyMessage {
            return RecordingStateNotifyMessage(parcel)
        }

        override fun newArray(size: Int): Array<RecordingStateNotifyMessage?> {
            return arrayOfNulls(size)
        }
    }
}
