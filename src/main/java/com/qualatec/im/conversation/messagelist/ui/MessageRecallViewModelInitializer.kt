/*
 * Returns the activity-scoped MessageRecallViewModel, created on the first request and shared with
 * later calls for the same activity.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.messagelist.viewmodel.MessageRecallViewModel

class MessageRecallViewModelInitializer(private val activity: AppCompatActivity) :
    () -> MessageRecallViewModel {
    override fun invoke(): MessageRecallViewModel {
        return ViewModelProvider(activity)[MessageRecallViewModel::class.java]
    }
}
