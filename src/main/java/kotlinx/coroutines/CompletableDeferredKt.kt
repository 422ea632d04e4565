package kotlinx.coroutines

/**
 * Creates an instance of [CompletableDeferred].
 */
public fun <T> CompletableDeferred(parent: Job? = null): CompletableDeferred<T> =
    CompletableDeferredImpl(parent)

/**
 * Completes this deferred with the value of [result], or exceptionally with its failure.
 */
public fun <T> CompletableDeferred<T>.completeWith(result: Result<T>): Boolean {
    // A null exception means success, so getOrThrow here never throws.
    val exception = result.exceptionOrNull()
    return if (exception == null) complete(result.getOrThrow()) else completeExceptionally(exception)
}
