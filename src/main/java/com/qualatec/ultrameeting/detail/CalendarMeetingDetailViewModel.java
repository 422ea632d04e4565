package com.qualatec.ultrameeting.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.meeting.repo.MeetingDetailResult;

import hg.MeetingRepository;

/**
 * The type Calendar meeting detail view model.
 *
 */
public class CalendarMeetingDetailViewModel extends AndroidViewModel {

    private static final String TAG = "CalendarMeetingDetailVM";

    private final MediatorLiveData<MeetingDetailResult> mMeetingDetailLiveData
            = new MediatorLiveData<>();

    /**
     * Instantiates a new Calendar meeting detail view model.
     *
     * @param application the application
     */
    public CalendarMeetingDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Get meeting detail from server.
     *
     * @param mId    the m id
     * @param secret the secret
     */
    public void getMeetingDetailFromServer(String mId, String secret, int ser_meetingType) {
        // Null results are dropped, so observers never receive null; postValue is used because the
        // callback thread is not known, and quick successive posts may deliver only the latest.
        MeetingRepository.INSTANCE.getMeetingApi().getMeetingDetail(mId, secret, ser_meetingType, new IBMCallback.ResultCallback<MeetingDetailResult>() {
            @Override
            public void onSuccess(MeetingDetailResult bean) {
                if (bean != null) {
                    mMeetingDetailLiveData.postValue(bean);
                }
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode code) {
                // On error the LiveData is left unchanged, so the screen keeps whatever it last
                // showed.
                new StringBuilder().append("onError: ").append(code);
            }
        });

    }

    /**
     * Gets meeting detail live data.
     *
     * @return the meeting detail live data
     */
    public MediatorLiveData<MeetingDetailResult> getMeetingDetailLiveData() {
        return mMeetingDetailLiveData;
    }
}
