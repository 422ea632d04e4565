/*
 * Pushes user profile changes into already loaded messages: on each emission of the user list,
 * every loaded message whose sender is in the list gets that User, then the current conversation's
 * list is refreshed. Collection lives in viewModelScope, and each call starts another collector.
 */
package com.qualatec.im.conversation.memberstatus.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.conversation.state.CurrentConversation
import chat.state.MessageModuleRegistry
import clientholder.ServiceRegistry
import com.qualatec.im.db.model.User
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserInfoViewModel(application: Application) : AndroidViewModel(application) {
    // 观察用户信息变化
    fun observerUserInfoChanged() {
        // Requires userInfoManager to be set before the call, otherwise the !! throws.
        ServiceRegistry.userInfoManager!!.allUsersLiveData.asFlow()
            .onEach { userInfoList ->
                // 将用户列表转换为Map，key是userId，value是User对象
                val userMap: Map<String, User?> =
                    userInfoList.filterNotNull().associateBy { it.userId }
                MessageModuleRegistry.queryMessageImpl?.getAllMessages()
                    ?.filter {
                        // Messages from senders missing from the list are skipped and keep their
                        // current info.
                        userMap[it.message.senderUserId] != null
                    }?.forEach { item ->
                        item.onUserInfoUpdate(listOf(userMap[item.message.senderUserId]))
                    }
                // Runs on every emission, even when no message matched.
                MessageModuleRegistry.listState?.refreshList(CurrentConversation.instance.conversationKey)
            }.launchIn(viewModelScope)
    }
}
