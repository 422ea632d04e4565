/*
 * Returns the activity-scoped DateFloatViewModel; ViewModelProvider creates it on the first call
 * and hands back that same instance on later calls for the activity.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.messagelist.viewmodel.DateFloatViewModel

class DateFloatViewModelInitializer(private val activity: AppCompatActivity) :
    () -> DateFloatViewModel {
    override fun invoke(): DateFloatViewModel {
        return ViewModelProvider(activity)[DateFloatViewModel::class.java]
    }
}
