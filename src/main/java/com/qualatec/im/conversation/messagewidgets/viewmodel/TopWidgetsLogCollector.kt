/*
 * Singleton collector that only logs each delete result, with a separate message for success and
 * for failure, both under one tag.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import app.util.Logger2
import com.qualatec.im.util.Result2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 记录删除结果的log，不做任何业务处理
 */
object TopWidgetsLogCollector : FlowCollector<Result2<Boolean, Int>> {

    override suspend fun emit(resultMessage: Result2<Boolean, Int>) {
        logDeleteResult(resultMessage)
    }

    private suspend fun logDeleteResult(resultMessage: Result2<Boolean, Int>) {
        // Only the Success and Failure cases log anything; the result carries nothing further
        // here.
        when (resultMessage) {
            is Result2.Success -> {
                Logger2.verbose(
                    "TopWidgetsBarViewModel",
                    "delete selected messages from db success."
                )
            }

            is Result2.Failure -> {
                Logger2.verbose(
                    "TopWidgetsBarViewModel",
                    "fail to delete selected messages from db."
                )
            }
        }
    }
}
