package api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.login.entity.CodeCallResult;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.login.entity.VerifyCodeResult;
import com.qualatec.im.model.ModifyPasswordResult;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Sign-in and account calls of the user service. The phone number and the slide answer arrive
 * already encoded (PhoneNumberJni); the password is sent as its md5 digest, a new password
 * encrypted with the user's key.
 */
public interface LoginApi {

    /** Sign-in by phone and the code that was sent to it. */
    @FormUrlEncoded
    @POST("/user/{path}/login")
    LiveData<Resource<LoginResult>> loginByCode(@Path("path") String path,
                                                @Field("region") String region,
                                                @Field("phone") String phone,
                                                @Field("code") String code,
                                                @Field("anonymousId") String anonymousId,
                                                @Field("presetProperties") JSONObject presetProperties);

    /** Sign-in by phone and password digest. */
    @FormUrlEncoded
    @POST("/user/{path}/login/password")
    LiveData<Resource<LoginResult>> loginByPassword(@Path("path") String path,
                                                    @Field("region") String region,
                                                    @Field("phone") String phone,
                                                    @Field("password") String password);

    /** Has the code read out by a voice call. */
    @FormUrlEncoded
    @POST("/user/{path}/voice/code")
    LiveData<Result<CodeCallResult>> sendCode(@Path("path") String path,
                                              @Field("region") String region,
                                              @Field("phone") String phone,
                                              @Field("deviceCode") String deviceCode,
                                              @Field("anonymousId") String anonymousId,
                                              @Field("presetProperties") JSONObject presetProperties);

    /**
     * The signed-in user agrees to a sign-in on a computer (the code shown by its QR code), as the
     * user given.
     */
    @FormUrlEncoded
    @POST("/user/{path}/pc/login/agree")
    Call<Resource<Void>> sendCodeCall(@Path("path") String path,
                                      @Field("uid") String userId,
                                      @Field("phone") String phone,
                                      @Field("deviceCode") String deviceCode,
                                      @Field("anonymousId") String anonymousId);

    /** Checks the slide answer ("x,y,traceId") and, when it holds, sends the code by SMS. */
    @FormUrlEncoded
    @POST("/user/{path}/sms/code")
    LiveData<Result<VerifyCodeResult>> verifySlideCode(@Path("path") String path,
                                                       @Field("region") String region,
                                                       @Field("phone") String phone,
                                                       @Field("deviceCode") String deviceCode,
                                                       @Field("slide") String slide,
                                                       @Field("anonymousId") String anonymousId,
                                                       @Field("presetProperties") JSONObject presetProperties);

    /** Sets or changes the signed-in user's password; the answer carries the new app token. */
    @FormUrlEncoded
    @POST("/user/{path}/password/reset")
    LiveData<Resource<ModifyPasswordResult>> resetPassword(@Path("path") String path,
                                                          @Field("oldPwd") String oldPwd,
                                                          @Field("newPwd") String newPwd,
                                                          @Field("confirmPwd") String confirmPwd);
}
