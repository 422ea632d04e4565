/*
 * Reports subscription success, or failure with a code and message.
 */
package com.qualatec.rtc.common.business.stream

interface StreamSubscribeCallback {
    fun onSuccess()
    fun onFailed(code:Int,message:String)
}
