/*
 * Describes the contact-service HTTP endpoints as a Retrofit interface: team and group lists, own
 * and other users' cards, profile editing, adding and removing external contacts, the private
 * external list, department sublists and member lists, and user search within an organization.
 * Retrofit builds the implementation from the annotations. Each method puts its first argument
 * into the {path} segment. Except getTeamList and getGroupList, each sends the authorization
 * argument (named ocode in getSubListFilterByUser) as the ocode header. Bodies are raw okhttp3
 * RequestBody values, so the caller chooses the serialization and content type.
 */
package contact.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.request.AddExternalContactsResult;
import com.qualatec.contact.core.model.response.DepartmentMembersResponse;
import com.qualatec.contact.core.model.response.GroupListResponseEntity;
import com.qualatec.contact.core.model.response.MyBusinessCardResponse;
import com.qualatec.contact.core.model.response.OtherCardResponse;
import com.qualatec.contact.core.model.response.PrivateExternalListResponse;
import com.qualatec.contact.core.model.response.RemoveExternalContactsResponse;
import com.qualatec.contact.core.model.response.SubListFilterByUserResponse;
import com.qualatec.contact.core.model.response.TeamListResponseEntity;
import com.qualatec.protocol.contacts.model.SearchResponse;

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
 * Methods returning LiveData need a LiveData call adapter on the Retrofit instance that creates
 * this interface. searchUsers returns a plain Call, which the caller must execute or enqueue.
 * searchUsersLive hits the same /ouser/search URL with the same parameters but returns LiveData.
 * Retrofit leaves out a query or header whose value is null, and throws IllegalArgumentException
 * for a null path value. Paging values are Strings, so offset 20 and size 50 go out as
 * offset=20&size=50. getPrivateExternalList sends oid as a header. getOtherCardInfo maps uid to
 * targetUid, and editMyProfile maps ruid to the uid header.
 */
public interface ContactApi {

    /**
     * The only argument fills {path}, and no header or query is added. The leading slash makes the
     * URL resolve against the host root of the base URL, so any path in the base URL is dropped;
     * appId "x" requests /team/x/list/valid.
     */
    @GET("/team/{path}/list/valid")
    LiveData<Result<List<TeamListResponseEntity>>> getTeamList(@Path("path") String appId);


    /**
     * 个人名片详情
     */
    @GET("/eab/{path}/personal/profile/info")
    LiveData<Result<MyBusinessCardResponse>> getPersonalProfile(@Path("path") String appId,
                                                               @Query("oid") String org,
                                                               @Header("ocode") String authorization);

    /**
     *  我的名片编辑
     */
    @POST("/eab/{path}/my/profile/edit")
    LiveData<Result<Void>> editMyProfile(@Path("path") String appId,
                                         @Header("uid") String ruid,
                                         @Body RequestBody param,
                                         @Header("ocode") String authorization);
    /**
     * 删除对外联系人
     */
    @POST("/team/{path}/outer/contact/remove")
    LiveData<Result<RemoveExternalContactsResponse>> removeExternalContacts(@Path("path") String appId,
                                                                             @Body RequestBody param,
                                                                             @Header("ocode") String authorization);
    /**
     * 搜索组织内用户
     */
    @GET("/eab/{path}/ouser/search")
    Call<Result<SearchResponse>> searchUsers(@Path("path") String appId,
                                             @Query("oid") String oid,
                                             @Query("gid") String gid,
                                             @Query("deptId") String deptId,
                                             @Query("query") String query,
                                             @Query("offset") String offset,
                                             @Query("size") String size,
                                             @Header("ocode") String authorization);

    /**
     * 获取外部联系人私有列表
     */
    @GET("/eab/{path}/outer/private/list")
    LiveData<Result<PrivateExternalListResponse>> getPrivateExternalList(@Path("path") String appId,
                                                                         @Header("oid") String oid,
                                                                         @Query("offset") String offset,
                                                                         @Header("ocode") String authorization);
    /**
     * 获取外部联系人名片
     */
    @GET("/eab/{path}/card/other/info")
    LiveData<Result<OtherCardResponse>> getOtherCardInfo(@Path("path") String appId, @Query("oid") String oid,
                                                         @Query("targetUid") String uid,
                                                         @Query("targetOid") String targetOid,
                                                         @Header("ocode") String authorization,
                                                         @Query("biz") String biz);
    /**
     * 获取群列表
     */
    @GET("/group/{path}/sync/list")
    LiveData<Result<GroupListResponseEntity>> getGroupList(@Path("path") String path,
                                                           @Header("uid") String uid,
                                                           @Query("ver") String version);
    /**
     * 添加外部联系人
     */
    @POST("/team/{path}/outer/contact/add")
    LiveData<Result<AddExternalContactsResult>> addExternalContacts(@Path("path") String appId,
                                                                    @Body RequestBody body,
                                                                    @Header("ocode") String authorization);

    /**
     * orgId, deptId and offset go out as the oid, deptId and offset query parameters, and the last
     * argument as the ocode header. A null offset is omitted from the URL. getDepartmentMembers
     * below takes the same oid and deptId with no offset.
     */
    @GET("/eab/{path}/dept/subListFilterByUser")
    LiveData<Result<SubListFilterByUserResponse>> getSubListFilterByUser(@Path("path") String path,
                                                                          @Query("oid") String orgId,
                                                                          @Query("deptId") String deptId,
                                                                          @Query("offset") String offset,
                                                                          @Header("ocode") String ocode);
    /**
     * 获取组织下部门成员列表
     */
    @GET("/eab/{path}/dept/recurse/member/list")
    LiveData<Result<DepartmentMembersResponse>> getDepartmentMembers(@Path("path") String path,
                                                                     @Query("oid") String orgId,
                                                                     @Query("deptId") String deptId,
                                                                     @Header("ocode") String authorization);

    /**
     * 搜索组织内用户
     */
    @GET("/eab/{path}/ouser/search")
    LiveData<Result<SearchResponse>> searchUsersLive(@Path("path") String path,
                                                     @Query("oid") String orgId,
                                                     @Query("gid") String gid,
                                                     @Query("deptId") String deptId,
                                                     @Query("query") String query,
                                                     @Query("offset") String offset,
                                                     @Query("size") String size,
                                                     @Header("ocode") String authorization);


}
