/*
 * Sends text through Logger.get().i using the receiver's TAG as the tag.
 */
@file:JvmName("LogObservableKt")

package io.rong.callkit.faceunity.model

import com.qualatec.baselib.common.log.Logger

fun LogObservable.log(text: String) {
    Logger.get().i(TAG, text)
}
