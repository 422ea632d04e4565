/*
 * Returns the activity-scoped MediaMessageDownloadViewModel, created on the first request, so
 * every caller passing the same activity shares one instance.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.messagelist.viewmodel.MediaMessageDownloadViewModel

class MediaDownloadViewModelInitializer(private val activity: AppCompatActivity) :
    () -> MediaMessageDownloadViewModel {
    override fun invoke(): MediaMessageDownloadViewModel {
        return ViewModelProvider(activity)[MediaMessageDownloadViewModel::class.java]
    }
}
