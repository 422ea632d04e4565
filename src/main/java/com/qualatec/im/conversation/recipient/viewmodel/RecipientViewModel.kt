/*
 * Drives a message's recipient-status screen. initialize picks a loader by conversation type, and
 * each loader combines several status flows. Every combined result is folded into one
 * RecipientUIState held in _state and exposed read-only as stateFlow. Group messages merge played
 * users, readers and server delivery lists with group member records. Broadcast-list messages
 * merge receiver users with played, read and delivered records from BroadcastMessageManager, and
 * any other conversation shows single-recipient timestamps as text. In the group and broadcast
 * paths a user already played is left out of the read list, and a played or read user is left out
 * of the delivered list; remaining counts come from subtraction, and all collectors run in
 * viewModelScope.
 */
package com.qualatec.im.conversation.recipient.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.model.Resource
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity
import com.qualatec.im.db.dbentity.MessageReadInfoEntity
import com.qualatec.im.db.model.User
import com.qualatec.imkit.manager.broadcast.BroadcastMessageManager
import com.qualatec.imkit.task.GroupRepository
import com.qualatec.protocol.im.MessageExtraUtils
import com.qualatec.protocol.model.ExtraModel
import com.qualatec.protocol.utils.AvatarUtils
import app.util5.AppContext
import app.util5.DateUtils2
import bus.LiveDataBus
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.GroupMessageDeliverUser
import io.rong.imlib.model.GroupMessageReader
import io.rong.imlib.model.Message
import io.rong.imlib.RongIMClient
import io.rong.message.HQVoiceMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.chat.util2.MessageUtils
import app.readinfo.ReadInfoRepository
import io.rong.imlib.ChannelClient
import io.rong.imlib.NativeClient
import io.rong.imlib.ReadReceiptV2Manager

/**
 * Every loader writes state only through _state.update with copy, so collectors running at the
 * same time replace their own fields atomically without losing each other's changes.
 */
class RecipientViewModel : ViewModel() {
    val tag = "RecipientViewModel"

    // === 单层 StateFlow：只暴露一个 stateFlow ===
    private val _state = MutableStateFlow(RecipientUIState())
    val stateFlow: StateFlow<RecipientUIState> = _state.asStateFlow()

    private val groupRepository = GroupRepository()
    private val readInfoRepository = ReadInfoRepository()
    /**
     * Read once when the ViewModel is built; it drops the current user from group readers and from
     * the delivered member lookup.
     */
    val currentUserId = RongIMClient.getInstance().getCurrentUserId()


    /**
     * 初始化，并加载数据。
     */
    fun initialize(targetMessage: Message) {
        Log.d(tag, "init: ${targetMessage.conversationType}")
        // GROUP and BROADCAST_LIST fill multiUIState, and every other type fills singleUIState.
        // isLoading stays true until the chosen loader's combine produces its first result. Each
        // call launches new collectors, so a second call adds collectors instead of replacing
        // them.
        when (targetMessage.conversationType) {
            Conversation.ConversationType.GROUP -> {
                _state.update { it.copy(isMulti = true, isLoading = true) }
                loadGroupDeliverInfo(targetMessage)
            }

            Conversation.ConversationType.BROADCAST_LIST -> {
                _state.update { it.copy(isMulti = true, isLoading = true) }
                loadBroadcastInfo(targetMessage)
            }

            else -> {
                _state.update { it.copy(isMulti = false, isLoading = true) }
                loadSingleInfo(targetMessage)
            }
        }
    }

    /**
     * 加载多人会话的数据
     */
    private fun loadBroadcastInfo(targetMessage: Message) {
        val broadcastUserListFlow = broadcastReceiversFlow(targetMessage)
            .onEach { Log.d(tag, "broadcastMemberList:${it.size}") }
        // The played, read and delivered records are all looked up by the message uId, while
        // receivers come from the broadcast receiver flow.
        val playedListFlow = BroadcastMessageManager.observeDeliveredByUid(targetMessage.uId)
            .onEach { Log.d(tag, "broadcastPlayedList:${it.size}") }
        val readListFlow = BroadcastMessageManager.observeReadByUid(targetMessage.uId)
            .onEach { Log.d(tag, "broadcastReadList:${it.size}") }
        val deliveryListFlow = BroadcastMessageManager.observeByUid(targetMessage.uId)
            .onEach { Log.d(tag, "broadcastDeliveredList:${it.size}") }

        // combine emits only after all four flows have emitted once, then again whenever any of
        // them changes, rebuilding all three lists from scratch each time.
        combine(broadcastUserListFlow, playedListFlow, readListFlow, deliveryListFlow)
        { usersList, playedList, readList, deliveryList ->
            // 头像列表
            val playedAllList = buildPlayedList(playedList, usersList)
            val readedAllList = buildReadInfoList(playedList, readList, usersList)
            val deliveredAllList = buildDeliveredList(playedList, readList, deliveryList, usersList)

            // 标题统计
            val unplayedCount = usersList.size - playedAllList.size
            val unreadCount = usersList.size - playedAllList.size - readedAllList.size
            val undeliveredCount = usersList.size - playedAllList.size - deliveredAllList.size - readedAllList.size

            // 添加省略号
            if (playedAllList.isNotEmpty()) {
                playedAllList.forEach { it.isLast = false }
                val last = playedAllList.last()
                Log.d(tag, "playedList.last: " + last.userInfo.name)
                last.isLast = unplayedCount <= 0
            }
            if (readedAllList.isNotEmpty()) {
                readedAllList.forEach { it.isLast = false }
                val last = readedAllList.last()
                Log.d(tag, "readInfoList.last: " + last.userInfo.name + " " + unreadCount)
                last.isLast = unreadCount <= 0
            }
            if (deliveredAllList.isNotEmpty()) {
                deliveredAllList.forEach { it.isLast = false }
                val last = deliveredAllList.last()
                Log.d(tag, "deliveredInfoList.last: " + last.userInfo.name)
                last.isLast = undeliveredCount <= 0
            }
            Log.d(
                tag,
                "readRemaining: $unreadCount deliveredRemaining:$undeliveredCount ${deliveredAllList.size}"
            )

            _state.update {
                it.copy(
                    multiUIState = MultiUIState(
                        targetMessage.content is HQVoiceMessage,

                        playedAllList,
                        readedAllList,
                        deliveredAllList,

                        unplayedCount,
                        unreadCount,
                        undeliveredCount
                    ),
                    isLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 加载单人会话的数据
     */
    private fun loadSingleInfo(targetMessage: Message) {
        // 聚合 Flow
        combine(
            readTimeFromRepository(targetMessage)
                .onEach { Log.d(tag, "updateUIStateForSingle readTimeFlow: $it") },
            deliverTimeFlow(targetMessage)
                .onEach { Log.d(tag, "updateUIStateForSingle deliveredTimeFlow: $it") },
            openedTimeFlow(targetMessage)
                .onEach { Log.d(tag, "updateUIStateForSingle openedTimeFlow: $it") }
        ) { readTime, deliveredTime, openedTime ->
            Log.d(
                tag,
                "updateUIStateForSingle: readTime = $readTime, deliveredTime = $deliveredTime, openedTime = $openedTime"
            )
            // The extra is parsed again on each emission; voicePlayTime comes from the message
            // extra, not from the three combined flows.
            val extra: ExtraModel = MessageExtraUtils.deserializeExtraModel(targetMessage.extra)
            val isVoice = targetMessage.content is HQVoiceMessage
            val checked = MessageUtils.isSnapMessage(targetMessage)
            // A timestamp of zero or less renders as "..." instead of a formatted date, so a
            // missing read record mapped to 0 shows as "...".
            val playTimeText = if (extra.voicePlayTime > 0L) DateUtils2.formatSmartDateTime(extra.voicePlayTime, true, AppContext.getInstance().application) else "..."
            val readTimeText = if (readTime > 0L) DateUtils2.formatSmartDateTime(readTime, true, AppContext.getInstance().application) else "..."
            val deliveredTimeText = if (deliveredTime > 0L) DateUtils2.formatSmartDateTime(deliveredTime, true, AppContext.getInstance().application) else "..."
            val openedTimeText = if (openedTime > 0L) DateUtils2.formatSmartDateTime(openedTime, true, AppContext.getInstance().application) else "..."
            SingleUIState(
                playTimeText,
                readTimeText,
                deliveredTimeText,
                openedTimeText,
                isVoice,
                checked
            )
        }.onEach { singleUIState ->
            // 更新你的 UI State
            _state.update {
                // Each emission replaces the whole singleUIState and clears the loading flag.
                it.copy(
                    singleUIState = singleUIState,
                    isLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }


    // 加载 Broadcast 会话的的列表
    private fun broadcastReceiversFlow(targetMessage: Message): Flow<List<User>> = callbackFlow {
        this.broadcastReceiversFlow(targetMessage)
        awaitClose()
    }

    // 加载 Group 会话的已播放的列表
    private fun groupPlayedUsersFlow(targetMessage: Message): Flow<List<GroupMessageDeliverUser>> = callbackFlow {
        this.groupDeliverUsersFlow(targetMessage)
    }

    // 加载 Group 会话的已读的列表（不含自己）
    private fun groupReadersFlow(targetMessage: Message): Flow<List<GroupMessageReader>> {
        // Any error from the reader request becomes an empty list, so the group combine still
        // receives a value.
        val readersFlow = callbackFlow {
            // ReadReceiptCallback receives this producer scope and the message; awaitClose keeps
            // the flow open until collection is cancelled.
            ReadReceiptV2Manager.getInstance().getGroupMessageReaderList(targetMessage, ReadReceiptCallback(this, targetMessage))
            awaitClose()
        }.catch { emit(emptyList()) }
        // The current user is removed from the readers; for example, readers A, B and self give
        // [A, B].
        return readersFlow.map { readers -> readers.filter { it.userId != currentUserId } }
    }

    // 加载 Group 会话的已送达的列表：总人数与送达用户
    private fun groupDeliverUsersFlow(targetMessage: Message): Flow<Pair<Int, List<GroupMessageDeliverUser>>> = callbackFlow {
        // The callback stores the counts in the message extra first, then sends the pair. trySend
        // does not suspend, so it can be called from inside the repository callback.
        groupRepository.getGroupMessageDeliverList(
            targetMessage.targetId,
            targetMessage.channelId,
            targetMessage.uId
        ) { totalCount, users ->
            updateDeliverCount(targetMessage, totalCount, users)
            trySend(totalCount to users)
        }
        // Keeps the channel open so repeated repository callbacks keep flowing until the collector
        // is cancelled.
        awaitClose()
    }

    // 已送达 Flow
    private fun deliveredInfoFlow(targetMessage: Message): Flow<List<DeliveredInfo>> =
        (groupDeliverUsersFlow(targetMessage).flatMapConcat { (totalCount, users) ->
            Log.d(
                tag,
                "deliveredInfoList from server totalCount: $totalCount users: ${users.size} channel: ${targetMessage.channelId}"
            )
            // flatMapConcat handles one server result at a time and starts the next only after the
            // inner flow built for the previous one completes. Member records are looked up for
            // the delivered ids minus the current user, and lookup errors become an empty list.
            val membersFlow = groupMembersFlow(targetMessage, users, currentUserId)
                .catch { emit(emptyList()) }
            // Keeps only members that appear in this delivery result, which is why the later
            // users.first lookup always finds a match.
            val matchedMembersFlow = membersFlow.map { members ->
                members.filter { member -> users.any { it.userId == member.userId } }
            }
            // Profile building runs on the Default dispatcher through flowOn.
            val profilesFlow = matchedMembersFlow.map { members ->
                members.map { it.toMemberProfile() }
            }.flowOn(Dispatchers.Default)
            // Each profile is paired with that user's deliverTime, and isLast marks only the final
            // index; for example, three profiles mark index 2.
            profilesFlow.map { profiles ->
                profiles.mapIndexed { index, profile ->
                    DeliveredInfo(
                        profile,
                        users.first { it.userId == profile.userId }.deliverTime,
                        index == profiles.size - 1
                    )
                }
            }
        }.flowOn(Dispatchers.Default))


    // ============================================================
    // 数据加载与合并
    // ============================================================
    /**
     * 加载多人会话的数据
     */
    private fun loadGroupDeliverInfo(targetMessage: Message) {
        val playedUsersFlow = groupPlayedUsersFlow(targetMessage)
            .onEach { Log.d(tag, "groupPlayedList:${it.size}") }
        val readersFlow = groupReadersFlow(targetMessage)
            .onEach { Log.d(tag, "respondUserIdList:${it.size}") }
        val deliveredListFlow = deliveredInfoFlow(targetMessage)
            .onEach { Log.d(tag, "deliveredInfoList:${it.size}") }

        // The three flows must each emit once before the first merged state appears.
        combine(playedUsersFlow, readersFlow, deliveredListFlow)
        { playedUsers, readers, deliveredList ->
            // 合并已播放、已读、已送达并更新 UI
            val userIds = (playedUsers.map { it.userId } + readers.map { it.userId }).distinct()
            val membersLiveData: LiveData<Resource<List<ContactGroupMemberInfo>>> =
                groupRepository.loadGroupMembersByIds(
                    targetMessage.targetId, targetMessage.channelId, userIds
                )
            // Only the first emission of the member lookup is used for this combination.
            val groupUserList = membersLiveData.resourceAsFlow().first()
            val playedList = buildPlayedInfoList(playedUsers, groupUserList, readers, deliveredList)
            val readList = buildReadList(playedList, readers, groupUserList, deliveredList)
            val remainingDeliveredList = buildPlayedDeliveredList(deliveredList, readers, playedList)

            // groupMemberCount in the extra is the server total that updateDeliverCount writes
            // back.
            val totalCount = MessageExtraUtils.deserializeExtraModel(targetMessage.extra).groupMemberCount
            // Each count builds on the one before it; for example, total 10 with 2 played, 3 read
            // and 4 delivered-only gives unplayed 8, unread 5 and undelivered 1.
            val unplayedCount = totalCount - playedList.size
            val unreadCount = unplayedCount - readList.size
            val undeliveredCount = unreadCount - remainingDeliveredList.size

            _state.update {
                it.copy(
                    multiUIState = MultiUIState(
                        targetMessage.content is HQVoiceMessage,
                        playedList,
                        readList,
                        remainingDeliveredList,
                        unplayedCount,
                        unreadCount,
                        undeliveredCount
                    ),
                    isLoading = false
                )
            }
        }.launchIn(viewModelScope)
    }

    // ============================================================
    // 已播放、已读、未送达 （合并后直接用于 UI）
    //  普通群聊：已播放，已读，未读，未送达
    // ============================================================
    // 加载 Group 会话成员的信息
    private fun groupMembersFlow(
        targetMessage: Message,
        groupDeliverUsers: List<GroupMessageDeliverUser>,
        currentUserId: String
    ): Flow<List<ContactGroupMemberInfo>> {
        // The current user is removed before the lookup, so the user's own delivery record never
        // becomes a member row.
        val members = groupDeliverUsers.filter { it.userId != currentUserId }.map { it.userId }
        val membersLiveData: LiveData<Resource<List<ContactGroupMemberInfo>>> =
            groupRepository.loadGroupMembersByIds(
                targetMessage.targetId, targetMessage.channelId, members
            )
        return membersLiveData.resourceAsFlow()
    }

    // 构建已送达列表
    private fun buildDeliveredList(
        broadcastPlayedList: List<BroadcastMessageInfoEntity>,
        broadcastReadList: List<BroadcastMessageInfoEntity>,
        broadcastDeliverList: List<BroadcastMessageInfoEntity>,
        broadcastReceiversList: List<User>
    ): List<DeliveredInfo> {
        // A delivery record is dropped when the same privateTargetId is already in the played or
        // read list, which keeps each receiver in one bucket.
        val filteredList = broadcastDeliverList.filter { br ->
            val stillLoading = broadcastPlayedList.any { it.privateTargetId == br.privateTargetId }
                    || broadcastReadList.any { it.privateTargetId == br.privateTargetId }
            !stillLoading
        }
        val dl = filteredList.mapIndexed { index, item ->
            val user = broadcastReceiversList.firstOrNull { it.userId == item.privateTargetId }!!
            // An empty portraitUrl falls back to an avatar generated from the user id and name.
            val img = if (TextUtils.isEmpty(user.portraitUrl))
                AvatarUtils.getOrCreateAvatarUri(
                    AppContext.getInstance().application,
                    user.userId,
                    user.name
                ) else user.portraitUrl
            val userProfile = MemberProfile(user.userId, user.name, img)
            DeliveredInfo(userProfile, item.deliverTime, index == broadcastDeliverList.size - 1)
        }


        // distinctBy keeps the first record for each user, and the result is then ordered newest
        // delivery first.
        return dl.distinctBy { it.userInfo.userId }
            .sortedByDescending {
                it.deliveredTime
            }
    }

    // 构建已读列表
    private fun buildReadInfoList(
        broadcastPlayedList: List<BroadcastMessageInfoEntity>,
        broadcastReadList: List<BroadcastMessageInfoEntity>,
        broadcastReceiversList: List<User>
    ): List<ReadedInfo> {
        // Read records whose target is already in the played list are dropped.
        val filteredList = broadcastReadList.filter { br ->
            val stillLoading = broadcastPlayedList.any { it.privateTargetId == br.privateTargetId }
            !stillLoading
        }
        val dl = filteredList.mapIndexed { index, item ->
            val user = broadcastReceiversList.firstOrNull { it.userId == item.privateTargetId }!!
            val img = if (TextUtils.isEmpty(user.portraitUrl))
                AvatarUtils.getOrCreateAvatarUri(
                    AppContext.getInstance().application,
                    user.userId,
                    user.name
                ) else user.portraitUrl
            val userProfile = MemberProfile(user.userId, user.name, img)
            ReadedInfo(userProfile, item.readTime, item.deliverTime, index == broadcastReadList.size - 1)
        }
        // One row per user, newest read first.
        return dl.distinctBy { it.userInfo.userId }
            .sortedByDescending {
                it.readTime
            }
    }

    // 构建已播放列表
    private fun buildPlayedList(
        broadcastPlayedList: List<BroadcastMessageInfoEntity>,
        broadcastReceiversList: List<User>
    ): List<PlayedInfo> {
        // Every played record is kept, with no filtering against the other lists.
        val dl = broadcastPlayedList.mapIndexed { index, item ->
            val user = broadcastReceiversList.firstOrNull { it.userId == item.privateTargetId }!!
            val img = if (TextUtils.isEmpty(user.portraitUrl))
                AvatarUtils.getOrCreateAvatarUri(
                    AppContext.getInstance().application,
                    user.userId,
                    user.name
                ) else user.portraitUrl
            val userProfile = MemberProfile(user.userId, user.name, img)
            PlayedInfo(
                userProfile,
                item.playedTime,
                item.readTime,
                item.deliverTime,
                index == broadcastPlayedList.size - 1
            )
        }
        // One row per user, most recently played first.
        return dl.distinctBy { it.userInfo.userId }
            .sortedByDescending {
                it.playedTime
            }
    }

    // 构建已送达列表（排除已读和已播放）
    private fun buildPlayedDeliveredList(
        deliveredInfoList: List<DeliveredInfo>,
        readers: List<GroupMessageReader>,
        playedInfoList: List<PlayedInfo>
    ): List<DeliveredInfo> {
        // Readers and played users are removed; for example, delivered [A, B, C] with reader A and
        // player B leaves [C]. After sorting by delivery time, isLast is rebuilt by copy so only
        // the final row is true.
        return deliveredInfoList.filterNot {
            readers.any { r -> r.userId == it.userInfo.userId }
        }.filterNot {
            playedInfoList.any { p -> p.userInfo.userId == it.userInfo.userId }
        }.sortedByDescending { it.deliveredTime }.let { list ->
            list.mapIndexed { i, d -> d.copy(isLast = i == list.size - 1) }
        }
    }

    // 构建已读列表
    private fun buildReadList(
        playList: List<PlayedInfo>,
        readers: List<GroupMessageReader>,
        groupUserList: List<ContactGroupMemberInfo>,
        deliveredInfoList: List<DeliveredInfo>
    ): List<ReadedInfo> {
        // A reader is kept only when a member record exists for them and they are not already in
        // the played list.
        return readers.filter { r ->
            groupUserList.any { it.userId == r.userId && !playList.any { p -> p.userInfo.userId == it.userId } }
        }.mapIndexed { i, r ->
            val info = groupUserList.first { it.userId == r.userId }
            // The delivery time falls back to the read time when the user has no delivered entry.
            val deliverTime = deliveredInfoList.let {
                it.find { d -> d.userInfo.userId == r.userId }?.deliveredTime ?: r.readTime
            }
            ReadedInfo(
                info.toMemberProfile(),
                r.readTime,
                deliverTime,
                false
            )
        }.sortedByDescending {
            // Newest read first; only the last row gets isLast true, and an empty list stays
            // empty.
            it.readTime
        }.also { it.lastOrNull()?.isLast = true }
    }

    /**
     * 构建已播放列表
     * @param groupPlayedList 已播放列表
     */
    private fun buildPlayedInfoList(
        groupPlayedList: List<GroupMessageDeliverUser>,
        groupUserList: List<ContactGroupMemberInfo>,
        readers: List<GroupMessageReader>,
        deliveredInfoList: List<DeliveredInfo>
    ): List<PlayedInfo> {
        // Played users without a member record are dropped.
        return groupPlayedList.filter { r ->
            groupUserList.any { it.userId == r.userId }
        }.mapIndexed { i, r ->
            val info = groupUserList.first { it.userId == r.userId }
            // The played time is the played record's deliverTime, and the read and delivery times
            // fall back to that same value when the user has no reader or delivered entry.
            PlayedInfo(
                info.toMemberProfile(),
                r.deliverTime,
                readers.let {
                    it.find { d -> d.userId == r.userId }?.readTime ?: r.deliverTime
                },
                deliveredInfoList.let {
                    it.find { d -> d.userInfo.userId == r.userId }?.deliveredTime ?: r.deliverTime
                },
                false
            )
        }.sortedByDescending {
            // Newest played first, with only the last row marked.
            it.playedTime
        }.also { it.lastOrNull()?.isLast = true }
    }


    // 送达人数增加时，写回消息扩展并发出通知
    private fun updateDeliverCount(message: Message, count: Int, userInfos: List<GroupMessageDeliverUser>) {
        // Writes only when the non-empty user list is larger than the stored groupDeliverCount.
        // For example, stored 3 with 5 users sets groupMemberCount to count and groupDeliverCount
        // to 5; equal or smaller lists change nothing.
        val extra: ExtraModel = MessageExtraUtils.deserializeExtraModel(message.extra)
        if (userInfos.isNotEmpty() && (extra.groupDeliverCount < userInfos.size)) {
            extra.groupMemberCount = count
            extra.groupDeliverCount = userInfos.size
            message.extra = MessageExtraUtils.serializeExtraModel(extra)
            // The new extra is saved with a null callback, and the updated message is posted on
            // the read_receipt_update channel for other observers.
            RongIMClient.getInstance().setMessageExtra(message.messageId, message.extra, null)
            LiveDataBus.get().with("read_receipt_update").post(message)
        }
    }

    // ============================================================
    // 读扫读 Flow(单人会话)
    // ============================================================
    private fun openedTimeFlow(m: Message): Flow<Long> = callbackFlow {
        this.emitSnapStartTime(m)
    }

    /**
     * The delivery-time flow runs on the Default dispatcher through flowOn.
     */
    private fun deliverTimeFlow(m: Message): Flow<Long> = DeliveryTimeCallbackFlow(m).flowOn(Dispatchers.Default)

    private fun readTimeFromRepository(m: Message): Flow<Long> {
        val readInfo: LiveData<MessageReadInfoEntity> =
            readInfoRepository.getReadInfo(m.targetId, m.channelId, m.sentTime, m.conversationType)
        // A missing read record maps to 0, which loadSingleInfo shows as "...".
        return readInfo.asFlow().map { it?.readTime ?: 0L }
    }

    // 成员转换函数
    private fun ContactGroupMemberInfo.toMemberProfile(): MemberProfile {
        // The avatar is generated from the same display name chosen by groupNickOf.
        val name = groupNickOf(this)
        return MemberProfile(userId, name, avatarOf(this, name))
    }

    /**
     * portraitUri is used only when it is non-blank and starts with http; otherwise an avatar is
     * generated from the user id and name.
     */
    private fun avatarOf(info: ContactGroupMemberInfo, name: String): String =
        if (!info.portraitUri.isNullOrBlank() && info.portraitUri.startsWith("http")) {
            info.portraitUri
        } else AvatarUtils.getOrCreateAvatarUri(AppContext.getInstance().application, info.userId, name)

    private fun groupNickOf(info: ContactGroupMemberInfo): String {
        var groupName = ""
        val groupNickName = info.groupNickName
        val friendsComments = info.name
        val localName = info.localName
        // Priority is localName (skipped for the current user's own record), then groupNickName,
        // then name, and the result is "" when all are empty. The extra null checks let the
        // compiler smart-cast each value to String.
        if (!TextUtils.isEmpty(localName) && localName != null && info.userId != UserCacheInfoManager.getInstance().currentUserId) {
            groupName = localName
        } else if (!TextUtils.isEmpty(groupNickName) && groupNickName != null) {
            groupName = groupNickName
        } else if (!TextUtils.isEmpty(friendsComments) && friendsComments != null) {
            groupName = friendsComments
        }
        return groupName
    }
}
