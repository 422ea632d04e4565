package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for a [Task] to complete.
 *
 * @return The result of the Task, if it has successfully completed.
 *
 * @throws Throwable The exception that the task failed with.
 * @throws CancellationException if the task was cancelled normally.
 */
suspend fun <T> Task<T>.await(): T = awaitWithCancellation(/* cancellationTokenSource= */ null)

/**
 * Awaits for a [Task] to complete, cancelling [cancellationTokenSource] if this coroutine is
 * cancelled.
 *
 * @param cancellationTokenSource A [CancellationTokenSource] to be cancelled if this coroutine is
 * cancelled.
 *
 * @throws Throwable The exception that the task failed with.
 * @throws CancellationException if the task was cancelled normally.
 */
suspend fun <T> Task<T>.awaitWithCancellation(
    cancellationTokenSource: CancellationTokenSource?
): T {
    // A finished task is answered at once, without suspending or adding a listener.
    if (isComplete) {
        // Task is already complete. Return the result, or throw the failure or cancellation.
        val exception = exception
        // A failure wins over cancellation, and both are checked before the result is read.
        if (exception != null) throw exception
        if (this.isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
    return suspendCancellableCoroutine<T> { cont ->
        // Task is incomplete. Add a listener to complete this coroutine and forward cancellation
        // as appropriate.
        addOnCompleteListener(DirectExecutor,  { task ->
            val exception = task.exception
            if (exception == null) {
                // Task has no failure. Cancel the coroutine or resume with the result.
                if (task.isCanceled) {
                    // A cancelled task without an exception cancels the coroutine, so the caller
                    // sees a CancellationException.
                    cont.cancel()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    cont.resume(task.result as T)
                }
            } else {
                // Task has failed. Resume with the failure exception.
                cont.resumeWithException(exception)
            }
        })
        // Without a token source, coroutine cancellation only stops the wait and is not passed on
        // to the task.
        if(null != cancellationTokenSource){
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
