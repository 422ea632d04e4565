/*
 * Combines the typing, group, conversation, org and official-account contracts into one title-bar
 * view model interface, adds a title-bar UI state flow per conversation, and checks whether given
 * ids and a type name the conversation held in CurrentConversation. The companion create builds
 * the implementation through an activity-scoped ViewModelProvider whose factory first fetches six
 * delegate view models from the same activity, so it reuses whatever instances already live in
 * that activity's store.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.conversation.state.CurrentConversation
import chat.ui.state.TitleBarUiState
import com.qualatec.im.conversation.officialaccount.OfficialAccountApi
import com.qualatec.im.conversation.officialaccount.OfficialAccountViewModelImpl
import com.qualatec.im.conversation.stranger.viewmodel.StrangerViewModel
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import com.qualatec.protocol.userinfo.UserInfoProvider
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.flow.Flow

/**
 * resetTitleBarState is declared with the same signature in three parent interfaces, so one
 * override in an implementation satisfies all of them.
 */
interface TitleBarViewModel : TypingAndLastSeenProvider, GroupInfoProvider2, ConversationInfoProvider,
    OrgInfoProvider2, OfficialAccountApi {

    fun observerTitleBarUiState(
        channelId: String,
        targetId: String,
        uid: String,
        conversationType: Conversation.ConversationType
    ): Flow<TitleBarUiState>

    /**
     * The type must match CurrentConversation first; then groups compare targetId directly,
     * private, encrypted and E2EE chats compare targetId with a combined key, and every other type
     * gives false. For example, with current type GROUP and target "g1", (GROUP, "g1") is true
     * while (PRIVATE, "g1") is false at the first branch.
     */
    fun isMatchDisappearConversation(
        channelId: String,
        targetId: String,
        conversationType: Conversation.ConversationType
    ): Boolean {
        return when {
            conversationType != CurrentConversation.type -> {
                false
            }

            conversationType == io.rong.imlib.model.Conversation.ConversationType.GROUP -> {
                CurrentConversation.targetId == targetId
            }

            // The combined key is built from the current conversation's channel id, numeric type
            // value, signed-in user id and target id, so the targetId argument must already be in
            // that combined form to match; the !! throws NullPointerException when no current user
            // id is set.
            conversationType == Conversation.ConversationType.PRIVATE ||
                conversationType == Conversation.ConversationType.ENCRYPTED ||
                conversationType == Conversation.ConversationType.E2EE -> {
                // Private-style conversations are keyed by a combined id built from the current conversation
                val conversationKey = PrivateChatStatus.getCombineTargetId(
                    CurrentConversation.channelId,
                    CurrentConversation.type.value.toLong(),
                    UserInfoProvider.getInstance().currentUserId!!,
                    CurrentConversation.targetId
                )
                conversationKey == targetId
            }

            else -> {
                false
            }
        }
    }

    /**
     * Reports its answer through the callback instead of a return value, so an implementation can
     * answer after asynchronous work.
     */
    fun isDisappearingConversation(
        targetId: String,
        channelId: String,
        conversationType: Conversation.ConversationType,
        callback: (Boolean) -> Unit
    )

    companion object {
        // Builds TitleBarViewModelImpl from the activity-scoped view models it delegates to
        fun create(activity: AppCompatActivity): TitleBarViewModel {
            // ViewModelProvider stores the result in the activity's ViewModelStore, so the factory
            // runs only on the first call and later calls return the same instance.
            return ViewModelProvider(
                activity,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        // Only TitleBarViewModelImpl gets its delegates injected; the get below
                        // always requests this class.
                        return if (modelClass == TitleBarViewModelImpl::class.java) {
                            val infoManageViewModel =
                                ViewModelProvider(activity).get(InfoManageViewModelImpl::class.java)
                            val groupViewModel = ViewModelProvider(activity).get(GroupViewModelImpl::class.java)
                            val typingAndLastSeenViewModel =
                                ViewModelProvider(activity).get(TypingAndLastSeenViewModelImpl::class.java)
                            val orgInfoViewModel = ViewModelProvider(activity).get(OrgInfoViewModelImpl::class.java)
                            val strangerViewModel = ViewModelProvider(activity).get(StrangerViewModel::class.java)
                            val officialAccountViewModel = ViewModelProvider(
                                activity
                            ).get(OfficialAccountViewModelImpl::class.java)
                            TitleBarViewModelImpl(
                                activity.application,
                                infoManageViewModel,
                                groupViewModel,
                                typingAndLastSeenViewModel,
                                orgInfoViewModel,
                                strangerViewModel,
                                officialAccountViewModel
                            )
                        } else {
                            // Any other class falls back to reflective construction, which needs a
                            // public no-argument constructor.
                            modelClass.newInstance()!!
                        } as T
                    }
                }
            ).get(TitleBarViewModelImpl::class.java)
        }
    }
}
