package app.net2;

import com.qualatec.ultralib.net.model.Result;
import com.qualatec.ultralib.net.model.meeting.body.UltraMeetRecordSetConfigBody;
import com.qualatec.ultralib.net.model.meeting.body.UltraMeetShareRecordBody;
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetRecordGetConfigResult;
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetShareRecordResult;
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetTempTokenResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Meeting-record endpoints. The "OnMainDomain" variants reach the same operation through the main
 * domain's path.
 */
public interface MeetingRecordService {

    @POST("/record/v1/share")
    Call<Result<UltraMeetShareRecordResult>> shareRecord(@Body UltraMeetShareRecordBody body);

    @POST("/record/v1/main/share")
    Call<Result<UltraMeetShareRecordResult>> shareRecordOnMainDomain(@Body UltraMeetShareRecordBody body);

    @GET("/record/v1/tempToken")
    Call<Result<UltraMeetTempTokenResult>> getTempToken();

    @POST("/record/v1/config")
    Call<Result<Void>> setRecordConfig(@Body UltraMeetRecordSetConfigBody body);

    @POST("/record/v1/main/config")
    Call<Result<Void>> setRecordConfigOnMainDomain(@Body UltraMeetRecordSetConfigBody body);

    @GET("/record/v1/config")
    Call<Result<UltraMeetRecordGetConfigResult>> getRecordConfig(@Query("uid") String uid);

    @GET("/record/v1/main/config")
    Call<Result<UltraMeetRecordGetConfigResult>> getRecordConfigOnMainDomain(@Query("uid") String uid);
}
