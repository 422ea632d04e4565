/*
 * Supplies the MessagePrivateReplyModel scoped to the activity; each call builds a new
 * ViewModelProvider but reuses the instance already stored for that activity, creating it only on
 * first request.
 */
package com.qualatec.im.conversation.extension.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.viewmodel.MessagePrivateReplyModel

class MessagePrivateReplyModelProvider(private val activity: AppCompatActivity) :
    () -> MessagePrivateReplyModel {
    override fun invoke(): MessagePrivateReplyModel {
        return ViewModelProvider(activity).get(
            MessagePrivateReplyModel::class.java
        )
    }
}
