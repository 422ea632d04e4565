/*
 * Retrofit endpoints for pinning and unpinning group messages.
 */
package chat.group.pin

import com.qualatec.baselib.net.resultBean.Result
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GroupPinApi {
    /**
     * Pin sends form fields.
     */
    @POST("/group/v1/pin")
    @FormUrlEncoded
    fun pinMessage(
        @Field("grpId") groupId: String,
        @Field("msgId") msgUid: String,
        @Field("notifyAll") notify: Boolean,
        @Field("objectName") objectName: String
    ): Call<Result<String>>

    /**
     * Unpin takes a prebuilt body, such as the JSON that GroupPinRepository builds.
     */
    @POST("/group/v1/unpin")
    fun unpinMessage(@Body body: RequestBody): Call<Result<String>>

}
