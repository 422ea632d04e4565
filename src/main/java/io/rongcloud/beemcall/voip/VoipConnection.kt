/*
 * Represents one call session as an Android Telecom Connection, flagged as external and in VoIP
 * audio mode, and logs each Telecom callback with the session's JSON. The real work is in
 * onShowIncomingCallUi, which is reached from Telecom or from onStateChanged for the NEW and
 * INITIALIZING states. On first entry it logs trace events, asks CallApi.callModel to open the
 * incoming call page, and one second later registers the connection with BRConnectionService. The
 * incomingUiShown flag makes that sequence happen at most once per instance.
 */
package io.rongcloud.beemcall.voip

import android.os.Build
import android.os.Bundle
import android.telecom.CallAudioState
import android.telecom.Connection
import androidx.annotation.RequiresApi
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.calllog.mainlist.view.toJsonString
import app.util.GsonUtils
import call.model.CallSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 处理 Connection 相关业务
 */
@RequiresApi(api = Build.VERSION_CODES.M)
class VoipConnection @RequiresApi(api = Build.VERSION_CODES.N_MR1) constructor(var callSession: CallSession?) : Connection(), Taggable {
    /**
     * Returned through TAG so every log line from this connection carries the same class tag.
     */
    private val tag = "BRConnection"

    /**
     * Set on the first onShowIncomingCallUi and never cleared, so the incoming page opens and
     * addConnection is scheduled at most once.
     */
    private var incomingUiShown = false

    override val TAG: String
        get() = tag

    init {
        connectionProperties = Connection.PROPERTY_IS_EXTERNAL_CALL
        audioModeIsVoip = true
        this.logWithClassTag(TAG, "action" to "BRConnection_init", "callSession" to describeSession())
    }

    /**
     * Yields the session as JSON, or an empty string when callSession is null, so log calls never
     * receive null.
     */
    fun describeSession() = callSession?.let {
        it.toJsonString()
    } ?: ""

    override fun onAnswer(
    ) {
        this.logWithClassTag(TAG, "onAnswer" to describeSession())
    }

    override fun onCallAudioStateChanged(
        state: CallAudioState
    ) {
        super.onCallAudioStateChanged(state)
        this.logWithClassTag(TAG, "action" to "onCallAudioStateChanged", "state" to state.toString(), "callSession" to describeSession())
    }

    override fun onCallEvent(
        event: String?,
        extras: Bundle?
    ) {
        super.onCallEvent(event, extras)
        this.logWithClassTag(TAG, "action" to "onCallEvent", "event" to (event ?: ""))
    }

    override fun onDisconnect(
    ) {
        this.logWithClassTag(TAG, "onDisconnect" to describeSession())
    }

    override fun onReject(
    ) {
        this.logWithClassTag(TAG, "onReject" to describeSession())
    }

    override fun onShowIncomingCallUi() {
        // The flag is set before any other work, so a second entry, for example from a later NEW
        // or INITIALIZING state change, returns here.
        if (incomingUiShown) return
        incomingUiShown = true

        callSession?.let {
            it.logSessionEvent(CallTraceTags.showIncomingCallUi(),
                "callSession" to describeSession())
        }

        callSession?.let {
            it.logSessionEvent(CallTraceTags.systemIncomingCallEnd())
        }

        // Runs only when the session is non-null. With a null session nothing is logged or opened,
        // but addConnection is still scheduled below.
        callSession?.run {
            BRConnectionService.getLogger().logWithClassTag("ACTION_ON_SHOW_INCOMING_CALLUI",
                "callSession" to GsonUtils.toJson(this)
            )
            CallApi.callModel.onCallIncoming(CallApi.application, this, false, "push_page")
        }

        // GlobalScope with no dispatcher runs on Dispatchers.Default, and nothing here cancels the
        // job, so addConnection runs after the delay whatever happens to the call meanwhile.
        GlobalScope.launch {
            // 延迟一秒后再交给 BRConnectionService 处理
            delay(1000L)
            BRConnectionService.addConnection(this@VoipConnection)
        }
    }

    override fun onStateChanged(
        state: Int
    ) {
        super.onStateChanged(state)
        UmbrellaLog.d(
            2,
            LogTag.VoIP_S,
            "time|desc",
            System.currentTimeMillis(),
            "$TAG" + "onStateChanged: ${stateToString(state)}"
        )
        this.logWithClassTag(TAG, "action" to "stateChanged", "state" to stateToString(
            state))
        // New or initializing states show the incoming UI directly; onShowIncomingCallUi can be
        // called here as well as from telecom, but only the first call opens the page and
        // schedules addConnection.
        if (state == STATE_INITIALIZING || state == STATE_NEW) {
            onShowIncomingCallUi()
        }
    }

}
