/*
 * Relays native download and upload progress to a WebView page and tracks each transfer in
 * ShimoMonitor. Every handler updates the shared params object (id, payload, state, result or
 * error) and evaluates a script built from it, if a callback is given. It then mirrors the new
 * state into ShimoMonitor's download or upload map, keyed by params.id. The begin methods must run
 * first, since only they assign the id and create the map entry. The later failed, success and
 * update handlers change an existing entry and leave the map alone when none is found. A null
 * callback skips the script but still updates the map.
 */
package com.qualatec.ultradrive.manager

import com.qualatec.ultradrive.MainPageWebViewScriptCallback
import com.qualatec.ultradrive.ShimoMonitor
import com.qualatec.ultradrive.bean.ShimoDownloadPayloadData
import com.qualatec.ultradrive.bean.ShimoFileTransferParamsData
import com.qualatec.ultradrive.bean.ShimoJsCallbackTransportTask
import com.qualatec.ultradrive.bean.ShimoJsCallbackUploadFile
import com.qualatec.ultradrive.util.ShimoScriptCreator
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

object ShimoFileTransferScriptTask {

    private const val TAG = "shimo_file_debug_tag"

    // ****************** 下载 *****************
    fun onDownloadBegin(params: ShimoFileTransferParamsData, uid: String, fileName: String, path: String, callback: MainPageWebViewScriptCallback?) {
        // Download ids come from the caller's uid, whereas upload ids are generated here.
        params.id = uid
        // 将文件名和路径写入到脚本中
        val payload = ShimoDownloadPayloadData(path, fileName)
        // The payload ends up as {"meta":{"filename":…,"path":…},"type":"download"}. org.json
        // putOpt omits a key whose value is null. A JSONException is only printed, so the payload
        // may be partial.
        val json = JSONObject()
        val meta = JSONObject()
        try {
            meta.putOpt("filename", payload.filename)
            meta.putOpt("path", payload.path)
            json.putOpt("meta", meta)
            json.putOpt("type", "download")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params.payload = json.toString()
        params.state.status = "loading"
        // The create script runs before the map entry exists, so the page learns of the transfer
        // first.
        callback?.evaluateJavascript(ShimoScriptCreator.createDownloadScript(params))
        // The entry copies the id, the payload and the status string. Total and loaded start at
        // the new task's own defaults.
        ShimoMonitor.downloadFileMap[params.id] = ShimoJsCallbackTransportTask().apply {
            id = params.id
            this.payload = params.payload
            state.status = params.state.status
        }
    }

    /**
     * 下载失败回调
     */
    fun onDownloadFailed(params: ShimoFileTransferParamsData, msg: String, callback: MainPageWebViewScriptCallback?) {
        params.error = msg
        params.state.status = "failed"
        callback?.evaluateJavascript(ShimoScriptCreator.rejectDownloadScript(params))
        // When no entry matches the id, only the reject script runs.
        ShimoMonitor.downloadFileMap[params.id]?.let {
            it.state.status = params.state.status
            it.result = params.error
        }
    }

    fun onDownloadSuccess(params: ShimoFileTransferParamsData, localPath: String, callback: MainPageWebViewScriptCallback?) {
        params.state.status = "succeed"
        val json = JSONObject()
        try {
            json.putOpt("path", localPath)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The result handed to the page is {"path": localPath}.
        params.result = json.toString()
        callback?.evaluateJavascript(ShimoScriptCreator.resolveDownloadScript(params))
        ShimoMonitor.downloadFileMap[params.id]?.let {
            it.state.status = params.state.status
            it.result = params.result
        }
    }

    /**
     * 正在下载，更新文件加载进度
     */
    fun onDownloadUpdate(params: ShimoFileTransferParamsData, contentLength: Long, progress: Int, callback: MainPageWebViewScriptCallback?) {
        params.state.total = contentLength
        params.state.status = "loading"
        // Progress is treated as a percentage of contentLength. For example, 2000 bytes at
        // progress 25 gives 2000 / 100F = 20.0, times 25 = 500 loaded.
        params.state.loaded = (contentLength / 100F * progress).toLong()
        callback?.evaluateJavascript(ShimoScriptCreator.updateDownloadScript(params))
        ShimoMonitor.downloadFileMap[params.id]?.let {
            it.state.total = params.state.total
            it.state.status = params.state.status
            it.state.loaded = params.state.loaded
        }
    }

    // ****************** 上传 *****************
    /**
     * 开始上传，生成 id，并写入到 js 中
     */
    fun onUploadBegin(params: ShimoFileTransferParamsData, jsCallbackUploadFile: ShimoJsCallbackUploadFile, callback: MainPageWebViewScriptCallback?) {
        // The id is a random UUID string followed directly by the current epoch milliseconds, with
        // no separator.
        params.id = UUID.randomUUID().toString() + System.currentTimeMillis()
        // The new id is passed to the page through the upload file's own callback, before the
        // create script is evaluated.
        callback?.evaluateJavascript(ShimoScriptCreator.setUploadIdScript(jsCallbackUploadFile.callback, params.id))
        params.state.status = "loading"
        val json = JSONObject()
        val meta = JSONObject()
        try {
            // The payload takes the shape {"meta":{"name":…,"mime":…},"type":"upload"}.
            meta.putOpt("name", jsCallbackUploadFile.payload.name)
            meta.putOpt("mime", jsCallbackUploadFile.payload.mime)
            json.putOpt("meta", meta)
            json.putOpt("type", "upload")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params.payload = json.toString()
        callback?.evaluateJavascript(ShimoScriptCreator.createUploadScript(params))
        // Unlike the download entry, only the id is recorded here. The payload and status keep the
        // task's defaults until later handlers update them.
        ShimoMonitor.uploadFileMap[params.id] = ShimoJsCallbackTransportTask().apply {
            id = params.id
        }
    }

    fun onUploadFailed(params: ShimoFileTransferParamsData, msg: String, callback: MainPageWebViewScriptCallback?) {
        params.error = msg
        params.state.status = "failed"
        callback?.evaluateJavascript(ShimoScriptCreator.rejectUploadScript(params))
        ShimoMonitor.uploadFileMap[params.id]?.let {
            it.state.status = params.state.status
            it.result = params.error
        }
    }

    @Throws(IOException::class)
    fun onUploadSuccess(params: ShimoFileTransferParamsData, response: Response, callback: MainPageWebViewScriptCallback?) {
        params.state.status = "succeed"
        // The response body is read as the result and consumed. A null body throws here, and
        // string() may throw IOException. In either case the status is already "succeed" on
        // params, but no script runs and the map is left unchanged.
        params.result = response.body!!.string()
        callback?.evaluateJavascript(ShimoScriptCreator.resolveUploadScript(params))
        ShimoMonitor.uploadFileMap[params.id]?.let {
            it.state.status = params.state.status
            it.result = params.result
        }
    }

    /**
     * Unlike the download update, the status is left unchanged, and loaded is a byte count taken
     * directly from the caller rather than derived from a percentage.
     */
    fun onUploadUpdate(params: ShimoFileTransferParamsData, contentLength: Long, currentLength: Long, callback: MainPageWebViewScriptCallback?) {
        params.state.total = contentLength
        params.state.loaded = currentLength
        callback?.evaluateJavascript(ShimoScriptCreator.updateUploadScript(params))
        ShimoMonitor.uploadFileMap[params.id]?.let {
            it.state.total = params.state.total
            it.state.loaded = params.state.loaded
        }
    }
}
