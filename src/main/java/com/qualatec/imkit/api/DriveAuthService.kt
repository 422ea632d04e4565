/*
 * Retrofit interface for drive file permissions: one POST applies for access and one assigns it,
 * each sending its request object as the body and returning a Result with no payload.
 */
package com.qualatec.imkit.api

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.model.DriveApplyPermissionBody
import com.qualatec.imkit.model.DriveAssignPermissionBody

import retrofit2.http.Body
import retrofit2.http.POST

interface DriveAuthService {

    @POST("/drive/v2/file/applyPermission")
    suspend fun postApplyPermission(
        @Body body: DriveApplyPermissionBody
    ): Result<Void?>

    @POST("/drive/v2/file/assignPermission")
    suspend fun postAssignPermission(
        @Body body: DriveAssignPermissionBody
    ): Result<Void?>
}
