/*
 * Turns JSON strings sent from the web editor's JavaScript side into Shimo bean objects, with one
 * parser per message kind and no state shared between calls. Each parser builds a fresh bean,
 * parses the text with org.json and copies fields through opt getters. Because of this, an absent
 * key yields an empty string, false, zero or a null nested object instead of an error. Malformed
 * text, or a nested value that must be parsed again but is missing, raises JSONException. Every
 * parser returns its bean or string or throws, so none returns null even where the type allows it.
 */
package com.qualatec.ultradrive.util

import android.text.TextUtils

import com.qualatec.ultradrive.bean.ShimoDownloadFileData
import com.qualatec.ultradrive.bean.ShimoEditorCollaboratorData
import com.qualatec.ultradrive.bean.ShimoEditorCollaboratorIconData
import com.qualatec.ultradrive.bean.ShimoFileImportData
import com.qualatec.ultradrive.bean.ShimoJavaScriptData
import com.qualatec.ultradrive.bean.ShimoJavaScriptEventData
import com.qualatec.ultradrive.bean.ShimoJsCallbackSetEditorStatusData
import com.qualatec.ultradrive.bean.ShimoJsCallbackUploadFile
import com.qualatec.ultradrive.bean.ShimoJsEditToolBar
import com.qualatec.ultradrive.bean.ShimoSelectSharedFileData
import com.qualatec.ultradrive.bean.ShimoToolSwitchButtonData

import org.json.JSONException
import org.json.JSONObject

object JsJsonToBean {
    private const val KEY_DATA = "data"
    private const val KEY_URL = "url"
    private const val KEY_TYPE = "type"
    private const val KEY_CALLBACK = "callback"
    private const val KEY_COUNT = "count"
    private const val KEY_PAYLOAD = "payload"
    private const val KEY_META = "meta"
    private const val KEY_NAME = "name"
    private const val KEY_SUGGESTED_FILE_NAME = "suggestedFilename"
    private const val KEY_REQUEST = "request"
    private const val KEY_OPTIONS = "options"
    private const val KEY_MULTIPLE = "multiple"
    private const val KEY_EXTENSIONS = "extensions"
    private const val KEY_TYPES = "types"
    private const val KEY_SHARE_MODE = "shareMode"
    private const val KEY_COLLABORATOR_SHARE = "collaboratorSharable"
    private const val KEY_OUT_SIDE_SHARE = "outsiderSharable"
    private const val KEY_TEAM_ID = "teamId"
    private const val KEY_HEADERS = "headers"
    private const val KEY_MIME = "mime"
    private const val KEY_METHOD = "method"
    private const val KEY_PATH = "path"
    /**
     * These header keys are looked up in request.headers by exact, case-sensitive name, so a
     * lowercase content-type would not be found.
     */
    private const val KEY_CONTENT_TYPE = "Content-Type"
    private const val KEY_FILE_GUID = "x-file-parent-guid"
    private const val KEY_FILE_SIZE = "x-file-size"
    private const val KEY_FILE_TYPE = "x-file-type"
    private const val KEY_VALUE = "value"
    private const val KEY_ICON = "icon"
    private const val KEY_COLLABORATORS = "collaborators"
    private const val KEY_AVATAR = "avatar"
    private const val KEY_COLOR = "color"
    private const val KEY_CHAR = "char"
    private const val KEY_ID = "id"
    private const val KEY_STATUS = "status"
    private const val KEY_TEXT = "text"
    private const val KEY_STYLE = "style"
    private const val KEY_UNDO = "undo"
    private const val KEY_REDO = "redo"
    private const val KEY_DONE = "done"
    private const val KEY_ON_PRESS = "onPress"
    private const val KEY_DISABLED = "disabled"
    private const val KEY_LAYOUT_SWITCH = "layoutSwitch"
    private const val KEY_STATE = "state"

    @Throws(JSONException::class)
    fun getDownloadFileInfo(result: String): ShimoDownloadFileData {
        val data = ShimoDownloadFileData()
        // Malformed text throws JSONException here. A missing request object leaves request.url at
        // whatever value the bean starts with.
        val jsonObject = JSONObject(result)
        data.callback = jsonObject.optString(KEY_CALLBACK)
        data.suggestedFilename = jsonObject.optString(KEY_SUGGESTED_FILE_NAME)
        val jsonRequest = jsonObject.optJSONObject(KEY_REQUEST)
        if (jsonRequest != null) {
            data.request.url = jsonRequest.optString(KEY_URL)
        }
        return data
    }

    @Throws(JSONException::class)
    fun getFileImportTypeData(result: String): ShimoFileImportData {
        val data = ShimoFileImportData()
        val jsonObject = JSONObject(result)
        data.callback = jsonObject.optString(KEY_CALLBACK)
        // Without options, multiple, extensions and types all keep their initial values.
        val jsonOptions = jsonObject.optJSONObject(KEY_OPTIONS)
        if (jsonOptions != null) {
            // A missing multiple reads as false. Extensions are appended with add, so any entries
            // the list already holds stay in it.
            data.multiple = jsonOptions.optBoolean(KEY_MULTIPLE)
            val jsonExtensions = jsonOptions.optJSONArray(KEY_EXTENSIONS)
            if (jsonExtensions != null) {
                for (i in 0 until jsonExtensions.length()) {
                    // Each extension must be a JSON string, because any other type fails this cast
                    // with ClassCastException.
                    data.extensions.add(jsonExtensions.get(i) as String)
                }
            }
            val jsonTypes = jsonOptions.optJSONArray(KEY_TYPES)
            if (jsonTypes != null) {
                // Types are joined with commas. For example, ["doc","xls"] builds "doc,xls,",
                // which is then trimmed to "doc,xls".
                val stringBuilder = StringBuilder()
                for (i in 0 until jsonTypes.length()) {
                    val s = jsonTypes.get(i) as String
                    stringBuilder.append(s).append(",")
                }
                // 去掉末尾的逗号，空数组时为空串
                data.types = if (stringBuilder.isEmpty()) "" else stringBuilder.substring(0, stringBuilder.length - 1).toString()
            }
        }
        return data
    }

    @Throws(JSONException::class)
    fun getFilePath(result: String): String {
        // Returns an empty string when path is absent, and the text form of the value when it is
        // not a string.
        return JSONObject(result).optString(KEY_PATH)
    }

    @Throws(JSONException::class)
    fun getJavaScriptData(result: String): ShimoJavaScriptData {
        val data = ShimoJavaScriptData()
        val jsonObject = JSONObject(result)
        // optString turns a missing key into an empty string, so callers cannot tell an absent
        // value from an empty one.
        data.type = jsonObject.optString(KEY_TYPE)
        data.callback = jsonObject.optString(KEY_CALLBACK)
        return data
    }

    @Throws(JSONException::class)
    fun getJavaScriptEventData(params: String): ShimoJavaScriptEventData {
        val data = ShimoJavaScriptEventData()
        val jsonObject = JSONObject(params)
        data.type = jsonObject.optString(KEY_TYPE)
        // A payload given as a nested object comes back as its JSON text, which the caller can
        // parse further.
        data.payload = jsonObject.optString(KEY_PAYLOAD)
        return data
    }

    /**
     * undo, redo and done are required. Each is read as text and parsed again, so a missing one
     * gives an empty string that JSONObject rejects with JSONException, and the call ends with
     * that exception.
     */
    fun getJsCallbackEditToolBar(result: String): ShimoJsEditToolBar? {
        val shimoJsEditToolBar = ShimoJsEditToolBar()
        val jsonObject = JSONObject(result)
        val undoData = JSONObject(jsonObject.optString(KEY_UNDO))
        shimoJsEditToolBar.undo.onPress = undoData.optString(KEY_ON_PRESS)
        shimoJsEditToolBar.undo.disabled = undoData.optBoolean(KEY_DISABLED)

        val redoData = JSONObject(jsonObject.optString(KEY_REDO))
        shimoJsEditToolBar.redo.onPress = redoData.optString(KEY_ON_PRESS)
        shimoJsEditToolBar.redo.disabled = redoData.optBoolean(KEY_DISABLED)

        val doneData = JSONObject(jsonObject.optString(KEY_DONE))
        shimoJsEditToolBar.done.onPress = doneData.optString(KEY_ON_PRESS)
        shimoJsEditToolBar.done.disabled = doneData.optBoolean(KEY_DISABLED)

        // layoutSwitch is optional. When it is absent or empty, the bean's layoutSwitch is not
        // assigned. When it is present, its state is kept as a string.
        val layoutSwitch = jsonObject.optString(KEY_LAYOUT_SWITCH)
        if (!TextUtils.isEmpty(layoutSwitch)) {
            val switchData = JSONObject(layoutSwitch)
            shimoJsEditToolBar.layoutSwitch = ShimoToolSwitchButtonData().apply {
                onPress = switchData.optString(KEY_ON_PRESS)
                state = switchData.optString(KEY_STATE)
            }
        }
        return shimoJsEditToolBar
    }

    @Throws(JSONException::class)
    fun getJsCallbackSelectSharedFileData(result: String): ShimoSelectSharedFileData? {
        // Missing fields become empty strings or false. optBoolean also accepts the strings "true"
        // and "false" in place of JSON booleans.
        val select = ShimoSelectSharedFileData()
        val jsonObject = JSONObject(result)
        select.name = jsonObject.optString(KEY_NAME)
        select.url = jsonObject.optString(KEY_URL)
        select.shareMode = jsonObject.optString(KEY_SHARE_MODE)
        select.collaboratorSharable = jsonObject.optBoolean(KEY_COLLABORATOR_SHARE)
        select.outsiderSharable = jsonObject.optBoolean(KEY_OUT_SIDE_SHARE)
        select.teamId = jsonObject.optString(KEY_TEAM_ID)
        return select
    }

    @Throws(JSONException::class)
    fun getJsCallbackSetEditorStatusBean(result: String): ShimoJsCallbackSetEditorStatusData? {
        val setEditorStatusData = ShimoJsCallbackSetEditorStatusData()
        val jsonObject = JSONObject(result)
        // count defaults to 0, and the status fields keep their initial values when status is
        // missing.
        setEditorStatusData.count = jsonObject.optInt(KEY_COUNT)

        val jsonStatus = jsonObject.optJSONObject(KEY_STATUS)
        if (jsonStatus != null) {
            setEditorStatusData.status.text = jsonStatus.optString(KEY_TEXT)
            setEditorStatusData.status.style = jsonStatus.optString(KEY_STYLE)
        }

        val jsonCollaborators = jsonObject.optJSONArray(KEY_COLLABORATORS)
        if (jsonCollaborators != null) {
            for (i in 0 until jsonCollaborators.length()) {
                // Each element is turned into text and parsed again. Elements may therefore be
                // JSON objects or strings holding JSON, and anything else throws JSONException,
                // which ends the whole parse.
                val jsonCollaborator = jsonCollaborators[i]
                val jsonAllCollaborator = JSONObject(jsonCollaborator.toString())
                val shimoCollaboratorData = ShimoEditorCollaboratorData()

                shimoCollaboratorData.avatar = jsonAllCollaborator.optString(KEY_AVATAR)
                shimoCollaboratorData.name = jsonAllCollaborator.optString(KEY_NAME)
                shimoCollaboratorData.id = jsonAllCollaborator.optString(KEY_ID)
                val shimoCollaboratorIconData = ShimoEditorCollaboratorIconData()

                //icon有可能为null
                val jsonIcon = jsonAllCollaborator.optJSONObject(KEY_ICON)
                if (jsonIcon != null) {
                    shimoCollaboratorIconData.color = jsonIcon.optString(KEY_COLOR)
                    shimoCollaboratorIconData.char = jsonIcon.optString(KEY_CHAR)
                }

                // An icon bean is attached even when no icon object was sent, and its color and
                // char then keep their initial values.
                shimoCollaboratorData.icon = shimoCollaboratorIconData
                setEditorStatusData.collaborators.add(shimoCollaboratorData)
            }
        }
        return setEditorStatusData
    }

    fun getJsCallbackUploadFilesBean(result: String): ShimoJsCallbackUploadFile? {
        val shimoJsCallbackUploadFiles = ShimoJsCallbackUploadFile()
        val jsonObject = JSONObject(result)
        // payload is read as text and parsed again, so it may arrive either as a nested object or
        // as a string holding JSON. A missing payload gives an empty string and throws
        // JSONException.
        val jsonPayload = jsonObject.optString(KEY_PAYLOAD)
        val payloadObject = JSONObject(jsonPayload)
        val jsonMeta = payloadObject.optJSONObject(KEY_META)
        if (jsonMeta != null) {
            shimoJsCallbackUploadFiles.payload.name = jsonMeta.optString(KEY_NAME)
            shimoJsCallbackUploadFiles.payload.mime = jsonMeta.optString(KEY_MIME)
            shimoJsCallbackUploadFiles.payload.type = jsonMeta.optString(KEY_TYPE)
        }

        // callback is read from the top level of the message, not from inside payload.
        shimoJsCallbackUploadFiles.callback = jsonObject.optString(KEY_CALLBACK)
        //request
        val jsonRequest = jsonObject.optJSONObject(KEY_REQUEST)
        // Without a request object, url, method, data and headers all keep their initial values.
        if (jsonRequest != null) {
            shimoJsCallbackUploadFiles.request.url = jsonRequest.optString(KEY_URL)
            shimoJsCallbackUploadFiles.request.method = jsonRequest.optString(KEY_METHOD)

            //data
            val jsonData = jsonRequest.optJSONObject(KEY_DATA)
            if (jsonData != null) {
                shimoJsCallbackUploadFiles.request.data.path = jsonData.optString(KEY_PATH)
            }

            val jsonDataa = jsonRequest.optJSONArray(KEY_DATA)
            if (jsonDataa != null) {
                for (i in 0 until jsonDataa.length()) {
                    val jsonAllData = jsonDataa[i]
                    val jsonObjectData = JSONObject(jsonAllData.toString())
                    val DataFromArray = shimoJsCallbackUploadFiles.DataFromArray()
                    DataFromArray.name = jsonObjectData.optString(KEY_NAME)
                    // value is kept as text, which for an object is its JSON. The same value is
                    // parsed again below to extract path.
                    DataFromArray.value = jsonObjectData.optString(KEY_VALUE)
                    val Data = shimoJsCallbackUploadFiles.Data()
                    // value 有可能为null
                    val jsonValue = jsonObjectData.optJSONObject(KEY_VALUE)
                    // path stays null when value is a plain string or missing. For example,
                    // {name:"file",value:"x"} gives value x and a null path.
                    Data.path = if (jsonValue != null) {
                        jsonValue.optString(KEY_PATH)
                    } else {
                        null
                    }
                    DataFromArray.dataValue = Data
                    shimoJsCallbackUploadFiles.request.dataArrays.add(DataFromArray)
                }

            }

            //header
            //headers----ContentType
            val jsonHeaders = jsonRequest.optJSONObject(KEY_HEADERS)
            if (jsonHeaders != null) {
                shimoJsCallbackUploadFiles.request.headers.contentType =
                    jsonHeaders.optString(KEY_CONTENT_TYPE)
                shimoJsCallbackUploadFiles.request.headers.fileParentGuid =
                    jsonHeaders.optString(KEY_FILE_GUID)
                shimoJsCallbackUploadFiles.request.headers.fileSize =
                    jsonHeaders.optString(KEY_FILE_SIZE)
                shimoJsCallbackUploadFiles.request.headers.fileType =
                    jsonHeaders.optString(KEY_FILE_TYPE)
            }

        }
        return shimoJsCallbackUploadFiles
    }

    @Throws(JSONException::class)
    fun getTransferFileId(result: String): String {
        // A numeric id comes back in its text form, so 42 becomes "42". A missing id gives an
        // empty string.
        return JSONObject(result).optString(KEY_ID)
    }
}
