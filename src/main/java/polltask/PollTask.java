package polltask;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.HttpClientManager;
import com.qualatec.baselib.net.RetrofitUtil;
import com.qualatec.baselib.net.resultBean.NetworkOnlyResource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.feature.poll.model.GetPollResultBean;
import com.qualatec.im.feature.poll.model.SingleOptionResult;
import com.qualatec.protocol.im.message.poll.NewPollEntity;

import java.util.List;

import config.ApiConstants;
import poll.PollApi;

/**
 * The poll requests of PollResultViewModel: create a poll in a group, read its result and the
 * voters of one option.
 */
public class PollTask {

    public final PollApi pollApi;

    public PollTask() {
        pollApi = HttpClientManager.getInstance().getClient().createService(PollApi.class);
    }

    public LiveData<Resource<NewPollEntity>> createPoll(String grpId, int isMulti, int isAnonymity, String question,
                                                        List<NewPollEntity.OptionBean> options) {
        return new NetworkOnlyResource<NewPollEntity, Result<NewPollEntity>>() {
            @NonNull
            @Override
            public LiveData<Result<NewPollEntity>> createCall() {
                NewPollEntity poll = new NewPollEntity();
                poll.setGrpId(grpId);
                poll.setIsMulti(isMulti);
                poll.setIsAnonymity(isAnonymity);
                poll.setQuestion(question);
                poll.setOptions(options);
                return pollApi.createPoll(RetrofitUtil.createJsonRequest(poll));
            }
        }.asLiveData();
    }

    public LiveData<Resource<GetPollResultBean>> getPollResult(String pollId) {
        return new NetworkOnlyResource<GetPollResultBean, Result<GetPollResultBean>>() {
            @NonNull
            @Override
            public LiveData<Result<GetPollResultBean>> createCall() {
                return pollApi.getPollResult(pollId, "application/json");
            }
        }.asLiveData();
    }

    public LiveData<Resource<SingleOptionResult>> getSingleOptionResult(String pollId, String optionId) {
        return new NetworkOnlyResource<SingleOptionResult, Result<SingleOptionResult>>() {
            @NonNull
            @Override
            public LiveData<Result<SingleOptionResult>> createCall() {
                return pollApi.getVoters(ApiConstants.baseUrl, optionId, pollId, "application/json");
            }
        }.asLiveData();
    }
}
