/*
 * Returns the activity-scoped ExtensionViewModel; ViewModelProvider hands back the same instance
 * on each call while the activity's ViewModelStore lives, including across configuration changes.
 */
package com.qualatec.im.conversation.extension.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.extension.viewmodel.ExtensionViewModel

class ExtensionViewModelProvider(
    private val activity: AppCompatActivity,
) : () -> ExtensionViewModel {
    override fun invoke(): ExtensionViewModel {
        return ViewModelProvider(activity).get(ExtensionViewModel::class.java)
    }
}
