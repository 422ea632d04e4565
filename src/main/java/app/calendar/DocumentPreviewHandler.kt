/*
 * Exposes document preview and permission reporting as asynchronous calls, and clears Bison
 * cookies at logout. Each public method posts a task to the shared ExecutorProvider executor. That
 * task runs a private sync method, which first consults SdkState.checkInitialized, validates input
 * where needed, and then hands both callbacks straight to DriveFileApi, which delivers the result.
 * The object is also a SessionHandler and acts only on logout.
 */
package app.calendar

import android.content.Context
import androidx.room.RoomDatabase
import com.qualatec.ultralib.model.AuthInfo
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.model.IPkgOverdueCallback
import com.qualatec.ultralib.net.model.BMShimoFilePreviewResponseBean
import app.bison.BisonAssetHelper
import app.sdk.SdkState
import calendar.net.DriveFileApi
import concurrent.ExecutorProvider
import im.shimo.bison.BisonCookieManager

object DocumentPreviewHandler : SessionHandler(), DocumentRepositoryApi {

    private fun previewFileSync(
        callback: IBMCallback.ResultCallback<BMShimoFilePreviewResponseBean>?,
        downloadUrl: String?,
        ext: String?,
        lang: String?,
        pkgOverdueCallback: IPkgOverdueCallback?
    ) {
        // Returns before any network call when the check reports true; the callback is handed to
        // the check so it can be answered there.
        if (SdkState.checkInitialized("BUD_PreviewFile_O", callback)) {
            return
        }
        // A null URL, or one made only of spaces and control characters such as tabs, fails with
        // PARAMETER_ERROR. A non-blank URL is passed on untrimmed.
        if (downloadUrl == null || downloadUrl.trim { it <= ' ' }.isEmpty()) {
            callback?.onError(BMCalendarConst.BMCalendarErrorCode.PARAMETER_ERROR)
            return
        }
        DriveFileApi.getInstance().previewFile(downloadUrl, ext, lang, callback, pkgOverdueCallback)
    }

    private fun reportPermissionSync(
        callback: IBMCallback.ResultCallback<String>?,
        oid: String?,
        result: Int,
        uuid: String?,
        pkgOverdueCallback: IPkgOverdueCallback?
    ) {
        if (SdkState.checkInitialized("BUD_ReportPermission_O", callback)) {
            return
        }
        DriveFileApi.getInstance().reportPermission(oid, result, uuid, callback, pkgOverdueCallback)
    }

    override fun reportPermission(
        oid: String?,
        result: Int,
        uuid: String?,
        resultCallback: IBMCallback.ResultCallback<String>?,
        pkgOverdueCallback: IPkgOverdueCallback?
    ) {
        // Runs the check and the API call on the executor, so the calling thread does none of this
        // work.
        ExecutorProvider.getInstance().executor.execute {
            reportPermissionSync(resultCallback, oid, result, uuid, pkgOverdueCallback)
        }
    }

    override fun previewFile(
        downloadUrl: String?,
        ext: String?,
        lang: String?,
        callback: IBMCallback.ResultCallback<BMShimoFilePreviewResponseBean>?,
        pkgOverdueCallback: IPkgOverdueCallback?
    ) {
        ExecutorProvider.getInstance().executor.execute {
            previewFileSync(callback, downloadUrl, ext, lang, pkgOverdueCallback)
        }
    }

    override fun onLogin(context: Context, authInfo: AuthInfo, callback: RoomDatabase.Callback) {

    }

    override fun onUserChanged(context: Context, userId: String) {
    }

    override fun onLogout() {
        // Cookies are removed only when Bison is ready, and any exception from the removal is
        // caught and dropped so logout still completes.
        if (BisonAssetHelper.isBisonReady()) {
            try {
                BisonCookieManager.getInstance().removeAllCookies(null)
            } catch (e: Exception) {
            }
        }
    }


}
