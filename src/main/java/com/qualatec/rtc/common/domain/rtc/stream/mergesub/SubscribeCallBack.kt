/*
 * Result listener for a subscription, where a failure carries a numeric code and a message.
 */
package com.qualatec.rtc.common.domain.rtc.stream.mergesub

/**
 * 当一组新流订阅进行完会进行回调，当订阅成功时调用[onSuccess]，当订阅失败时，调用[onFailed]
 *
 */
interface SubscribeCallBack {
    fun onSuccess()
    fun onFailed(code: Int, message: String)
}
