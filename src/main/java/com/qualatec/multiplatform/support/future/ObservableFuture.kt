/*
 * Implements a single-assignment future guarded by its own monitor: the first call to complete or
 * completeExceptionally stores the result, notifies every lambda callback and then every
 * ResultListener once, and then drops them. Observers added after completion are invoked at once
 * on the caller's thread, so a late subscriber still gets the result. Notifications run while the
 * monitor is held. The suspending helpers apply the outcome on the main dispatcher, and await
 * bridges the callback path into coroutines.
 */
package com.qualatec.multiplatform.support.future

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import app.threads.AppDispatchers

class ObservableFuture<T> {
    /**
     * Error types callers use to tell client, server and response failures apart by class, each
     * carrying a numeric code.
     */
    companion object FutureErrors {
        open class FutureException(val code: Int, message: String?, cause: Throwable?) : Exception(message, cause) {
            override fun toString(): String {
                return super.toString() + ", code:$code, msg:$message"
            }
        }

        class ClientError(code: Int = -1, message: String?, cause: Throwable? = null) :
            FutureException(code, message, cause)

        class ServerError(code: Int, message: String?, cause: Throwable? = null) :
            FutureException(code, message, cause)

        class ResponseError(code: Int, message: String?, cause: Throwable? = null) :
            FutureException(code, message, cause)
    }

    @Volatile
    private var result: FutureResult<T> = FutureResult(null, FutureResult.STATE_WAITING)

    /**
     * Both observer lists are created lazily, so a future that nobody observes allocates no lists.
     */
    private val callbacks: MutableList<(FutureResult<T>) -> Unit> by lazy { mutableListOf() }
    private val listeners: MutableList<ResultListener<T>> by lazy { mutableListOf() }

    fun addCallback(listener: (FutureResult<T>) -> Unit): ObservableFuture<T> = synchronized(this) {
        // A late registration is not stored: the listener runs immediately with the final result
        // and fires only this once.
        if (result.state != FutureResult.STATE_WAITING) {
            listener(result)
            return@synchronized this
        }
        callbacks.add(listener)
        return@synchronized this
    }

    fun addChangeListener(listener: ResultListener<T>): ObservableFuture<T> = synchronized(this) {
        if (result.state != FutureResult.STATE_WAITING) {
            listener.onResult(result)
            return@synchronized this
        }
        listeners.add(listener)
        return@synchronized this
    }

    fun completeExceptionally(exception: Throwable) {
        synchronized(this) {
            // Only the first completion counts; once the state has left WAITING, later calls do
            // nothing.
            if (result.state != FutureResult.STATE_WAITING) return@synchronized
            result = FutureResult(exception, FutureResult.STATE_FAILED)
            // Iterate over a copy: a callback may remove itself while being notified.
            callbacks.toList().forEach { it(result) }
            // Cleared after notifying, so each observer fires at most once and is not retained by
            // the finished future.
            callbacks.clear()
            listeners.toList().forEach { it.onResult(result) }
            listeners.clear()
        }
    }

    fun complete(value: T) {
        synchronized(this) {
            // For example, complete(a) followed by complete(b) leaves a as the value, and b is
            // dropped without notifying anyone.
            if (result.state != FutureResult.STATE_WAITING) return@synchronized

            result = FutureResult(value, FutureResult.STATE_COMPLETED)
            // Iterate over a copy: a callback may remove itself while being notified.
            callbacks.toList().forEach { it(result) }
            callbacks.clear()
            listeners.toList().forEach { it.onResult(result) }
            listeners.clear()
        }
    }

    /**
     * valueBlock itself runs inside the main-dispatcher context, so its work and the completion
     * both happen there.
     */
    suspend fun completeWith(valueBlock: suspend () -> T) = withContext(AppDispatchers.main) {
        complete(valueBlock())
    }

    suspend fun failWith(valueBlock: suspend () -> Throwable) = withContext(AppDispatchers.main) {
        completeExceptionally(valueBlock())
    }

    fun removeChangeListener(listener: ResultListener<T>): ObservableFuture<T> = synchronized(this) {
        listeners.remove(listener)
        return@synchronized this
    }

    @Deprecated("use flow instead")
    fun removeCallback(listener: (FutureResult<T>) -> Unit): ObservableFuture<T> = synchronized(this) {
        callbacks.remove(listener)
        return@synchronized this
    }

    val currentResult: FutureResult<T>
        get() = synchronized(this) { result }

    fun getValue(): T? = synchronized(this) { result.getValue() }

    // Suspends until the future is completed or failed, then detaches its callback.
    suspend fun await(): FutureResult<T> {
        val deferred = CompletableDeferred<FutureResult<T>>()
        var listener: ((FutureResult<T>) -> Unit)? = null
        // listener is a var so the lambda can refer to itself and remove itself; it is assigned
        // before addCallback, so the reference is already set even when addCallback invokes it
        // synchronously.
        listener = {
            deferred.complete(it)
            listener?.run { removeCallback(this) }
            Unit
        }
        addCallback(listener)
        return deferred.await()
    }
}
