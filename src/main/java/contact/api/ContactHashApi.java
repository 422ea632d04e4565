/*
 * Declares one Retrofit endpoint that POSTs a caller-built RequestBody to /contact/{path}/hash. It
 * returns a Call the caller must execute or enqueue to get the UploadContactResult.
 */
package contact.api;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.response.UploadContactResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ContactHashApi {

    @POST("/contact/{path}/hash")
    Call<Result<UploadContactResult>> uploadHash(@Path("path") String appId
            , @Body RequestBody body);
}
