/*
 * Carries a code, an optional message and optional data, where code 0 means success. The factories
 * build the failure and success forms, and equality compares all three fields.
 */
package com.qualatec.rtc.common.extension

class Result2<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null
) {

    /**
     * Success depends only on the code, so failure(0, msg) also reports success.
     */
    val isSuccess: Boolean get() = code == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Result2<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        // Null fields hash as 0. For example, Result2<Int>(1) hashes to 31*(31*1+0)+0 = 961.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result{code=$code, msg='$message', data=$data}"
    }


    companion object Factory {
        fun <T> failure(code: Int, message: String?): Result2<T> {
            return Result2(code = code, message = message, data = null)
        }

        fun <T> success(data: T?): Result2<T> {
            return Result2(code = 0, message = null, data = data)
        }
    }

}
