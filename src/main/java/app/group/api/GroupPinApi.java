/*
 * Retrofit endpoints for group pins: pinning sends the group id, message id, notify flag and
 * message type as form fields, while unpinning posts a caller-built request body. Both return an
 * unexecuted Call wrapping a string Result.
 */
package app.group.api;

import com.qualatec.baselib.net.resultBean.Result;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GroupPinApi {

    @FormUrlEncoded
    @POST("/group/v1/pin")
    Call<Result<String>> pinMessage(@Field("grpId") String groupId, @Field("msgId") String msgId, @Field("notifyAll") boolean notifyAll,
        @Field("objectName") String messageType);

    @POST("/group/v1/unpin")
    Call<Result<String>> unpinMessage(@Body RequestBody body);

}
