package app.calendar

import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.model.IPkgOverdueCallback
import com.qualatec.ultralib.net.model.BMShimoFilePreviewResponseBean

/**
 * Drive document calls (SdkFacade.accountManager); DocumentPreviewHandler does the work on the
 * shared executor.
 */
interface DocumentRepositoryApi {

    fun reportPermission(
        oid: String?,
        result: Int,
        uuid: String?,
        resultCallback: IBMCallback.ResultCallback<String>?,
        pkgOverdueCallback: IPkgOverdueCallback?
    )

    fun previewFile(
        downloadUrl: String?,
        ext: String?,
        lang: String?,
        callback: IBMCallback.ResultCallback<BMShimoFilePreviewResponseBean>?,
        pkgOverdueCallback: IPkgOverdueCallback?
    )

    companion object {
        @JvmStatic
        fun getInstance(): DocumentRepositoryApi = DocumentPreviewHandler
    }
}
