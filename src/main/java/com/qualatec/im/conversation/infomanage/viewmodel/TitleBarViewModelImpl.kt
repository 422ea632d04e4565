/*
 * Builds the conversation title bar state by choosing a data path from the conversation type and
 * merging several provider flows into one TitleBarUiState stream. observerTitleBarUiState starts a
 * coroutine, stored in flowJob, that sets up the needed providers, combines their flows and writes
 * each merged result into _titleBarState, whose flow is returned to the caller at once. Group and
 * private chats go through handleCombineEvent and newAvatarUiState. Broadcast lists and official
 * accounts use their own builders, fed by _broadcastFlow and officialFlow, which callbacks fill.
 * resetTitleBarState cancels that coroutine and returns the providers and the state to defaults.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.broadcast.BroadcastItemReq
import app.broadcast2.ContactInfo
import app.conversation.state.CurrentConversation
import app.robot.RobotInfoCache
import util.ResourceUtils
import broadcast2.Broadcast
import broadcast2.BroadcastListener
import broadcast2.BroadcastService
import chat.ui.state.AvatarUiState
import chat.ui.state.ConversationState
import chat.ui.state.GroupInfoUiState
import chat.ui.state.OrgInfoUiState
import chat.ui.state.TitleBarUiState
import chat.ui.state.TypingAndLastSeenUiState
import chat.ui.state.UserInfoState
import clientholder.ServiceRegistry
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.conversation.officialaccount.OfficialAccountApi
import com.qualatec.im.conversation.officialaccount.OfficialAccountUiState
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.conversation.stranger.viewmodel.StrangerViewModel
import com.qualatec.im.db.model.User
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository
import com.qualatec.multiplatform.support.future.asFlow
import com.qualatec.protocol.im.message.robot.bean.BeemRobotInfo
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack
import imservice.ImManagerProvider
import io.rong.imlib.model.Conversation.ConversationType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import stranger.StrangerUiState

/**
 * Five provider interfaces are implemented by Kotlin delegation, so calls such as initGroupInfo,
 * groupUiStateFlow, updateTitle or getOfficialAccountStatus inside this class go straight to the
 * matching constructor argument. Only the members overridden below are handled here.
 */
class TitleBarViewModelImpl(
    application: Application,
    private val infoManagerViewModel: ConversationInfoProvider,
    private val groupInfoViewModel: GroupInfoProvider2,
    private val typingAndLastSeenViewModel: TypingAndLastSeenProvider,
    private val orgInfoViewModel: OrgInfoProvider2,
    private val strangerViewModel: StrangerViewModel,
    private val officialAccountViewModel: OfficialAccountApi
) : AndroidViewModel(application), TitleBarViewModel,TypingAndLastSeenProvider by typingAndLastSeenViewModel, GroupInfoProvider2 by groupInfoViewModel,
    ConversationInfoProvider by infoManagerViewModel, OrgInfoProvider2 by orgInfoViewModel,
    OfficialAccountApi by officialAccountViewModel {

    private val tag: String by lazy { "TitleBarViewModel" }

    /**
     * Single state the UI reads; every branch of observerTitleBarUiState replaces it with a whole
     * new TitleBarUiState instead of patching fields.
     */
    private val _titleBarState = MutableStateFlow(TitleBarUiState())
    /**
     * Same MutableStateFlow object, handed out as a read-only Flow by observerTitleBarUiState.
     */
    private val titleBarFlow = _titleBarState

    /**
     * Broadcast title in first and comma-joined member names in second. It starts as two empty
     * strings, so the broadcast combine can emit before any broadcast data arrives.
     */
    private val _broadcastFlow = MutableStateFlow(Pair<String, String>("", ""))
    /**
     * Filled only by updateUiByOfficialAccount; starts as a default state so the official account
     * combine has a value from the start.
     */
    private val officialFlow = MutableStateFlow(OfficialAccountUiState())

    /**
     * Coroutine of the latest observerTitleBarUiState call. Cancelling it stops that coroutine's
     * combine collection, but coroutines started with viewModelScope.launch inside helper methods
     * are not its children and are not cancelled with it.
     */
    private var flowJob: Job? = null

    /**
     * Looked up once at construction and used both to start broadcast fetches and to subscribe
     * listeners per targetId.
     */
    private val broadcastCollection: BroadcastService =
        ImManagerProvider.getConversationManager().getBroadcastService()

    fun isGroupConversation(conversationType: ConversationType): Boolean {
        return conversationType == ConversationType.GROUP
    }

    /**
     * Reads the target and channel from CurrentConversation when called, not from parameters. It
     * requests the broadcast, passes the same future to the broadcast service, then turns the
     * future into a flow and sends each value to updateUiByBroadcast.
     */
    fun getInfoFromBroadcast() {
        viewModelScope.launch {
            val targetId = CurrentConversation.targetId
            val channelId = CurrentConversation.channelId
            val observableFuture = ImManagerProvider.getConversationManager().getBroadcast(
                BroadcastItemReq(channelId, targetId)
            )
            broadcastCollection.fetchBroadcast(targetId, observableFuture)
            observableFuture.asFlow().collect {
                updateUiByBroadcast(it.getValue())
            }
        }
    }

    /**
     * Same pattern for official accounts: each status value is mapped by updateUiByOfficialAccount
     * into officialFlow, which the official account branch combines.
     */
    private fun getOfficialAccountInfo() {
        viewModelScope.launch {
            val targetId = CurrentConversation.targetId
            val channelId = CurrentConversation.channelId
            getOfficialAccountStatus(channelId,targetId).asFlow()
                .collect {
                    updateUiByOfficialAccount(it.getValue())
                }
        }
    }

    /**
     * The answer comes back through the callback, not a return value. The repository is asked
     * about this conversation for the signed-in user, and its Boolean is passed on unchanged.
     */
    override fun isDisappearingConversation(
        targetId: kotlin.String,
        channelId: kotlin.String,
        conversationType: ConversationType,
        callback: (Boolean) -> Unit
    ) {
        val userId = UserCacheInfoManager.getInstance().currentUserId
        DisappearMsgRepository.hasKickOutDelay(targetId = targetId, selfUserId = userId, channelId = channelId, conversationType = conversationType){
            callback.invoke(it)
        }
    }

    /**
     * Returns titleBarFlow immediately; values only appear once the launched coroutine reaches one
     * of the branches below and its combine emits.
     */
    override fun observerTitleBarUiState(
        channelId: String,
        targetId: String,
        uid: String,
        conversationType: ConversationType
    ): Flow<TitleBarUiState> {
        flowJob = viewModelScope.launch {
            // Broadcast lists get a listener subscription here, and the broadcast branch below
            // also collects the fetched future. Both paths end in updateUiByBroadcast.
            if (conversationType == ConversationType.BROADCAST_LIST) {
                observeForBroadcastInfo(channelId, targetId)
            }
            if (isGroupConversation(conversationType)) {
                // The provider init calls come before combine, so the providers are set up for
                // this target before their flows are read. combine emits only after each of the
                // four flows has produced a value.
                initConversationState()
                initGroupInfo(targetId)
                initOrgInfo(channelId, targetId, conversationType)
                initTypingAndLastSeenStatus(channelId, targetId, uid, conversationType)

                // User info is passed as null because a group title takes its avatar and call
                // flags from the group entity.
                combine(
                    getConversationStateFlow(),
                    groupUiStateFlow,
                    typingAndLastSeenUiState,
                    orgInfoUiStateFlow
                ) { conversationState, groupInfoUiState, typingAndLastSeenUiState, orgInfoUiState ->
                    handleCombineEvent(
                        conversationState,
                        groupInfoUiState,
                        null,
                        typingAndLastSeenUiState,
                        orgInfoUiState
                    )
                }.collectLatest {
                    Logger.get().d(tag, "mTitleBarFlow emit group conversation $it")
                    _titleBarState.value = it
                }
            } else if (conversationType == ConversationType.BROADCAST_LIST) {
                // The title comes from _broadcastFlow, which getInfoFromBroadcast fills
                // asynchronously, plus org info for the ban state.
                getInfoFromBroadcast()
                initOrgInfo(channelId, targetId, conversationType)

                combine(
                    orgInfoUiStateFlow,
                    _broadcastFlow
                ) { orgInfoUiState, broadcastFlow ->
                    updateTitleBarUiStateForBroadcast(broadcastFlow, orgInfoUiState)
                }.collectLatest {
                    Logger.get().d(tag, "mTitleBarFlow emit broadcast conversation $it")
                    _titleBarState.value = it
                }
            } else if (conversationType == ConversationType.OFFICIAL_ACCOUNT) {
                getOfficialAccountInfo()
                // combine over a single flow gives the lambda an array with one element, so
                // officialUi[0] is the current OfficialAccountUiState. Org info is not used on
                // this path.
                combine(officialFlow){ officialUi ->
                    updateTitleBarUiStateForOfficialAccount(officialUi[0])
                }.collectLatest {
                    _titleBarState.value = it
                }
            } else {
                // Private and other conversations also call initConversationInfo, which backs
                // getUserInfoFlow. The stranger flow is added so the title can show the stranger
                // flag.
                initOrgInfo(channelId, targetId, conversationType)
                initConversationState()
                initTypingAndLastSeenStatus(channelId, targetId, uid, conversationType)
                initConversationInfo(channelId, targetId)

                combine(
                    getConversationStateFlow(),
                    typingAndLastSeenUiState,
                    orgInfoUiStateFlow,
                    getUserInfoFlow(),
                    strangerViewModel.strangerStateFlow
                ) { conversationState, typingAndLastSeenUiState, orgInfoUiState, userInfoUiState, strangerUiState ->
                    handleCombineEvent(
                        conversationState,
                        null,
                        userInfoUiState,
                        typingAndLastSeenUiState,
                        orgInfoUiState,
                        strangerUiState
                    )
                }.collectLatest {
                    Logger.get().d(tag, "mTitleBarFlow emit private conversation $it ")
                    _titleBarState.value = it
                }
            }
        }
        return titleBarFlow
    }

    /**
     * Collection is cancelled first so no combine result is written after the reset. The default
     * state is then set last, after each provider has been cleared.
     */
    override fun resetTitleBarState() {
        flowJob?.cancel()
        infoManagerViewModel.clearConversationInfo()
        groupInfoViewModel.resetTitleBarState()
        typingAndLastSeenViewModel.resetTitleBarState()
        orgInfoViewModel.resetTitleBarState()
        viewModelScope.launch {
            _titleBarState.value = TitleBarUiState()
        }
    }

    /**
     * Starts from the conversation flags and then overrides them. In a group with isMember false
     * and showVoiceCall true, voice call and last seen both become false while video call keeps
     * its conversation value. A banned org then turns off voice and video in any conversation.
     * Group and typing states are rebuilt as new instances from their fields.
     */
    fun handleCombineEvent(
        conversationState: ConversationState,
        groupInfoUiState: GroupInfoUiState?,
        userInfoState: UserInfoState?,
        typingAndLastSeenUiState: TypingAndLastSeenUiState?,
        orgInfoUiState: OrgInfoUiState,
        strangerUiState: StrangerUiState? = null
    ): TitleBarUiState {
        Logger.get().d(
            tag,
            "combine emit $conversationState  $groupInfoUiState  $typingAndLastSeenUiState $orgInfoUiState"
        )
        val mGroupInfoUiState = groupInfoUiState?.let {
            GroupInfoUiState(it.isMember,it.groupEntity)
        }
        val mTypingAndLastSeenUiState = typingAndLastSeenUiState?.let {
            TypingAndLastSeenUiState(it.mode,it.typingUiState,it.lastSeenResult)
        }

        var showEncryption: Boolean = conversationState.showEncrypted
        var showRobot: Boolean = conversationState.showRobot
        var showPhoneCall: Boolean = conversationState.showVoiceCall
        var showVideoCall: Boolean = conversationState.showVideoCall
        var showLastSeen: Boolean = conversationState.showLastSeen
        var avatar: String? = null
        var groupEntity = groupInfoUiState?.groupEntity
        // Group membership only takes effect when the group entity is loaded; until then the
        // conversation flags stand and the avatar stays null.
        if (groupInfoUiState != null && groupEntity != null) {
            showPhoneCall = groupInfoUiState.isMember && true
            showLastSeen = groupInfoUiState.isMember && true
            avatar = groupEntity.portraitUri
        }

        var avatarBitmap: Bitmap? = null
        // Any non-null user info replaces the avatar, even when its avatar is null. The group
        // branch passes null user info and the private branch passes null group info, so only one
        // source applies at a time.
        if (userInfoState != null) {
            avatar = userInfoState.avatar
            avatarBitmap = userInfoState.avatarBitmap
        }
        val avatarUiState = newAvatarUiState(avatar, avatarBitmap)
        if (orgInfoUiState.isBanned) {
            //ban屏蔽电话
            showPhoneCall = false
            showVideoCall = false
        }
        return TitleBarUiState(
            showEncrypted = showEncryption,
            showRobot = showRobot,
            showStranger = strangerUiState?.isStranger ?: false,
            showVoiceCall = showPhoneCall,
            showVideoCall = showVideoCall,
            showLastSeen = showLastSeen,
            userInfoState = userInfoState,
            avatarUiState = avatarUiState,
            groupUiState = mGroupInfoUiState,
            orgInfoUiState = orgInfoUiState,
            typingAndLastSeenUiState = mTypingAndLastSeenUiState
        )
    }

    /**
     * Avatar order depends on CurrentConversation.type, not on the type passed to
     * observerTitleBarUiState. Groups use a non-empty remote portrait, otherwise the cached
     * avatar, and ignore the bitmap. Robots ignore the remote avatar and use the cached robot logo
     * or the bundled image. Others use the remote avatar, then the cached avatar, then the bitmap.
     * For example, remote "", cached null and a bitmap gives the bitmap.
     */
    private fun newAvatarUiState(remoteAvatar: String?, avatarBitmap: Bitmap? = null): AvatarUiState {
        var icon: String? = infoManagerViewModel.getAvatar()
        if (isGroupConversation(CurrentConversation.type)) {
            if (remoteAvatar != null && !remoteAvatar.isEmpty()) {
                icon = remoteAvatar
            }
            return AvatarUiState(icon, null)
        } else if (RobotInfoCache.getInstance().isRobotId(CurrentConversation.targetId)) {
            val robotInfo: BeemRobotInfo? = RobotInfoCache.getInstance().findRobotInfo(
                CurrentConversation.targetId
            )
            if (robotInfo == null) {
                // The bundled robot image is decoded again each time the state is rebuilt for a
                // robot with no cached info.
                val bitmap = BitmapFactory.decodeResource(
                    getApplication<Application>().resources,
                    R.mipmap.ic_robot_photo
                )
                return AvatarUiState(null, bitmap)
            } else {
                return AvatarUiState(robotInfo.logo, null)
            }
        } else {
            if (remoteAvatar != null && !remoteAvatar.isEmpty()) {
                icon = remoteAvatar
                return AvatarUiState(icon, null)
            }
            if (!icon.isNullOrEmpty()) {
                return AvatarUiState(icon, null)
            }
            if (avatarBitmap != null) {
                return AvatarUiState(null, avatarBitmap)
            }
            // Reached only when the remote and cached avatars are empty and there is no bitmap, so
            // the icon here is null or empty.
            return AvatarUiState(icon, null)
        }
    }

    /**
     * Keeps updating the title after the first fetch: every broadcast the service delivers for
     * targetId goes through updateUiByBroadcast.
     */
    private fun observeForBroadcastInfo(channelId: String, targetId: String) {
        viewModelScope.launch {
            val observableFuture = ImManagerProvider.getConversationManager().getBroadcast(
                BroadcastItemReq(channelId, targetId)
            )
            broadcastCollection.fetchBroadcast(targetId, observableFuture)
            broadcastCollection.subscribe(targetId, object : BroadcastListener {
                override fun onBroadcast(broadcast: Broadcast) {
                    updateUiByBroadcast(broadcast)
                }
            })
        }
    }

    /**
     * Only the subtitle, title and org info are set. The avatar is left null and every other field
     * keeps its TitleBarUiState default.
     */
    private fun updateTitleBarUiStateForBroadcast(
        broadcastTitleInfo: Pair<String, String>?,
        orgInfoUiState: OrgInfoUiState
    ): TitleBarUiState {
        return TitleBarUiState(
            showSubTitle = true,
            subTitleText = broadcastTitleInfo?.second,
            avatarUiState = null,
            userInfoState = UserInfoState(broadcastTitleInfo?.first, null, null),
            orgInfoUiState = orgInfoUiState
        )
    }

    /**
     * Only the name and logo are read; the active status and follow flag in the state are not used
     * in the title.
     */
    private fun updateTitleBarUiStateForOfficialAccount(officialAccount: OfficialAccountUiState): TitleBarUiState {
        return TitleBarUiState(
            userInfoState = UserInfoState(
                title = officialAccount.officialAccountName,
                avatar = officialAccount.officialAccountLogo,
                avatarBitmap = null
            ),
        )
    }

    /**
     * A null broadcast resets the title to the default name formatted with 0 and an empty
     * subtitle. Otherwise a blank name falls back to the default name formatted with the member
     * count, so three members give the default string formatted with 3.
     */
    private fun updateUiByBroadcast(broadcast: Broadcast?) {
        if (broadcast == null) {
            viewModelScope.launch {
                _broadcastFlow.value = Pair(ResourceUtils.getFormattedString(R.string.beem_broadcast_default_name,0),"")
            }
            return
        }
        // Starts as an empty string, so appending the info name gives exactly that name.
        var name: String? = ""
        if (TextUtils.isEmpty(broadcast.getInfo().name)) {
            name = ResourceUtils.getFormattedString(
                R.string.beem_broadcast_default_name,
                broadcast.getUsers().size
            )
        } else {
            name += broadcast.getInfo().name
        }

        updateTitle(name!!)
        val userInfoManager = ServiceRegistry.userInfoManager
        // With no user info manager, the subtitle is never filled for this broadcast and
        // _broadcastFlow keeps its last value.
        if (userInfoManager != null) {
            val userIds: MutableList<String> = ArrayList<String>(broadcast.getUsers().size)
            for (broadcastUser in broadcast.getUsers()) {
                userIds.add(broadcastUser.userId)
            }
            userInfoManager.getUserInfoList(userIds, object : AbstractDataCallBack<List<User>>() {
                override fun onSuccess(data: List<User>?, from: IContactDataCallBack.DataFrom?) {
                    // Display names are joined with a trailing comma, which is trimmed afterwards:
                    // users A and B give "A,B," and then "A,B". A null list gives an empty
                    // subtitle.
                    var desc: StringBuilder = StringBuilder()
                    var name = name
                    if (data != null) {
                        for (user in data) {
                            desc.append(user.getDisplayName()).append(",")
                        }
                    }
                    var descriptionString = desc.toString()
                        .trimEnd(',')

                    // The pair joins the title computed before the lookup with the member names
                    // resolved by it.
                    viewModelScope.launch {
                        _broadcastFlow.value = Pair(name!!,descriptionString)
                    }
                }
            })
        }
    }

    /**
     * A null ContactInfo still emits a state, with every field null.
     */
    private fun updateUiByOfficialAccount(officialInfo: ContactInfo?) {
        viewModelScope.launch {
            officialFlow.value = OfficialAccountUiState(
                officialAccountName = officialInfo?.name,
                officialAccountLogo = officialInfo?.avatar,
                officialAccountActiveStatus = officialInfo?.type,
                isFollow = officialInfo?.isEnabled
            )
        }
    }


    /**
     * Clears only the conversation info provider; unlike resetTitleBarState it leaves flowJob, the
     * other providers and the title state as they are.
     */
    override fun clearConversationInfo() {
        infoManagerViewModel.clearConversationInfo()
    }
}
