/*
 * Keeps an in-memory map of kick-out delays per group and notifies tagged listeners when a delay
 * arrives or changes. Two inputs feed the map. The first is a coroutine that collects
 * GroupRepository's disappearing-group LiveData as a Flow and notifies listeners only for new or
 * changed values. The second is the SDK message listener, which converts group notification
 * messages and notifies listeners on every such message. Reads check the map first, then fall back
 * to the local group lookup and store what it finds. Writes go straight to
 * KickOutMessageRepository and leave the map as it is.
 */
package com.qualatec.im.disappearingmessage.repository.datasource

import ad.ActivityTopAreaListener
import androidx.lifecycle.asFlow
import app.notification.convert.GroupNotificationConverter
import com.qualatec.im.disappearingmessage.api.KickOutMessageRepository
import com.qualatec.imkit.manager.MessageDispatcher
import com.qualatec.imkit.manager.MessageListener
import com.qualatec.imkit.task.GroupRepository
import com.qualatec.multiplatform.privatechat.support.SupportScope
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage
import com.qualatec.protocol.im.message.group.BeemGroupNotificationMessageData
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CachingDisappearingDataSource : DisappearingDataSource, MessageListener {
    /**
     * Adding SupervisorJob replaces the Job in SupportScope's context. The scope keeps the other
     * context elements but gets its own parent job.
     */
    private val scope = CoroutineScope(SupportScope.scope.coroutineContext + SupervisorJob())
    private val listeners = mutableMapOf<String, ActivityTopAreaListener>()
    /**
     * Keyed by target or group id; 0 is stored when no delay is known. Reads and writes happen
     * inside synchronized(this).
     */
    private val kickOutDelays = mutableMapOf<String, Int>()


    private val api by lazy { KickOutMessageRepository() }
    private val taskManager by lazy { GroupRepository() }


    /**
     * The observer coroutine is launched before this instance registers with MessageDispatcher.
     */
    init {
        // 1) observe DB changes (DAO)
        observeDisappearingGroups()

        // 2) listen for realtime messages from the SDK
        MessageDispatcher.setListener(this)
    }
    override fun removeListener(tag: String) {
        listeners.remove(tag)
    }

    override fun addListener(
        tag: String,
        listener: ActivityTopAreaListener
    ) {
        // Registering the same tag again replaces the earlier listener.
        listeners[tag] = listener
    }

    override fun onMessage(bean: Message) {
        val content = bean.content
        // Only group notification content is handled; any other message is ignored.
        if (content !is BeemGroupNotificationMessage) return

        val groupMsgData = GroupNotificationConverter.fillGroupData(
            content.data,
            BeemGroupNotificationMessageData()
        )
        // The converted delay falls back to 0 when conversion yields null. It is cached and
        // dispatched even if it equals the cached value.
        synchronized (this) {
            kickOutDelays[bean.targetId] = groupMsgData?.kickOutMessageDelay ?: 0
        }
        dispatchDisappearingChanged(bean.channelId, bean.targetId, bean.conversationType, groupMsgData?.kickOutMessageDelay ?: 0)
    }

    override fun setDisappearingSeconds(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        disappearingSeconds: Int,
        callback: (Int) -> Unit
    ) {
        // Only targetId and disappearingSeconds go into the request. The API's result is forwarded
        // unchanged and the cache is not updated here.
        api.sendKickOutRequest(
            targetId,
            disappearingSeconds
        ) { callback(it) }
    }

    override fun getKickOutMessageDelay(
        targetId: String,
        selfUserId: String,
        channelId: String,
        conversationType: ConversationType,
        callback: (Int) -> Unit
    ) {
        // 1) 优先内存缓存
        synchronized(this) {
            // containsKey is used so that a cached 0 still counts as a hit and skips the local
            // lookup.
            if (kickOutDelays.containsKey(targetId)) {
                callback(kickOutDelays.get(targetId) ?: 0)
                return
            }
        }

        // 2) 从本地查询
        val local = taskManager.getLocalGroup(targetId)
        synchronized(this) {
            kickOutDelays[targetId] = local?.kickOutMessageDelay ?: 0
        }
        callback(local?.kickOutMessageDelay ?: 0)

    }

    /**
     * Every listener gets null for both user id arguments.
     */
    fun dispatchDisappearingChanged(
        channelId: String,
        combineTargetId: String?,
        conversationType: ConversationType?,
        kickOutMessageDelay: Int
    ) {
        listeners.forEach {
            it.value.onDisappearingChanged(channelId, combineTargetId, conversationType, null, null,  kickOutMessageDelay)
        }
    }

    /**
     * 订阅 getAllDisappearingGroup() 的变化并更新内存缓存 kickOutDelays。
     */
    private fun observeDisappearingGroups() {
        scope.launch {
            // getAllDisappearingGroup() 返回 LiveData<List<GroupEntity>>，转换为 Flow
            val groupFlow = taskManager.getAllDisappearingGroup().asFlow()
            // Each emission is processed in full. Null or empty lists are skipped, so cached
            // entries are never cleared by them.
            groupFlow.collect { groupList ->
                if (groupList == null) return@collect
                if (groupList.isEmpty()) return@collect
                // 更新内存 map（只关注变化）
                synchronized(this@CachingDisappearingDataSource) {
                    groupList.forEach { g ->
                        val old = kickOutDelays[g.id]
                        val newDelay = g.kickOutMessageDelay
                        // Example: if the cache holds 0 from a read and the DB emits 30, listeners
                        // get 30; a second emission of 30 dispatches nothing. Dispatch runs while
                        // the lock is held.
                        if (old == null || old != newDelay) {
                            dispatchDisappearingChanged(g.orgCode, g.id, Conversation.ConversationType.GROUP, g.kickOutMessageDelay)
                        }
                        kickOutDelays[g.id] = g.kickOutMessageDelay
                    }
                }
            }
        }
    }

}
