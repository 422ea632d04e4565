/*
 * Declares user and organisation endpoints for a Retrofit client. They cover profile edits and
 * lookups, organisation creation, joining and kicking, feedback, version history, the IM token,
 * logout, region and phone checks, PIN code management and account cancellation. Most calls return
 * LiveData; getUserInfoSync is the one Call for a direct fetch. Paths mostly carry a caller-filled
 * {path} segment, and several methods send a uid argument as the ocode header.
 */
package com.qualatec.imkit.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.imkit.model.CheckAccountResult;
import com.qualatec.imkit.model.ContactGroupResult;
import com.qualatec.imkit.model.EditResult;
import com.qualatec.imkit.model.FeedBackResult;
import com.qualatec.imkit.model.OrgBaseInfo;
import com.qualatec.imkit.model.RegionResult;
import com.qualatec.imkit.model.appVersion.AppVersion;
import com.qualatec.protocol.userinfo.responose.UserProfileListResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 用户服务相关的接口
 */
public interface UserService {

    /**
     * editProfileName, editProfileAll and editProfileLogo all POST to this URL. They differ only
     * in which of name and logo they put in the query string. Retrofit drops null query values, so
     * a null name or logo is simply not sent.
     */
    @POST("/user/{path}/profile")
    LiveData<Resource<ProfileInfo>> editProfileName(@Path("path") String path, @Query("ocode") String ocode, @Query("name") String newName, @Header("ocode") String uid);

    @POST("/user/{path}/profile")
    LiveData<Resource<ProfileInfo>> editProfileAll(@Path("path") String path, @Query("ocode") String ocode, @Query("name") String newName, @Query("logo") String logoUrl, @Header("ocode") String uid);

    @POST("/user/{path}/profile")
    LiveData<Resource<EditResult>> editProfileLogo(@Path("path") String path, @Query("ocode") String ocode, @Query("logo") String logoUrl, @Header("ocode") String uid);

    /**
     * getUserInfoPost and getUserInfoSync share this URL but parse the reply into different types,
     * one of them nested in ContactGroupResult.
     */
    @POST("/user/{path}/profile/other")
    LiveData<Resource<ContactGroupResult.UserProfileListResp>> getUserInfoPost(@Path("path") String path, @Body RequestBody params, @Header("ocode") String uid);

    @POST("/user/{path}/profile/other")
    Call<Resource<UserProfileListResponse>> getUserInfoSync(@Path("path") String path, @Body RequestBody map, @Header("ocode") String ocode);

    @FormUrlEncoded
    @POST("/org/{path}/createOrg")
    LiveData<Result<OrgBaseInfo>> createOrg(@Path("path")String path, @Field("name")String orgName, @Field("curCode") String currentGroup,
                                            @Header("ocode")String uid);

    @GET("/org/{path}/member/joinOrgInfo")
    LiveData<Resource<OrgBaseInfo>> getOrgQrCodeUri(@Path("path")String path);

    /**
     * Every input travels in the query string, with timestamp sent under the key ts. No body is
     * declared for this POST.
     */
    @POST("/org/{path}/member/joinOrgByQrCode")
    LiveData<Result> joinOrgByQrCode(@Path("path")String path, @Query("ocode")String newOrg, @Query("inviter") String inviter, @Query("ts") long timestamp,@Header("ocode") String uid);

    @POST("/org/{path}/kick")
    LiveData<Resource<OrgBaseInfo>> kickOrgMembers(@Path("path")String path, @Body RequestBody map);

    /**
     * 附加类
     */
    @POST("/user/{path}/app/feedback")
    LiveData<Result<FeedBackResult>> feedback(@Path("path")String path, @Body RequestBody map);

    /**
     * 配置类
     */
    //历史版本
    @GET("config/{path}/version/history")
    LiveData<Result<ArrayList<AppVersion>>> whatNewVersion(@Path("path")String path, @Query("version") String version);

    //获取IM token
    @GET("/user/{path}/imtoken")
    LiveData<Result<String>> getImToken(@Path("path")String path, @Query("logo") String logo, @Query("name") String name);

    /**
     * 登出
     */
    @POST("/user/{path}/logout")
    LiveData<Result<Void>> logout(@Path("path")String path,@Body RequestBody map, @Header("Content-Type") String contentType);

    @POST("/user/{path}/device/kick")
    LiveData<Result<Void>> logoutPc(@Path("path")String path,@Header("Content-Type") String contentType, @Body RequestBody map);

    @GET("/user/{path}/profile")
    LiveData<Result<ProfileInfo>> getProfile(@Path("path")String path, @Query("ocode")String ocode, @Header("ocode")String uid);


    @GET("user/regionlist")
    LiveData<Result<List<RegionResult>>> getRegionList();

    @POST("user/check_phone_available")
    LiveData<Result<Boolean>> checkPhoneAvailable(@Body RequestBody map);

    /**
     * The argument named uid fills the {path} segment. The body-less POST carries whatever
     * Content-Type the caller passes.
     */
    @POST("/user/{path}/delete")
    LiveData<Resource<Void>> deleteAccount(@Path("path")String uid, @Header("Content-Type") String contentType);

    @GET("/user/{path}/pinCode/status")
    LiveData<Result<Boolean>> getPincodeStatus(@Path("path")String uid);


    @FormUrlEncoded
    @POST("/user/{path}/pinCode")
    LiveData<Result<Void>> setPinCode(@Path("path")String uid, @Field("pinCode") String pinCode);

    /**
     * The token argument is sent in a header named uid, while the argument named uid fills the
     * {path} segment. pinCode goes in the query string.
     */
    @GET("/user/{path}/pinCode/verify")
    LiveData<Result<String>> verifyPincode(@Path("path")String uid, @Query("pinCode")String pinCode, @Header("uid") String token);


    @FormUrlEncoded
    @POST("/user/{path}/pinCode/modify")
    LiveData<Result<Void>> modifyPinCode(@Path("path")String uid, @Field("oldPinCode")String oldPinCode, @Field("newPinCode")String newPinCode);


    @FormUrlEncoded
    @POST("/user/{path}/pinCode/disable")
    LiveData<Result<Void>> disablePinCode(@Path("path") String uid, @Field("pinCode") String pinCode);

    /**
     * 注销账号检查
     */
    @POST("/user/v1/account/cancel/check")
    LiveData<Result<CheckAccountResult>> deleteAccountCheckNum(@Body RequestBody checks);

    /**
     * Uses the same fixed v1 cancel path family as deleteAccountCheckNum instead of a {path}
     * segment. The caller supplies the whole RequestBody.
     */
    @POST("/user/v1/account/cancel/confirm")
    LiveData<Result<Void>> confirmDeletingAccount(@Body RequestBody params);
}
