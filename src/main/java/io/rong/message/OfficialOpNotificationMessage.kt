/*
 * Carries an operation notification as a persisted message tagged "BW:OffiOpNtf", converting it to
 * and from UTF-8 JSON bytes and a Parcel. The byte constructor reads operatorUserId, operation and
 * the nested "data" object. It keeps that raw JSON next to the typed OfficialOpNtfData, and encode
 * writes the raw JSON back out rather than rebuilding it from data. CREATOR lets Android rebuild
 * instances from a Parcel.
 */
package io.rong.message

import android.os.Parcel
import android.os.Parcelable

import app.util.ParcelUtils

import io.rong.imlib.MessageTag
import io.rong.imlib.model.OfficialOpNtfApplication
import io.rong.imlib.model.OfficialOpNtfData

import org.json.JSONObject

@MessageTag(
    value = "BW:OffiOpNtf",
    flag = MessageTag.ISPERSISTED
)
class OfficialOpNotificationMessage() : NotificationMessage() {

    var operatorUserId: String = "" // 操作这的用户ID
    var operation: String = "" // 操作类型
    var data: OfficialOpNtfData? = null // 具体数据
    /**
     * Raw "data" object as received; encode emits this, so changing data alone does not change the
     * encoded bytes.
     */
    private var dataJsonObj: JSONObject? = null // 具体数据

    /**
     * 将 JSONObject 类型的数据转换为 OfficialOpNtfData 类型的数据
     * @param jsonObject JSONObject 类型的数据
     * @return OfficialOpNtfData 类型的数据
     */
    private fun parseJsonToInteractiveInfo(jsonObject: JSONObject): OfficialOpNtfData {
        // Only "application" and "timestamp" are read; a missing string key gives "" and a missing
        // number gives 0 through the opt* defaults.
        val applicationJson = jsonObject.optJSONObject("application")
        val id = applicationJson.optString("id")
        val name = applicationJson.optString("name")
        val logo = applicationJson.optString("logo")
        val description = applicationJson.optString("description")
        val status = applicationJson.optInt("status")
        val certifiedMark = applicationJson.optInt("certifiedMark")
        val certifiedName = applicationJson.optString("certifiedName")
        val oid = applicationJson.optString("oid")
        val crtTime = applicationJson.optLong("crtTime")
        val uptTime = applicationJson.optLong("uptTime")
        val application = OfficialOpNtfApplication(id, name, logo, description, status,
            certifiedMark, certifiedName, oid, crtTime, uptTime)

        val timestamp = jsonObject.optLong("timestamp")
        return OfficialOpNtfData(application, timestamp)
    }

    override fun encode(): ByteArray {
        val jsonObj = JSONObject()
        jsonObj.put("operatorUserId",this.operatorUserId)
        jsonObj.put("operation",this.operation)

        // When no data object was parsed, the "data" key is left out entirely.
        if(dataJsonObj != null) {
            jsonObj.putOpt("data", dataJsonObj)
        }

        val strDatas = jsonObj.toString().toByteArray(Charsets.UTF_8)
        return strDatas
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order here must match the read order in the Parcel constructor: user id,
        // operation, data, raw data JSON.
        ParcelUtils.writeString(dest, this.operatorUserId)
        ParcelUtils.writeString(dest, this.operation)
        ParcelUtils.writeParcelable(dest, this.data)
        // Writes null when there is no data JSON; the Parcel constructor checks for that null
        // before building a JSONObject.
        ParcelUtils.writeString(dest, this.dataJsonObj?.toString())
        writeReferMsgParcel(dest)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(byteArray: ByteArray) : this() {
        val jsonStr = String(byteArray, Charsets.UTF_8)
        val jsonObj = JSONObject(jsonStr)
        // A missing key leaves the default "" in place.
        if (jsonObj.has("operatorUserId")) {
            this.operatorUserId = jsonObj.optString("operatorUserId")
        }
        if (jsonObj.has("operation")) {
            this.operation = jsonObj.optString("operation")
        }
        if (jsonObj.has("data")) {
            // getJSONObject throws JSONException if "data" is present but is not a JSON object.
            dataJsonObj = jsonObj.getJSONObject("data")
            this.data = parseJsonToInteractiveInfo(dataJsonObj!!)
        }
    }

    constructor(parcel: Parcel) : this() {
        operatorUserId = ParcelUtils.readString(parcel)
        operation = ParcelUtils.readString(parcel)
        data = ParcelUtils.readParcelable(parcel, OfficialOpNtfData::class.java)
        val dataJsonStr: String? = ParcelUtils.readString(parcel)
        if (dataJsonStr != null) {
            dataJsonObj = JSONObject(dataJsonStr)
        }
    }

    class MessageParcelCreator : Parcelable.Creator<OfficialOpNotificationMessage> {
        override fun createFromParcel(parcel: Parcel): OfficialOpNotificationMessage {
            return OfficialOpNotificationMessage(parcel = parcel)
        }

        override fun newArray(size: Int): Array<OfficialOpNotificationMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MessageParcelCreator()
    }
}
