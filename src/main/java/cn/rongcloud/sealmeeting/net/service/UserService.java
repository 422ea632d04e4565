/*
 * Declares the user-account HTTP endpoints as a Retrofit interface, using POST, PUT and GET. Each
 * returns LiveData of a Result.
 */
package cn.rongcloud.sealmeeting.net.service;

import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.bean.repo.LoginRepo;
import cn.rongcloud.sealmeeting.bean.repo.RefreshIMTokenRepo;
import cn.rongcloud.sealmeeting.bean.repo.UploadImgTokenRepo;
import cn.rongcloud.sealmeeting.bean.req.LoginReq;
import cn.rongcloud.sealmeeting.bean.req.SendCodeReq;
import cn.rongcloud.sealmeeting.bean.req.UserModifyReq;

import com.qualatec.baselib.net.resultBean.Result;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserService {

    @POST("user/login")
    LiveData<Result<LoginRepo>> login(@Body LoginReq loginReq);

    /**
     * Uses PUT, unlike the other write calls here, which use POST.
     */
    @PUT("user/modify")
    LiveData<Result<Void>> modify(@Body UserModifyReq userModifyReq);

    @POST("user/refreshToken")
    LiveData<Result<RefreshIMTokenRepo>> refreshToken();

    @POST("user/sendCode")
    LiveData<Result<Void>> sendCode(@Body SendCodeReq sendCodeReq);

    /**
     * A GET with no parameters; the token comes back inside UploadImgTokenRepo.
     */
    @GET("user/getImageToken")
    LiveData<Result<UploadImgTokenRepo>> uploadImgToken();

}

//   /user/refreshToken post
//   /user/sendCode  post
//   /user/modify    put
//   /user/getImageToken   get
