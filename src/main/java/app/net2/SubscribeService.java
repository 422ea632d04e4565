package app.net2;

import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.SubCalendarInfo;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Subscribing to and unsubscribing from other users' calendars.
 */
public interface SubscribeService {

    @POST("/calendar/v1/subscribe")
    Call<Result<List<SubCalendarInfo>>> subscribe(@Body RequestBody body);

    @POST("/calendar/v1/unsubscribe/{toUserId}")
    Call<Result<Boolean>> unsubscribe(@Path("toUserId") String toUserId);
}
