/*
 * Returns the ReactionViewModel held by the activity's ViewModelStore. It is created on the first
 * request and reused on every later call.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.reaction.viewmodel.ReactionViewModel

class ReactionViewModelInitializer(private val activity: AppCompatActivity) :
    () -> ReactionViewModel {
    override fun invoke(): ReactionViewModel {
        return ViewModelProvider(activity)[ReactionViewModel::class.java]
    }
}
