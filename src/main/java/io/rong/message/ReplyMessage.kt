/*
 * A counted reply-click message (tag "BW:ReplyClk") that carries the chosen reply target as
 * ReplyData, the referenced message's object name and the referenced user's id. It round-trips two
 * ways: encode and the byte-array constructor use a JSON object, while writeToParcel and the
 * Parcel constructor use a fixed field order. Both paths call the base class's reference-content
 * helpers last, so those fields always follow the reply fields.
 */
package io.rong.message

import android.os.Parcel
import android.os.Parcelable
import app.util.GsonUtils
import app.util.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReplyData
import io.rong.imlib.model.UserInfo
import org.json.JSONObject

@MessageTag(value = "BW:ReplyClk", flag = MessageTag.ISCOUNTED)
class ReplyMessage : MessageContent {

  /**
   * Nullable. When it is null, encode leaves out "replyTo" and summary returns null.
   */
  var replyTo: ReplyData? = null
  private var replyMessageName: String? = ""
  private var referMsgUserId = "" // 被引用消息的用户 id

  constructor() : super()

  constructor(replyTo: ReplyData, replyMessageName: String, referMsgUserId: String) {
    this.replyTo = replyTo
    this.replyMessageName = replyMessageName
    this.referMsgUserId = referMsgUserId
  }

  /**
   * Each key is applied only if present, so an absent key keeps the field's initial value ("" for
   * the two strings) or the base class default.
   */
  constructor(byteArray: ByteArray) {
    val jsonStr = byteArray.decodeToString()
    val jsonObject = JSONObject(jsonStr)
    if (jsonObject.has("extra")) setExtra(jsonObject.optString("extra"))
    if (jsonObject.has("user")) setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")))
    if (jsonObject.has("isBurnAfterRead")) isDestruct = jsonObject.getBoolean("isBurnAfterRead")
    if (jsonObject.has("burnDuration")) setDestructTime(jsonObject.getLong("burnDuration"))
    if (jsonObject.has("replyTo")) {
      // Any of the five reply fields missing from the nested object becomes "".
      replyTo = parseJsonToInteractiveInfo(jsonObject.getJSONObject("replyTo"))
    }
    if (jsonObject.has("objName")) replyMessageName = jsonObject.optString("objName")
    if (jsonObject.has("referTargetId")) referMsgUserId = jsonObject.optString("referTargetId")
    decodeReferenceContentData(jsonObject)
  }

  /**
   * Reads must match writeToParcel field for field; reordering either side shifts every later
   * value.
   */
  constructor(parcel: Parcel) {
    extra = ParcelUtils.readString(parcel)
    setUserInfo(ParcelUtils.readParcelable(parcel, UserInfo::class.java))
    isDestruct = ParcelUtils.readInt(parcel) == 1
    setDestructTime(ParcelUtils.readLong(parcel))
    replyTo = ParcelUtils.readParcelable(parcel, ReplyData::class.java)
    replyMessageName = ParcelUtils.readString(parcel)
    // A null string from the parcel falls back to "" because this property is a non-null String.
    referMsgUserId = ParcelUtils.readString(parcel) ?: ""
    readReferMsgParcel(parcel)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ParcelUtils.writeString(dest, extra)
    ParcelUtils.writeParcelable(dest, getUserInfo())
    // The constructor reads this back as true only when the int equals 1.
    ParcelUtils.writeInt(dest, if (isDestruct) 1 else 0)
    ParcelUtils.writeLong(dest, getDestructTime())
    ParcelUtils.writeParcelable(dest, replyTo)
    ParcelUtils.writeString(dest, replyMessageName)
    ParcelUtils.writeString(dest, referMsgUserId)
    writeReferMsgParcel(dest)
  }

  override fun describeContents(): Int = 0

  // 将自定义消息类中的成员变量封装进 JSONObject。
  override fun encode(): ByteArray {
    val jsonObj = JSONObject()

    extra?.let { strExtra -> jsonObj.put("extra", strExtra) }
    this.getJSONUserInfo()?.let { jsonObj.putOpt("user", it) }
    jsonObj.put("isBurnAfterRead", isDestruct)
    jsonObj.put("burnDuration", getDestructTime())
    this.getDataJsonOjb()?.let { jsonObj.putOpt("replyTo", it) } //               此处真实是 replyTo
    this.replyMessageName?.let { jsonObj.put("objName", it) } // 此处真实是 objName
    // Always written, even when empty, so a decoded message gets an explicit "referTargetId".
    jsonObj.put("referTargetId", referMsgUserId)
    encodeReferenceContentData(jsonObj)

    return jsonObj.toString().encodeToByteArray()
  }

  private fun getDataJsonOjb(): JSONObject? {
    if (this.replyTo == null) {
      return null
    }
    // ReplyData is serialised with Gson and reparsed so it nests as a JSON object rather than as a
    // quoted string.
    return JSONObject(GsonUtils.toJson(replyTo))
  }

  /**
   * Maps the five known keys positionally into ReplyData, using "" for any key that is absent.
   */
  private fun parseJsonToInteractiveInfo(jsonObject: JSONObject): ReplyData {
    return ReplyData(
      when {
        jsonObject.has("buttonId") -> jsonObject.optString("buttonId")
        else -> ""
      },
      when {
        jsonObject.has("buttonTitle") -> jsonObject.optString("buttonTitle")
        else -> ""
      },
      when {
        jsonObject.has("sectionTitle") -> jsonObject.optString("sectionTitle")
        else -> ""
      },
      when {
        jsonObject.has("rowId") -> jsonObject.optString("rowId")
        else -> ""
      },
      when {
        jsonObject.has("rowTitle") -> jsonObject.optString("rowTitle")
        else -> ""
      })
  }

  /**
   * Prefers buttonTitle and falls back to rowTitle when buttonTitle is null or empty. For example,
   * buttonTitle "" and rowTitle "Yes" give "Yes".
   */
  val summary: String?
    get() = replyTo?.let {
      when {
        !it.buttonTitle.isNullOrEmpty() -> it.buttonTitle
        else -> it.rowTitle
      }
    }

  companion object {
    @JvmField
    val CREATOR = ReplyMessageCreator()
  }

  class ReplyMessageCreator : Parcelable.Creator<ReplyMessage> {
    /**
     * The !! throws if the framework ever passes a null parcel.
     */
    override fun createFromParcel(source: Parcel?): ReplyMessage = ReplyMessage(source!!)
    override fun newArray(size: Int): Array<ReplyMessage?> = arrayOfNulls(size)
  }
}
