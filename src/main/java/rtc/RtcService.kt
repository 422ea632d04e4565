package rtc

import android.content.Context
import com.qualatec.protocol.rtc.RTCProvider

/**
 * The call side of one conversation screen, alive as long as its RtcViewModel.
 *
 * start makes the call and meeting providers ready (RTCProvider injects them when it is first
 * touched), so the screen's group-call notice and call buttons find them, and refreshes the state of
 * the group calls still running, so the notice shows the current call. stop closes the start-call
 * dialog the screen may have left open. Both run once: a second start or stop does nothing.
 */
class RtcService {

    private var started = false

    fun start(context: Context) {
        if (started) return
        started = true
        RTCProvider.init()
        RTCProvider.updateGroupCallState(SCENE_START)
    }

    fun stop() {
        if (!started) return
        started = false
        RTCProvider.closeStartCallDialog()
    }

    companion object {
        /** The scene reported with the group-call state refresh. */
        private const val SCENE_START = "conversation_rtc_start"
    }
}
