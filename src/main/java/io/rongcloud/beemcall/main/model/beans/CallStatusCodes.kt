package io.rongcloud.beemcall.main.model.beans

import call.model.CallState

/**
 * Raw CallState values, for code that holds a status as plain values.
 */
object CallStatusCodes {
    val noAnswer = CallState.NO_ANSWER.value
    val missed = CallState.MISSED.value
    val canceled = CallState.CANCELED.value
    val declined = CallState.DECLINED.value
    val ended = CallState.ENDED.value
    val error = CallState.ERROR.value
}
