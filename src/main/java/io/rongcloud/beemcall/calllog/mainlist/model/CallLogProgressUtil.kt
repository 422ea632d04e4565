/*
 * Opens or rejoins the call behind a call log entry while a loading state is shown.
 * startCallProgress either starts a load or reports that another call or meeting is going on.
 * launchProgress runs one load at a time in the caller's scope and keeps it in progressJob, so
 * cancelProgress can stop it. The companion's bindNameViews lays out a row's two-part name and
 * does not touch that state.
 */
package io.rongcloud.beemcall.calllog.mainlist.model

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.utils.ItemPaddingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.coroutines.CoroutineContext

class CallLogProgressUtil : CoroutineScope, Taggable {
    override val TAG: String = "CallLogProgressUtil"

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Holds the load in flight; launchProgress refuses to start another while this one is active.
     */
    private var progressJob: Job? = null
    private val minLoadingTime = 500L
    /**
     * Because the load suspends at delay and yield, cancelling before those points also skips the
     * restore and the error callback.
     */
    fun cancelProgress() {
        progressJob?.let {
            if (it.isActive) it.cancel()
        }
    }

    fun startCallProgress(
        context: Context,
        coroutineScope: CoroutineScope,
        item: ProgressCall,
        rtcGoingCallback: Runnable?,
        loadingCallBack: Runnable?,
        hidingCallback: Runnable?,
        errorCallback: Runnable?
    ) {
        // 当前通话或没有通话/会议时加载通话，否则回调通话进行中
        if (isCallActive(item.callId)) {
            // The entry is the call already in progress, so it is loaded even when isInMeeting
            // would report busy.
            launchProgress(
                context,
                coroutineScope,
                item,
                loadingCallBack,
                hidingCallback,
                errorCallback
            )
        } else if (!isInMeeting()) {
            launchProgress(
                context,
                coroutineScope,
                item,
                loadingCallBack,
                hidingCallback,
                errorCallback
            )
        } else {
            // Another call or meeting is going on, so nothing is loaded and only the caller is
            // told.
            rtcGoingCallback?.run()
        }
    }

    fun launchProgress(
        context: Context,
        coroutineScope: CoroutineScope,
        item: ProgressCall,
        loadingCallBack: Runnable?,
        hidingCallback: Runnable?,
        errorCallback: Runnable?
    ) {
        progressJob?.let {
            // A repeated tap while a load is running is ignored, so this instance does not start
            // callbacks and restores twice.
            if (it.isActive) return
        }
        progressJob = coroutineScope.launch {
            loadingCallBack?.run()
            val startTime = System.currentTimeMillis()
            val session =
                CallApi.instance.getCallBusinessModel().loadCallSession(item.callId)
            val loadTime = System.currentTimeMillis() - startTime
            // Keeps the loading state visible for at least minLoadingTime: a 120 ms load adds a
            // 380 ms delay, while a 700 ms load gives -200, which is clamped to 0.
            val delayTime = (minLoadingTime - loadTime).coerceAtLeast(0)
            delay(delayTime)// 加载状态至少显示 minLoadingTime 毫秒
            hidingCallback?.run()
            // Suspends once after hiding the loading state, letting other work on the dispatcher
            // run first and ending here if the job was cancelled in the meantime.
            yield()
            if (session!=null) {
                // Rejoins the call the session describes, as the call page's own restore does.
                CallApi.instance.getCallBusinessModel().restoreCallSession(
                    session, true,
                    "all_call_log"
                )
            } else {
                errorCallback?.run()
            }
        }
    }

    fun isCallActive(callId: String): Boolean {
        val callInfo = CallApi.instance.currentCall
        // An outgoing call matches at status 301 or above, an incoming call only at exactly 402. No
        // current call (empty id) or a different callId never matches.
        val callStatus = callInfo.getCallStatus()
        return callInfo.callId.isNotEmpty() && callInfo.callId == callId && (callInfo.isOut && callStatus >= 301 || !callInfo.isOut && callStatus == 402)
    }

    fun isInMeeting(): Boolean {
        return CallApi.instance.let {
            // hasMeeting is queried before isCalling, and either one being true counts as busy.
            val hasMeeting = it.callManager.hasMeeting()
            it.isCalling() || hasMeeting
        }
    }

    companion object {
        fun bindNameViews(
            context: Context,
            firstPartTx: TextView,
            secondPartTx: TextView,
            firstPartValue: String,
            secondPartValue: String,
            users: List<UserInfo2>,
            maxWidth: Int,
            isMissed: Boolean
        ) {
            firstPartTx.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.call_log_name_color
                )
            )
            secondPartTx.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.call_log_name_color
                )
            )
            firstPartTx.text = firstPartValue
            secondPartTx.text = secondPartValue
            secondPartTx.visibility = View.VISIBLE
            // With exactly two users the suffix is a single name, so both parts are joined in the
            // first view, capped at maxWidth, and the second view is left empty with no weight.
            if (users.size == 2) {
                firstPartTx.text = firstPartValue + secondPartValue
                secondPartTx.text = ""
                firstPartTx.maxWidth = maxWidth
                ItemPaddingHelper.setWidth(firstPartTx, ViewGroup.LayoutParams.WRAP_CONTENT)
                ItemPaddingHelper.setWidth(secondPartTx, ViewGroup.LayoutParams.WRAP_CONTENT)
                ItemPaddingHelper.setWeight(firstPartTx, 0f)
                ItemPaddingHelper.setWeight(secondPartTx, 0f)
            } else {
                // Measures the suffix text assigned above, so the first view gets the remaining
                // width: with maxWidth 600 and a suffix 150 px wide, the first name is capped at
                // 450 while the suffix keeps its full width.
                val spW = secondPartTx.paint.measureText(secondPartTx.text.toString()).toInt()
                firstPartTx.maxWidth = maxWidth - spW
                ItemPaddingHelper.setWidth(firstPartTx, 0)
                ItemPaddingHelper.setWidth(secondPartTx, spW)
                ItemPaddingHelper.setWeight(firstPartTx, 1f)
                ItemPaddingHelper.setWeight(secondPartTx, 0f)
            }

            // The default color is set on every bind and only then replaced with red for missed
            // calls, so a view that earlier showed a missed call does not stay red.
            if (isMissed) {
                firstPartTx.setTextColor(Color.parseColor("#FF4545"))
                secondPartTx.setTextColor(Color.parseColor("#FF4545"))
            }
        }
    }
}
