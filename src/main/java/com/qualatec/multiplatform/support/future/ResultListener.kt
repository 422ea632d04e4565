/*
 * Receives the FutureResult that an ObservableFuture delivers when it completes or fails.
 */
package com.qualatec.multiplatform.support.future

interface ResultListener<T> {
    fun onResult(result: FutureResult<T>)
}
