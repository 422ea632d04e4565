/*
 * A factory function that returns the link preview view model scoped to the given activity, so
 * repeated calls share one instance.
 */
package com.qualatec.im.conversation.extension.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.extension.LinkPreviewViewModel

class LinkPreviewViewModelProvider(private val activity: AppCompatActivity) : () -> LinkPreviewViewModel {
    override fun invoke(): LinkPreviewViewModel {
        return ViewModelProvider(activity).get(LinkPreviewViewModel::class.java)
    }

}
