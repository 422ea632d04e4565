/*
 * Requests the block list once when the view model is created, so BlockListLoadCallback can fill
 * the user block cache.
 */
package com.qualatec.im.conversationlist.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.qualatec.protocol.userinfo.UserInfoProvider

class BlockUserViewModel(application: Application) : AndroidViewModel(application) {

    init {
        initBlockList()
    }

    fun initBlockList() {
        UserInfoProvider.getInstance().getBlockList(BlockListLoadCallback())

    }
}
