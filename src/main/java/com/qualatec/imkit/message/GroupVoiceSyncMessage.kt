/*
 * Message content that carries one message uId, sent as JSON under the key msgId and parcelled as
 * a single string. Decoding reads msgId only when it is present. If parsing fails, the uId stays
 * empty and the error is logged.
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
 * 群语音已听同步消息，携带已听消息的 uId
 */
@MessageTag(value = "BW:VoiceSync", flag = MessageTag.NONE)
class GroupVoiceSyncMessage : MessageContent {
    /** 已听消息的 uId */
    var playedMessageUId = ""

    constructor()

    /**
     * Example: the bytes of {"msgId":"m9"} give playedMessageUId "m9", while {} or invalid JSON
     * leaves it empty.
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
            if (jsonObj.has("msgId")) {
                playedMessageUId = jsonObj.getString("msgId")
            }
        } catch (e: JSONException) {
            Logger2.error("GroupVoicePlayedNotifyMessage", "JSONException ", e)
        }
    }

    /**
     * msgId is written even when it is empty, so decoding the result restores the same uId.
     */
    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("msgId", playedMessageUId)
        } catch (e: JSONException) {
            Logger2.debug("GroupVoicePlayedNotifyMessage", "JSONException " + e.message)
        }

        try {
            return jsonObj.toString().toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Logger2.error("GroupVoicePlayedNotifyMessage", "UnsupportedEncodingException ", e)
        }

        return byteArrayOf()
    }

    /**
     * Reads the single string that writeToParcel writes, so the two must change together if fields
     * are added.
     */
    constructor(parcel: Parcel) {
        playedMessageUId = parcel.readString().toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playedMessageUId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class GroupVoiceSyncMessageCreator:Parcelable.Creator<GroupVoiceSyncMessage> {
        override fun createFromParcel(parcel: Parcel): GroupVoiceSyncMessage {
            return GroupVoiceSyncMessage(parcel)
        }

        override fun newArray(size: Int): Array<GroupVoiceSyncMessage?>{
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = GroupVoiceSyncMessageCreator()
    }
}
