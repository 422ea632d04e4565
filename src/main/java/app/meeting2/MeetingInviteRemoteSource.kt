/*
 * Requests a meeting's state from the server through MeetingInviteService and posts the returned
 * MeetingInviteRepo into a LiveData supplied by the caller.
 */
package app.meeting2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.qualatec.baselib.net.HttpClientManager
import com.qualatec.baselib.net.resultBean.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MeetingInviteRemoteSource(private val context: Context) {

    private val service: MeetingInviteService = HttpClientManager.getInstance().client
        .createService(MeetingInviteService::class.java)

    fun fetchMeetingInvite(
        meetingId: String,
        meetingInfo: MutableLiveData<MeetingInviteRepo>
    ) {
        service.getMeetingState(meetingId).enqueue(object : Callback<Result<MeetingInviteRepo?>> {
            // Failures are ignored, so the LiveData keeps its previous value and observers get no
            // signal.
            override fun onFailure(call: Call<Result<MeetingInviteRepo?>>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<Result<MeetingInviteRepo?>>,
                response: Response<Result<MeetingInviteRepo?>>
            ) {
                // A value is posted only when the response has a body and that body's result is
                // non-null; otherwise nothing is posted.
                response?.body()?.result?.let{
                    meetingInfo.postValue(it!!)
                }
            }
        })
    }
}
