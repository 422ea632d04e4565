/*
 * Holds a future's outcome as a state code plus one untyped holder, which is read as the value
 * when completed and as an error when failed.
 */
package com.qualatec.multiplatform.support.future

class FutureResult<out T>(private val holder: Any?, var state: Int) {

    fun getError(): ObservableFuture.FutureErrors.FutureException? =
        if (state == STATE_FAILED) {
            // A FutureException is returned as is, any other Throwable is wrapped as a ClientError
            // with code -1, and a holder that is not a Throwable gives null.
            when (holder) {
                is ObservableFuture.FutureErrors.FutureException -> holder
                is Throwable -> ObservableFuture.FutureErrors.ClientError(
                    -1,
                    "Client error: ${holder.message}",
                    holder
                )
                else -> null
            }
        } else {
            null
        }

    fun getErrorCode(): Int? = getError()?.code

    fun getErrorMessage(): String? = getError()?.message

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T? = if (state == STATE_COMPLETED) holder as T else null

    companion object {
        const val STATE_WAITING: Int = 0
        const val STATE_COMPLETED: Int = 1
        const val STATE_FAILED: Int = 2
    }
}
