/*
 * Declares the Retrofit GET call for a meeting's state, with the meeting ID placed in the path.
 */
package app.meeting2

import com.qualatec.baselib.net.resultBean.Result
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MeetingInviteService {
    @GET("/meeting/v2/state/{meetingId}")
    fun getMeetingState(
        @Path("meetingId") meetingId: String
    ): Call<Result<MeetingInviteRepo?>>

}
