/*
 * Loads a conversation's history in pages from the IM SDK, either by time around a base time or by
 * message id, and hands back UiMessage items that may include MessageCluster groups. Each public
 * entry point starts a recursive fetch with empty state. Every SDK batch is processed on a
 * single-thread dispatcher, turned into UI items by MessageBatchSelector, and added to one result
 * list that is passed down the recursion. Paging goes on while each batch comes back with 30 or
 * more messages and the summed weight of selected items stays below the calculator's maximum.
 * Between pages, a run of continuous messages at the list's edge is held back so it can be
 * regrouped with the next batch, and a cluster at the edge may trigger one larger final fetch.
 */
package com.qualatec.im.conversation.messgelist.service

import app.util.Logger2
import batch.MessageBatchSelector
import batch.MessageWeightCalculator
import cluster.MessageCluster
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.conversation.model.HistoryMessageLoadResult
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.AbstractCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.ChannelClient
import io.rong.imlib.IMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.E2EEDecryptingMessage
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object HistoryMessageLoader2 {
    /**
     * Only one thread, so the post-fetch processing in both fetch methods runs one step at a time,
     * never in parallel.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(1)
    private val scope: ExecutorCoroutineDispatcher = executor.asCoroutineDispatcher()
    private val weightCalculator = MessageWeightCalculator()
    /**
     * Read once when the object is initialised; isWeightExceeded compares each load's running
     * weight against it.
     */
    private val maxWeightPerFetch = weightCalculator.maxWeight()

    /**
     * 请求重发尚未解密的E2EE消息
     */
    private fun requestResendE2EE(conversationType: Conversation.ConversationType, originMsgs: MutableList<Message>) {
        // Only E2EE conversations ask for resends; for any other type the method returns without
        // doing anything.
        if(conversationType != Conversation.ConversationType.E2EE) return
        val uids: MutableList<String> = ArrayList()
        // Collects the uId of each message whose content is still an E2EEDecryptingMessage, in
        // batch order.
        val e2eeMessages =
            originMsgs.filter { message -> message.content is E2EEDecryptingMessage }.toMutableList()
        e2eeMessages.forEach { message -> uids.add(message.uId) }
        // A batch with no undecrypted message sends no request.
        if (uids.isEmpty()) return
        // Target and channel are taken from the first message of the batch; both callbacks only
        // log the outcome.
        IMClient.getInstance().requireResendMessage(
            originMsgs[0].targetId,
            originMsgs[0].channelId,
            uids.toTypedArray(),
            object : AbstractCallback() {
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    Logger2.verbose("E2EE-decryptMsg", "requireResendMessage onError errorCode:$errorCode")
                }

                override fun onSuccess() {
                    Logger2.verbose("E2EE-decryptMsg", "requireResendMessage onSuccess")
                }
            })
    }

    /**
     * 消息加载
     */
    fun loadHistoryAfter(conversationType: Conversation.ConversationType,
                         targetId: String, channelId: String, baseTime: Long,
                         resultCallback: IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>
    ) {
        // Accumulator for both legs: it is first filled with the AFTER result, then passed as the
        // result list of the PREVIOUS fetch, so that leg appends to it.
        val resultMessages = ArrayList<UiMessage>()
        // First leg loads forward from baseTime, keeps the base-time message, and starts with no
        // held-back messages, no cluster and zero weight.
        this.fetchHistoryMessagesByTime(conversationType,
            targetId,
            channelId,
            LoadDirection.AFTER,
            baseTime,
            false,
            ArrayList(),
            null,
            0.0, false, ArrayList(), object :
                IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
                override fun onSuccess(priviousMessageLoadResult: HistoryMessageLoadResult) {
                    resultMessages.addAll(priviousMessageLoadResult.resultMessages)
                    // A cluster at the tail is passed as lastClusterMessage to the PREVIOUS leg
                    // instead of being split.
                    val lastClusterMessage =
                        if (resultMessages.isNotEmpty() && resultMessages[resultMessages.size - 1] is MessageCluster)
                            resultMessages[resultMessages.size - 1] as MessageCluster else null
                    // The PREVIOUS leg starts from the tail item's message.sentTime, or from
                    // baseTime when the AFTER leg found nothing.
                    val afterBaseTime =
                        if (resultMessages.isEmpty()) baseTime else resultMessages[resultMessages.size - 1].message.sentTime
                    // Without a tail cluster, the trailing continuous run is cut off the result
                    // and handed to the PREVIOUS leg as held-back messages, so
                    // MessageBatchSelector can regroup it with the messages that leg fetches.
                    val lastImageVideoMessages: List<UiMessage> = if (lastClusterMessage != null) ArrayList() else {
                        val continuousMessages =
                            selectContinuousMessages(LoadDirection.PREVIOUS, resultMessages)
                        resultMessages.removeAll(continuousMessages.toSet())
                        continuousMessages
                    }
                    resultMessages.removeAll(lastImageVideoMessages.toSet())
                    // Second leg: excludeBaseTimeMsg true drops the message at afterBaseTime,
                    // which the AFTER leg already holds. Its weight starts again at 0.0, so each
                    // leg has its own budget.
                    fetchHistoryMessagesByTime(
                        conversationType, targetId, channelId, LoadDirection.PREVIOUS, afterBaseTime, true,
                        lastImageVideoMessages, lastClusterMessage, 0.0, false, resultMessages, object :
                            IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>() {
                            // The PREVIOUS leg has filled resultMessages in place, so its own
                            // result object is not read.
                            override fun onSuccess(afterMessagesLoadResult: HistoryMessageLoadResult) {
                                if (resultMessages.size > 0) {
                                    val lastMessage: UiMessage = resultMessages[0]
                                    if (lastMessage is MessageCluster) {
                                        Logger.get().d(
                                            "LoadHistoryMessageService", "LoadHistoryMessageResult. lastClusterMessage: "
                                                    + lastMessage.messageIds)
                                    } else {
                                        Logger.get().d(
                                            "LoadHistoryMessageService", "LoadHistoryMessageResult. lastMessageId: "
                                                    + lastMessage.message.messageId)
                                    }
                                }
                                // hasMore reflects only the AFTER leg; whether the PREVIOUS leg
                                // stopped early is not passed on.
                                resultCallback.onCallback(
                                    HistoryMessageLoadResult(resultMessages, priviousMessageLoadResult.hasMore)
                                )
                            }

                            // An error in the second leg reports only the code; items gathered by
                            // the first leg are dropped.
                            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                                resultCallback.onError(errorCode)
                            }

                        })
                }

                // An error in the first leg ends the load before the PREVIOUS leg starts.
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    resultCallback.onError(errorCode)
                }
            })
    }

    /**
     * A normal page asks for 30. A last fetch, used to finish a cluster at the edge, asks for 100
     * minus the messages already in that cluster: a cluster with 12 ids gives 88, and no cluster
     * gives 100.
     */
    private fun calculateFetchLimit(isLastFetch: Boolean, lastClusterMessage: MessageCluster?): Int {
        return if (isLastFetch) 100 - (lastClusterMessage?.messageIds?.size?:0) else
                30
    }

    /**
     * Returns the run of items at one end of lastBatchMessages that
     * MessageBatchSelector.isContinuous accepts one by one, each checked against the messages
     * taken before it. The scan stops at the first rejected item. The list itself is not changed;
     * callers remove the run. Empty input gives an empty run.
     */
    private fun selectContinuousMessages(
        direction: LoadDirection,
        lastBatchMessages: MutableList<UiMessage>
    ): List<UiMessage> {
        val continuousMessages = mutableListOf<UiMessage>()
        val messages = mutableListOf<Message>()
        // AFTER reads from the front, the end where AFTER batches are inserted.
        if (direction == LoadDirection.AFTER) {
            for (msg in lastBatchMessages) {
                if (MessageBatchSelector.isContinuous(msg.message, messages)) {
                    continuousMessages.add(msg)
                    messages.add(msg.message)
                } else {
                    break
                }
            }
        } else {
            // PREVIOUS reads backward from the end, the end where PREVIOUS batches are appended.
            for (i in lastBatchMessages.indices.reversed()) {
                val msg = lastBatchMessages[i]
                if (MessageBatchSelector.isContinuous(msg.message, messages)) {
                    continuousMessages.add(msg)
                    messages.add(msg.message)
                } else {
                    break
                }
            }
            // Puts the run back into list order, so it can be removed or re-added as found.
            continuousMessages.reverse()
        }
        return continuousMessages
    }

    /**
     * Starts an id-based load with no held-back messages, no cluster and zero weight; results go
     * straight to resultCallback.
     */
    fun loadHistoryBeforeId(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        lastMessageId: Int,
        resultCallback: IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>
    ) {
        this.fetchHistoryMessagesById(
            conversationType, targetId, channelId, lastMessageId, ArrayList(), null, 0.0, false,
            ArrayList(), resultCallback)
    }

    /**
     * Time-based load in one direction; the message at baseTime is kept in the first batch.
     */
    fun loadHistoryWithDirection(conversationType: Conversation.ConversationType, targetId: String, channelId: String,
                                 direction: LoadDirection, baseTime: Long,  resultCallback: IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>
    ) {
        this.fetchHistoryMessagesByTime(conversationType, targetId, channelId, direction, baseTime, false,
            ArrayList(), null, 0.0, false, ArrayList(), resultCallback)
    }
    /**
     * A weight at or above the limit counts as exceeded. Callers check it only after a batch of 30
     * or more.
     */
    private fun isWeightExceeded(currentWeight: Double): Boolean {
        "currentWeight:$currentWeight;maxWeightPerFetch:$maxWeightPerFetch"
        return currentWeight >= maxWeightPerFetch
    }

    /**
     * One page of a time-based load, which calls itself until a short or empty batch, the weight
     * limit or an error ends it. resultMessages is the same list through all calls: AFTER pages
     * are inserted at index 0 and PREVIOUS pages appended, so index 0 is the AFTER end and the
     * last index the PREVIOUS end. lastImageVideoMessages and lastClusterMessage carry what the
     * previous page held back.
     */
    private fun fetchHistoryMessagesByTime(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        direction: LoadDirection,
        baseTime: Long,
        excludeBaseTimeMsg: Boolean,
        lastImageVideoMessages: List<UiMessage>,
        lastClusterMessage: MessageCluster?,
        currentWeight: Double,
        isLastFetch: Boolean,
        resultMessages: ArrayList<UiMessage>,
        resultCallback: IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>
    ) {
        // Only the count for the requested direction is non-zero, so the SDK reads one side of
        // baseTime.
        val countBefore = if (direction == LoadDirection.PREVIOUS) calculateFetchLimit(isLastFetch, lastClusterMessage) else 0
        val countAfter = if (direction == LoadDirection.AFTER) calculateFetchLimit(isLastFetch, lastClusterMessage) else 0
        val startTime: Long = System.currentTimeMillis()
        ChannelClient.getInstance().getHistoryMessages(
            conversationType, targetId, channelId, baseTime, countBefore, countAfter,
            object : IRongCoreCallback.ResultCallback<MutableList<Message>>() {
                override fun onSuccess(mutableList: MutableList<Message>?) {
                    val duration = System.currentTimeMillis() - startTime
                    "getHistoryMessages *** duration: $duration"
                    // Processing moves onto the single-thread dispatcher, and any further page is
                    // requested from inside this coroutine.
                    GlobalScope.launch(scope) {

                            // A null or empty batch ends the load with hasMore false. Held-back
                            // messages are put back at their direction's end so they are still
                            // shown.
                            if (!mutableList.isNullOrEmpty()) {
                                // Asks for resends of messages not yet decrypted; the batch itself
                                // is left unchanged.
                                requestResendE2EE(conversationType, mutableList)

                                //过滤baseTime所对应的消息，接口SDK内已经查询了包含baseTime对应的消息
                                if (excludeBaseTimeMsg && mutableList.isNotEmpty()) {
                                    // The base message sits at the last index for AFTER and at
                                    // index 0 for PREVIOUS. It is removed only if its sentTime
                                    // equals baseTime exactly.
                                    if (direction == LoadDirection.AFTER && mutableList[mutableList.size - 1].sentTime == baseTime) {
                                        mutableList.removeAt(mutableList.size - 1)
                                    } else if (direction == LoadDirection.PREVIOUS && mutableList[0].sentTime == baseTime) {
                                        mutableList.removeAt(0)
                                    }
                                }

                                //提取需要合并的有序消息
                                val selectedMessages: List<UiMessage> =
                                    MessageBatchSelector.selectMessages(
                                        lastImageVideoMessages, lastClusterMessage, mutableList)

                                // Keeps the rule on the list's ends described above.
                                if (direction == LoadDirection.AFTER) {
                                    resultMessages.addAll(0, selectedMessages)
                                } else {
                                    resultMessages.addAll(selectedMessages)
                                }

                                // A batch of 30 or more is taken to mean more history remains; a
                                // shorter one ends the load.
                                if (mutableList.size >= 30) {
                                    // Guards the end-item read below: a full batch that produced
                                    // no items is logged as an error and returned empty with
                                    // hasMore false.
                                    if (resultMessages.isEmpty()) {
                                        resultCallback.onCallback(HistoryMessageLoadResult(ArrayList(), false))
                                        UmbrellaLog.e(
                                            1, LogTag.DB_E, "LoadHistoryMessage resultMessages is empty wrongly!")
                                        return@launch
                                    }
                                    // The item at the direction's end decides where the next page
                                    // starts.
                                    val lastDirectionMessage =
                                        if (direction == LoadDirection.AFTER) resultMessages[0] else resultMessages[resultMessages.size - 1]

                                    //baseTime用消息的最大和最小时间交替加载
                                    val nextDirectionTime: Long
                                    var nextDirectionClusterMessage: MessageCluster? = null
                                    // For a cluster, an AFTER page continues from
                                    // latestMessageSentTime and a PREVIOUS page from the cluster's
                                    // message.sentTime. The cluster is also carried, so the next
                                    // batch can extend it.
                                    if (lastDirectionMessage is MessageCluster) {
                                        nextDirectionClusterMessage = lastDirectionMessage
                                        nextDirectionTime = if (direction == LoadDirection.AFTER)
                                            nextDirectionClusterMessage.latestMessageSentTime
                                        else
                                            nextDirectionClusterMessage.message.sentTime
                                    } else {
                                        nextDirectionTime = lastDirectionMessage.message.sentTime
                                    }

                                    // Weight accumulates over all pages of one load; only the
                                    // items selected from this page are added.
                                    val newWeight = currentWeight + weightCalculator.calculateWeight(selectedMessages)
                                    if (isWeightExceeded(newWeight)) {
                                        // Over the limit with a cluster at the edge, one last
                                        // fetch runs with the larger limit from
                                        // calculateFetchLimit and no held-back run, so the cluster
                                        // can be finished. If this already is the last fetch, or
                                        // the edge item is a plain message, the load stops with
                                        // hasMore true.
                                        if (lastDirectionMessage is MessageCluster && !isLastFetch) {
                                            fetchHistoryMessagesByTime(
                                                conversationType, targetId, channelId, direction,
                                                nextDirectionTime, true,  ArrayList(),
                                                nextDirectionClusterMessage, newWeight, true, resultMessages, resultCallback)
                                        } else {
                                            resultCallback.onCallback(HistoryMessageLoadResult(resultMessages, true))
                                        }
                                    } else {
                                        // Under the limit, a cluster at the edge is carried as it
                                        // is. Otherwise the continuous run at the edge is taken
                                        // off the result and passed to the next page as held-back
                                        // messages.
                                        val lastDirectionClusterMsgImageVideoMessages: List<UiMessage> =
                                            if (nextDirectionClusterMessage != null) ArrayList() else {
                                                val continuousMessages = selectContinuousMessages(direction, resultMessages)
                                                resultMessages.removeAll(continuousMessages.toSet())
                                                continuousMessages
                                            }

                                        fetchHistoryMessagesByTime(
                                            conversationType, targetId, channelId, direction, nextDirectionTime, true,lastDirectionClusterMsgImageVideoMessages,
                                            nextDirectionClusterMessage, newWeight, false, resultMessages, resultCallback)
                                    }
                                } else {
                                    //没有更多数据了，最后批次的image/video需要展示给用户
                                    resultCallback.onCallback(HistoryMessageLoadResult(resultMessages, false)
                                    )
                                }
                            } else {
                                //无数据，但lastImageVideoMessages依然需要展示给用户
                                if (lastImageVideoMessages.isNotEmpty()) {
                                    // Held-back messages go back to the same end a normal page
                                    // would use.
                                    if (direction == LoadDirection.AFTER) {
                                        resultMessages.addAll(0, lastImageVideoMessages)
                                    } else {
                                        resultMessages.addAll(lastImageVideoMessages)
                                    }
                                }
                                resultCallback.onCallback(HistoryMessageLoadResult(resultMessages, false))
                            }
                        }
                }

                // An SDK failure passes only the code on; items already in resultMessages are not
                // delivered.
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    resultCallback.onError(errorCode)
                }
            })
    }

    // 使用ID加载历史消息
    private fun fetchHistoryMessagesById(
        conversationType: Conversation.ConversationType,
        targetId: String,
        channelId: String,
        lastMessageId: Int,
        lastImageVideoMessages: List<UiMessage>,
        lastClusterMessage: MessageCluster?,
        currentWeight: Double,
        isLastFetch: Boolean,
        resultMessages: ArrayList<UiMessage>,
        resultCallback: IRongCoreCallback.ResultCallback<HistoryMessageLoadResult>
    ) {
        // Id-based pages only ever append. Each next call starts from the messageId of the last
        // item, which for a cluster is its message.messageId. Unlike the time-based path, there is
        // no base-message removal and no E2EE resend request, and every page, a last fetch
        // included, asks for 30.
        ChannelClient.getInstance()
            .getHistoryMessages(
                conversationType,
                targetId,
                channelId,
                lastMessageId,
                30,
                object : IRongCoreCallback.ResultCallback<List<Message>>() {

                    override fun onSuccess(mutableList: List<Message>) {
                        // Same single-thread dispatch as the time-based path.
                        GlobalScope.launch(scope) {

                            // On an empty batch, the held-back run is appended back and the load
                            // ends with hasMore false.
                            if (mutableList.isEmpty()) {
                                if (lastImageVideoMessages.isNotEmpty()) {
                                    resultMessages.addAll(lastImageVideoMessages)
                                }
                                resultCallback.onCallback(HistoryMessageLoadResult(resultMessages, false))
                                return@launch

                            }

                            //提取需要合并的有序消息
                            val selectedMessages: List<UiMessage> =
                                MessageBatchSelector.selectMessages(lastImageVideoMessages, lastClusterMessage, mutableList)

                            resultMessages.addAll(selectedMessages)

                            // Here this check runs for every non-empty batch, before the size
                            // test.
                            if (resultMessages.isEmpty()) {
                                resultCallback.onCallback(HistoryMessageLoadResult(ArrayList(), false))
                                UmbrellaLog.e(
                                    1, LogTag.DB_E, "LoadHistoryMessage resultMessages is empty wrongly!")
                                return@launch
                            }

                            // A batch of 30 or more keeps paging.
                            if (mutableList.size >= 30) {
                                val lastDirectionMessage = resultMessages[resultMessages.size - 1]

                                //baseTime用消息的最大和最小时间交替加载
                                var nextDirectionClusterMessage: MessageCluster? = null
                                // A cluster at the end is carried into the next page, so that page
                                // can extend it.
                                if (lastDirectionMessage is MessageCluster) {
                                    nextDirectionClusterMessage = lastDirectionMessage
                                }

                                val newWeight = currentWeight + weightCalculator.calculateWeight(selectedMessages)
                                if (isWeightExceeded(newWeight)) {
                                    // The last fetch starts from the cluster's messageId with the
                                    // usual page size of 30.
                                    if (lastDirectionMessage is MessageCluster && !isLastFetch) {
                                        fetchHistoryMessagesById(
                                            conversationType, targetId, channelId, lastDirectionMessage.message.messageId, ArrayList(),
                                            nextDirectionClusterMessage, newWeight, true, resultMessages, resultCallback)
                                    } else {
                                        val result = HistoryMessageLoadResult(resultMessages, true)
                                        resultCallback.onCallback(result)
                                    }
                                } else {
                                    val lastDirectionClusterMsgImageVideoMessages: List<UiMessage> =
                                        if (nextDirectionClusterMessage != null) ArrayList() else {
                                            // Always the PREVIOUS end, because this path only
                                            // appends.
                                            val continuousMessages = selectContinuousMessages(LoadDirection.PREVIOUS, resultMessages)
                                            resultMessages.removeAll(continuousMessages.toSet())
                                            continuousMessages
                                        }

                                    fetchHistoryMessagesById( conversationType, targetId, channelId,
                                        lastDirectionMessage.message.messageId, lastDirectionClusterMsgImageVideoMessages,
                                        nextDirectionClusterMessage, newWeight, false, resultMessages, resultCallback
                                    )
                                }
                            } else {
                                // A batch shorter than 30 ends the load with hasMore false.
                                resultCallback.onCallback(HistoryMessageLoadResult(resultMessages, false))
                            }
                        }
                    }
                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                        resultCallback.onError(errorCode)
                    }
                })
    }


}
