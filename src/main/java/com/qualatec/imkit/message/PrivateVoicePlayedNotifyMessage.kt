/*
 * Message content that names a played voice message by uId along with its play time, carried as
 * the JSON keys uId and playedTime. Instances come from both values given directly, from JSON
 * bytes, or from a Parcel. encode and writeToParcel always emit both fields. When decoding, a
 * missing or unreadable field keeps its default of an empty uId or time 0.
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
 * 私聊语音已听通知消息
 */
@MessageTag(value = "BW:PriVoicePlayed", flag = MessageTag.NONE)
class PrivateVoicePlayedNotifyMessage: MessageContent {
    /** 播放的语音消息的 uId */
    var listenedMessageUId = ""
    /** 播放语音消息的时间 */
    var voicePlayedTime: Long = 0

    constructor()

    /**
     * Neither value is checked, so an empty uId or a zero time is sent exactly as given.
     */
    constructor(messageUId: String, voicePlayedTime: Long) {
        this.listenedMessageUId = messageUId
        this.voicePlayedTime = voicePlayedTime
    }

    constructor(data: ByteArray) {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Logger2.error("VoicePlayedNotifyMessage", "UnsupportedEncodingException ", e)
        }

        try {
            val jsonObj = JSONObject(jsonStr ?: "")
            // uId is read before playedTime, so a bad uId value also leaves voicePlayedTime at 0.
            if (jsonObj.has("uId")) {
                listenedMessageUId = jsonObj.getString("uId")
            }
            if (jsonObj.has("playedTime")) {
                // Example: {"uId":"v1","playedTime":1700} sets listenedMessageUId to "v1" and
                // voicePlayedTime to 1700. getLong also accepts a numeric string.
                voicePlayedTime = jsonObj.getLong("playedTime")
            }
        } catch (e: JSONException) {
            Logger2.error("VoicePlayedNotifyMessage", "JSONException ", e)
        }
    }

    /**
     * Both keys are always written, so decoding the encoded bytes restores the same two values.
     */
    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        try {
            jsonObj.put("uId", listenedMessageUId)
            jsonObj.put("playedTime", voicePlayedTime)
        } catch (e: JSONException) {
            Logger2.debug("VoicePlayedNotifyMessage", "JSONException " + e.message)
        }

        try {
            return jsonObj.toString().toByteArray(Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            Logger2.error("VoicePlayedNotifyMessage", "UnsupportedEncodingException ", e)
        }

        return byteArrayOf()
    }

    constructor(parcel: Parcel) {
        listenedMessageUId = parcel.readString().toString()
        voicePlayedTime = parcel.readLong()
    }

    /**
     * Writes the string and then the long, matching the read order in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listenedMessageUId)
        dest.writeLong(voicePlayedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PrivateVoicePlayedNotifyMessageCreator : Parcelable.Creator<PrivateVoicePlayedNotifyMessage> {
        override fun createFromParcel(parcel: Parcel): PrivateVoicePlayedNotifyMessage {
            return PrivateVoicePlayedNotifyMessage(parcel)
        }

        override fun newArray(size: Int): Array<PrivateVoicePlayedNotifyMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android reads this static CREATOR field to rebuild instances from a Parcel.
         */
        @JvmField
        val CREATOR = PrivateVoicePlayedNotifyMessageCreator()
    }
}
