/*
 * Wraps the recording endpoints of the MeetingRecordApi client as asynchronous calls: reading and
 * writing recording settings, sharing a recording, and getting a temporary token. Every public
 * method posts to the ExecutorProvider executor. The matching private sync method consults
 * SdkState.checkInitialized, builds a request body if one is needed, and calls the client with an
 * adapter callback. Each adapter turns the client's onSuccess into the caller's onCallback and
 * forwards onError unchanged, so callers only ever receive onCallback or onError from this path.
 */
package app.calendar

import android.content.Context
import androidx.room.RoomDatabase
import com.qualatec.ultralib.model.AuthInfo
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.Result
import com.qualatec.ultralib.net.model.meeting.body.UltraMeetRecordSetConfigBody
import com.qualatec.ultralib.net.model.meeting.body.UltraMeetShareRecordBody
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetRecordGetConfigResult
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetShareRecordResult
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetTempTokenResult
import app.sdk.SdkState
import concurrent.ExecutorProvider
import calendar.net.MeetingRecordApi as MeetingRecordClient

object MeetingRecordRepository : SessionHandler(), MeetingRecordApi {

    private fun fetchRecordConfigSync(
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetRecordGetConfigResult>>,
        meetingId: String,
        isNewVersion: Boolean
    ) {
        // Stops before the client call when the check returns true; the caller's callback, not the
        // adapter, is given to the check.
        if (SdkState.checkInitialized("BUM_FetchMeetingDetail_O", resultCallback)) {
            return
        }
        // Adapter between the client's callback and the caller's: a client success arrives as
        // onSuccess and is forwarded as onCallback with the same Result object.
        val callback = object : IBMCallback.ResultCallback<Result<UltraMeetRecordGetConfigResult>>() {
            override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                resultCallback.onError(e)
            }

            override fun onSuccess(result: Result<UltraMeetRecordGetConfigResult>) {
                resultCallback.onCallback(result)
            }
        }
        MeetingRecordClient.getInstance()
            .fetchRecordConfig(meetingId, isNewVersion, callback)
    }

    private fun fetchTempTokenSync(
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetTempTokenResult>>
    ) {
        if (SdkState.checkInitialized("BUM_FetchMeetingDetail_O", resultCallback)) {
            return
        }
        val callback = object : IBMCallback.ResultCallback<Result<UltraMeetTempTokenResult>>() {
            override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                resultCallback.onError(e)
            }

            override fun onSuccess(result: Result<UltraMeetTempTokenResult>) {
                resultCallback.onCallback(result)
            }
        }
        // Unlike the other calls, this request carries no meeting id or version flag.
        MeetingRecordClient.getInstance().fetchTempToken(callback)
    }

    private fun setRecordConfigSync(
        resultCallback: IBMCallback.ResultCallback<Result<Void>>,
        meetingId: String,
        enableShare: Int,
        enableDown: Int,
        enableProtection: Int,
        isNewVersion: Boolean
    ) {
        if (SdkState.checkInitialized("BUM_FetchMeetingDetail_O", resultCallback)) {
            return
        }
        // Fields are positional in the order meetingId, share, download, protection. isNewVersion
        // is not part of the body and goes to the client separately.
        val body = UltraMeetRecordSetConfigBody(
            meetingId,
            enableShare,
            enableDown,
            enableProtection
        )
        val callback = object : IBMCallback.ResultCallback<Result<Void>>() {
            override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                resultCallback.onError(e)
            }

            override fun onSuccess(result: Result<Void>) {
                resultCallback.onCallback(result)
            }
        }
        MeetingRecordClient.getInstance().setRecordConfig(body, isNewVersion, callback)
    }

    private fun shareRecordSync(
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetShareRecordResult>>,
        meetingId: String,
        isNewVersion: Boolean
    ) {
        if (SdkState.checkInitialized("BUM_FetchMeetingDetail_O", resultCallback)) {
            return
        }
        // Only meetingId is set, by name; any other constructor parameters keep their defaults.
        val body = UltraMeetShareRecordBody(meetingId = meetingId)
        val callback =
            object : IBMCallback.ResultCallback<Result<UltraMeetShareRecordResult>>() {
                override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                    resultCallback.onError(e)
                }

                override fun onSuccess(result: Result<UltraMeetShareRecordResult>) {
                    resultCallback.onCallback(result)
                }
            }
        MeetingRecordClient.getInstance().shareRecord(body, isNewVersion, callback)
    }

    /**
     * The public order is meetingId, isNewVersion, then the three Int flags, while
     * setRecordConfigSync takes the callback first and isNewVersion last. Because the three flags
     * share one type, a swapped argument still compiles, so keep both lists aligned when editing.
     */
    override fun setRecordConfig(
        meetingId: String,
        isNewVersion: Boolean,
        enableShare: Int,
        enableDown: Int,
        enableProtection: Int,
        resultCallback: IBMCallback.ResultCallback<Result<Void>>
    ) {
        // Hands the work to the executor; the caller returns at once and hears back only through
        // resultCallback.
        ExecutorProvider.getInstance().executor.execute {
            setRecordConfigSync(
                resultCallback,
                meetingId,
                enableShare,
                enableDown,
                enableProtection,
                isNewVersion
            )
        }
    }

    override fun fetchTempToken(resultCallback: IBMCallback.ResultCallback<Result<UltraMeetTempTokenResult>>) {
        ExecutorProvider.getInstance().executor.execute {
            fetchTempTokenSync(resultCallback)
        }
    }

    override fun fetchRecordConfig(
        meetingId: String,
        isNewVersion: Boolean,
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetRecordGetConfigResult>>
    ) {
        ExecutorProvider.getInstance().executor.execute {
            fetchRecordConfigSync(resultCallback, meetingId, isNewVersion)
        }
    }

    override fun shareRecord(
        meetingId: String,
        isNewVersion: Boolean,
        resultCallback: IBMCallback.ResultCallback<Result<UltraMeetShareRecordResult>>
    ) {
        // Same executor hand-off as the other methods; shareRecordSync takes the callback as its
        // first argument.
        ExecutorProvider.getInstance().executor.execute {
            shareRecordSync(resultCallback, meetingId, isNewVersion)
        }
    }

    override fun onLogin(context: Context, authInfo: AuthInfo, callback: RoomDatabase.Callback) {

    }

    override fun onUserChanged(context: Context, userId: String) {
    }

    override fun onLogout() {
    }


}
