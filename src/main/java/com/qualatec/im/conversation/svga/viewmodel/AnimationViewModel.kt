/*
 * Matches conversation messages to animations and drives their decoding. An AnimationMatcher keeps
 * a sent-time watermark that starts unset as -1. The first unread message, the first online
 * received message, or a successfully sent message sets it just below that message's sentTime.
 * processAnimationByVisibleMsg takes a slice of the current messages from ConversationHelper, runs
 * the matcher over it, and posts each match to the "matched_animation_new" bus. The wrapper sends
 * those matches back into decodeSVGA, and the decoded output appears in getSVGALiveData. Every
 * listener registered in init is removed in onCleared.
 */
package com.qualatec.im.conversation.svga.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import animation.AnimationMatcher
import app.util5.AppInfo
import chat2.ChatListener
import chat.state.MessageModuleRegistry
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.conversation.messagelist.service.MessageListRepository
import com.qualatec.im.conversation.svga.repository.AnimationFinder
import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.qualatec.im.conversation.svga.service.AnimationServiceImpl
import com.qualatec.im.conversation.svga.service.SvgaRepositoryProvider
import com.qualatec.im.conversation.svga.service.SvgaWrapper
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.interf.OnReceiveMessageListener
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent
import bus.LiveDataBus
import io.rong.imlib.model.Message
import app.startup.ConversationHelper

class AnimationViewModel(application: Application) : AndroidViewModel(application), ChatListener, MessageEventListener, OnReceiveMessageListener {
    private val service = AnimationServiceImpl()
    /**
     * A getter that reads through to matchRule on each access, so it always reflects the matcher.
     * It is declared before matchRule but only evaluated after construction.
     */
    private val lastMatchMessageSentTime: Long get() = matchRule.lastMatchedSentTime
    private val matchRule = AnimationMatcher()

    /**
     * Three event sources plus the service hold a reference to this object, so onCleared must undo
     * each registration.
     */
    init {
        service.attach(application)
        MessageModuleRegistry.listenerDispatcher?.addListener(this)
        BaseIM.getInstance().addMessageEventListener(this)
        MessageListRepository.addOnReceiveMessageListener(this)
    }

    /**
     * Unlike the receive and send paths, this overwrites the watermark even when it is already
     * set.
     */
    override fun updateFirstUnreadMessage(key: String, message: Message) {
        onFirstUnReadChange(message)
    }

    private fun onFirstUnReadChange(firstUnreadMessage: Message?) {
        if (firstUnreadMessage != null) {
            setLastMatchMsgSendTime(firstUnreadMessage.sentTime - 1)
        }
    }

    /**
     * This runs after a successful send. With the watermark unset and sentTime 5000, it becomes
     * 4999. Matching then runs at once, with no scroll needed.
     */
    private fun onMessageAttached(message: Message) {
        if (lastMatchMessageSentTime == -1L) {
            setLastMatchMsgSendTime(message.sentTime - 1)
        }
        processAnimationByVisibleMsg()
    }

    private fun setLastMatchMsgSendTime(lastMatchAnimationMessageSentTime: Long) {
        matchRule.lastMatchedSentTime = lastMatchAnimationMessageSentTime
    }

    fun decodeSVGA(svga: SVGAData) {
        service.playAnimation(svga)
    }

    fun getSVGALiveData(): MutableLiveData<SvgaWrapper> {
        return service.getResultLiveData()
    }

    override fun onCleared() {
        service.release()
        MessageModuleRegistry.listenerDispatcher?.removeListener(this)
        BaseIM.getInstance().removeMessageEventListener(this)
        MessageListRepository.removeOnReceiveMessageListener(this)
        super.onCleared()
    }

    override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean) {
        // Offline backlog messages never seed the watermark, and this path does not trigger
        // matching.
        if (lastMatchMessageSentTime == -1L && !offline && message != null) {
            setLastMatchMsgSendTime(message.sentTime - 1)
        }
    }

    override fun onSendMediaMessage(sendMediaEvent: SendMediaEvent?) {
        super.onSendMediaMessage(sendMediaEvent)
        // Only events with code 0 are handled. Both send callbacks share onMessageAttached.
        if(sendMediaEvent != null && sendMediaEvent.event == 0) {
            val message: Message = sendMediaEvent.message
            onMessageAttached(message)
        }
    }

    override fun onSendMessage(sendEvent: SendEvent?) {
        super.onSendMessage(sendEvent)
        if(sendEvent != null && sendEvent.event == 0) {
            val message = sendEvent.message
            onMessageAttached(message)
        }
    }

    /**
     * Any exception while slicing or matching is printed and logged, and that pass posts nothing.
     */
    fun processAnimationByVisibleMsg() {
        try {
            val start = ConversationHelper.getFirstVisiblePosition()
            val end = ConversationHelper.getTotalCount()
            // subList's end is exclusive, so index end is included. First visible 3 and last visible 10 give
            // indexes 3 to 10.
            val messages = ConversationHelper.getCurrentMessages().subList(start, end + 1)
            // Each matched animation is broadcast so the wrapper can decode and play it
            matchRule.processVisibleMessages(messages) { _, matchedSvgaData ->
                LiveDataBus.get().with("matched_animation_new", SVGAData::class.java)
                    .post(matchedSvgaData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The pipe-separated label names the four values that follow, in the same order.
            UmbrellaLog.e(
                1,
                LogTag.COMMON_E,
                "ver|className|methodName|msg",
                AppInfo.getAppVersionName(),
                AnimationViewModel::class.java.simpleName,
                "processAnimation",
                e.message
            )
        }
    }

    /**
     * Forwards the key unchanged to the service.
     */
    fun setPlayingAnimationKey(animationKey: String?) {
        service.setCurrentKey(animationKey)
    }

    companion object {
        /**
         * Resolved from the provider on every access; nothing is cached here.
         */
        val svgaRepository: AnimationFinder
            get() = SvgaRepositoryProvider.getRepository()
    }
}
