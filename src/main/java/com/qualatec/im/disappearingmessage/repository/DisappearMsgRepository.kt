/*
 * Routes disappearing-message reads and writes to one of two lazily created data sources, chosen
 * by conversation type: private, E2EE and encrypted conversations use the remote source, groups
 * use the caching source, and any other type is answered with 0 without touching a source. It also
 * builds the list of selectable disappearing times from navi config, making sure a zero-delay
 * "off" entry is present. When the object is first used, its init block registers a send
 * interceptor that looks up the conversation's delay and writes it into the send option before
 * each message is sent. Listeners are registered on and removed from both sources under the same
 * tag.
 */
package com.qualatec.im.disappearingmessage.repository

import ad.ActivityTopAreaListener
import com.qualatec.protocol.im.BaseIM
import app.navi.NaviConfigHolder
import util.ResourceUtils
import com.qualatec.im.common.R
import com.qualatec.im.disappearingmessage.repository.datasource.CachingDisappearingDataSource
import com.qualatec.im.disappearingmessage.repository.datasource.DisappearingDataSource
import com.qualatec.im.disappearingmessage.repository.datasource.RemoteDisappearingDataSource
import com.qualatec.im.naviconfig.DisappearMsgConfig
import com.qualatec.protocol.im.interf.SendMessageInterceptor
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.SendMessageOption
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object DisappearMsgRepository : CoroutineScope {

    /**
     * The SupervisorJob keeps the failure of one child coroutine from cancelling the whole scope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * Created on first access and then shared by dataSourceFor and the public getter for the
     * lifetime of the object, so all callers see the same instance.
     */
    private val privateDataSourceLazy = lazy {
        RemoteDisappearingDataSource()
    }

    private val groupDataSourceLazy = lazy {
        CachingDisappearingDataSource()
    }

    /**
     * Retrieve data source
     */
    private fun dataSourceFor(conversationType: ConversationType): DisappearingDataSource? {
        // A null result makes getKickOutDelay and setDisappearingTime answer 0 seconds instead of
        // calling a source.
        return when (conversationType) {
            ConversationType.PRIVATE, ConversationType.E2EE, ConversationType.ENCRYPTED -> {
                privateDataSourceLazy.value
            }
            ConversationType.GROUP -> {
                groupDataSourceLazy.value
            }
            else -> {
                null
            }
        }
    }

    /**
     * Get disappearing configurations
     */
    fun getDisappearConfigs(): MutableList<DisappearMsgConfig> {

        val timeOffStr = ResourceUtils.getStringRes(R.string.baselib_off)

        // The same localized "off" label fills both text fields; a delay of 0 means messages never
        // disappear.
        val target = DisappearMsgConfig(timeOffStr, timeOffStr, 0L)

        // With no configured list, the caller gets only the "off" entry.
        val list = NaviConfigHolder.getDisappearMsgConfigs()
            ?: return mutableListOf(target)

        var list2 = list.toList()

        var needAdd = true

        // Any configured entry with a zero delay already counts as "off". For example, configured
        // [30, 3600] becomes [30, 3600, off], while [0, 30] stays unchanged.
        for (data in list2) {
            if (data.delayTime == 0L) {
                needAdd = false
                break
            }
        }

        if (needAdd) {
            val tempList = mutableListOf<DisappearMsgConfig>()
            for (item in list2) {
                tempList.add(item)
            }
            tempList.add(target)
            list2 = tempList
        }

        // A new mutable list is returned on every call, so callers can change it without affecting
        // the configured list.
        return list2.toMutableList()
    }

    /**
     * Get group data source
     */
    fun getGroupDataSource(): DisappearingDataSource {
        return groupDataSourceLazy.value
    }

    /**
     * Get private data source
     */
    fun getPrivateDataSource(): DisappearingDataSource {
        return privateDataSourceLazy.value
    }

    /**
     * To check if the conversation has set the disappear time
     */
    fun hasKickOutDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        callback: (Boolean) -> Unit
    ) {
        this@DisappearMsgRepository.getKickOutDelay(
            targetId,
            selfUserId,
            channelId,
            conversationType
        ) { // seconds
            // Only a positive value counts as a delay: 0 gives false, and 30 gives true.
            val hasDelay = it > 0
            callback.invoke(hasDelay)
        }
    }

    /**
     * Retrieve the disappearing time for given conversation asynchronously
     */
    fun getKickOutDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        callback: (seconds: Int) -> Unit
    ) {
        val source = dataSourceFor(conversationType)

        if (source != null) {
            // The callback is passed straight through, so the thread and timing of the answer are
            // up to the data source.
            source.getKickOutMessageDelay(
                targetId,
                selfUserId,
                channelId,
                conversationType,
                callback
            )
        } else {
            // Unsupported conversation types are answered with 0 at once, on the caller's thread.
            callback(0)
        }
    }

    /**
     * Await for retrieving disappearing time for given conversation in coroutine way
     */
    private suspend fun awaitKickOutDelay(message: Message): Int {
        // The coroutine stays suspended until the data source calls back. suspendCoroutine allows
        // only one resume, so a second callback would throw IllegalStateException.
        return suspendCoroutine {
            // The !! throws a NullPointerException when the client reports no current user.
            val selfUserId = RongIMClient.getInstance().getCurrentUserId()
            this@DisappearMsgRepository.getKickOutDelay(
                message.targetId,
                selfUserId!!,
                message.channelId,
                message.conversationType
            ) { result ->
                it.resume(result)
            }
        }
    }

    /**
     * Set the disappearing time of a conversation
     */
    fun setDisappearingTime(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        disappearingSeconds: Int,
        callback: (seconds: Int) -> Unit
    ) {
        val source = dataSourceFor(conversationType)
        if (source != null) {
            source.setDisappearingSeconds(
                targetId,
                selfUserId,
                channelId,
                conversationType,
                disappearingSeconds,
                callback
            )
        } else {
            // Unsupported types report 0 at once, and nothing is stored.
            callback(0)
        }
    }

    /**
     * Register a listener with both the private and the group data source
     */
    fun addListener(tag: String, listener: ActivityTopAreaListener) {
        getPrivateDataSource().addListener(tag, listener)
        getGroupDataSource().addListener(tag, listener)
    }

    /**
     * Removal goes only by tag; the listener argument is not used.
     */
    fun removeListener(tag: String, listener: ActivityTopAreaListener) {
        getPrivateDataSource().removeListener(tag)
        getGroupDataSource().removeListener(tag)
    }

    init {

        // Because this runs in the object's initializer, the interceptor is installed only once
        // the repository is first accessed.
        BaseIM.getInstance().apply {
            addSendMessageInterceptor(object : SendMessageInterceptor {
                override fun interceptOnSendMessage(
                    message: Message,
                    option: SendMessageOption
                ): Boolean {
                    // Quick-action emoji pushes skip the lookup and are sent without a
                    // disappearing time.
                    if (message.content is QuickActionEmojiPushMessage) {
                        return false
                    }

                    // Blocks until the disappearing time is known so it is applied before sending
                    return runBlocking {
                        val seconds = awaitKickOutDelay(message)
                        // The Int seconds are widened to the option's Long. Unsupported
                        // conversation types set 0 here.
                        option.setDisappearingSeconds(seconds.toLong())
                        false
                    }
                }

                // Nothing is done after a message has been sent.
                override fun interceptOnSentMessage(message: Message): Boolean {
                    return false
                }
            })
        }
    }
}
