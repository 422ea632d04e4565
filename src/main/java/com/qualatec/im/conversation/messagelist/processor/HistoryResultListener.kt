package com.qualatec.im.conversation.messagelist.processor

import com.qualatec.im.conversation.model.HistoryMessageLoadResult

/** 历史加载结果回调。 */
fun interface HistoryResultListener {
    /** 返回结果或 null（失败时）。 */
    fun onResult(loadResult: HistoryMessageLoadResult?, isSuccess: Boolean)
}
