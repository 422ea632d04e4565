/*
 * Passes a meeting id and two flags to MeetingModel.meetingSetting and turns the single result
 * into state. A result with code 0 posts true to netStateDataResult. A null or non-zero result is
 * only reported to SentryExceptionUtils under EXCEPTION_CODE_11057.
 */
package cn.rongcloud.sealmeeting.ui.activity.setting;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import cn.rongcloud.sealmeeting.net.model.MeetingModel;
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils;

import com.qualatec.baselib.net.resultBean.Result;

public class SettingViewModel extends ViewModel {

    private MutableLiveData<Boolean> netStateDataResult;
    private MeetingModel meetingModel;

    public SettingViewModel(MeetingModel meetingModel) {
        this.meetingModel = meetingModel;
        netStateDataResult = new MutableLiveData<>();
    }

    private void setNetStateDataResult(boolean value) {
        // postValue lets the network callback set the value from any thread; observers get it on
        // the main thread, and of several quick posts only the last may be seen.
        netStateDataResult.postValue(value);
    }

    public void meetingSetting(String meetingId, boolean isOpenPassword, boolean isTerminal) {
        // An empty id returns before any request, so nothing is posted or reported.
        if (meetingId.isEmpty()) {
            return;
        }

        meetingModel.meetingSetting(meetingId, isOpenPassword, isTerminal).observeForever(new Observer<Result<Void>>() {
            @Override
            public void onChanged(Result<Void> voidResult) {
                if (voidResult == null) {
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11057, "voidResult = null");
                    return;
                } else if (voidResult.getCode() == 0) {
                    updateNetStateDataResult(SettingViewModel.this, true);
                } else {
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11057, "voidResult.getCode() = " + voidResult.getCode());
                }
            }
        });
    }

    public MutableLiveData<Boolean> getNetStateDataResult() {
        return netStateDataResult;
    }

    public static void updateNetStateDataResult(SettingViewModel settingViewModel, boolean value) {
        settingViewModel.setNetStateDataResult(value);
    }
}
