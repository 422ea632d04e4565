/*
 * A counted media message (tag "BW:Template", handled by TemplateMessageHandler) carrying an
 * interactive template made of an optional header, body and footer plus a list of buttons.
 * Decoding from JSON first applies the plain media fields and then parses "template". A text,
 * image, video or document header therefore also overwrites the message's own mediaUrl and name
 * with the header's remoteUrl and name. encode rebuilds the JSON from the current fields. The
 * parcel path writes and reads a fixed order that includes the template as a parcelable.
 */
package io.rong.message

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.util.GsonUtils
import app.util.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.InteractiveBody
import io.rong.imlib.model.InteractiveFooter
import io.rong.imlib.model.InteractiveHeader
import io.rong.imlib.model.InteractiveHeaderDocument
import io.rong.imlib.model.InteractiveHeaderDocumentData
import io.rong.imlib.model.InteractiveHeaderImage
import io.rong.imlib.model.InteractiveHeaderImageData
import io.rong.imlib.model.InteractiveHeaderText
import io.rong.imlib.model.InteractiveHeaderVideo
import io.rong.imlib.model.InteractiveHeaderVideoData
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.TemplateButton
import io.rong.imlib.model.TemplateInteractive
import io.rong.imlib.model.UserInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@MessageTag(
  value = "BW:Template",
  flag = MessageTag.ISCOUNTED,
  messageHandler = TemplateMessageHandler::class)
class TemplateMessage : MediaMessageContent {

  /**
   * Only the parcel path reads this back. encode writes it under "content", but the byte-array
   * constructor does not read that key.
   */
  var replyButtonHeaderThumbnailUri: Uri? = null // button 的缩略图 Uri 对象
  /**
   * When built from bytes, this holds the full raw JSON text that was decoded; otherwise it keeps
   * its initial "".
   */
  var referMsg: String? = ""

  var template: TemplateInteractive? = null

  constructor() : super()

  /**
   * Keys are applied only if present. "sightUrl" feeds mediaUrl, and the template is parsed after
   * name and mediaUrl, so a media header's values win over the top-level ones.
   */
  constructor(byteArray: ByteArray) {
    val jsonStr = byteArray.decodeToString()
    this.referMsg = jsonStr
    val jsonObj = JSONObject(jsonStr)
    if (jsonObj.has("name")) this.name = jsonObj.optString("name")
    if (jsonObj.has("localPath")) this.localPath = Uri.parse(jsonObj.optString("localPath"))
    if (jsonObj.has("sightUrl")) this.mediaUrl = Uri.parse(jsonObj.optString("sightUrl"))
    if (jsonObj.has("extra")) this.extra = jsonObj.optString("extra")
    if (jsonObj.has("user")) setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")))
    if (jsonObj.has("mentionedInfo")) {
      setMentionedInfo(parseJsonToMentionInfo(jsonObj.getJSONObject("mentionedInfo")))
    }
    if (jsonObj.has("isBurnAfterRead")) isDestruct = jsonObj.getBoolean("isBurnAfterRead")
    if (jsonObj.has("burnDuration")) this.destructTime = jsonObj.getLong("burnDuration")
    if (jsonObj.has("template")) {
      // Parsing a media header here has side effects on mediaUrl and name (see
      // parseJsonToInteractiveHeader).
      template = parseJsonToInteractiveInfo(jsonObj.getJSONObject("template"))
    }
    decodeReferenceContentData(jsonObj)
  }

  /**
   * Field order must mirror writeToParcel exactly, including the thumbnail Uri first and reference
   * data last.
   */
  constructor(parcel: Parcel) {
    replyButtonHeaderThumbnailUri = ParcelUtils.readParcelable(parcel, Uri::class.java)
    localPath = ParcelUtils.readParcelable(parcel, Uri::class.java)
    mediaUrl = ParcelUtils.readParcelable(parcel, Uri::class.java)
    name = ParcelUtils.readString(parcel)
    extra = ParcelUtils.readString(parcel)
    setUserInfo(ParcelUtils.readParcelable(parcel, UserInfo::class.java))
    setMentionedInfo(ParcelUtils.readParcelable(parcel, MentionedInfo::class.java))
    isDestruct = ParcelUtils.readInt(parcel) == 1
    setDestructTime(ParcelUtils.readLong(parcel))
    template = ParcelUtils.readParcelable(parcel, TemplateInteractive::class.java)
    readReferMsgParcel(parcel)
  }

  // set local Uri
  var localUri: Uri?
    get() = localPath
    set(localUri) {
      // Alias for localPath, so reading and writing localUri and localPath are interchangeable.
      this.localPath = localUri
    }

  // 消息序列化成 json
  override fun encode(): ByteArray {
    val jsonObj = JSONObject()
    replyButtonHeaderThumbnailUri?.let { jsonObj.put("content", it) }
    // Uris are stored as strings so the byte-array constructor can Uri.parse them back.
    localPath?.let { jsonObj.put("localPath", it.toString()) }
    mediaUrl?.let { jsonObj.put("sightUrl", it.toString()) }
    this.jsonMentionInfo?.let { jsonObj.putOpt("mentionedInfo", it) }
    jsonObj.put("isBurnAfterRead", isDestruct)
    jsonObj.put("burnDuration", destructTime)
    name?.let { jsonObj.put("name", it) }
    extra?.let { jsonObj.put("extra", it) }
    this.getJSONUserInfo()?.let { jsonObj.putOpt("user", it) }
    // Omitted entirely when template is null.
    this.getDataJsonOjb()?.let { jsonObj.putOpt("template", it) }
    encodeReferenceContentData(jsonObj)

    return jsonObj.toString().encodeToByteArray()
  }

  fun setRemoteUri(remoteUri: Uri?) {
    // Has the same effect as assigning mediaUrl directly; header parsing calls it after already
    // setting mediaUrl.
    mediaUrl = remoteUri
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ParcelUtils.writeParcelable(dest, replyButtonHeaderThumbnailUri)
    ParcelUtils.writeParcelable(dest, localPath)
    ParcelUtils.writeParcelable(dest, mediaUrl)
    ParcelUtils.writeString(dest, name)
    ParcelUtils.writeString(dest, extra)
    ParcelUtils.writeParcelable(dest, getUserInfo())
    ParcelUtils.writeParcelable(dest, mentionedInfo)
    ParcelUtils.writeInt(dest, if (isDestruct) 1 else 0)
    ParcelUtils.writeLong(dest, destructTime)
    ParcelUtils.writeParcelable(dest, template)
    // Reference content goes last, matching readReferMsgParcel at the end of the Parcel
    // constructor.
    writeReferMsgParcel(dest)
  }

  override fun describeContents(): Int = 0

  /**
   * Gson-serialises each template part and reparses it so the parts nest as objects. A header is
   * written only for the four known header subclasses. A JSONException stops the build part-way,
   * and the partial object is still returned.
   */
  private fun getDataJsonOjb(): JSONObject? {
    if (template == null) {
      return null
    }

    val jsonObject = JSONObject()
    try {
      template?.body?.let { jsonObject.putOpt("body", JSONObject(GsonUtils.toJson(it))) }
      template?.footer?.let { jsonObject.putOpt("footer", JSONObject(GsonUtils.toJson(it))) }
      when (template?.header) {
        is InteractiveHeaderText ->
          jsonObject.putOpt("header", JSONObject(GsonUtils.toJson(template?.header!!)))
        is InteractiveHeaderImage ->
          jsonObject.putOpt("header", JSONObject(GsonUtils.toJson(template?.header!!)))
        is InteractiveHeaderVideo ->
          jsonObject.putOpt("header", JSONObject(GsonUtils.toJson(template?.header!!)))
        is InteractiveHeaderDocument ->
          jsonObject.putOpt("header", JSONObject(GsonUtils.toJson(template?.header!!)))
        else -> {}
      }
      // "buttons" is always written, as an empty array when there are no buttons or the list is
      // null.
      val array = JSONArray()
      template?.buttons?.forEach { array.put(JSONObject(GsonUtils.toJson(it))) }
      jsonObject.putOpt("buttons", array)
      template?.templateName?.let { jsonObject.put("templateName", it) }
    } catch (e: JSONException) {
      // the fields written so far are still returned
    }

    return jsonObject
  }

  /**
   * Turns each array entry into a TemplateButton. optString yields "" for any of type, id, title,
   * url or payload that is missing.
   */
  private fun parseJsonToInteractiveActionSections(jsonArray: JSONArray): ArrayList<TemplateButton> {
    val list: ArrayList<TemplateButton> = ArrayList()
    for (i in 0 until jsonArray.length()) {
      val jsonObject = jsonArray.optJSONObject(i)
      val type = jsonObject.optString("type")
      val id = jsonObject.optString("id")
      val title = jsonObject.optString("title")
      val url = jsonObject.optString("url")
      val payload = jsonObject.optString("payload")
      list.add(TemplateButton(type, id, title, url, payload))
    }
    return list
  }

  /**
   * Dispatches on the "type" string. A missing or unrecognised type returns null, so the template
   * ends up with no header.
   */
  private fun parseJsonToInteractiveHeader(jsonObject: JSONObject): InteractiveHeader? {
    val type = jsonObject.optString("type")
    return when (type) {
      TYPE_TEXT -> {
        val text = jsonObject.optString("text")
        InteractiveHeaderText(TYPE_TEXT, text)
      }
      TYPE_IMAGE -> {
        val imageObject = jsonObject.optJSONObject("image")
        // If the "image" object is absent, this sets mediaUrl and name to null, replacing any
        // top-level "sightUrl" or "name".
        this.mediaUrl = imageObject?.optString("remoteUrl")?.let { Uri.parse(it) }
        setRemoteUri(this.mediaUrl)
        this.name = imageObject?.optString("name")

        val name = imageObject?.optString("name")
        val typeImage = imageObject?.optString("type")
        val remoteUrl = imageObject?.optString("remoteUrl")
        val content = imageObject?.optString("content")
        val extra = imageObject?.optString("extra")
        val thumbData = InteractiveHeaderImageData(name, typeImage, remoteUrl, "", content, extra)
        InteractiveHeaderImage(TYPE_IMAGE, thumbData)
      }
      TYPE_VIDEO -> {
        val videoObject = jsonObject.optJSONObject("video")
        this.mediaUrl = videoObject?.optString("remoteUrl")?.let { Uri.parse(it) }
        setRemoteUri(this.mediaUrl)
        this.name = videoObject?.optString("name")

        val name = videoObject?.optString("name")
        val typeVideo = videoObject?.optString("type")
        val remoteUrl = videoObject?.optString("remoteUrl")
        val content = videoObject?.optString("content")
        val extra = videoObject?.optString("extra")
        // optInt and optLong already return 0 for a missing key. The ?: covers a missing "video"
        // object.
        val duration = videoObject?.optInt("duration") ?: 0
        val size = videoObject?.optLong("size") ?: 0L
        val thumbData = InteractiveHeaderVideoData(
          name,
          typeVideo, remoteUrl, "", content,
          extra, duration, size,
        )
        InteractiveHeaderVideo(TYPE_VIDEO, thumbData)
      }
      TYPE_DOCUMENT -> {
        val documentObject = jsonObject.optJSONObject("document")
        // As with images, a missing "document" object clears mediaUrl and name.
        this.mediaUrl = documentObject?.optString("remoteUrl")?.let { Uri.parse(it) }
        setRemoteUri(this.mediaUrl)
        this.name = documentObject?.optString("name")

        val name = documentObject?.optString("name")
        val typeDoc = documentObject?.optString("type")
        val remoteUrl = documentObject?.optString("remoteUrl")
        val extra = documentObject?.optString("extra")
        // Size defaults to 0 when the key or the whole document object is missing.
        val size = documentObject?.optLong("size") ?: 0L
        val data =
          InteractiveHeaderDocumentData(
            name, typeDoc, remoteUrl, "", extra, size,
          )
        InteractiveHeaderDocument(TYPE_DOCUMENT, data)
      }
      else -> null
    }
  }

  /**
   * Returns a body only when "text" is present, so {} gives null rather than an empty body.
   */
  private fun parseJsonToInteractiveHeaderBody(jsonObject: JSONObject): InteractiveBody? {
    return when {
      !jsonObject.has("text") -> null
      else -> {
        val text = jsonObject.optString("text")
        InteractiveBody(text)
      }
    }
  }

  /**
   * Same rule as the body: the footer exists only when "text" is present.
   */
  private fun parseJsonToInteractiveHeaderFooter(jsonObject: JSONObject): InteractiveFooter? {
    return when {
      !jsonObject.has("text") -> null
      else -> {
        val text = jsonObject.optString("text")
        InteractiveFooter(text)
      }
    }
  }

  /**
   * Builds the whole template. templateName becomes "" when absent, and a missing or non-object
   * header, body or footer becomes null.
   */
  private fun parseJsonToInteractiveInfo(jsonObject: JSONObject): TemplateInteractive {
    val name = jsonObject.optString("templateName")

    // header
    val header: InteractiveHeader?
    val headerObject = jsonObject.optJSONObject("header")
    header = when {
      headerObject != null -> parseJsonToInteractiveHeader(headerObject)
      else -> null
    }
    // body
    val body: InteractiveBody?
    val bodyObject = jsonObject.optJSONObject("body")
    body = when {
      bodyObject != null -> parseJsonToInteractiveHeaderBody(bodyObject)
      else -> null
    }
    // footer
    val footer: InteractiveFooter?
    val footerObject = jsonObject.optJSONObject("footer")
    footer = when {
      footerObject != null -> parseJsonToInteractiveHeaderFooter(footerObject)
      else -> null
    }

    // buttons
    val sections: ArrayList<TemplateButton>
    val sectionsArray = jsonObject.optJSONArray("buttons")
    // A missing "buttons" array yields an empty list, so the template's button list is never null
    // here.
    sections = when {
      sectionsArray != null -> parseJsonToInteractiveActionSections(sectionsArray)
      else -> ArrayList()
    }
    return TemplateInteractive(name, header, body, footer, sections)
  }

  companion object {
    const val TAG: String = "TemplateMessage"

    @JvmField
    val CREATOR: TemplateMessageCreator = TemplateMessageCreator()

    // 文本消息
    const val TYPE_TEXT = "text"
    // 图片消息
    const val TYPE_IMAGE = "image"
    // 视频消息
    const val TYPE_VIDEO = "video"
    // 文件消息
    const val TYPE_DOCUMENT = "document"

    /**
     * Same string as the key the header parser reads through optString("type").
     */
    const val TYPE = "type"
  }

  class TemplateMessageCreator : Parcelable.Creator<TemplateMessage> {
    /**
     * The parameter is declared non-null, so no null check is needed before calling the Parcel
     * constructor.
     */
    override fun createFromParcel(source: Parcel): TemplateMessage = TemplateMessage(source)

    override fun newArray(size: Int): Array<TemplateMessage?> = arrayOfNulls<TemplateMessage>(size)
  }
}
