package app.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.response.CreateTeamAllowResponseEntity;
import com.qualatec.baselib.org.net.response.CreateTeamResponseEntity;
import com.qualatec.baselib.org.net.response.DisbandCountDownResult;
import com.qualatec.baselib.org.net.response.DisbandVerifyCodeResult;
import com.qualatec.baselib.org.net.response.ExternalContactOrgListResponseEntity;
import com.qualatec.baselib.org.net.response.JoinOrgResponseEntity;
import com.qualatec.baselib.org.net.response.SimpleOrgInfoResponseEntity;
import com.qualatec.baselib.org.net.response.TeamAdminListResponseEntity;
import com.qualatec.baselib.org.net.response.TeamInviteCodeAndQrCodeResponseEntity;
import com.qualatec.baselib.org.net.response.TeamListResponseEntity;
import com.qualatec.baselib.org.net.response.TeamOtherDetailResponseEntity;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server calls about organisations and teams (join, create, disband, info, invite codes),
 * in the form of the app's other services: the first argument is the app id of the path, an org
 * code in the "ocode" header names the org the call acts in, and JSON bodies come from
 * RetrofitUtil.createJsonRequest.
 */
public interface ApiService {

    @POST("/org/{path}/member/joinOrgByQrCode")
    LiveData<Result<JoinOrgResponseEntity>> joinOrgByQrCode(@Path("path") String path, @Body RequestBody body);

    @POST("/org/{path}/member/joinOrgByInviteCode")
    LiveData<Result<JoinOrgResponseEntity>> joinOrgByInviteCode(@Path("path") String path, @Body RequestBody body);

    @GET("/org/{path}/summary")
    LiveData<Result<String>> getOrgSummary(@Path("path") String path, @Query("oid") String orgCode, @Header("ocode") String ocode);

    @POST("/org/{path}/disband/verifyCode")
    LiveData<Result<DisbandVerifyCodeResult>> getDisbandVerifyCode(@Path("path") String path, @Body RequestBody body);

    @POST("/org/{path}/disband/countDown")
    LiveData<Result<DisbandCountDownResult>> getDisbandCountDown(@Path("path") String path, @Body RequestBody body);

    @POST("/org/{path}/disband")
    Call<Resource<Void>> disbandOrg(@Path("path") String path, @Body RequestBody body);

    @GET("/team/{path}/list/valid")
    LiveData<Result<List<TeamListResponseEntity>>> getTeamList(@Path("path") String path);

    @GET("/team/{path}/list/valid")
    Call<Result<List<TeamListResponseEntity>>> getTeamListCall(@Path("path") String path);

    @POST("/team/{path}/member/add")
    LiveData<Result<Void>> addTeamMembers(@Path("path") String path, @Body RequestBody body, @Header("ocode") String ocode);

    @GET("/team/{path}/broadcast/permissions")
    Call<Result<List<String>>> getBroadcastPermissions(@Path("path") String path);

    @POST("/team/{path}/create")
    LiveData<Result<CreateTeamResponseEntity>> createTeam(@Path("path") String path, @Body RequestBody body);

    @GET("/team/{path}/create/allowed")
    Call<Result<CreateTeamAllowResponseEntity>> checkCreateTeamAllowed(@Path("path") String path);

    @GET("/team/{path}/outer/org/list")
    Call<Result<List<ExternalContactOrgListResponseEntity>>> getExternalContactOrgList(@Path("path") String path);

    @GET("/team/{path}/info")
    LiveData<Result<TeamInfoResponseEntity>> getTeamInfo(@Path("path") String path, @Query("oid") String orgCode, @Header("ocode") String ocode);

    @GET("/team/{path}/info")
    Call<Result<TeamInfoResponseEntity>> getTeamInfoCall(@Path("path") String path, @Query("oid") String orgCode, @Header("ocode") String ocode);

    @GET("/group/{path}/simple/info")
    LiveData<Result<SimpleOrgInfoResponseEntity>> getSimpleGroupInfo(@Path("path") String path, @Query("oid") String orgCode);

    @GET("/org/{path}/simple/info")
    LiveData<Result<SimpleOrgInfoResponseEntity>> getSimpleOrgInfo(@Path("path") String path, @Query("oid") String orgCode);

    @GET("/team/{path}/admin/list")
    LiveData<Result<TeamAdminListResponseEntity>> getTeamAdminList(@Path("path") String path, @Query("oid") String orgCode, @Header("ocode") String ocode);

    @GET("/team/{path}/outer/detail")
    LiveData<Result<TeamOtherDetailResponseEntity>> getTeamOtherDetail(@Path("path") String path, @Query("uid") String externalUserId,
                                                                       @Query("inviter") String inviteUserId, @Query("oid") String orgCode,
                                                                       @Header("ocode") String ocode);

    @POST("/team/{path}/inviteCode/create")
    LiveData<Result<TeamInviteCodeAndQrCodeResponseEntity>> createInviteCode(@Path("path") String path, @Body RequestBody body, @Header("ocode") String ocode);

    @GET("/team/{path}/inviteCode")
    LiveData<Result<TeamInviteCodeAndQrCodeResponseEntity>> getInviteCode(@Path("path") String path, @Query("oid") String orgCode, @Header("ocode") String ocode);

    /**
     * The current user leaves the org named by "oid" in the body.
     */
    @POST("/org/{path}/member/quit")
    LiveData<Result<Void>> quitOrg(@Path("path") String path, @Body RequestBody body, @Header("ocode") String ocode);

    /**
     * Cancels a running disband countdown of the org named by "oid" in the body.
     */
    @POST("/org/{path}/disband/cancel")
    Call<Resource<Void>> undoDisbandOrg(@Path("path") String path, @Body RequestBody body);
}
