package vote;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;

import java.util.Arrays;
import java.util.HashMap;

import poll.PollApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the user's vote on a poll (PollApi.takeVote); the callback runs on the main thread (Retrofit's).
 */
public class PollVoteRepository {

    public final PollApi pollApi = HttpClientManager.getInstance().getClient().createService(PollApi.class);

    public void submitVote(String[] optionIds, String questionId, ResultCallback<Void> callback) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("questionId", questionId);
        body.put("optionIds", Arrays.asList(optionIds));
        pollApi.takeVote(RetrofitUtil.createJsonRequest(body)).enqueue(new Callback<Result<Void>>() {
            @Override
            public void onResponse(@NonNull Call<Result<Void>> call, @NonNull Response<Result<Void>> response) {
                Result<Void> result = RetrofitUtil.disposeResponse(call, response);
                int code = result == null ? ErrorCode.NETWORK_ERROR.getCode() : result.code;
                if (code == 0) {
                    callback.onSuccess(null);
                } else {
                    callback.onFail(code);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Result<Void>> call, @NonNull Throwable t) {
                callback.onFail(ErrorCode.NETWORK_ERROR.getCode());
            }
        });
    }
}
