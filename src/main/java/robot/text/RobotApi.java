/*
 * Retrofit service that POSTs a raw body to a caller-given path and parses the reply as Result;
 * encoded = true leaves slashes in the path unescaped.
 */
package robot.text;

import com.qualatec.baselib.net.resultBean.Result;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RobotApi {
    @POST("/{path}")
    Call<Result> postToPath(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

}
