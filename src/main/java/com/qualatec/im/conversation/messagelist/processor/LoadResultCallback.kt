/*
 * Declares a callback that receives an optional history load result and a success flag.
 */
package com.qualatec.im.conversation.messagelist.processor

import com.qualatec.im.conversation.model.HistoryMessageLoadResult

fun interface LoadResultCallback {
    fun onResult(loadResult: HistoryMessageLoadResult?, isSuccess: Boolean)
}
