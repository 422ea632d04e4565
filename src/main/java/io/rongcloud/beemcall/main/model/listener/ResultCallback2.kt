/*
 * Reports an operation's Boolean result, or a nullable error code and message.
 */
package io.rongcloud.beemcall.main.model.listener

interface ResultCallback2 {
    fun onSuccess(data: Boolean)
    fun onError(errorCode: Int?, errorMessage: String?)
}
