/*
 * Prepares a reply in a private conversation that points at a message, and sets up a jump back to
 * that message. When a conversation is created or started, it reads the message uid from the
 * intent's "replyPrivate" extra and saves a draft for it. It then loads that message and publishes
 * it as the reference message. It also registers a bus observer for "REFERENCE_MESSAGE_JUMP". When
 * that observer gets the matching group message, it brings the main activity forward and opens
 * that group conversation. replyPrivateMsgId links the two paths, and onCleared unregisters the
 * observer.
 */
package com.qualatec.im.conversation.privatereply

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import draft.DraftMessageTask
import chat.listener.ConversationListener
import app.util5.AppContext
import app.conversation.state.CurrentConversation
import com.qualatec.im.conversation.messagelist.service.MessageListRepository
import com.qualatec.im.feature.reference.ReferenceMessageManager
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.router.BeemRouterUtils
import bus.LiveDataBus
import stack.ActivityStack
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch

class PrivateReplyViewModel(application: Application) : AndroidViewModel(application),
    ConversationListener {

    private val draftMessageTask by lazy {
        DraftMessageTask()
    }
    private var replyPrivateMsgId: String? = null
    private var jumpObserver: Observer<Message>? = null

    private fun getReferenceInfo(intent: Intent?) {
        // Overwritten on every start, so a start without the extra clears the stored id and skips
        // the draft step.
        replyPrivateMsgId = intent?.getStringExtra("replyPrivate")
        insertDraft(replyPrivateMsgId ?: return)
    }

    private fun initReplay(intent: Intent?) {
        // For any other conversation type, neither the draft nor the jump observer is set up, and
        // replyPrivateMsgId keeps its previous value.
        if (CurrentConversation.type != Conversation.ConversationType.PRIVATE) {
            return
        }
        getReferenceInfo(intent);
        observeJump();
    }

    private fun insertDraft(uid: String) {
        draftMessageTask.saveDraft(
            uid,
            CurrentConversation.channelId,
            CurrentConversation.targetId,
            Conversation.ConversationType.PRIVATE
        )
        // Loading runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            MessageListRepository.loadMessageByUid(uid).collect { res ->
                val message = res.getOrNull() ?: return@collect
                ReferenceMessageManager.getInstance().referenceMessage = message
                LiveDataBus.get().with("key_reference_message")
                    .post(message)
            }
        }
    }

    private fun observeJump() {
        // The observer is created once and reused, so onCleared can remove exactly the instance
        // that was registered.
        if (jumpObserver == null) {
            jumpObserver = Observer { message ->
                if (message.conversationType == Conversation.ConversationType.GROUP && CurrentConversation.type == Conversation.ConversationType.PRIVATE) {
                    // Only the message whose uid came in the replyPrivate extra triggers
                    // navigation, and jumps for any other message are ignored.
                    if(!TextUtils.equals(message.uId, replyPrivateMsgId)){
                        return@Observer
                    }
                    val proxy = ActivityStack.getInstance()
                    val mainClass = BeemRouterUtils.getClassByPath("/main_app/main_activity")
                    val filterFlags = BeemRouterUtils.getFilterNormalActivity()
                    // The main activity is brought forward first, and then the group conversation
                    // is opened with the message's sent time passed along.
                    proxy.navigateTo(mainClass, filterFlags)
                    IMCenter.getInstance().startConversation(
                        AppContext.getInstance().application,
                        message.conversationType, message.targetId, message.channelId,
                        "",
                        message.sentTime, true, null
                    );
                }
            }
        }
        // observeForever is not bound to a lifecycle, so the registration lasts until onCleared
        // removes it.
        LiveDataBus.get()
            .with("REFERENCE_MESSAGE_JUMP", Message::class.java)
            .observeForever(jumpObserver!!)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this removal, the bus would keep a reference to this view model after it is
        // cleared.
        jumpObserver?.let { LiveDataBus.get().with("REFERENCE_MESSAGE_JUMP", Message::class.java).removeObserver(it) }
    }

    override fun onConversationCreated(intent: Intent?) {
        initReplay(intent)
    }

    override fun onNewConversationStart(intent: Intent?) {
        initReplay(intent)
    }
}
