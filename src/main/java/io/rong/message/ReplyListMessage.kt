/*
 * Defines the BW:ReplyList message content, a counted media message carrying a list-style
 * interactive payload of header, body, footer and an action holding sections of rows. encode
 * writes the media, user, mention, burn and interactive fields as UTF-8 JSON, building the
 * interactive object through dataJsonOjb with Gson for each part, and the byte-array constructor
 * reads the same keys back through the parseJsonTo helpers. A second path moves the same fields
 * through a Parcel, where writeToParcel and the Parcel constructor must keep one field order. On
 * both paths the inherited reference-content calls run last.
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
import io.rong.imlib.model.InteractiveHeaderImage
import io.rong.imlib.model.InteractiveHeaderText
import io.rong.imlib.model.InteractiveHeaderVideo
import io.rong.imlib.model.InteractiveMessageRow
import io.rong.imlib.model.InteractiveMessageSection
import io.rong.imlib.model.MentionedInfo
import io.rong.imlib.model.ReplyListInteractive
import io.rong.imlib.model.ReplyListInteractiveAction
import io.rong.imlib.model.UserInfo
import java.nio.charset.StandardCharsets
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "BW:ReplyList", flag = MessageTag.ISCOUNTED)
class ReplyListMessage: MediaMessageContent {
    constructor():super()

    /**
     * Null when the JSON had no interactive key; encode then omits the interactive field.
     */
    var interactive: ReplyListInteractive? = null

    @Throws(JSONException::class)
    constructor(byteArray: ByteArray):this(){
        val jsonStr: String = String(byteArray, StandardCharsets.UTF_8)
        val obj = JSONObject(jsonStr)
        if (obj.has("name")) {
            name = obj.optString("name")
        }
        if (obj.has("localPath")) {
            localPath = Uri.parse(obj.optString("localPath"))
        }
        if (obj.has("sightUrl")) {
            // The JSON key sightUrl maps to mediaUrl, matching what encode writes.
            mediaUrl = Uri.parse(obj.optString("sightUrl"))
        }
        if (obj.has("extra")) {
            extra = obj.optString("extra")
        }
        if (obj.has("user")) {
            userInfo = parseJsonToUserInfo(obj.getJSONObject("user"))
        }
        if (obj.has("mentionedInfo")) {
            mentionedInfo = parseJsonToMentionInfo(obj.getJSONObject("mentionedInfo"))
        }
        if (obj.has("isBurnAfterRead")) {
            isDestruct = obj.getBoolean("isBurnAfterRead")
        }
        if (obj.has("burnDuration")) {
            destructTime = obj.getLong("burnDuration")
        }
        if (obj.has("interactive")) {
            val jsonObject = obj.getJSONObject("interactive")
            interactive = parseJsonToInteractiveInfo(jsonObject) // 自定义消息类型
        }
        decodeReferenceContentData(obj)
    }

    /**
     * isBurnAfterRead and burnDuration are always written, the other fields only when non-null, so
     * decoding this output leaves the skipped fields at their defaults.
     */
    override fun encode(): ByteArray {
        val json = JSONObject()
        localPath?.let {
            json.put("localPath", it.toString())
        }
        mediaUrl?.let {
            json.put("sightUrl", it.toString())
        }
        jsonMentionInfo?.let {
            json.putOpt("mentionedInfo", it)
        }
        json.put("isBurnAfterRead", isDestruct)
        json.put("burnDuration", destructTime)
        name?.let {
            json.put("name", it)
        }
        extra?.let {
            json.put("extra", it)
        }
        jsonUserInfo?.let {
            json.putOpt("user", it)
        }
        dataJsonOjb?.let {
            json.putOpt("interactive", it) // 自定义消息类型，添加interactive字段
        }
        encodeReferenceContentData(json)
        val jsonStr = json.toString()
        // encodeToByteArray uses UTF-8, matching the charset the byte-array constructor decodes
        // with.
        return jsonStr.encodeToByteArray()
    }

    /**
     * Rebuilt on every read. Body, footer, each header kind and each row are serialized with Gson
     * and wrapped as JSONObject; a null header or one of any other kind writes no header key.
     */
    private val dataJsonOjb: JSONObject? get() {
        val interactive = interactive ?: return null
        val json = JSONObject()

        try {
            interactive.type?.let {
                json.put("type", it)
            }
            interactive.body?.let {
                json.putOpt("body", JSONObject(GsonUtils.toJson(it)))
            }
            interactive.footer?.let {
                json.putOpt("footer", JSONObject(GsonUtils.toJson(it)))
            }

            when (val header = interactive.header) {
                is InteractiveHeaderText -> {
                    json.putOpt("header", JSONObject(GsonUtils.toJson(header)))
                }
                is InteractiveHeaderImage -> {
                    json.putOpt("header", JSONObject(GsonUtils.toJson(header)))
                }
                is InteractiveHeaderVideo -> {
                    json.putOpt("header", JSONObject(GsonUtils.toJson(header)))
                }
                is InteractiveHeaderDocument -> {
                    json.putOpt("header", JSONObject(GsonUtils.toJson(header)))
                }
            }

            // action is always written: with no action or no sections it still holds an empty
            // array, giving "action":{"sections":[]}.
            val action = JSONObject()
            val sections = JSONArray()
            interactive.action?.sections?.let {
                for (section in it) { // 列表Section
                    val sectionJson = JSONObject()
                    val rows = JSONArray()
                    for (row in section.rows) { // 列表Row
                        // The decoder reads back only id, title and description from each row
                        // object.
                        val rowData = JSONObject(GsonUtils.toJson(row))
                        rows.put(rowData)
                    }

                    // Example: a section with title "" and two rows becomes
                    // {"rows":[{...},{...}]}, with no title key.
                    if (section.title.isNotEmpty()) { // 标题为空时不写入
                        sectionJson.put("title", section.title)
                    }
                    // rows is written even when empty, so every section object carries a rows
                    // array.
                    sectionJson.putOpt("rows", rows)
                    sections.put(sectionJson)
                }
            }
            action.putOpt("sections", sections)
            interactive.action?.button?.let {
                action.put("button", it) // button 在 JsonObject 数据中放在 action 内部
            }
            json.putOpt("action", action)

            interactive.templateName?.let {
                json.put("templateName", it) // templateName 字段放在json最外层
            }
        } catch (e: JSONException) {
            // 出错时返回已写入的部分
        }

        return json
    }

    /**
     * 解析交互式消息
     */
    private fun parseJsonToInteractiveInfo(jsonObject: JSONObject): ReplyListInteractive {
        // optString gives "" for a missing templateName or type, so these are never null; header,
        // body, footer and action stay null when their key is absent or not an object.
        val templateName = jsonObject.optString("templateName")
        val type = jsonObject.optString("type")
        var header: InteractiveHeader? = null
        val headerObject = jsonObject.optJSONObject("header")
        headerObject?.let {
            header = parseJsonToInteractiveHeader(it)
        }
        var body: InteractiveBody? = null
        val bodyObject = jsonObject.optJSONObject("body")
        bodyObject?.let {
            body = parseJsonToInteractiveHeaderBody(it)
        }
        var footer: InteractiveFooter? = null
        val footerObject = jsonObject.optJSONObject("footer")
        footerObject?.let {
            footer = parseJsonToInteractiveHeaderFooter(it)
        }
        var action: ReplyListInteractiveAction? = null
        val actionObject = jsonObject.optJSONObject("action")
        actionObject?.let {
            action = parseJsonToInteractiveAction(it)
        }

        return ReplyListInteractive(templateName, type, header, body, footer, action)
    }

    /**
     * Only the text key is read; without it the body is null.
     */
    private fun parseJsonToInteractiveHeaderBody(jsonObject: JSONObject): InteractiveBody? {
        var body: InteractiveBody? = null
        if (jsonObject.has("text")) {
            val text = jsonObject.optString("text")
            body = InteractiveBody(text)
        }
        return body
    }

    private fun parseJsonToInteractiveHeaderFooter(jsonObject: JSONObject): InteractiveFooter? {
        var footer: InteractiveFooter? = null
        if (jsonObject.has("text")) {
            val text = jsonObject.optString("text")
            footer = InteractiveFooter(text)
        }
        return footer
    }

    /**
     * Only the text key is read: any header object with text becomes an InteractiveHeaderText of
     * type "text", and one without it gives null, so headers of other kinds decode as text headers
     * or null.
     */
    private fun parseJsonToInteractiveHeader(jsonObject: JSONObject): InteractiveHeader? {
        var header: InteractiveHeaderText? = null
        if (jsonObject.has("text")) {
            val text = jsonObject.optString("text")
            header = InteractiveHeaderText("text", text)
        }
        return header
    }

    /**
     * button defaults to "" when absent; sections stays null when the key is missing or not an
     * array.
     */
    private fun parseJsonToInteractiveAction(jsonObject: JSONObject): ReplyListInteractiveAction {
        val button = jsonObject.optString("button")
        var sections: ArrayList<InteractiveMessageSection>? = null
        val sectionsArray = jsonObject.optJSONArray("sections")
        sectionsArray?.let {
            sections = parseJsonToInteractiveActionSections(it)
        }
        return ReplyListInteractiveAction(button, sections)

    }

    private fun parseJsonToInteractiveActionSections(jsonArray: JSONArray): ArrayList<InteractiveMessageSection> {
        val sections: ArrayList<InteractiveMessageSection> = ArrayList()

        // A missing title gives "" and missing rows give an empty list, so each section gets a
        // non-null row list.
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.optJSONObject(i)
            val title = jsonObject.optString("title") // 动态数据
            var rows: ArrayList<InteractiveMessageRow>? = null
            val rowsArray = jsonObject.optJSONArray("rows")
            rowsArray?.let {
                rows = parseJsonToInteractiveActionRows(it)
            }

            sections.add(InteractiveMessageSection(title, rows ?: arrayListOf()))
        }

        return sections
    }

    private fun parseJsonToInteractiveActionRows(jsonArray: JSONArray): ArrayList<InteractiveMessageRow> {
        val rows: ArrayList<InteractiveMessageRow> = ArrayList()

        // id, title and description each default to "" when absent.
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.optJSONObject(i)
            val id = jsonObject.optString("id") // 动态数据
            val title = jsonObject.optString("title")
            val description = jsonObject.optString("description")
            val row = InteractiveMessageRow(id, title, description)
            rows.add(row)
        }

        return rows
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side
     * misaligns every later field.
     */
    constructor(parcel: Parcel):this(){
        localPath = ParcelUtils.readParcelable<Uri>(parcel, Uri::class.java)
        mediaUrl = ParcelUtils.readParcelable<Uri>(parcel, Uri::class.java)
        name = ParcelUtils.readString(parcel)
        extra = ParcelUtils.readString(parcel)
        userInfo = ParcelUtils.readParcelable<UserInfo>(parcel, UserInfo::class.java)
        mentionedInfo = ParcelUtils.readParcelable<MentionedInfo>(
            parcel,
            MentionedInfo::class.java
        )
        // The burn flag travels as an int, and only 1 reads as true.
        isDestruct = ParcelUtils.readInt(parcel) == 1
        destructTime = ParcelUtils.readLong(parcel)
        interactive = ParcelUtils.readParcelable(parcel, ReplyListInteractive::class.java)
        //添加所有的 引用消息字段
        readReferMsgParcel(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeParcelable(parcel, localPath)
        ParcelUtils.writeParcelable(parcel, mediaUrl)
        ParcelUtils.writeString(parcel, name)
        ParcelUtils.writeString(parcel, extra)
        ParcelUtils.writeParcelable(parcel, userInfo)
        ParcelUtils.writeParcelable(parcel, mentionedInfo)
        // Writes 1 or 0, matched by the == 1 check on read.
        ParcelUtils.writeInt(parcel, (if (isDestruct) 1 else 0))
        ParcelUtils.writeLong(parcel, destructTime)
        ParcelUtils.writeParcelable(parcel, interactive)
        //添加所有的 引用消息字段
        writeReferMsgParcel(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR, the static field Android looks up to rebuild Parcelable objects;
     * createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ReplyListMessage> {
        const val TAG: String = "ReplyListMessage"

        const val TYPE: String = "type"
        const val TYPE_TEXT: String = "text"

        override fun createFromParcel(parcel: Parcel): ReplyListMessage {
            return ReplyListMessage(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ReplyListMessage?> {
            return arrayOfNulls(size)
        }
    }
}
