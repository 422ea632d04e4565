/*
 * Declares the Retrofit endpoints for reading and changing a user's privacy settings and for
 * subscribing to or unsubscribing from another user's last-seen updates. Every endpoint except
 * getPrivacy takes a path segment as its first argument, which PrivacyTask fills in. The
 * Call-returning methods do nothing until the caller enqueues or executes the Call. getPrivacy
 * returns LiveData, so it works only if the client has a call adapter that produces LiveData.
 */
package com.qualatec.im.privacy;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrivacyService {

    /**
     * Both the path segment and the user id are in the URL, so this GET sends no body.
     */
    @GET("/user/{path}/setting/{uid}")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    Call<Resource<PrivacySettingResult>> getUserSetting(@Path("path") String path, @Path("uid") String uid);

    /**
     * Unlike the other setting updates, this one sends no user id at all, only the busyVisibility
     * form field.
     */
    @FormUrlEncoded
    @POST("/user/{path}/setting/busy/visibility")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    Call<Resource<Void>> updateCallStatus(@Path("path") String path, @Field("busyVisibility") int busyVisibility);

    @FormUrlEncoded
    @POST("/user/{path}/setting/joingrp/{uid}")
    Call<Resource<Void>> updateGroupsStatus(@Path("path") String path, @Path("uid") String uid, @Field("joinGrp") int joinGrp);

    /**
     * Unlike the other updates, this one returns the updated settings, so the caller can cache the
     * new value together with its version.
     */
    @FormUrlEncoded
    @POST("/user/{path}/setting/lastseen/{uid}")
    Call<Resource<PrivacySettingResult>> updateLastSeenStatus(@Path("path") String path, @Path("uid") String uid, @Field("lastSeen") int lastSeen);

    /**
     * The caller's own id goes in the uid header and the user being watched goes in the targetUid
     * query parameter.
     */
    @GET("/lastSeen/{path}/subscribe")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    Call<Resource<LastSeenResult>> subscribeLastSeen(@Path("path") String path, @Query("targetUid") String targetUid, @Header("uid") String uid);

    @GET("/lastSeen/{path}/unsubscribe")
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    Call<Resource<Void>> unsubscribeLastSeen(@Path("path") String path, @Query("targetUid") String targetUid, @Header("uid") String uid);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path rather
     * than against the host root.
     */
    @GET("user/get_privacy")
    LiveData<Result<PrivacyResult>> getPrivacy();

    /**
     * The user id goes in a header here, not in the URL as it does for the join-group and
     * last-seen updates.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/user/{path}/setting/read/receipt")
    Call<Resource<Void>> updateReadReceiptStatus(@Path("path") String path, @Field("readReceipt") int readReceipt, @Header("uid") String uid);

    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST("/user/{path}/setting/contact/notify")
    Call<Resource<Void>> updateNewContactNotificationStatus(@Path("path") String path, @Field("contactNotify") int contactNotify, @Header("uid") String uid);
}
