/*
 * Turns a future into a flow that emits its one result, or only the value (null on failure), then
 * closes, since the callback calls close() after sending.
 */
package com.qualatec.multiplatform.support.future

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> ObservableFuture<T>.asFlow(): Flow<FutureResult<T>> =
    callbackFlow {
        addCallback {
            trySend(it)
            close()
        }
        // Suspends until that close(); if the future was already done, the callback has run and
        // closed the channel, so this returns at once.
        awaitClose {  }
    }

fun <T> ObservableFuture<T>.asValueFlow(): Flow<T?> =
    callbackFlow {
        addCallback {
            trySend(it.getValue())
            close()
        }
        awaitClose {  }
    }
