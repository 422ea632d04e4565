/*
 * Turns three poll requests into LiveData for a UI: creating a poll, fetching a poll's full
 * result, and fetching the result of one option. Each request method passes the LiveData returned
 * by the shared PollTask to setSource on a matching SingleSourceLiveData field. That field is
 * created once, so an observer can attach to the object returned by the matching getter before any
 * request is made and keep it across later requests.
 */
package com.qualatec.im.feature.poll.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.feature.poll.model.GetPollResultBean;
import com.qualatec.im.feature.poll.model.SingleOptionResult;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.protocol.im.message.poll.NewPollEntity;

import java.util.List;

import polltask.PollTask;

public class PollResultViewModel extends AndroidViewModel {

    /**
     * Holds the full-result responses fed by requestPollResultFromSever and returned by
     * getGetPollResultLiveData.
     */
    private final SingleSourceLiveData<Resource<GetPollResultBean>> getPollResultLiveData = new SingleSourceLiveData<>();
    /**
     * Holds poll-creation responses; createPoll feeds it and getCreatePollLiveData returns it.
     */
    private final SingleSourceLiveData<Resource<NewPollEntity>> getCreatePollLiveData = new SingleSourceLiveData<>();
    /**
     * Holds single-option responses; requestSingleOptionResultFromSever feeds it and
     * getGetSingleOptionAllResultLiveData returns it.
     */
    private final SingleSourceLiveData<Resource<SingleOptionResult>> getSinglePollAllResultLiveData = new SingleSourceLiveData<>();

    /**
     * One PollTask per ViewModel; all three request methods share it.
     */
    private final PollTask pollTask = new PollTask();

    public PollResultViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Forwards every argument to PollTask unchanged, so the caller must keep numOfOptions
     * consistent with optionBeanList.
     */
    public void createPoll(String title, int pollType, int numOfOptions, String expiredAt,
                           List<NewPollEntity.OptionBean> optionBeanList) {
        getCreatePollLiveData.setSource(pollTask.createPoll(title, pollType,
                numOfOptions, expiredAt, optionBeanList));
    }

    public void requestPollResultFromSever(String pollId) {
        getPollResultLiveData.setSource(pollTask.getPollResult(pollId));
    }

    public void requestSingleOptionResultFromSever(String pollId, String optionId) {
        getSinglePollAllResultLiveData.setSource(pollTask.getSingleOptionResult(pollId, optionId));
    }

    public SingleSourceLiveData<Resource<NewPollEntity>> getCreatePollLiveData() {
        return getCreatePollLiveData;
    }

    public SingleSourceLiveData<Resource<GetPollResultBean>> getGetPollResultLiveData() {
        return getPollResultLiveData;
    }

    public SingleSourceLiveData<Resource<SingleOptionResult>> getGetSingleOptionAllResultLiveData() {
        return getSinglePollAllResultLiveData;
    }
}
