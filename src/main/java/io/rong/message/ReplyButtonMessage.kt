/*
 * Message content for an interactive reply-button message. It can be turned into JSON bytes by
 * encode and rebuilt by the byte-array constructor, or carried through a Parcel by writeToParcel
 * and the Parcel constructor, whose read order must match the write order exactly. The interactive
 * payload is written by getDataJsonOjb, mostly by running each part through Gson, and read back
 * key by key by the parseJsonTo helpers. Parsing an image, video or document header also sets
 * mediaUrl and name on the message itself, so those values can replace what was decoded earlier
 * from sightUrl and name.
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
import io.rong.imlib.model.InteractiveMessageButton
import io.rong.imlib.model.InteractiveMessageReply
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.ReplyButtonInteractive
import io.rong.imlib.model.ReplyButtonInteractiveAction
import io.rong.imlib.model.UserInfo
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers the content under the object name BW:ReplyBtn with the counted flag and
 * ReplyButtonMessageHandler as its handler.
 */
@MessageTag(
    value = "BW:ReplyBtn", flag = MessageTag.ISCOUNTED,
    messageHandler = ReplyButtonMessageHandler::class
)
class ReplyButtonMessage : MediaMessageContent {
    /**
     * Holds the raw UTF-8 JSON text the byte-array constructor was given; encode does not write it
     * back out.
     */
    var referMsg: String = ""
    /**
     * Written to JSON under the key content and to the Parcel, but only the Parcel constructor
     * reads it back.
     */
    var replyButtonHeaderThumbnailUri: Uri? = null
        get() {
            return field
        }

    var interactive: ReplyButtonInteractive? = null

    /**
     * Optional fields are added only when non-null, and String.toByteArray defaults to UTF-8,
     * which matches the charset the byte-array constructor decodes with.
     */
    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        this.replyButtonHeaderThumbnailUri?.apply {
            jsonObject.put("content", this)
        }
        this.localPath?.apply {
            jsonObject.put("localPath", this.toString())
        }
        this.mediaUrl?.apply {
            jsonObject.put("sightUrl", this.toString())
        }
        getJsonMentionInfo()?.apply {
            jsonObject.putOpt("mentionedInfo", this)
        }
        // The two destruct fields are always written, so a decoded message always restores them
        // rather than keeping defaults.
        jsonObject.put("isBurnAfterRead", this.isDestruct)
        jsonObject.put("burnDuration", this.destructTime)
        this.name?.apply {
            jsonObject.put("name", this)
        }
        extra?.apply {
            jsonObject.put("extra", this)
        }
        getJSONUserInfo()?.apply {
            jsonObject.putOpt("user", this)
        }
        getDataJsonOjb()?.apply {
            jsonObject.putOpt("interactive", this)
        }
        // Reference data is added last; decodeReferenceContentData reads it at the end of the
        // byte-array constructor.
        encodeReferenceContentData(jsonObject)
        return jsonObject.toString().toByteArray()
    }

    constructor()

    /**
     * Any key that is absent keeps its default. JSONException is thrown if the bytes are not a
     * JSON object, or if user, mentionedInfo or interactive is present but not an object.
     */
    @Throws(JSONException::class)
    constructor(byteArray: ByteArray) : this() {
        referMsg = String(byteArray, StandardCharsets.UTF_8)
        JSONObject(referMsg).apply {
            if (has("name")) name = this.optString("name")
            if (has("localPath")) this@ReplyButtonMessage.localPath = (Uri.parse(this.optString("localPath")))
            if (has("sightUrl")) this@ReplyButtonMessage.mediaUrl = (Uri.parse(this.optString("sightUrl")))
            if (has("extra")) extra = (this.optString("extra"))
            if (has("user")) this@ReplyButtonMessage.userInfo = (parseJsonToUserInfo(this.getJSONObject("user")))
            if (has("mentionedInfo")) mentionedInfo =
                (parseJsonToMentionInfo(this.getJSONObject("mentionedInfo")))
            if (has("isBurnAfterRead")) isDestruct = (this.getBoolean("isBurnAfterRead"))
            if (has("burnDuration")) destructTime = (this.getLong("burnDuration"))
            // Parsed after sightUrl and name on purpose: a media header overwrites mediaUrl and
            // name, so for an image header its remoteUrl wins over sightUrl.
            if (has("interactive")) {
              val interactiveData = this.getJSONObject("interactive")
                interactive = parseJsonToInteractiveInfo(interactiveData)
            }
            decodeReferenceContentData(this)
        }
    }

    /**
     * Returns null only when interactive is null. A JSONException midway returns the keys added so
     * far. The action key is always written, even when there is no action, as an object holding at
     * least an empty buttons array, so a decoded message always gets a non-null action.
     */
    private fun getDataJsonOjb(): JSONObject? {
        if (interactive == null) {
            return null
        }
        val shopJsonObj = JSONObject()
        try {
            interactive?.type?.apply {
                shopJsonObj.put("type",
                    this
                )
            }
            interactive?.body?.apply {
                // Converting the Gson string into a JSONObject nests the body as an object rather
                // than as a quoted string; on decode only its text key is read.
                val headerJSONJSONObj =   JSONObject(GsonUtils.toJson(this))
                shopJsonObj.putOpt("body", headerJSONJSONObj)
            }
            interactive?.footer?.apply {
                val headerJSONJSONObj =   JSONObject(GsonUtils.toJson(this))
                shopJsonObj.putOpt("footer", headerJSONJSONObj)
            }
            // The explicit casts are needed because interactive is a mutable property and cannot
            // be smart-cast. A header of any other type, or none, leaves the header key out.
            when (interactive?.header) {
                is InteractiveHeaderText -> {
                    val headerJSONJSONObj =   JSONObject(GsonUtils.toJson(interactive?.header as InteractiveHeaderText))
                    shopJsonObj.putOpt("header", headerJSONJSONObj)
                }
                is InteractiveHeaderImage -> {
                    val headerJSONJSONObj =   JSONObject(GsonUtils.toJson(interactive?.header as InteractiveHeaderImage))
                    shopJsonObj.putOpt("header", headerJSONJSONObj)
                }
                is InteractiveHeaderVideo -> {
                    val headerJSONJSONObj =   JSONObject(GsonUtils.toJson(interactive?.header as InteractiveHeaderVideo))
                    shopJsonObj.putOpt("header", headerJSONJSONObj)
                }
                is InteractiveHeaderDocument -> {
                    val headerJSONJSONObj =   JSONObject(GsonUtils.toJson(interactive?.header as InteractiveHeaderDocument))
                    shopJsonObj.putOpt("header", headerJSONJSONObj)
                }
            }
            val actionJsonObj = JSONObject()
            interactive?.action?.apply {
                actionJsonObj.put("text", text)
            }
            val buttonsJsonArray = JSONArray()
            interactive?.action?.apply {
                buttons?.apply {
                    this.forEach {
                        // Each button is serialized by Gson, but
                        // parseJsonToInteractiveActionButtons reads back only type and the reply's
                        // id and title.
                        buttonsJsonArray.put(JSONObject(GsonUtils.toJson(it)))
                    }
                }
            }
            actionJsonObj.putOpt("buttons", buttonsJsonArray)
            shopJsonObj.putOpt("action", actionJsonObj)

            interactive?.templateName?.apply {
                shopJsonObj.put("templateName", this)
            }
        } catch (jsonError: JSONException) {
            // a failed part leaves the object as built so far
        }
        return shopJsonObj
    }

    /**
     * templateName and type come from optString, so missing keys become empty strings, never null.
     * Each of the other parts is null when its key is missing or is not an object.
     */
    private fun parseJsonToInteractiveInfo(shopJson: JSONObject): ReplyButtonInteractive {
        val templateName = shopJson.optString("templateName")
        val type = shopJson.optString("type")
        // The lambda parameter shadows the outer shopJson, so inside it the name refers to the
        // nested header object.
        val header = shopJson.optJSONObject("header")?.let { shopJson ->
            parseJsonToInteractiveHeader(shopJson)
        }
        val body = shopJson.optJSONObject("body")?.let { shopJson ->
            parseJsonToInteractiveHeaderBody(shopJson)
        }
        val footer = shopJson.optJSONObject("footer")?.let { shopJson ->
            parseJsonToInteractiveHeaderFooter(shopJson)
        }
        val action = shopJson.optJSONObject("action")?.let { shopJson ->
            parseJsonToInteractiveAction(shopJson)
        }
        return ReplyButtonInteractive(templateName, type, header, body, footer, action)
    }
    /**
     * Dispatches on the header's type key. Any other value, or a missing key, gives a null header
     * and leaves mediaUrl and name untouched.
     */
    private fun parseJsonToInteractiveHeader(shopJson: JSONObject): InteractiveHeader? {
        return when (shopJson.optString(TYPE)) {
            TYPE_TEXT -> {
                val text = shopJson.optString("text")
                InteractiveHeaderText("text", text)
            }

            TYPE_IMAGE -> {
                val thumbnailObj = shopJson.optJSONObject("image")
                // If the image object is missing, thumbnailObj is null, so mediaUrl and name are
                // both set to null and earlier values are cleared.
                this.mediaUrl = thumbnailObj?.optString("remoteUrl")?.let { Uri.parse(it) }
            this.setRemoteUri(this.mediaUrl)
            this.name = thumbnailObj?.optString("name")

                val header = InteractiveHeaderImageData(thumbnailObj?.optString("name"),thumbnailObj?.optString("type"),
                    thumbnailObj?.optString("remoteUrl"),
                    "", thumbnailObj?.optString("content"), thumbnailObj?.optString("extra"))
                InteractiveHeaderImage("image", header)
            }
            TYPE_VIDEO ->{
                val thumbnailObj = shopJson.optJSONObject("video")
                this.mediaUrl = thumbnailObj?.optString("remoteUrl")?.let { Uri.parse(it) }
                this.setRemoteUri(this.mediaUrl)
                this.name = thumbnailObj?.optString("name")

                val header = InteractiveHeaderVideoData(thumbnailObj?.optString("name"),thumbnailObj?.optString("type"),
                    thumbnailObj?.optString("remoteUrl"),
                    "", thumbnailObj?.optString("content"), thumbnailObj?.optString("extra"), thumbnailObj?.optInt("duration") ?:0, thumbnailObj?.optLong("size") ?: 0L )
                InteractiveHeaderVideo("video", header)
            }
            TYPE_DOCUMENT -> {
                val thumbnailObj = shopJson.optJSONObject("document")
                this.mediaUrl = thumbnailObj?.optString("remoteUrl")?.let { Uri.parse(it) }
                this.setRemoteUri(this.mediaUrl)
                this.name = thumbnailObj?.optString("name")

                val header = InteractiveHeaderDocumentData(thumbnailObj?.optString("name"),thumbnailObj?.optString("type"),
                    thumbnailObj?.optString("remoteUrl"),
                    "", thumbnailObj?.optString("extra"), thumbnailObj?.optLong("size") ?: 0L)
                InteractiveHeaderDocument("document", header)
            }
            else -> null
        }
    }
    /**
     * A body object without a text key yields null rather than a body with empty text.
     */
    private fun parseJsonToInteractiveHeaderBody(shopJson: JSONObject): InteractiveBody?{
        return if(shopJson.has("text")) {
            val text = shopJson.optString("text")
            InteractiveBody(text)
        }else null
    }
    /**
     * Same rule as the body: null unless the footer object has a text key.
     */
    private fun parseJsonToInteractiveHeaderFooter(shopJson: JSONObject): InteractiveFooter?{
        return if(shopJson.has("text")) {
            val text = shopJson.optString("text")
            InteractiveFooter(text)
        }else null
    }
    private fun parseJsonToInteractiveAction(shopJson: JSONObject): ReplyButtonInteractiveAction {
        val text = shopJson.optString("text")
        // A missing or non-array buttons value gives an empty list, never null.
        val shopJsonArray = shopJson.optJSONArray("buttons")
        val buttons = if (shopJsonArray != null) {
            parseJsonToInteractiveActionButtons(shopJsonArray)
        } else arrayListOf()
        return ReplyButtonInteractiveAction(text, buttons)
    }
    private fun parseJsonToInteractiveActionButtons(shopJsonArray: JSONArray): ArrayList<InteractiveMessageButton> {
        val result = ArrayList<InteractiveMessageButton>()
        val len = shopJsonArray.length()
        for (i in 0 until len step 1) {
            val jsonObj = shopJsonArray.optJSONObject(i)
            val type = jsonObj.optString("type")
            // A missing reply object leaves reply null, but the button is still added with its
            // type.
            val reply = jsonObj.optJSONObject("reply")?.let { jsonObj ->
                val id = jsonObj.optString("id")
                val title = jsonObj.optString("title")
                InteractiveMessageReply(id, title)
            }
            result.add(InteractiveMessageButton(type, reply))
        }
        return result
    }

    /**
     * flags is ignored. Each write here must line up one-for-one with a read in the Parcel
     * constructor, including the reference data written last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeParcelable(dest, replyButtonHeaderThumbnailUri)
        ParcelUtils.writeParcelable(dest, localPath)
        ParcelUtils.writeParcelable(dest, mediaUrl)
        ParcelUtils.writeString(dest, name)
        ParcelUtils.writeString(dest, extra)
        ParcelUtils.writeParcelable(dest, userInfo)
        ParcelUtils.writeParcelable(dest, mentionedInfo)
        // The boolean is stored as 1 or 0 because it is written with writeInt.
        ParcelUtils.writeInt(dest, if (isDestruct) 1 else 0)
        ParcelUtils.writeLong(dest, destructTime)
        ParcelUtils.writeParcelable(dest, interactive)
        writeReferMsgParcel(dest)
    }

    constructor(parcel: Parcel) : this() {
        replyButtonHeaderThumbnailUri = ParcelUtils.readParcelable(parcel, Uri::class.java)
        localPath = ParcelUtils.readParcelable(parcel, Uri::class.java)
        mediaUrl = ParcelUtils.readParcelable(parcel, Uri::class.java)
        name = ParcelUtils.readString(parcel)
        extra = ParcelUtils.readString(parcel)
        userInfo = ParcelUtils.readParcelable(parcel, UserInfo::class.java)
        mentionedInfo = ParcelUtils.readParcelable(parcel, MentionedInfo::class.java)
        // A null read from readInt maps to false, as does any value other than 1.
        isDestruct = ParcelUtils.readInt(parcel)?.run { this == 1 } ?: false
        destructTime = ParcelUtils.readLong(parcel)
        interactive = ParcelUtils.readParcelable(parcel, ReplyButtonInteractive::class.java)
        readReferMsgParcel(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Exposed through CREATOR below, so the platform can rebuild instances from a Parcel.
     */
    class ReplyButtonMessageCreator : Parcelable.Creator<ReplyButtonMessage> {
        override fun createFromParcel(parcel: Parcel): ReplyButtonMessage {
            return ReplyButtonMessage(parcel)
        }

        override fun newArray(size: Int): Array<ReplyButtonMessage?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An alias with no storage of its own: reads and writes go straight to localPath.
     */
    var localUri: Uri?
        get() {
            return localPath
        }
        set(localUri) {
            localPath = localUri
        }

    /**
     * Same effect as assigning mediaUrl; header parsing calls it right after setting mediaUrl.
     */
    fun setRemoteUri(remoteUri: Uri?) {
        mediaUrl = remoteUri
    }
    companion object {
        const val TAG = "ReplyButtonMessage"
        /**
         * TYPE is the header JSON key, and the TYPE_ values are the strings
         * parseJsonToInteractiveHeader matches on.
         */
        const val TYPE = "type"
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"
        const val TYPE_VIDEO = "video"
        const val TYPE_DOCUMENT = "document"
        @JvmField
        val CREATOR = ReplyButtonMessageCreator()
    }
}
