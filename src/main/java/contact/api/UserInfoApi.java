/*
 * Declares the Retrofit user-info endpoints: looking up other users' profiles, as either LiveData
 * or a Call, and fetching an invite link. Responses are wrapped in Resource, not the Result
 * wrapper used by ContactApi.
 */
package contact.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.protocol.userinfo.responose.InviteLinkResponse;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户信息服务接口
 */
public interface UserInfoApi {

    /**
     * Same POST /user/{path}/profile/other as getUserInfoSync. The caller-built body carries the
     * request, the authorization argument goes out as the ocode header, and this LiveData form
     * needs a LiveData call adapter.
     */
    @POST("/user/{path}/profile/other")
    LiveData<Resource<UserProfileListResponse>> getUserInfoPost(@Path("path") String appId,
                                                                @Body RequestBody body,
                                                                @Header("ocode") String authorization);

    @POST("/user/{path}/profile/other")
    Call<Resource<UserProfileListResponse>> getUserInfoSync(@Path("path") String appId, @Body RequestBody body, @Header("ocode") String authorization);

    /**
     * Sends uid as a header and sourceVal as a query, with no ocode header. A null sourceVal is
     * left out of the URL.
     */
    @GET("/user/{path}/invite")
    Call<Resource<InviteLinkResponse>> getInviteLink(@Path("path") String appId,
                                                     @Header("uid") String uid,
                                                     @Query("sourceVal") String sourceVal);
}
