package app.veldator.api;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.veldator.net.req.AddVeldaTorReq;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Starring messages on the message service. Every call carries the app key; the changing calls
 * also carry the organisation code. Results come as LiveData (the client's LiveData call adapter).
 */
public interface VeldaTorApi {

    /** Stars one message; the result is the new star id. */
    @POST("/message/star/add")
    LiveData<Result<String>> addVeldaTor(@Header("appkey") String appKey, @Body AddVeldaTorReq req,
                                         @Header("ocode") String orgCode);

    /** Stars several messages at once. */
    @POST("/message/star/batch/add")
    LiveData<Result<Boolean>> addStarredMessages(@Header("appkey") String appKey, @Body AddVeldaTorReq[] reqs,
                                                 @Header("ocode") String orgCode);

    /** Removes the stars with these ids. */
    @POST("/message/star/batch/remove")
    LiveData<Result<Boolean>> removeStarredMessages(@Header("appkey") String appKey, @Body String[] starIds,
                                                    @Header("ocode") String orgCode);

    /** The star id of a message, empty when it is not starred. */
    @GET("/message/star/query")
    LiveData<Result<String>> queryVeldaTor(@Header("appkey") String appKey, @Query("msgUid") String messageId);

    /** Removes one star. */
    @POST("/message/star/remove")
    LiveData<Result<String>> removeVeldaTor(@Header("appkey") String appKey, @Query("starId") String starId,
                                            @Header("ocode") String orgCode);
}
