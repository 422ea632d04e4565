/*
 * Builds conversation-list previews for reaction events off the main thread.
 * dispatchReactionContent picks the group or single path from the conversation's runtime type.
 * Each path makes a fresh SpannableStringBuilder, launches on this object's single-thread
 * dispatcher and asks RongCoreClient for the reacted-to message by its uid. The matching callback
 * class then appends into that builder and posts the finished conversation to reactionLiveData,
 * which list observers watch.
 */
package com.qualatec.im.conversationlist.viewmodel

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.MediatorLiveData
import com.qualatec.im.conversationlist.model.BaseUiConversation
import com.qualatec.im.conversationlist.model.EncryptedConversation
import com.qualatec.im.conversationlist.model.GroupConversation
import com.qualatec.im.conversationlist.model.SingleConversation
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.ConversationReactionExtra
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object ReactionContentBuilder: CoroutineScope{
    /**
     * A single-thread executor means every launch block runs one at a time on the same background
     * thread, in the order the requests were dispatched.
     */
    override val coroutineContext: CoroutineContext = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    // 表态内容构建完成后通过此 LiveData 通知
    val reactionLiveData = MediatorLiveData<BaseUiConversation>()

    fun buildGroupReactionContent(context: Context, preSpanString: SpannableString?, uiConversation: BaseUiConversation, extraModel: ConversationReactionExtra, onBuildReactionContentFailed: () -> Unit) {
        // A new builder per call keeps the text of two conversations from mixing. It is handed to
        // the callback, which appends to it after the message lookup returns.
        val builder = SpannableStringBuilder()
        launch {
            val callback = GroupReactionMessageCallback(
                onBuildReactionContentFailed = onBuildReactionContentFailed,
                uiConversation = uiConversation,
                context = context,
                extraModel = extraModel,
                builder = builder,
                preSpan = preSpanString
            )
            // The message is looked up by the uid stored in the reaction extra. The result or the
            // error is delivered to the callback.
            RongCoreClient.getInstance().getMessageByUid(extraModel.reactionMessageUid, callback)
        }
    }

    /**
     * The single path takes no prefix span, so its preview starts directly with the reaction text.
     */
    fun buildSingleReactionContent(context: Context, uiConversation: BaseUiConversation, extraModel: ConversationReactionExtra, onBuildReactionContentFailed: () -> Unit) {
        val builder = SpannableStringBuilder()
        launch {
            val callback = SingleReactionMessageCallback(
                onBuildReactionContentFailed = onBuildReactionContentFailed,
                uiConversation = uiConversation,
                context = context,
                extraModel = extraModel,
                builder = builder
            )
            RongCoreClient.getInstance().getMessageByUid( extraModel.reactionMessageUid, callback)
        }
    }

    fun dispatchReactionContent(context: Context?, preSpanString: SpannableString?, uiConversation: BaseUiConversation, extraModel: ConversationReactionExtra, onBuildReactionContentFailed: () -> Unit) {
        // With a null context nothing is built, the failure callback is not run and nothing is
        // posted.
        context ?: return
        "onConversationReactionContentChange: type = ${uiConversation::class.java}"
        // GroupConversation is checked first. Single and encrypted conversations share one path,
        // and any other conversation type is ignored.
        when(uiConversation) {
            is GroupConversation -> {
                buildGroupReactionContent(context = context, preSpanString = preSpanString, uiConversation = uiConversation, extraModel = extraModel, onBuildReactionContentFailed = onBuildReactionContentFailed)
            }
            is SingleConversation, is EncryptedConversation -> {
                buildSingleReactionContent(context = context, uiConversation = uiConversation, extraModel = extraModel, onBuildReactionContentFailed = onBuildReactionContentFailed)
            }
            else -> {}
        }
    }
}
