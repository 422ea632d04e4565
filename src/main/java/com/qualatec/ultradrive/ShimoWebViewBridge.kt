/*
 * Receives calls from a WebView page and either handles them here or forwards them by reflection
 * to a host object. Transfer calls go to ShimoFileManager and to the upload and download maps
 * shared in ShimoMonitor; ShimoUtil opens or shares files. Every other call looks up a method of
 * the same name on the object given to injectMethod. That method must run before the page calls
 * in: it sets register and fills javascriptMethods, and a name with no matched host method is
 * ignored.
 */
package com.qualatec.ultradrive

import android.text.TextUtils
import android.webkit.JavascriptInterface
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.util5.AppContext
import com.qualatec.baselib.common.log.Logger
import com.qualatec.ultradrive.annotations.ShimoJsCallbackResponseMethod
import com.qualatec.ultradrive.manager.ShimoFileManager
import com.qualatec.ultradrive.util.JsJsonToBean
import com.qualatec.ultradrive.util.ShimoScriptCreator
import com.qualatec.ultradrive.util.ShimoUtil
import org.json.JSONObject
import java.lang.reflect.Method

class ShimoWebViewBridge {

    companion object {
        const val TAG = "ShimoWebViewBridge"
    }

    private val javascriptMethods = ArrayMap<String, Method?>()
    /**
     * Lists each name matched in injectMethod, in the order found. Because it is a list and is
     * never cleared, calling injectMethod again adds the same names a second time.
     */
    private val matchedMethods = ArrayList<String>()


    /**
     * The host that forwarded calls are invoked on. Reading it before injectMethod throws
     * UninitializedPropertyAccessException, and previewFile and shareUrl read it directly.
     */
    private lateinit var register : Any

    /**
     * getMethods returns public methods, including inherited ones. Putting null for each annotated
     * name also wipes any matches from an earlier injectMethod, so a new host starts clean.
     */
    private fun collectJsMethod() {
        val fields = ShimoWebViewBridge::class.java.methods
        fields.forEach {
            if (it.isAnnotationPresent(JavascriptInterface::class.java)) {
                javascriptMethods[it.name] = null
            }
        }
    }

    /**
     * 注册，并且筛选出js回调时对应的方法
     */
    fun injectMethod(any: Any) {
        this.register = any

        collectJsMethod()

        // Public methods only, including inherited ones, so an annotated method on a host
        // superclass can match but a private one cannot.
        val declaredMethods = any.javaClass.methods

        declaredMethods.forEach {
            // 只注册留给js方法回调的方法
            val annotation = it.getAnnotation(ShimoJsCallbackResponseMethod::class.java)
            annotation?.run {
                // Matching is by name alone, not by parameter list. With overloads, the last one
                // in iteration order wins. Method.invoke later throws IllegalArgumentException if
                // the host's parameters do not fit the arguments passed below.
                if (javascriptMethods.keys.contains(it.name)) {
                    Logger.get().d(TAG, "injectMethod: target -> ${it.name}")
                    javascriptMethods[it.name] = it
                    matchedMethods.add(it.name)
                }
            }
        }
    }

    @JavascriptInterface
    fun previewFile(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:previewFile: $params")

        // If the host is not a Fragment, a null activity is passed. requireActivity throws if the
        // fragment is detached. A null params also passes a null path.
        ShimoUtil.getInstance().openLocalFile((register as? Fragment)?.requireActivity(), params?.run {
            JsJsonToBean.getFilePath(this)
        })
    }

    @JavascriptInterface
    fun getUploadList(params: String?) {
        // The script is built only for non-null params. It covers a snapshot of the current upload
        // entries; with null params the host receives null.
        javascriptMethods["getUploadList"]?.let {
            it.invoke(register, params?.let {
                ShimoScriptCreator.getUploadList(params, ShimoMonitor.uploadFileMap.values.toList())
            })
        }
        Logger.get().d(TAG, "JavascriptInterface:getUploadList: $params, ${ShimoMonitor.uploadFileMap.values.toList()}")
    }

    @JavascriptInterface
    fun clearUploadList() {
        // Later getUploadList calls then report an empty list until new uploads are added to the
        // map.
        ShimoMonitor.uploadFileMap.clear()
    }

    @JavascriptInterface
    fun uploadFiles(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:uploadFiles: $params")

        // The raw JSON string is passed unparsed, even when null; parsing happens in
        // ShimoFileManager.
        ShimoFileManager.getInstance().uploadFile(params, ShimoMonitor.mainPageWebViewScriptCallback)
    }

    @JavascriptInterface
    fun cancelUploadTask(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:cancelUploadTask: $params")

        // A null params makes this a no-op; the same guard applies to the other task-control
        // calls.
        params?.run {
            ShimoFileManager.getInstance().pauseUploadFile(JsJsonToBean.getTransferFileId(this))
        }
    }

    @JavascriptInterface
    fun resetUploadTask(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:resetUploadTask: $params")

        params?.run {
            ShimoFileManager.getInstance().resetUploadFile(JsJsonToBean.getTransferFileId(this))
        }
    }

    @JavascriptInterface
    fun getDownloadList(params: String?) {
        javascriptMethods["getDownloadList"]?.let {
            it.invoke(register, params?.let {
                ShimoScriptCreator.getDownloadList(params, ShimoMonitor.downloadFileMap.values.toList())
            })
        }
        Logger.get().d(TAG, "JavascriptInterface:getDownloadList: $params, ${ShimoMonitor.downloadFileMap.values.toList()}")
    }

    @JavascriptInterface
    fun clearDownloadList() {
        ShimoMonitor.downloadFileMap.clear()
    }

    @JavascriptInterface
    fun downloadFile(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:downloadFile: $params")

        params?.run {
            // Supplies the URL, the suggested file name and the page's callback name that
            // downloadFileFromShimoCallback needs.
            val fileData = JsJsonToBean.getDownloadFileInfo(this)

            ShimoFileManager.getInstance().downloadFileFromShimoCallback(
                fileData.request.url, fileData.suggestedFilename, fileData.callback,
                ShimoMonitor.mainPageWebViewScriptCallback)
        }
    }

    @JavascriptInterface
    fun cancelDownloadTask(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:cancelDownloadTask: $params")

        params?.run {
            ShimoFileManager.getInstance().pauseDownloadFile(JsJsonToBean.getTransferFileId(this))
        }
    }

    @JavascriptInterface
    fun resetDownloadTask(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:resetDownloadTask: $params")

        params?.run {
            // Unlike the pause call, a reset also takes the main page callback, so progress can
            // again be reported to the page.
            ShimoFileManager.getInstance().resetDownloadFile(JsJsonToBean.getTransferFileId(this),
                ShimoMonitor.mainPageWebViewScriptCallback)
        }
    }

    @JavascriptInterface
    fun setMenuButtons(result: String?) {
        Logger.get().d(TAG, "JavascriptInterface:setMenuButtons: $result")

        // Passes the page's string through untouched. The host method must take exactly one
        // String-compatible parameter.
        javascriptMethods["setMenuButtons"]?.let {
            it.invoke(register, result)
        }
    }

    @JavascriptInterface
    fun openProfile(orgId: String, targetUserId: String, targetOrgId: String) {
        Logger.get().d(TAG, "JavascriptInterface:openProfile: orgId = $orgId, targetUserId = $targetUserId, targetOrgId = $targetOrgId")

        javascriptMethods["openProfile"]?.let {
            // Arguments are passed in the page's order. The host method must declare three String
            // parameters in the same order.
            it.invoke(register, orgId, targetUserId, targetOrgId)
        }
    }

    @JavascriptInterface
    fun setEditorToolBar(result: String?) {
        Logger.get().d(TAG, "JavascriptInterface:setEditorToolBar:$result")

        javascriptMethods["setEditorToolBar"]?.let {
            it.invoke(register, result)
        }
    }

    @JavascriptInterface
    fun setEditorStatus(result: String?) {
        Logger.get().d(TAG, "JavascriptInterface:setEditorStatus: $result")

        javascriptMethods["setEditorStatus"]?.let {
            it.invoke(register, result)
        }
    }

    @JavascriptInterface
    fun setBackButton(result: String?) {
        Logger.get().d(TAG, "JavascriptInterface:setBackButton: $result")

        javascriptMethods["setBackButton"]?.let {
            it.invoke(register, result)
        }
    }

    @JavascriptInterface
    fun setPage(title: String) {
        Logger.get().d(TAG, "JavascriptInterface:setPage: $title")

        javascriptMethods["setPage"]?.let {
            it.invoke(register, title)
        }
    }

    /**
     * Invoked with no arguments, so the matched host method must take none.
     */
    @JavascriptInterface
    fun setPageLoaded() {
        javascriptMethods["setPageLoaded"]?.let {
            it.invoke(register)
        }
    }

    @JavascriptInterface
    fun setPageError() {
        javascriptMethods["setPageError"]?.let {
            it.invoke(register)
        }
    }

    @JavascriptInterface
    fun shareUrl(url: String?, options: String?) {
        Logger.get().d(TAG, "JavascriptInterface:shareUrl: $url")

        // As in previewFile, a non-Fragment host means a null activity is passed.
        ShimoUtil.getInstance().shareToBeem(url, options, (register as? Fragment)?.requireActivity())
    }

    @JavascriptInterface
    fun hasClipboardData(params: String?) {
        // The returned map is keyed by MIME type. Only the plain-text and HTML entries are used
        // here.
        val clip = ShimoUtil.getClipText(AppContext.getInstance().application)

        val copyText = clip["text/plain"]
        val copyHtml = clip["text/html"]

        // Null parts count as empty. For example, text "a" with no HTML gives "a", so hasClipdata
        // is true; with both missing the result is "" and hasClipdata is false.
        val clipboardFull = "${copyText ?: ""}${copyHtml ?: ""}"

        val hasClipdata = !TextUtils.isEmpty(clipboardFull)

        javascriptMethods["hasClipboardData"]?.let {
            // The callback name comes from the page's JSON. Without params there is no callback,
            // so the host receives null instead of a script.
            if (params != null) {
                it.invoke(register,
                    ShimoScriptCreator.hasClipboardData(JsJsonToBean.getJavaScriptData(
                        params).callback, hasClipdata))
            } else {
                it.invoke(register, null)
            }
        }
    }

    @JavascriptInterface
    fun getClipboardData(params: String?) {
        val clip = ShimoUtil.getClipText(AppContext.getInstance().application)

        javascriptMethods["getClipboardData"]?.let {
            // JSONObject(clip) turns the whole MIME-type map into one JSON string, which is
            // embedded in the script for the page's callback.
            it.invoke(register, if (params != null)
                ShimoScriptCreator.getClipboardData(
                    JsJsonToBean.getJavaScriptData(params).callback,
                    JSONObject(clip).toString()) else null)
        }
    }

    @JavascriptInterface
    fun showKeyboard() {
        javascriptMethods["showKeyboard"]?.let {
            it.invoke(register)
        }
    }

    @JavascriptInterface
    fun openFilePicker(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:openFilePicker: $params")

        javascriptMethods["openFilePicker"]?.let {
            it.invoke(register, params)
        }
    }

    @JavascriptInterface
    fun openCameraRoll(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:openCameraRoll: $params")

        javascriptMethods["openCameraRoll"]?.let {
            it.invoke(register, params)
        }
    }

    @JavascriptInterface
    fun selectSharedFile(params: String?) {
        Logger.get().d(TAG, "JavascriptInterface:selectSharedFile: $params")

        javascriptMethods["selectSharedFile"]?.let {
            it.invoke(register, params)
        }
    }

    @JavascriptInterface
    fun dispatchEvent(params: String?) {
        javascriptMethods["dispatchEvent"]?.let {
            it.invoke(register, params)
        }
    }

    @JavascriptInterface
    fun notifyApplyStatus(applyId: String?, status: Int) {
        Logger.get().d(TAG, "JavascriptInterface:notifyApplyStatus: applyId=$applyId, status=$status")

        javascriptMethods["notifyApplyStatus"]?.let {
            // The Int is boxed for Method.invoke, so the host parameter must be an int or Integer
            // that follows a String.
            it.invoke(register, applyId, status)
        }
    }
}
