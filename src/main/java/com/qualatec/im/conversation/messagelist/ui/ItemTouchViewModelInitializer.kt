/*
 * Returns the ItemTouchViewModel held by the activity's ViewModelStore, so every caller passing
 * the same activity shares one instance across configuration changes.
 */
package com.qualatec.im.conversation.messagelist.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.qualatec.im.conversation.messagelist.viewmodel.ItemTouchViewModel

/**
 * 滑动菜单辅助
 * */
class ItemTouchViewModelInitializer(private val activity: AppCompatActivity) :
    () -> ItemTouchViewModel {
    override fun invoke(): ItemTouchViewModel {
        return ViewModelProvider(activity)[ItemTouchViewModel::class.java]
    }
}
