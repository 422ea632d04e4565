/*
 * Changes a drive file's permission in the background, either by applying for permission or by
 * assigning it to a target. The method launches the request on the IO dispatcher and returns at
 * once, with no result for the caller. Either request body carries the origin org code found in
 * the org marks for the oid and sender, or an empty string when no mark is found. Exceptions
 * thrown while building or sending a request are caught and written to the app log.
 */
package com.qualatec.imkit.task

import android.content.Context
import android.util.Log
import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.imkit.api.DriveAuthService
import com.qualatec.imkit.model.DriveApplyPermissionBody
import com.qualatec.imkit.model.DriveAssignPermissionBody
import app.common.ExternalOrgMarks
import logging.appLog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriveAuthRepository(private val context: Context) : CoroutineScope {

    var driveAuthService = HttpClientManager.getInstance().getClient().createService(DriveAuthService::class.java)

    fun setDriveAuthPermission (setAuth: Boolean, messageUid: String, permissionType: Int, oid: String, targetType: Int, targetId: String, fileUrl: String, senderUserId: String) {
        launch {
            // This lookup runs before the try, so an exception thrown here is not caught by the
            // handler below.
            val org = ExternalOrgMarks.getExternalOriginOrgMarkInfo(oid, senderUserId)
            try {
                // When setAuth is false the method applies for permission and ignores targetType
                // and targetId; when it is true it assigns permission to that target.
                if (!setAuth) {
                    val result = driveAuthService?.postApplyPermission(
                        DriveApplyPermissionBody(
                            oid,
                            fileUrl,
                            permissionType,
                            messageUid,
                            org?.originOrgCode ?: ""
                        )
                    )
                    // message is built but not logged
                    "setDriveAuthPermission postAssignPermission: $result"
                } else {
                    val result = driveAuthService?.postAssignPermission(
                        DriveAssignPermissionBody(
                            oid,
                            targetType,
                            targetId,
                            fileUrl,
                            permissionType,
                            messageUid,
                            org?.originOrgCode ?: ""
                        )
                    )
                    // message is built but not logged
                    "setDriveAuthPermission postAssignPermission: $result"
                }
            } catch (e: Exception) {
                appLog(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Each launch runs on the IO dispatcher, and this context holds no Job, so this scope gives no
     * parent through which the launched requests could be cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    companion object {

    }
}
