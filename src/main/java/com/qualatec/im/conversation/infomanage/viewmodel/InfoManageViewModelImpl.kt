/*
 * Holds the header data and button visibility for one conversation screen and exposes them as two
 * read-only StateFlows. initData reads the intent extras into the shared CurrentConversation
 * object and creates the MessageSender. initConversationInfo depends on that sender and turns each
 * user record it receives into a title and avatar. initConversationState reads CurrentConversation
 * to decide which call, tip and report buttons to show. The instance registers with
 * EncryptionManager when created and unregisters in onCleared; between those points,
 * encrypted-session events for the current conversation turn the call buttons on or off.
 */
package com.qualatec.im.conversation.infomanage.viewmodel

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.im.conversation.restructure.R
import com.qualatec.im.db.model.type.UserAccountStatusType
import com.qualatec.imkit.encryption.EncryptedSessionListener
import com.qualatec.imkit.manager.IMCenter
import com.qualatec.imkit.task.MessageSender
import com.qualatec.protocol.call.intef.ICallService
import com.qualatec.protocol.common.CommonUserInfoUtils
import com.qualatec.protocol.utils.AvatarUtils
import com.qualatec.protocol.utils.DensityUtils
import io.rong.imlib.model.Conversation.ConversationType
import java.util.Locale
import app.conversation.state.CurrentConversation
import app.encryption.EncryptionManager
import app.robot.RobotInfoCache
import chat.ui.state.ConversationState
import chat.ui.state.UserInfoState
import clientholder.ServiceRegistry
import router.RouteNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 会话信息管理ViewModel实现类
 */
class InfoManageViewModelImpl(application: Application) : 
    AndroidViewModel(application),
    ConversationInfoProvider,
    EncryptedSessionListener {

    // 私有数据
    private var userTask: MessageSender? = null
    /**
     * Nullable because the "title" intent extra may be absent. It can also be set by updateTitle,
     * and initConversationInfo falls back to it when no user info is available.
     */
    private var title: String? = ""
    /**
     * Filled from the "portrait_url" extra and read only by getAvatar; the avatar that
     * initConversationInfo computes goes to the flow, not here.
     */
    private var portraitUrl = ""
    
    // 使用 StateFlow 管理会话状态
    private val _conversationStateFlow = MutableStateFlow(ConversationState())
    /**
     * Read-only view returned by getConversationStateFlow, so only this class can emit into it.
     */
    private val conversationStateFlow = _conversationStateFlow.asStateFlow()
    
    // 使用 StateFlow 管理用户信息
    private val _userInfoFlow = MutableStateFlow(UserInfoState())
    private val userInfoFlow = _userInfoFlow.asStateFlow()
    
    init {
        // Paired with removeObserver in onCleared, so the manager stops calling back once the
        // ViewModel is cleared.
        EncryptionManager.getInstance().addObserver(this)
    }
    
    /**
     * 判断是否是加密会话
     */
    private fun isEncryptedConversation(conversationType: ConversationType): Boolean {
        // Both encrypted types pass this check, but initConversationState gives E2EE call buttons
        // at once and makes ENCRYPTED wait on the session status.
        return conversationType == ConversationType.ENCRYPTED || 
               conversationType == ConversationType.E2EE
    }

    /**
     * 判断是否是群聊会话
     */
    private fun isGroupConversation(conversationType: ConversationType): Boolean {
        return conversationType == ConversationType.GROUP
    }

    /**
     * 判断是否是私聊会话
     */
    private fun isPrivateConversation(conversationType: ConversationType): Boolean {
        return conversationType == ConversationType.PRIVATE
    }

    /**
     * 判断是否是与自己的会话
     */
    private fun isSelfConversation(): Boolean {
        // TextUtils.equals returns true when both ids are null, so an unset user and an unset
        // target count as a self conversation.
        return TextUtils.equals(IMCenter.getInstance().currentUserId, CurrentConversation.targetId)
    }
    
    /**
     * 清空会话信息
     */
    override fun clearConversationInfo() {
        // The flow resets run in a coroutine, while the fields and CurrentConversation below are
        // cleared synchronously.
        viewModelScope.launch {
            _userInfoFlow.emit(UserInfoState(title = "", avatar = "", avatarBitmap = null))
            _conversationStateFlow.emit(ConversationState())
        }
        title = ""
        portraitUrl = ""
        CurrentConversation.reset()
    }
    
    /**
     * 获取头像地址
     */
    override fun getAvatar(): String {
        return if (portraitUrl.isEmpty()) "" else portraitUrl
    }
    
    /**
     * 获取会话标题（对外接口）
     */
    override fun getTitle(): String {
        // Maps both a null title and an empty one to "".
        return title?.takeIf { it.isNotEmpty() } ?: ""
    }
    /**
     * 初始化会话信息
     */
    override fun initConversationInfo(channelId: String, targetId: String) {
        // Does nothing if initData has not created userTask yet. Every record the LiveData emits
        // recomputes the title and avatar and emits a fresh UserInfoState.
        userTask?.getUserWithMemberRole(targetId, channelId)?.observeForever { userAccount ->
            if (userAccount == null) return@observeForever
            val userData = userAccount.data ?: return@observeForever
            
            val currentUserId = UserCacheInfoManager.getInstance().currentUserId
            // The first matching branch wins: a cancelled account shows region plus phone number,
            // your own account shows the cached profile name, then a local nickname, and otherwise
            // a display name built from the user info manager.
            val userName = when {
                userData.userStatus == UserAccountStatusType.TYPE_STATUS_CANCELLATION.value -> {
                    // 账号已注销
                    userData.region + userData.phoneNumber
                }
                TextUtils.equals(currentUserId, userData.userId) -> {
                    // 是当前用户自己
                    UserCacheInfoManager.getInstance().userCacheInfo?.name
                }
                !TextUtils.isEmpty(userData.localName) -> {
                    // 有本地昵称
                    userData.localName
                }
                else -> {
                    // 通过用户信息管理器获取昵称
                    val userInfo = ServiceRegistry.userInfoManager?.getUserInfo(targetId, null)
                    if (userInfo == null) {
                        // With no cached user info, a title from the intent or from updateTitle
                        // wins over the record's userName; userName is used only when title is
                        // null.
                        title ?: userData.userName
                    } else {
                        CommonUserInfoUtils.userDisplayName(userInfo)
                    }
                }
            }
            
            // A cancelled account gets the string form of a bundled drawable. A logo starting with
            // "http" is used as is. Anything else becomes "", which triggers the generated bitmap
            // below.
            val avatarUrl = when {
                userData.userStatus == UserAccountStatusType.TYPE_STATUS_CANCELLATION.value -> {
                    // 账号已注销，使用默认头像
                    DensityUtils.getDrawable(getApplication(), R.drawable.ic_conversation_canceled_account_avatar).toString()
                }
                // A relative logo such as "/img/a.png" fails the "http" prefix check, so it falls
                // through to "" and a generated avatar.
                !userData.userLogo.isNullOrEmpty() && userData.userLogo.startsWith("http") -> {
                    // 有头像URL
                    userData.userLogo
                }
                else -> ""
            }
            
            var defaultAvatar: Bitmap? = null
            if (TextUtils.isEmpty(avatarUrl)) {
                // The local nickname labels the default avatar only for other users; your own
                // account always uses userName.
                val displayName = if (!TextUtils.equals(currentUserId, userData.userId) && 
                                  !TextUtils.isEmpty(userData.localName)) {
                    userData.localName
                } else {
                    userData.userName
                }
                // Generated from targetId and the chosen name, and emitted next to an empty avatar
                // URL.
                defaultAvatar = AvatarUtils.createDefaultAvatar(targetId, displayName)
            }
            
            // 在协程中更新StateFlow
            viewModelScope.launch {
                _userInfoFlow.emit(
                    UserInfoState(
                        title = userName,
                        avatar = avatarUrl,
                        avatarBitmap = defaultAvatar
                    )
                )
            }
        }
    }
    /**
     * 初始化会话状态
     */
    override fun initConversationState() {
        // Every branch assigns all five flags, which the vals below require. Nothing is emitted
        // until the whole when has run.
        viewModelScope.launch {
            val type = CurrentConversation.type
            var showVideoCall: Boolean
            var showVoiceCall: Boolean
            val showReportAndBlockBtns: Boolean
            val showEncryptMessageInfoTip: Boolean
            val showRobotInfoTip: Boolean
            
            // 根据会话类型设置不同的状态
            when {
                // 私聊逻辑
                isPrivateConversation(type) -> {
                    // Robot chats show the robot tip and hide both call buttons, the encryption
                    // tip and report/block.
                    if (RobotInfoCache.getInstance().isRobotId(CurrentConversation.targetId)) {
                        // 是机器人，不显示语音和视频通话按钮
                        showVideoCall = false
                        showVoiceCall = false
                        showEncryptMessageInfoTip = false
                        
                        // 检查是否是机器人，显示机器人提示
                        showRobotInfoTip = true
                        showReportAndBlockBtns = false
                    } else {
                        // 不是机器人，与自己聊天时不显示语音和视频通话按钮
                        showRobotInfoTip = false
                        // In a chat with yourself, both call buttons are hidden but report/block
                        // stays on.
                        showVideoCall = !isSelfConversation()
                        showVoiceCall = !isSelfConversation()
                        showEncryptMessageInfoTip = false
                        showReportAndBlockBtns = true
                    }
                }
                
                // 群聊逻辑
                isGroupConversation(type) -> {
                    // Groups get voice calls only, never video.
                    showVideoCall = false
                    showVoiceCall = true
                    showRobotInfoTip = false
                    showEncryptMessageInfoTip = false
                    showReportAndBlockBtns = true
                }
                
                // 加密会话逻辑
                isEncryptedConversation(type) -> {
                    // E2EE 会话直接显示语音和视频通话按钮
                    showVideoCall = type == ConversationType.E2EE
                    showVoiceCall = type == ConversationType.E2EE
                    showEncryptMessageInfoTip = true
                    showRobotInfoTip = false
                    showReportAndBlockBtns = true // 加密私聊也支持举报和拉黑
                    
                    // For ENCRYPTED, the calls stay off unless a session exists for the target and
                    // its encStatus equals 3. The later callbacks can still change them.
                    if (type != ConversationType.E2EE) {
                        val encryptionSession = EncryptionManager.getInstance()
                            .getEncryptedSession(CurrentConversation.targetId)
                        
                        if (encryptionSession != null && encryptionSession.encStatus == 3) {
                            // 加密会话状态为 3 时显示语音和视频通话按钮
                            showVideoCall = true
                            showVoiceCall = true
                        }
                    }
                }
                
                // 其他类型会话
                else -> {
                    showVideoCall = false
                    showVoiceCall = false
                    showRobotInfoTip = false
                    showEncryptMessageInfoTip = false
                    // Of the remaining types, only BROADCAST_LIST hides report and block.
                    showReportAndBlockBtns = when (type) {
                        ConversationType.BROADCAST_LIST -> false
                        else -> true
                    }
                }
            }
            
            // 在协程中更新StateFlow
            _conversationStateFlow.emit(
                ConversationState(
                    showEncrypted = showEncryptMessageInfoTip,
                    showRobot = showRobotInfoTip,
                    showVoiceCall = showVoiceCall,
                    showVideoCall = showVideoCall,
                    showReportAndBlockBtns = showReportAndBlockBtns
                )
            )
        }
    }
    
    /**
     * 初始化数据
     */
    override fun initData(intent: Intent, extraConversationType: String) {
        // Must run before initConversationInfo, which needs userTask. ConversationType.valueOf on
        // the next line throws IllegalArgumentException if the upper-cased extra names no enum
        // constant; for example, "private" becomes PRIVATE.
        userTask = MessageSender(getApplication())
        
        // 解析会话参数
        val type = ConversationType.valueOf(extraConversationType.uppercase(Locale.ROOT))
        // Missing ids default to "", and those values are what CurrentConversation and later
        // lookups use.
        val targetId = intent.getStringExtra("targetId") ?: ""
        val channelId = intent.getStringExtra("channelId") ?: ""
        portraitUrl = intent.getStringExtra("portrait_url") ?: ""
        val checkCallFromPush = intent.getBooleanExtra("check_call_from_push", false)
        
        // Left as null when the extra is absent; getTitle still returns "".
        title = intent.getStringExtra("title")
        
        // CurrentConversation is written inside a coroutine. initConversationState reads whatever
        // it holds when that state's own coroutine runs.
        viewModelScope.launch {
            CurrentConversation.setConversation(
                targetId = targetId,
                channelId = channelId,
                conversationType = type,
                conversationTitle = title
            )
        }
        
        // 处理通话检查
        if (checkCallFromPush) {
            // When opened from a push with the check flag set, any ongoing call is ended. If no
            // ICallService is registered, nothing happens.
            val callService = RouteNavigator.getRouter().getService(ICallService::class.java)
            callService?.let {
                if (it.isCalling) {
                    it.endCall()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init.
        EncryptionManager.getInstance().removeObserver(this)
    }

    override fun onEncryptedSessionRequest(targetId: String?, channelId: String?, isSuccess: Boolean) {
        // 不需要处理
    }

    override fun onEncryptedSessionCanceled(channelId: String?, targetId: String?) {
        // Events are ignored unless both the channel and target match the current conversation.
        if (channelId == CurrentConversation.channelId && 
            targetId == CurrentConversation.targetId) {
            viewModelScope.launch {
                // copy keeps the tip and report flags and clears only the two call flags.
                _conversationStateFlow.update { it.copy(showVideoCall = false, showVoiceCall = false) }
            }
        }
    }

    override fun onEncryptedSessionEstablished(channelId: String?, targetId: String?) {
        if (channelId == CurrentConversation.channelId && 
            targetId == CurrentConversation.targetId) {
            viewModelScope.launch {
                // Turns both calls on for any matching conversation, whatever its type.
                _conversationStateFlow.update { it.copy(showVideoCall = true, showVoiceCall = true) }
            }
        }
    }

    override fun onEncryptedSessionTerminated(channelId: String?, targetId: String?) {
        if (channelId == CurrentConversation.channelId && 
            targetId == CurrentConversation.targetId) {
            viewModelScope.launch {
                // Same effect as a cancellation: both call buttons are hidden.
                _conversationStateFlow.update { it.copy(showVoiceCall = false, showVideoCall = false) }
            }
        }
    }

    override fun onEncryptedSessionRequestInsertOutGoingMessage(targetId: String?, channelId: String?) {
        // 不需要处理
    }

    override fun onEncryptedSessionResponse(targetId: String?, channelId: String?) {
        // 不需要处理
    }

    /**
     * The same read-only flow is returned on every call.
     */
    override fun getConversationStateFlow(): StateFlow<ConversationState> {
        return conversationStateFlow
    }

    override fun getUserInfoFlow(): StateFlow<UserInfoState> {
        return userInfoFlow
    }

    override fun updateTitle(title: String) {
        // Changes only the field; the flow is not updated. getTitle and the later fallback in
        // initConversationInfo use the new value.
        this.title = title
    }
}
