/*
 * Carries one integer, deviceType, as IM message content under the "BW:CalSetting" tag. An
 * instance comes from the no-argument constructor, from a Parcel through the CREATOR companion, or
 * from a UTF-8 JSON payload through the byte-array constructor. writeToParcel and the Parcel
 * constructor must move the same single int in the same order.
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

@MessageTag(value = "BW:CalSetting",flag = MessageTag.STATUS)
public class BUCMyCalSettingUpdateMessage() : MessageContent() {

    /**
     * Stays 0 when the JSON has no deviceType key or cannot be parsed.
     */
    var deviceType = 0

    public constructor(parcel: Parcel) : this() {
        deviceType = parcel.readInt()
    }

    public constructor(data: ByteArray) : this() {
        var jsonStr: String? = null
        try {
            jsonStr = String(data, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
        }

        try {
            // Malformed JSON throws JSONException here, which is caught below, so construction
            // never fails and deviceType keeps its default.
            val jsonO = JSONObject(jsonStr.orEmpty())
            if (jsonO.has("deviceType")) {
                // getInt also coerces numeric strings, so {"deviceType":"3"} gives 3, while
                // {"deviceType":"x"} throws and leaves the value at 0.
                this.deviceType = jsonO.getInt("deviceType")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes only the int that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deviceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun encode(): ByteArray {
        return byteArrayOf()
    }

    companion object CREATOR : Parcelable.Creator<BUCMyCalSettingUpdateMessage> {
        override fun createFromParcel(parcel: Parcel): BUCMyCalSettingUpdateMessage {
            return BUCMyCalSettingUpdateMessage(parcel)
        }

        override fun newArray(size: Int): Array<BUCMyCalSettingUpdateMessage?> {
            return arrayOfNulls(size)
        }
    }

}
