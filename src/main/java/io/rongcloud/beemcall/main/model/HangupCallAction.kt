/*
 * Wraps a hangup of the controller's current call as a no-argument function that can be stored and
 * run later.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.model.listener.ResultCallback2

/**
 * 挂断当前通话
 */
class HangupCallAction(private val outer: CallBusinessController, private val callBack: ResultCallback2):()->Unit{
    override fun invoke() {
        // The call id is read when this runs, not at construction.
        outer.hangupCall(outer.callBusinessModel.getCurrentCallInfo2().callId, callBack)
    }

}
