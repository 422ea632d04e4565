/*
 * Returns the failed batch-removal result's error; a null error throws NullPointerException.
 */
package com.qualatec.multiplatform.broadcast

import com.qualatec.multiplatform.support.future.FutureResult

internal class RemoveBatchErrorSuspend(
    private val response: FutureResult<String?>
) {

    suspend operator fun invoke() = response.getError()!!

}
