/*
 * Retrofit endpoint that posts a user's drive site setting, sending the user id in the uid header.
 */
package app.remote.api

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.ultralib.net.model.DriveSiteBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DriveSettingApi {
    @POST("/drive/v2/file/userSetting")
    suspend fun saveUserSetting(
        @Header("uid") uid: String,
        @Body body: DriveSiteBody
    ): Result<Void?>
}
