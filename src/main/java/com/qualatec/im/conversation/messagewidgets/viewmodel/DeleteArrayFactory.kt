/*
 * Each call returns a new all-null array with one slot per flow, which combineInternal fills with
 * the latest values.
 */
package com.qualatec.im.conversation.messagewidgets.viewmodel

import com.qualatec.im.util.Result2
import kotlinx.coroutines.flow.Flow

class DeleteArrayFactory(private val flowArray: Array<out Flow<*>>) :
    () -> Array<Result2<Boolean, Int>?> {
    override fun invoke() = arrayOfNulls<Result2<Boolean, Int>?>(flowArray.size)
}
