/*
 * Contract for receiving either a parsed entity or a failure message.
 */
package com.qualatec.rtc.common.library.http

interface HttpCallback<T> {
    fun onSuccess(entity: T)
    fun onFailure(msg: String?)
}
