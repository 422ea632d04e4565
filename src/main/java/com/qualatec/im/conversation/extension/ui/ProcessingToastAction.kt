/*
 * Shows a toast with the baselib_rtc_is_process string on each invocation, reading the text from
 * the wrapper's activity but showing it with the application context.
 */
package com.qualatec.im.conversation.extension.ui

import com.qualatec.im.conversation.R
import app.util5.AppContext
import util.ToastUtils

class ProcessingToastAction(private val wrapper: ExtensionViewWrapper) :
    suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val message =
            wrapper.activity.getString(R.string.baselib_rtc_is_process)
        ToastUtils.show(AppContext.getInstance().application, message)

    }
}
