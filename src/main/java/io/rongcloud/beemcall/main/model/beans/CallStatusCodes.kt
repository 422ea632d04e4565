package io.rongcloud.beemcall.main.model.beans

import call.model.CallUserStatus

/**
 * Raw CallUserStatus values, for code that holds a status as plain values.
 */
object CallStatusCodes {
    val noAnswer = CallUserStatus.NO_ANSWER.value
    val missed = CallUserStatus.MISSED.value
    val canceled = CallUserStatus.CANCELED.value
    val declined = CallUserStatus.DECLINED.value
    val ended = CallUserStatus.ENDED.value
    val error = CallUserStatus.ERROR.value
}
