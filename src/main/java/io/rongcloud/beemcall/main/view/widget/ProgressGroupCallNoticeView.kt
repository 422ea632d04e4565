/*
 * Shows a banner for a call in progress and keeps its text in step with call events. The listener
 * is registered with the call business model on attach and removed on detach, so events reach the
 * view only while it is in a window. showCall and clearCall post their work to the main
 * dispatcher, so any thread may call them. Tapping the banner opens CallActivity, but only while a
 * call is held.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.util5.DensityUtils
import call.model.CallState
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.databinding.LayoutProgressGroupCallNoticeBinding
import io.rongcloud.beemcall.main.model.beans.CallInfo
import io.rongcloud.beemcall.main.model.listener.AbstractCallListener
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.view.CallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import text.StringUtils

class ProgressGroupCallNoticeView : FrameLayout, Taggable {
    override val TAG: String = "ProgressGroupCallNoticeView"
    var currCall: CallInfo? = null
    /**
     * Inflated and attached as a child on first access, not in the constructor.
     */
    val progressGroupCallNoticeBinding: LayoutProgressGroupCallNoticeBinding by lazy {
        LayoutProgressGroupCallNoticeBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val callListener = object : AbstractCallListener() {
        override fun onCallStatusChanged(
            currentCallDisconnected: Boolean,
            allCallDisconnected: Boolean,
            callCount: Int,
            typeChange: Boolean,
            callId: String?,
            reason: CallState?
        ) {
            // Events for other calls are ignored. With no call shown and a null callId the
            // comparison is null == null, so clearCall still runs and only hides the banner again.
            if (currCall?.callId == callId) {
                clearCall()
            }
        }

        override fun onCallDurationUpdated(timeString: String) {
            // Status is read from CallApi.currentCall, not currCall, and the duration is written
            // only when it equals 402; other states keep the text from setStateText.
            if (CallApi.currentCall.getCallStatus() == 402) {
                progressGroupCallNoticeBinding.setDuration(" - $timeString")
            }
        }

        override fun onCallTypeChanged(isAudio: Boolean) {
            progressGroupCallNoticeBinding.setIsAudio(isAudio)
        }

        override fun onConnectionStateChanged(state: Int) {
            updateState(this@ProgressGroupCallNoticeView, state)
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet?, styleRes: Int) : super(
        context,
        attributeSet,
        styleRes
    ) {
        init()
    }

    private fun init() {
        // The handler lives in the companion and is passed this view explicitly.
        setOnClickListener { onViewClick(this, it) }
    }

    companion object {
        private fun updateState(view: ProgressGroupCallNoticeView, state: Int) {
            view.setStateText(state)
        }

        fun onViewClick(self: ProgressGroupCallNoticeView, v: View) {
            // Returns early when MultiClickUtil reports a rapid click under this key.
            if (MultiClickUtil.isRapidClick("ProgressGroupCallNoticeView")) {
                return
            }
            // Does nothing when no call is shown; the activity is started from
            // CallApi.holder.context, not from this view's context.
            self.currCall?.let { CallActivity.startCall(CallApi.holder.context) }
        }
    }

    fun clearCall() {
        GlobalScope.launch(Dispatchers.Main) {
            currCall = null
            progressGroupCallNoticeBinding.setShowCurrCall(false)
        }
    }

    fun showCall(info: CallInfo) {
        GlobalScope.launch(Dispatchers.Main) {
            currCall = info
            // Top padding of the status bar height keeps the banner content below the status bar.
            progressGroupCallNoticeBinding.setPadding(DensityUtils.statusBarHeight())
            progressGroupCallNoticeBinding.setShowCurrCall(true)
            progressGroupCallNoticeBinding.setIsAudio(info.isAudio)
            updateState(this@ProgressGroupCallNoticeView, info.getCallStatus())
        }
    }

    private fun setStateText(state: Int) {
        // For state 201 the duration field becomes " - " plus the ringing string. Unlisted codes
        // map to an empty string, which the check below skips, so the previous text stays.
        val text = when (state) {
            103 -> context.getText(R.string.rc_voip_call_calling_text)
            301, 401 -> context.getText(R.string.rc_voip_call_connecting_text)
            201, 202 -> context.getText(R.string.rc_voip_call_ringing_text)
            else -> ""
        }.toString()
        if (!StringUtils.isEmpty(text)) {
            progressGroupCallNoticeBinding.setDuration(" - $text")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces match-parent width on every attach, whatever width the parent assigned, then asks
        // for a new layout.
        layoutParams = layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        requestLayout()
        CallApi.getCallBusinessModel().addEventsCallback(callListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CallApi.getCallBusinessModel().removeEventsCallback(callListener)
    }

    fun getCurrentCallInfo(): CallInfo? {
        return currCall
    }
}
