package app.calendar

import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.Result
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetRecordGetConfigResult
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetShareRecordResult
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetTempTokenResult

/**
 * Meeting-recording settings and sharing (SdkFacade.syncManager); MeetingRecordRepository does the
 * work on the shared executor.
 */
interface MeetingRecordApi {

    fun setRecordConfig(
        meetingId: String,
        isNewVersion: Boolean,
        enableShare: Int,
        enableDown: Int,
        enableProtection: Int,
        resultCallback: IBMCallback.ResultCallback<Result<Void>>
    )

    fun fetchTempToken(resultCallback: IBMCallback.ResultCallback<Result<UltraMeetTempTokenResult>>)

    fun fetchRecordConfig(
        meetingId: String,
        isNewVersion: Boolean,
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetRecordGetConfigResult>>
    )

    fun shareRecord(
        meetingId: String,
        isNewVersion: Boolean,
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetShareRecordResult>>
    )

    companion object {
        @JvmStatic
        fun getInstance(): MeetingRecordApi = MeetingRecordRepository
    }
}
