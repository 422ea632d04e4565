/*
 * Adds a typed success callback to the code-and-message error callback.
 */
package com.qualatec.rtc.common.extension

interface ResultCallback2<T>: ErrorCallback {
    fun onSuccess(result: T)
}
