package app.net2;

import com.qualatec.ultralib.net.model.AddOrEditEventResult;
import com.qualatec.ultralib.net.model.BMEventInfoBean;
import com.qualatec.ultralib.net.model.GetEventListResult;
import com.qualatec.ultralib.net.model.GetSubListResult;
import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.SettingsBean;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calendar endpoints (events, subscribed calendars, settings). Event bodies are JSON built by
 * ApiRequestFactory; the org code of an event's meeting travels in the "ocode" header.
 */
public interface CalendarService {

    @POST("/calendar/v1/event/add")
    Call<Result<AddOrEditEventResult>> addEvent(@Body RequestBody body, @Header("ocode") String orgCode);

    @POST("/calendar/v1/event/edit")
    Call<Result<AddOrEditEventResult>> editEvent(@Body RequestBody body, @Header("ocode") String orgCode);

    @POST("/calendar/v1/event/delete/{eventId}")
    Call<Result<Boolean>> deleteEvent(@Path("eventId") String eventId);

    @GET("/calendar/v1/event/info")
    Call<Result<BMEventInfoBean>> getEventInfo(@Query("eventId") String eventId);

    /**
     * The time range goes in the query (epoch millis as strings); the body lists the repeating
     * events whose instances are wanted.
     */
    @POST("/calendar/v1/event/list")
    Call<Result<GetEventListResult>> getEventList(@Query("startTime") String startTime,
                                                  @Query("endTime") String endTime,
                                                  @Body RequestBody body);

    @GET("/calendar/v1/subscribe/list")
    Call<Result<GetSubListResult>> getSubList();

    @GET("/calendar/v1/setting")
    Call<Result<SettingsBean>> getSettings();

    @POST("/calendar/v1/setting/update")
    Call<Result<Boolean>> updateSettings(@Body RequestBody body);
}
