/*
 * Message content with a read count, a total count and a message uId, carried as JSON under the
 * keys rrn, tmn and msgId. The byte-array constructor decodes that JSON. The Parcel constructor
 * reads the three fields in the order writeToParcel writes them. Decode errors are logged, and any
 * field not yet read keeps its default of 0, 0 or empty.
 */
package com.qualatec.imkit.message

import android.os.Parcel
import android.os.Parcelable
import app.util.Logger2
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * 群语音已听通知消息
 */
@MessageTag(value = "BW:VoicePlayed", flag = MessageTag.NONE)
class GroupVoicePlayedNotifyMessage : MessageContent {
    /** 消息已读数 */
    var readCount = 0
    /** 总数 */
    var totalCount = 0
    /** 消息的 uId */
    var messageUId = ""

    constructor()

    /**
     * Missing keys keep their defaults. A value that cannot be read as the expected type throws
     * JSONException, which ends parsing, so the keys after it also keep their defaults.
     */
    constructor(data: ByteArray) {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Logger2.error("GroupVoicePlayedNotifyMessage", "UnsupportedEncodingException ", e)
        }

        try {
            val jsonObj = JSONObject(jsonStr ?: "")
            if (jsonObj.has("rrn")) {
                readCount = jsonObj.getInt("rrn")
            }
            if (jsonObj.has("tmn")) {
                totalCount = jsonObj.getInt("tmn")
            }
            if (jsonObj.has("msgId")) {
                messageUId = jsonObj.getString("msgId")
            }
        } catch (e: JSONException) {
            Logger2.error("GroupVoicePlayedNotifyMessage", "JSONException ", e)
        }
    }

    /**
     * Example: readCount 3, totalCount 10 and messageUId "u1" encode as a JSON object with rrn 3,
     * tmn 10 and msgId "u1".
     */
    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("rrn", readCount)
            jsonObj.put("tmn", totalCount)
            jsonObj.put("msgId", messageUId)
        } catch (e: JSONException) {
            Logger2.debug("GroupVoicePlayedNotifyMessage", "JSONException " + e.message)
        }

        try {
            return jsonObj.toString().toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Logger2.error("GroupVoicePlayedNotifyMessage", "UnsupportedEncodingException ", e)
        }

        // Reached only when the UTF-8 conversion throws, in which case callers receive an empty
        // payload.
        return byteArrayOf()
    }

    constructor(parcel: Parcel) {
        readCount = parcel.readInt()
        totalCount = parcel.readInt()
        messageUId = parcel.readString().toString()
    }

    /**
     * Must mirror the Parcel constructor: two ints in the order read count, total count, then the
     * uId string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(readCount)
        dest.writeInt(totalCount)
        dest.writeString(messageUId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GroupVoicePlayedNotifyMessageCreator : Parcelable.Creator<GroupVoicePlayedNotifyMessage> {
        override fun createFromParcel(parcel: Parcel): GroupVoicePlayedNotifyMessage {
            return GroupVoicePlayedNotifyMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupVoicePlayedNotifyMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = GroupVoicePlayedNotifyMessageCreator()
    }
}
