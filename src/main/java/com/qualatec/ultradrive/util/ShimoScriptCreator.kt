/*
 * Turns native file-transfer and clipboard results into JavaScript snippets for a web page to run.
 * Transfer builders serialize their params to JSON and hand them to
 * ShimoScriptCreatorTemplate.transferFilesScript, each with a fixed type (upload or download) and
 * method (create, update, resolve or reject). Callback builders fill a caller-supplied format
 * template instead. Plain strings pass through escapeJsString first, while booleans and lists are
 * inserted as their text or JSON form.
 */
package com.qualatec.ultradrive.util

import app.util.GsonUtils
import com.qualatec.ultradrive.bean.ShimoFileTransferParamsData
import com.qualatec.ultradrive.bean.ShimoJsCallbackTransportTask
import com.qualatec.ultradrive.bean.ShimoUploadFileData

object ShimoScriptCreator {
    private const val TYPE_DOWNLOAD = "download"
    private const val TYPE_UPLOAD = "upload"
    private const val METHOD_CREATE = "create"
    private const val METHOD_UPDATE = "update"
    private const val METHOD_RESOLVE = "resolve"
    private const val METHOD_REJECT = "reject"


    /**
     * The eight transfer builders below differ only in the type and method pair they pass.
     */
    fun createUploadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_UPLOAD, METHOD_CREATE, json)
    }

    fun updateUploadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_UPLOAD, METHOD_UPDATE, json)
    }

    fun resolveUploadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_UPLOAD, METHOD_RESOLVE, json)
    }

    fun rejectUploadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_UPLOAD, METHOD_REJECT, json)
    }

    fun createDownloadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_DOWNLOAD, METHOD_CREATE, json)
    }

    fun updateDownloadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_DOWNLOAD, METHOD_UPDATE, json)
    }

    fun resolveDownloadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_DOWNLOAD, METHOD_RESOLVE, json)
    }

    fun rejectDownloadScript(params: ShimoFileTransferParamsData?): String {
        val json = GsonUtils.toJson(params)
        return ShimoScriptCreatorTemplate.transferFilesScript(TYPE_DOWNLOAD, METHOD_REJECT, json)
    }

    /**
     * callback is a format string whose %s receives the escaped id. For example, cb('%s') with id
     * a'b gives cb('a\'b'), so quotes in the id cannot close the literal.
     */
    fun beginDownloadFile(callback: String, id: String): String {
        return ShimoScriptCreatorTemplate.normalCallbackScript(callback, escapeJsString(id))
    }

    fun getClipboardData(callback: String, result: String): String {
        return ShimoScriptCreatorTemplate.normalCallbackScript(callback, escapeJsString(result))
    }

    /**
     * The Boolean is formatted without escaping and appears as true or false.
     */
    fun hasClipboardData(callback: String, result: Boolean): String {
        return ShimoScriptCreatorTemplate.booleanCallbackScript(callback, result)
    }

    /**
     * The JSON array is inserted raw, so the template's %s must sit where a JavaScript expression
     * is expected, not inside quotes.
     */
    fun selectPhotoScript(callback: String, fileList: List<ShimoUploadFileData>): String {
        val r = GsonUtils.toJson(fileList)
        return ShimoScriptCreatorTemplate.normalCallbackScript(callback, r)
    }

    fun setUploadIdScript(callback: String, id: String): String {
        return ShimoScriptCreatorTemplate.normalCallbackScript(callback, escapeJsString(id))
    }

    /**
     * Backslash-escapes the characters that could end or alter a quoted or template literal:
     * quotes, backtick, dollar, backslash, CR, LF and the U+2028 and U+2029 line separators. For
     * example, it's $5 becomes it\'s \$5.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '`' -> sb.append("\\`")
                '$' -> sb.append("\\\$")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    fun getUploadList(callback: String, uploadList: List<ShimoJsCallbackTransportTask>): String {
        // The raw JSON rule from selectPhotoScript applies to both task lists.
        return ShimoScriptCreatorTemplate.normalCallbackScript(callback, GsonUtils.toJson(uploadList).toString())
    }

    fun getDownloadList(callback: String, downloadList: List<ShimoJsCallbackTransportTask>): String {
        val r = GsonUtils.toJson(downloadList)
        return ShimoScriptCreatorTemplate.normalCallbackScript(callback, r)
    }
}
