/*
 * Supplies the activity-scoped MessageRecallViewModel; the first call creates it through the
 * activity's default factory, and later calls using the same activity receive that same instance.
 */
package com.qualatec.im.conversation.extension.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.messagelist.viewmodel.MessageRecallViewModel

class MessageRecallViewModelProvider(private val activity: AppCompatActivity) :
    () -> MessageRecallViewModel {
    override fun invoke(): MessageRecallViewModel {
        return ViewModelProvider(
            activity,
        ).get(MessageRecallViewModel::class.java)
    }
}
