/*
 * Holds the history LiveData that the meetings fragment observes and fills it from MeetingModel.
 * Each getHistory call subscribes to the LiveData the model returns and posts only non-null,
 * successful results. Failures post nothing, so the view receives no update for them.
 */
package cn.rongcloud.sealmeeting.ui.activity.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.sealmeeting.bean.repo.BeemMeetingHistoryRepo;
import cn.rongcloud.sealmeeting.net.model.MeetingModel;

import com.qualatec.baselib.net.resultBean.Result;

public class MainViewModel extends ViewModel {

    private MeetingModel meetingModel;
    private MutableLiveData<BeemMeetingHistoryRepo> mainHistoryLiveData;

    public MainViewModel(MeetingModel meetingModel) {
        this.meetingModel = meetingModel;
        mainHistoryLiveData = new MutableLiveData<>();
    }

    public void getHistory(int startIndex, int pageSize, long startTimestamp) {
        meetingModel.getHistory(startIndex, pageSize, startTimestamp).observeForever(new Observer<Result<BeemMeetingHistoryRepo>>() {
            @Override
            public void onChanged(Result<BeemMeetingHistoryRepo> beemMeetingHistoryRepoResult) {

                // A null Result or a failed one is ignored; a successful Result is posted even
                // when getResult() is null.
                if (beemMeetingHistoryRepoResult != null && beemMeetingHistoryRepoResult.isSuccess()) {
                    setMainHistoryLiveData(beemMeetingHistoryRepoResult.getResult());
                }
            }
        });
    }

    public MutableLiveData<BeemMeetingHistoryRepo> getMainHistoryLiveData() {
        return mainHistoryLiveData;
    }

    public void setMainHistoryLiveData(BeemMeetingHistoryRepo beemMeetingHistoryRepo) {
        // postValue works from any thread. If several values are posted before the main thread
        // runs, observers get only the last one.
        mainHistoryLiveData.postValue(beemMeetingHistoryRepo);
    }
}
