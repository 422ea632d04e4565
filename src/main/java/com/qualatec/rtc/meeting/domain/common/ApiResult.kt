/*
 * Holds the outcome of a call. Setters are private, so an instance can only be built through the
 * two companion factories.
 */
package com.qualatec.rtc.meeting.domain.common

class ApiResult<T> {
    var isSuccess = false
        private set
    var code = -1
        private set
    var data: T? = null
        private set
    var message: String? = null
        private set

    companion object {
        /**
         * A failure leaves data null.
         */
        fun <T> failure(code: Int, msg: String?): ApiResult<T> {
            val result = ApiResult<T>()
            result.isSuccess = false
            result.code = code
            result.message = msg
            return result
        }

        /**
         * A success leaves code at -1 and message null, so callers should check isSuccess rather
         * than code.
         */
        fun <T> success(data: T): ApiResult<T> {
            val result = ApiResult<T>()
            result.isSuccess = true
            result.data = data
            return result
        }
    }
}
