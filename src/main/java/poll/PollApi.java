/*
 * Retrofit service for the voting endpoints. Creating a poll, fetching its result and listing an
 * option's voters return LiveData, which needs a LiveData call adapter on the Retrofit instance.
 * takeVote returns a plain Call that the caller must enqueue or execute.
 */
package poll;

import androidx.lifecycle.LiveData;

import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.feature.poll.model.GetPollResultBean;
import com.qualatec.im.feature.poll.model.SingleOptionResult;
import com.qualatec.protocol.im.message.poll.NewPollEntity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PollApi {

    @POST("/voting/v1/create")
    LiveData<Result<NewPollEntity>> createPoll(@Body RequestBody body);

    @POST("/voting/v1/take/vote")
    Call<Result<Void>> takeVote(@Body RequestBody body);

    @GET("/voting/v1/result/{questionId}")
    LiveData<Result<GetPollResultBean>> getPollResult(@Path("questionId") String conversationId, @Header("Content-Type") String contentType);

    /**
     * The {path} segment is filled from receiverId and questionId goes in the query string, for
     * example /voting/r1/voter/o2?questionId=q3.
     */
    @GET("/voting/{path}/voter/{optionId}")
    LiveData<Result<SingleOptionResult>> getVoters(@Path("path") String receiverId, @Path("optionId") String optId, @Query("questionId") String questionId, @Header("Content-Type") String contentType);

}
