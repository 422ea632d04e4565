/*
 * Describes the group HTTP API as a Retrofit interface: creating groups, reading group info,
 * members and announcements, editing names, logos and admins, joining by QR code, and leaving,
 * dismissing or transferring groups. Several reads appear twice against the same URL, once
 * returning LiveData for observation and once returning a Call for a blocking or enqueued fetch.
 * Payloads go as a prebuilt RequestBody, as form fields, or as query parameters. Several calls
 * also send an ocode header filled from an argument named uid.
 */
package com.qualatec.imkit.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.db.model.GroupNetworkEntity;
import com.qualatec.imkit.model.AddGroupMemberResult;
import com.qualatec.imkit.model.GroupAnnouncementResult;
import com.qualatec.imkit.model.GroupJoinResult;
import com.qualatec.imkit.model.GroupMemberInfoResult;
import com.qualatec.imkit.model.GroupNameResult;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.JoinGroupQrEntity;
import com.qualatec.imkit.model.WorkGroupResponse;
import com.qualatec.protocol.db.model.SingleGroupMemberInfo;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 群组服务
 */
public interface GroupService {

    /**
     * The RequestBody is sent unchanged, so the caller sets its media type and encodes its fields.
     * The uid argument travels in the ocode header, not in the body.
     */
    @POST("/group/{path}/create")
    LiveData<Result<GroupResult>> createGroup(@Path("path") String path, @Body RequestBody map, @Header("ocode") String uid);

    @POST("/group/{path}/work/create")
    LiveData<Result<WorkGroupResponse>> createWorkGroup(@Path("path") String path, @Body RequestBody map, @Header("ocode") String uid);

    /**
     * ver is sent as a query value. Its Call twin, getGroupInfoSync, hits the same URL and differs
     * only in how the result is delivered.
     */
    @GET("/group/{path}/info")
    LiveData<Result<GroupNetworkEntity>> getGroupInfo(@Path("path") String path, @Query("grpId")String grpId, @Query("ver") long ver);

    @GET("/group/{path}/info")
    Call<Result<GroupNetworkEntity>> getGroupInfoSync(@Path("path") String path, @Query("grpId")String gid, @Query("ver") long ver);

    /**
     * Unlike most paths here, this one has no leading slash, so it resolves under the base URL's
     * path rather than the host root. Its query keys are gid and uid rather than grpId.
     */
    @GET("group/{path}/member")
    LiveData<Result<SingleGroupMemberInfo>> getGroupMemberInfoDes(@Path("path")String path, @Query("gid")String gid, @Query("uid")String userId, @Query("ver") long ver);

    /**
     * Three methods target /group/{path}/members. This one takes ver as a long and wraps the reply
     * in Resource. getGroupMemberList and getGroupMemberCallBack take ver as a String and wrap it
     * in Result. ocode is sent twice: once as a query parameter and once, from the uid argument,
     * as a header.
     */
    @GET("/group/{path}/members")
    Call<Resource<GroupMemberInfoResult>> getGroupMembersSync(@Path("path") String path, @Query("grpId") String grpId, @Query("ver") long ver, @Query("ocode") String ocode, @Header("ocode") String uid);

    /**
     * Adding and removing admins post to separate endpoints. manageGroupAdmins posts to the
     * relative group/{path}/manage/admin path.
     */
    @POST("/group/{path}/manage/admin/add")
    LiveData<Result<Void>> addGroupAdmin(@Path("path") String path, @Body RequestBody map);
    @POST("/group/{path}/manage/admin/remove")
    LiveData<Result<Void>> removeGroupAdmin(@Path("path") String path,@Body RequestBody map);
    @POST("group/{path}/manage/admin")
    LiveData<Result<Void>> manageGroupAdmins(@Path("path") String path,@Body RequestBody map);
    @POST("group/{path}/kick")
    LiveData<Result> kickMember(@Path("path") String path,@Body RequestBody map);

    @GET("/group/{path}/members")
    LiveData<Result<GroupMemberInfoResult>> getGroupMemberList(@Path("path") String path, @Query("grpId") String grpId, @Query("ver") String ver, @Query("ocode") String ocode, @Header("ocode") String uid);

    @GET("/group/{path}/members")
    Call<Result<GroupMemberInfoResult>> getGroupMemberCallBack(@Path("path") String path, @Query("grpId") String grpId, @Query("ver") String ver, @Query("ocode") String ocode, @Header("ocode") String uid);


    //编辑群名称
    @FormUrlEncoded
    @POST("/group/{path}/name")
    LiveData<Resource<GroupResult>> editGroupName(@Path("path") String path, @Field("grpId")String grpId, @Field("name") String name);

    //编辑群头像
    @FormUrlEncoded
    @POST("/group/{path}/logo")
    LiveData<Resource<GroupResult>> editGroupLogo(@Path("path")String path, @Field("grpId")String grpId, @Field("logo") String logo);

    //编辑群昵称
    @FormUrlEncoded
    @POST("/group/{path}/alias")
    LiveData<Resource<GroupResult>> editGroupAlias(@Path("path")String path, @Field("grpId")String grpId, @Field("alias") String alias);

    // 编辑群公告
    @FormUrlEncoded
    @POST("/group/{path}/announcement")
    LiveData<Result<Void>> editGroupAnnouncement(@Path("path") String path, @Field("grpId") String grpId, @Field("announcement") String announcement);

    // 获取群公告
    @GET("/group/{path}/announcement")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    LiveData<Result<GroupAnnouncementResult>> getGroupAnnouncement(@Path("path") String path, @Query("grpId") String grpId);
    /**
     * Same request as getGroupAnnouncement, returned as a Call for synchronous or callback use.
     */
    @GET("/group/{path}/announcement")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Call<Result<GroupAnnouncementResult>> getGroupAnnouncementSync(@Path("path") String path, @Query("grpId") String grpId);

    @GET("/group/{path}/joinGrpInfo")
    LiveData<Result<JoinGroupQrEntity>> getGroupQRInfo(@Path("path")String path, @Query("gid") String grpId);

    /**
     * Every input goes in the query string and no body is declared. The Long in the reply is the
     * only typed value returned.
     */
    @POST("/group/{path}/joinGrpByQrCode")
    LiveData<Result<Long>> joinGroupByQrCode(@Path("path")String path, @Query("gid") String grpId, @Query("inviter") String inviter, @Query("ts") long ts, @Query("inviteType") int inviteType);

    @POST("group/{path}/add")
    LiveData<Result<AddGroupMemberResult>> addGroupMember(@Path("path")String path, @Body RequestBody map, @Header("ocode") String uid);

    @POST("/group/{path}/work/join")
    LiveData<Result<AddGroupMemberResult>> addWorkGroupMember(@Path("path")String path, @Body RequestBody map, @Header("ocode") String uid);

    //群组主动退出
    @FormUrlEncoded
    @POST("group/{path}/quit")
    LiveData<Result> quitGroup(@Path("path") String path, @Field("grpId") String grpId, @Field("newOwner") String newOwner);


    //解散群组
    @FormUrlEncoded
    @POST("group/{path}/dismiss")
    LiveData<Result> dismissGroup(@Path("path") String path, @Field("grpId") String grpId);

    /**
     * The trailing slash in this relative path is kept, so the request goes to orgName/ under the
     * base path, with code as a query parameter.
     */
    @GET("org/v1/orgName/")
    LiveData<Resource<GroupNameResult>> getGroupName(@Query("code") String code);

    //转让群
    @FormUrlEncoded
    @POST("group/{path}/transOwner/{gid}")
    LiveData<Result> transferGroup(@Path("path")String path, @Path("gid") String gid, @Field("uid") String userId);

    @FormUrlEncoded
    @POST("/org/{path}/joinOrg")
    LiveData<Result<GroupJoinResult>> joinOrg(@Path("path")String path, @Field("code")String orgId, @Field("curCode") String currentGroup);

    /**
     * These five body-only calls have no {path} segment and no leading slash, so they resolve
     * under the base URL path. Each takes a caller-built RequestBody that nothing here inspects.
     */
    @POST("group/set_manager")
    LiveData<Result> addManager(@Body RequestBody map);

    @POST("group/remove_manager")
    LiveData<Result> removeManager(@Body RequestBody map);

    @POST("group/mute_all")
    LiveData<Result> muteAll(@Body RequestBody map);

    @POST("group/set_member_protection")
    LiveData<Result> setGroupProtection(@Body RequestBody map);

    @POST("group/set_bulletin")
    LiveData<Result> setGroupBulletin(@Body RequestBody map);
}
