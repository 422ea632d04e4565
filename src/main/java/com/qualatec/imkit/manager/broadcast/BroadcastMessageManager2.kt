/*
 * Turns messages sent to a broadcast list into one private copy per receiver, and tracks each
 * copy's delivered, read and played state through BroadcastMessageManager. init must run first: it
 * registers this object as send filter, event listener, receive listener, delivery listener and
 * read receipt listener. Before a broadcast message is sent, onFilterMessage writes the member ids
 * into its extra. After the send succeeds, distributeBroadcastMessage copies the content and sends
 * it privately to each member. Delivery, read and play callbacks update the stored records, then
 * updateReceiptInfo writes the new ReceiptInfo into the broadcast message's extra and passes it to
 * the registered receipt listeners.
 */
package com.qualatec.imkit.manager.broadcast

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import bus.LiveDataBus
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.common.R
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.im.interf.MessageEventListener
import com.qualatec.protocol.im.interf.OnReceiveMessageListener
import com.qualatec.protocol.im.interf.SendMessageFilter
import com.qualatec.protocol.im.message.contact.BeemSysUserNotificationMessage
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.protocol.model.ReceiptInfo
import com.qualatec.protocol.model.event.RecallEvent
import com.qualatec.protocol.model.event.SendEvent
import com.qualatec.protocol.model.event.SendMediaEvent
import imservice.ImManagerProvider
import io.rong.imlib.MessageDeliverListener
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.ReadReceiptV2Manager
import io.rong.imlib.RongCoreClient
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.GroupMessageDeliverInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.PrivateMessageDeliverInfo
import io.rong.imlib.model.SendMessageOption
import io.rong.message.HQVoiceMessage
import io.rong.message.MediaMessageContent
import io.rong.message.ReadReceiptMessage
import io.rong.message.ReferenceMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.broadcast.BroadcastItemReq
import app.util5.AppContext
import app.util5.KeyValueStore

/**
 * The object is its own CoroutineScope on Dispatchers.Default with no Job, so coroutines started
 * with its launch are not tied to any screen or lifecycle.
 */
object BroadcastMessageManager2: SendMessageFilter,MessageEventListener,OnReceiveMessageListener,
    MessageDeliverListener, CoroutineScope {

     private val dispatchContext = Dispatchers.Default
     override val coroutineContext: CoroutineContext
         get() = dispatchContext

    /**
     * Receives the ReceiptInfo that updateReceiptInfo computed for a broadcast message uid. The
     * call arrives from a Default dispatcher coroutine, not the main thread, so UI code must
     * switch threads itself.
     */
    interface ReceiptInfoListener {
        fun onReceiptInfoChanged(broadcastMessageUid: String, receiptInfo: ReceiptInfo)
    }

     /**
      * CopyOnWriteArrayList lets a listener be added while dispatchReceiptInfo is iterating,
      * without a ConcurrentModificationException. Nothing removes listeners, and adding the same
      * listener twice makes it fire twice.
      */
     private val receiptListeners: MutableList<ReceiptInfoListener> = CopyOnWriteArrayList()

     fun addReceiptInfoListener(listener: ReceiptInfoListener) {
         receiptListeners.add(listener)
     }


     /**
      * Call this once before any broadcast traffic. No hook here reacts until it has run.
      */
     fun init() {
         BaseIM.getInstance().addSendMessageFilter(this)
         BaseIM.getInstance().addMessageEventListener(this)
         IMCenter.getInstance().addOnReceiveMessageListener(this)
         IMCenter.getInstance().addMessageDeliverListener(this)
         IMCenter.getInstance().addGroupReadReceiptV2Listener(object :
             ReadReceiptV2Manager.ReadReceiptListener() {
             // Count-based read updates are ignored; read state is derived only from
             // ReadReceiptMessage content in onReadReceiptMessage.
             override fun onReadReceiptUpdated(
                 conversationType: Conversation.ConversationType?,
                 targetId: String?,
                 chId: String?,
                 messageUId: String?,
                 messageId: Int,
                 readCount: Int,
                 totalCount: Int
             ) {
             }

             override fun onReadReceiptMessage(message: Message) {
                 if (message.content is ReadReceiptMessage) {
                    onReadReceipt(message)
                 }
             }
         })
     }



     /**
      * Runs before a message goes out. Messages that are not in a broadcast list pass through
      * untouched. For a broadcast, the current member ids are stored in the content extra, so that
      * distributeBroadcastMessage can later read them without another lookup.
      */
     override fun onFilterMessage(
        message: Message,
        sendMessageOption: SendMessageOption
    ) {
        if (message.conversationType!= Conversation.ConversationType.BROADCAST_LIST)
            return
        sendMessageOption.setBroadcast(true)
        val messageContent = message.content
        val extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.extra)
        // runBlocking blocks the sending thread until the broadcast lookup finishes. Only status 1
        // counts as success.
        val broadcastRes = runBlocking { ImManagerProvider.getConversationManager().getBroadcast(BroadcastItemReq(message.channelId,message.targetId)).await() }
        if (broadcastRes.state == 1) {
            val broadcast = broadcastRes.getValue()
            // A missing value or a missing user list gives an empty list.
            // distributeBroadcastMessage treats an empty list as a reason to fetch the members
            // again.
            val members = broadcast?.getUsers()?.map { it.userId } ?: emptyList()
            extraModel.receiverListOfBroadcast = members
        } else {
            // Failed to get broadcast members, log error
            Logger.get().w("BroadcastMessageManager", "get broadcast member list from cache failed!!")
        }
        // The extra is serialized again on both branches. When the lookup fails, the content keeps
        // whatever receiver list it already had.
        messageContent.extra = MessageExtraUtils.serializeExtraModel(extraModel)
     }

     /**
      * Only recalls in a broadcast list are handled. The tip shows the current user's cached name,
      * or a generic deleted-message text when the name is empty.
      */
     override fun onRecallEvent(recallEvent: RecallEvent?) {
        if (recallEvent?.conversationType == Conversation.ConversationType.BROADCAST_LIST) {
            // a recalled broadcast message also recalls its private copies
            launch {
                val context = AppContext.getInstance().application
                val userCacheInfo = UserCacheInfoManager.getInstance().userCacheInfo
                val recallMessageName = userCacheInfo?.name
                val tip = if (TextUtils.isEmpty(recallMessageName)) {
                    context.getString(R.string.kit_the_message_was_deleted)
                } else {
                    context.getString(R.string.rc_recalled_a_message, recallMessageName)
                }
                val messageUid = recallEvent.messageUid
                // first, get broadcast private messages by broadcast message uid
                // second, recall private message one by one
                BroadcastMessageManager.findByUid(messageUid)
                    .forEach {
                        // collect suspends until the one-shot flow closes, so the private copies
                        // are recalled one after another. A stored record whose private message
                        // cannot be fetched emits nothing and is skipped.
                        observeBroadcastMessage(it.privateMsgUId).collect { privateMessage ->
                            IMCenter.getInstance().recallMessage(privateMessage, tip,null)
                        }
                    }
            }
        }
     }

    /**
     * Records private messages sent from this account that carry a broadcastMessageUid in their
     * content extra. Incoming messages and messages without that uid are ignored.
     */
    override fun onReceived(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ) {
        if (message.conversationType==Conversation.ConversationType.PRIVATE && message.messageDirection == Message.MessageDirection.SEND) {
            val extraModel = MessageExtraUtils.deserializeExtraModel(message.content.extra)
            if (extraModel.broadcastMessageUid != null) {
                BroadcastMessageManager.saveMessage(message)
            }

        }

    }

      /**
       * Only event value 1 is handled, and only for messages whose sender is the current IM user.
       * A broadcast media message is fanned out to its members. A private one is handed to
       * saveMessage with no broadcastMessageUid check here, unlike in onReceived.
       */
      override fun onSendMediaMessage(sendMediaEvent: SendMediaEvent) {
         if (sendMediaEvent.event != 1)
          return
          if (sendMediaEvent.message.senderUserId!=IMCenter.getInstance().currentUserId)
             return
          if (sendMediaEvent.message.conversationType == Conversation.ConversationType.BROADCAST_LIST) {
              sendMediaEvent.message.apply { distributeBroadcastMessage(this) }
          }
         if (sendMediaEvent.message.conversationType == Conversation.ConversationType.PRIVATE) {
             sendMediaEvent.message.apply { BroadcastMessageManager.saveMessage(this) }
         }
      }

     /**
      * Same routing as onSendMediaMessage, for non-media sends: event value 1 only, current user's
      * messages only, broadcast messages fanned out and private messages saved.
      */
     override fun onSendMessage(sendEvent: SendEvent) {
        if (sendEvent.event != 1)
            return
        if (sendEvent.message.senderUserId!=IMCenter.getInstance().currentUserId)
            return
        if (sendEvent.message.conversationType == Conversation.ConversationType.BROADCAST_LIST) {
            sendEvent.message.apply { distributeBroadcastMessage(this) }
        }
        if (sendEvent.message.conversationType == Conversation.ConversationType.PRIVATE) {
            sendEvent.message.apply { BroadcastMessageManager.saveMessage(this) }
        }
     }


     /**
      * Keeps a per-user set of ids in the key value store, under a key built from the current user
      * id. For example, with set {a} stored under can_create_broadcast_u1, AddBroadcaster with oid
      * b stores {a, b}. Any other operation leaves the set unchanged, but it is still written back
      * and the event is still posted. An empty current user id does nothing.
      */
     fun updateBroadcastPermission(message: BeemSysUserNotificationMessage) {
         val currentUserId = UserCacheInfoManager.getInstance().currentUserId
         if (currentUserId.isEmpty()) {
             return
         }

         val key = "can_create_broadcast_${currentUserId}"
         val currentIds = KeyValueStore.getDefault().getStringSet(key).toMutableSet()
         when (message.operation) {
             "AddBroadcaster" -> currentIds.add(message.oid)
             "RemoveBroadcaster" -> currentIds.remove(message.oid)
         }
         KeyValueStore.getDefault().putStringSet(key, currentIds)
         LiveDataBus.getInstance()
             .channel("key_broadcast_permission_event")
             .post(currentUserId)
     }

     // sends a private copy of the broadcast message to every receiver
     fun distributeBroadcastMessage(broadcastMessage: Message) {

         // Runs in a new standalone scope on the Default dispatcher, not in this object's scope,
         // and returns at once. Sending happens in the background.
         CoroutineScope(Dispatchers.Default).launch {
             val originMessageContent = broadcastMessage.content
             val messageExtra =
                 MessageExtraUtils.deserializeExtraModel(originMessageContent.extra)
             var member = messageExtra.receiverListOfBroadcast
             // This is a fallback for when onFilterMessage could not fill the receiver list. The
             // members are fetched again with the same channel and target ids.
             if (member.isNullOrEmpty()) {
                 member = mutableListOf()
                 val res = ImManagerProvider.getConversationManager().getBroadcast(BroadcastItemReq(broadcastMessage.channelId,broadcastMessage.targetId)).await()
                 res.getValue()?.let {
                     it.getUsers()?.map { userItem ->
                         member?.add(
                             userItem.userId
                         )
                     }
                 }
             }
             if (member == null)
                 return@launch
             member.forEach {
                 // Each receiver gets its own copied content object; its extra, referTargetId
                 // and referMsgUid are set before that receiver's message is built.
                 val distributedMessageContent = copyMessageContent(originMessageContent)
                 // Each copy's extra is a new ExtraModel holding only the full receiver list, the
                 // broadcast uid and, for quotes, a reference id. Other fields of the original
                 // extra are not carried over.
                 val tempMessageModel = ExtraModel()
                 tempMessageModel.receiverListOfBroadcast = member
                 tempMessageModel.broadcastMessageUid = broadcastMessage.uId
                 // A quoted message id must be remapped to the receiver's own private copy. For
                 // example, if the quote points at broadcast message B1 and receiver r1 holds the
                 // private copy P1, both referenceMessageId and referMsgUid become P1. If no copy
                 // is found, referenceMessageId stays B1 and referMsgUid falls back to the uid of
                 // the broadcast message being distributed.
                 if (distributedMessageContent?.referenceContent != null) {
                     // need convert to privateMessage id to replace
                     val referMsgId = messageExtra.referenceMessageId
                     // referenceMessageId must be present whenever the copy has referenceContent.
                     // Otherwise !! throws, which ends this coroutine and the loop for all
                     // remaining receivers.
                     val receiverReferMsgId = BroadcastMessageManager.findMessageUidByTarget(referMsgId!!, it!!)
                     Logger.get().d("ReferenceMessage_br","private, referMsgId: $receiverReferMsgId, receiverId: $it")
                     tempMessageModel.referenceMessageId = receiverReferMsgId ?: referMsgId
                     distributedMessageContent.referTargetId = it
                     distributedMessageContent.referConversationType =
                         Conversation.ConversationType.PRIVATE
                     if (distributedMessageContent is ReferenceMessage) {
                         distributedMessageContent.referMsgUid =
                             receiverReferMsgId ?: broadcastMessage.uId
                     }
                 }
                 distributedMessageContent?.extra =
                     MessageExtraUtils.serializeExtraModel(tempMessageModel)
                 val privateMessage = io.rong.imlib.model.Message.obtain(
                     it,
                     Conversation.ConversationType.PRIVATE,
                     broadcastMessage.getChannelId(),
                     distributedMessageContent
                 )
                 // Each private copy is flagged as a broadcast send and asks the SDK not to update
                 // the conversation sort time. The send method is chosen by the original content
                 // type: ReferenceMessage is tested before MediaMessageContent, and only media
                 // goes through sendMediaMessage.
                 val options = SendMessageOption()
                 options.setBroadcast(true)
                 options.sessionFlag.doNotUpdateSortTimeWhenSend()
                 when (broadcastMessage.content) {
                     is ReferenceMessage ->
                         IMCenter.getInstance()
                             .sendMessage(
                                 privateMessage,
                                 null,
                                 null,
                                 options,
                                 null,
                                 false
                             )
                     is MediaMessageContent ->
                         IMCenter.getInstance()
                             .sendMediaMessage(
                                 privateMessage,
                                 null,
                                 null,
                                 options,
                                 null,
                                 false
                             )
                     else ->
                         IMCenter.getInstance()
                             .sendMessage(
                                 privateMessage,
                                 null,
                                 null,
                                 options,
                                 null,
                                 false
                             )
                 }
             }
         }

     }

    /**
     * For each delivery, the original private message is fetched by uid. Only messages whose
     * content extra has a broadcastMessageUid get a delivery time recorded and their broadcast's
     * receipt info refreshed. Lookup errors are ignored, and group deliveries are not handled.
     */
    override fun onPrivateMessageDelivered(privateMessageDeliverInfoList: List<PrivateMessageDeliverInfo>?) {
        CoroutineScope(Dispatchers.Default).launch {
            privateMessageDeliverInfoList?.forEach { info ->
                RongCoreClient.getInstance().getMessageByUid(info.originalMsgUId, object : IRongCoreCallback.ResultCallback<Message?>() {
                    override fun onSuccess(message: Message?) {
                        val extraModel = MessageExtraUtils.deserializeExtraModel(message?.getContent()?.extra)
                        val broadcastUid = extraModel.broadcastMessageUid
                        if (broadcastUid != null) {
                            BroadcastMessageManager.markDelivered(
                                info.originalMsgUId,
                                info.deliverTime)
                            // get brocastMessage update it's extra, send to ui
                            updateReceiptInfo(broadcastUid)
                        }
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    }
                })

            }
        }
    }

    override fun onGroupMessageDelivered(
        targetId: String?,
        channelId: String?,
        totalCount: Int,
        groupMessageDeliverInfoList: List<GroupMessageDeliverInfo>?
    ) {
    }

    /**
     * The content must be a ReadReceiptMessage, because the cast throws otherwise; init's listener
     * checks this before calling. Records in that target and channel sent at or before
     * lastMessageSendTime are marked read. For example, with lastMessageSendTime 1000 and records
     * sent at 900 and 1100, only the 900 record is marked, yet receipt info is refreshed for both
     * broadcasts.
     */
    fun onReadReceipt(message: Message) {
        launch {
            val readReceiptMessage = message.content as ReadReceiptMessage
            val targetId = message.targetId
            val channelId = message.channelId
            val messageEntities = BroadcastMessageManager.findByTargetAndChannel(targetId, channelId)
            messageEntities.forEach { entity ->
                if (entity.sentTime <= readReceiptMessage.lastMessageSendTime)
                    BroadcastMessageManager.markRead(entity.privateMsgUId, readReceiptMessage.lastMessageSendTime)
                // get brocastMessage update it's extra, send to ui
                updateReceiptInfo(entity.broadcastMsgUid)
            }
        }
    }

    /**
     * Cold one-shot flow: each collect issues a new lookup by uid. It emits at most one message
     * and then closes. An error or a null result closes it without emitting anything.
     */
    fun observeBroadcastMessage(uid: String): Flow<Message> {
        return callbackFlow {
           RongCoreClient.getInstance().getMessageByUid(uid, object : IRongCoreCallback.ResultCallback<Message?>() {
               override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                   launch {
                       channel.close()
                   }
               }

               override fun onSuccess(message: Message?) {
                   launch {
                       message?.let { send(it) }// emit the fetched message
                       channel.close()
                   }
               }
           })
            // awaitClose keeps the producer alive until a callback closes the channel. Without it,
            // callbackFlow would fail before the asynchronous result arrived.
            awaitClose {
                cancel()
            }
        }
    }

    /**
     * Copies content by writing it to a Parcel, rewinding to position 0, and reading it back
     * through the class's public static CREATOR, found by reflection. Any exception, such as a
     * class with no CREATOR field, returns null. The finally block recycles the parcel on every
     * path, including after the successful return.
     */
    fun copyMessageContent(messageContent: MessageContent): MessageContent? {
        val parcel = Parcel.obtain()
        messageContent.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        try {
            val classToCreate = messageContent.javaClass
            // Get the CREATOR field and invoke createFromParcel method using reflection
            val creator = classToCreate.getField("CREATOR").get(null) as Parcelable.Creator<*>
            return  creator.createFromParcel(parcel) as MessageContent
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            parcel.recycle()
        }

        return null
    }
     /**
      * Does nothing when BroadcastMessageManager has no receipt info for the uid. Otherwise it
      * fetches the broadcast message and stores the info in the message-level extra, not the
      * content extra. Listeners are notified before setMessageExtra persists the change.
      */
     private fun updateReceiptInfo(broadcastMessageUid: String) {
         launch {
             BroadcastMessageManager.getReceiptInfo(broadcastMessageUid)?.let {
                 observeBroadcastMessage(broadcastMessageUid).collect { broadcastMessage->
                     val messageExtra = MessageExtraUtils.deserializeExtraModel(broadcastMessage.extra).apply {
                         receiptInfo = it
                     }
                     dispatchReceiptInfo(broadcastMessageUid, it)
                     RongCoreClient.getInstance().setMessageExtra(broadcastMessage.messageId, MessageExtraUtils.serializeExtraModel(messageExtra),null)
                 }
             }
         }
     }
    /**
     * Calls every listener synchronously on the caller's thread, in the order they were added.
     */
    private fun dispatchReceiptInfo(
        broadcastMessageUid: String,
        receiptInfo: ReceiptInfo
    ) {
        receiptListeners.forEach {
            it.onReceiptInfoChanged(broadcastMessageUid, receiptInfo)
        }
    }

    /**
     * Handles only private HQVoiceMessage content whose content extra has a broadcastMessageUid.
     * It records the play using voicePlayTime from the message-level extra. The notifier then gets
     * the broadcast message only when playedCount equals the receiver list size; for example, with
     * 3 receivers, it fires once playedCount reaches 3. If the receipt info and the receiver list
     * are both absent, both sides are null and the notifier is still called.
     */
    fun handleBroadcastVoice(
        message: Message,
        notifierFunction: (Message) -> Unit
    ) {
        // a broadcast voice message in a private conversation is marked as played
        if (message.conversationType == Conversation.ConversationType.PRIVATE)
            when(message.content) {
                is HQVoiceMessage -> {
                    val broadcastId = MessageExtraUtils.deserializeExtraModel(message.content?.extra).broadcastMessageUid
                    broadcastId?: return
                    val extraModel =
                        MessageExtraUtils.deserializeExtraModel(message.extra)
                    BroadcastMessageManager.markPlayed(message.uId, extraModel.voicePlayTime)
                    launch {
                        observeBroadcastMessage(broadcastId).collect {
                            val broadcastExtraModel =   MessageExtraUtils.deserializeExtraModel((it.content.extra))
                            val memberKeys = broadcastExtraModel.receiverListOfBroadcast?.size
                            // update ui
                            if (BroadcastMessageManager.getReceiptInfo(broadcastId)?.playedCount == memberKeys) {
                                notifierFunction(it) // if all member played, pass it on
                            }
                        }
                    }
                }
            }
    }
}
