/*
 * Turns LiveData into one-shot Flows: an observer registered with observeForever sends the first
 * value, or the data of the first successful Resource, then closes the channel. awaitClose removes
 * that observer once the flow ends or is cancelled. flowOn(Dispatchers.Main) makes the observer be
 * added and removed on the main thread.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

// 返回单个数据
inline fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = Observer<T> {
        launch {
            send(it)
            close()
        }
    }
    observeForever(observer)

    // Runs on close or cancellation, so the forever-observer is always detached.
    awaitClose {
        removeObserver(observer)
    }
//    callbackFlow会运行在主线程
}.flowOn(Dispatchers.Main)

// 缓存多个数据
inline fun <T> Flow<T>.bufferList(): Flow<List<T>> = flow {
    // toList suspends until the upstream completes, so an endless upstream never emits its list.
    val value = toList()
    emit(value)
}

inline fun <T> LiveData<Resource<T>>.resourceAsFlow(): Flow<T> = callbackFlow {
    val observer = Observer<Resource<T>> {
        // A SUCCESS with null data closes without emitting anything.
        if (it.status == Status.SUCCESS) {
            launch {
                it.data?.let {
                    send(it)
                }
                close()
            }
        }
        // ERROR ends the flow normally with no value or exception; other statuses are ignored
        // while waiting.
        if (it.status == Status.ERROR) {
            close()
        }
    }
    observeForever(observer)

    awaitClose {
        removeObserver(observer)
    }
}.flowOn(Dispatchers.Main)
