/*
 * Retrofit interface for saving to the drive: copy a file into the drive, store the user's chosen
 * drive location, and read that setting back. The first two post a body with a uid header, while
 * the read puts an API version segment and the uid into the URL instead.
 */
package com.qualatec.imkit.api

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.im.privacy.PrivacySettingResult
import com.qualatec.imkit.model.drive.DriveSiteBody
import com.qualatec.imkit.model.drive.SaveToDriveBody
import com.qualatec.imkit.model.drive.ToDriveResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface SaveToDriveService {

    @POST("/drive/v2/file/saveToDrive")
    suspend fun saveToDrive(
        @Header("uid") uid: String,
        @Body body: SaveToDriveBody
    ): Result<ToDriveResult?>

    @POST("/drive/v2/file/userSetting")
    suspend fun setDrivePath(
        @Header("uid") uid: String,
        @Body body: DriveSiteBody
    ): Result<Void?>

    /**
     * The response type is shared with the privacy settings; versionPath fills the {path} segment,
     * so a value of v1 requests /user/v1/setting/{uid}.
     */
    @GET("/user/{path}/setting/{uid}")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    suspend    fun getDrivePath(
        @Path("path") versionPath: String,
        @Path("uid") id: String
    ): Result<PrivacySettingResult?>
}
