/*
 * Carries one string, fromId, as IM message content under the "BW:CalSubSetting" tag. An instance
 * comes from the no-argument constructor, from a Parcel through the CREATOR companion, or from a
 * UTF-8 JSON payload through the byte-array constructor. The Parcel constructor reads back exactly
 * the one string that writeToParcel writes, so both sides must change together.
 */
package com.qualatec.ultracalendar.im.message

import android.os.Parcel
import android.os.Parcelable

import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent

import java.io.UnsupportedEncodingException

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "BW:CalSubSetting",flag = MessageTag.STATUS)
public class BUCSubscribeCalSettingUpdateMessage() : MessageContent() {

    /**
     * Stays "" when the JSON lacks fromId or fails to parse, so callers never see null.
     */
    var fromId = ""

    public constructor(parcel: Parcel) : this() {

        // readString returns null when a null was written, and orEmpty keeps the field non-null.
        fromId = parcel.readString().orEmpty()
    }

    public constructor(data: ByteArray) : this() {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
        }

        try {
            // A JSONException from bad input is caught below, leaving fromId at its default
            // instead of failing construction.
            val jsonO = JSONObject(jsonStr.orEmpty())
            if (jsonO.has("fromId")) {
                // getString turns non-string values into text, so {"fromId":42} yields "42".
                this.fromId = jsonO.getString("fromId")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must match the single readString in the Parcel constructor.
        parcel.writeString(fromId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        return byteArrayOf()
    }

    companion object CREATOR : Parcelable.Creator<BUCSubscribeCalSettingUpdateMessage> {
        override fun createFromParcel(parcel: Parcel): BUCSubscribeCalSettingUpdateMessage {
            return BUCSubscribeCalSettingUpdateMessage(parcel)
        }

        override fun newArray(size: Int): Array<BUCSubscribeCalSettingUpdateMessage?> {
            return arrayOfNulls(size)
        }
    }
}
