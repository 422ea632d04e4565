/*
 * On each timer tick, stores the elapsed duration on the current call info, writes the
 * duration-start trace once whenever needsStartLog is armed, then formats the duration and pushes
 * it to every listener on the main dispatcher.
 */
package io.rongcloud.beemcall.main.model.listener

import app.callback2.TimeListener
import io.rongcloud.beemcall.logByCallId
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.main.model.CallBusinessModel
import io.rongcloud.beemcall.main.utils.CallUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallTimerListener(private val callBusinessModel: CallBusinessModel) : TimeListener() {
    /**
     * Must be true before a tick for the start trace to be written; that tick resets it.
     */
    var needsStartLog = false

    override fun onTimeout(duration: Long) {
        callBusinessModel.getCurrentCallInfo2().duration = duration
        if (needsStartLog) {
            logByCallId(CallTraceTags.onCallDurationStart(), arrayOf())
            needsStartLog = false
        }
        callBusinessModel.launch(Dispatchers.Main) {
            callBusinessModel.getListeners().forEach {
                it.onCallDurationUpdated(CallUtils.formatDuration(duration))
            }
        }
    }
}
