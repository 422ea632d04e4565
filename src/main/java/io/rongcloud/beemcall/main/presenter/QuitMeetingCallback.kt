/*
 * Bridges the quit-meeting listener to a CompletableDeferred. Failure completes it with false.
 * Success first ends the CALL voip state, then completes it with true.
 */
package io.rongcloud.beemcall.main.presenter

import app.voip.VoipStateManager
import com.qualatec.common.business.rtc.listener.QuitMeetingListener
import kotlinx.coroutines.CompletableDeferred

internal class QuitMeetingCallback(
    private val result: CompletableDeferred<Boolean>,
) : QuitMeetingListener {

    override fun quitMeetingFailed() {
        result.complete(false)
    }

    override fun quitMeetingSuccess() {
        VoipStateManager.selectVoipType(VoipStateManager.VoipType.CALL).onVoipEnd()
        result.complete(true)
    }
}
