/*
 * Holds either a success value or a failure error, with getOrNull and boolean checks for reading
 * it without a when.
 */
package com.qualatec.im.util

sealed class Result2<out T, out E>  {
    data class Success<out T>(val data: T) : Result2<T, Nothing>()
    data class Failure<out E>(val error: E) : Result2<Nothing, E>()

    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Failure -> null
    }

    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure
}
