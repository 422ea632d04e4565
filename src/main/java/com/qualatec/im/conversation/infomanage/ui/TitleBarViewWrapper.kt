/*
 * Keeps the conversation screen's title bar in step with the conversation held in
 * CurrentConversation. On creation and on each new conversation, it reads the activity intent into
 * TitleBarViewModel, resets the bar's static parts and starts collecting a TitleBarUiState flow.
 * Each emission is applied in applyUiState, which sets the title, badges, call buttons, typing or
 * last-seen line, group count, avatar and organisation marks. Bus events and the
 * disappearing-message listener update parts of the bar directly. Title and call clicks may first
 * hide the soft keyboard, then open settings, profile or call screens. A flag makes the following
 * pause skip stopping ProximityPlayer.
 */
package com.qualatec.im.conversation.infomanage.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import app.audio3.ProximityPlayer
import broadcast.ArgumentKeys
import com.qualatec.baselib.common.Consts
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.common.sp.UserCacheInfoManager
import com.qualatec.baselib.common.sp.UserChatModeManager
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.ConversationActivity
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.infomanage.viewmodel.RTCViewModel
import com.qualatec.im.conversation.infomanage.viewmodel.TitleBarViewModel
import com.qualatec.im.conversation.memberstatus.MemberStatusStore
import com.qualatec.im.conversation.restructure.R as RestructureR
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.ui.BeemRobotSettingActivity
import com.qualatec.im.conversation.ui.PrivateChatSettingActivity
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository
import com.qualatec.im.group.ui.GroupSettingActivity
import com.qualatec.im.privacy.LastSeenResult
import com.qualatec.im.util.ConversationLogger
import com.qualatec.im.util.RunnableDispatch
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.ConversationCommonStyleTitleBar
import com.qualatec.protocol.org.OrgMemberResolver
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.widget.utils.SoftKeyboardHelper
import com.bumptech.glide.Glide
import app.conversation.state.CurrentConversation
import app.encryption.EncryptionManager
import bus.LiveDataBus
import app.glide.GlideOptions
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType.E2EE
import io.rong.imlib.model.Conversation.ConversationType.ENCRYPTED
import io.rong.imlib.model.Conversation.ConversationType.GROUP
import io.rong.imlib.model.Conversation.ConversationType.PRIVATE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import util.ResourceUtils
import app.robot.RobotInfoCache
import ad.ActivityTopAreaListener
import chat.ui.state.GroupInfoUiState
import chat.ui.state.OrgInfoUiState
import chat.ui.state.TitleBarUiState
import uistate.TypingAndLastSeenMode
import chat.ui.state.TypingAndLastSeenUiState

/**
 * Bound to the given lifecycle. It also receives conversation switch callbacks through
 * ActivityTopAreaListener and disappearing-message changes through DisappearMsgRepository.
 */
class TitleBarViewWrapper(
    context: AppCompatActivity,
    lifecycle: Lifecycle,
    private val binding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle), ActivityTopAreaListener {

    /**
     * Also serves as the key for the DisappearMsgRepository listener, so adding and removing it
     * must use the same string.
     */
    private val tag = "TitleBarViewWrapper"

    private val titleBarViewModel: TitleBarViewModel by lazy {
        TitleBarViewModel.create(context)
    }
    /**
     * Obtained from the activity's ViewModelProvider, so it is the instance shared by anything
     * else using this activity as owner.
     */
    private val rtcViewModel: RTCViewModel by lazy {
        ViewModelProvider(context).get(RTCViewModel::class.java)
    }

    private val titleBar: ConversationCommonStyleTitleBar by lazy {
        binding.rcTitleBar
    }

    // Declared before init, so the job started there is not reset to null afterwards.
    private var titleBarStateJob: Job? = null

    init {
        // Registering with the lifecycle is what delivers the onPause and onDestroy overrides
        // below.
        lifecycle.addObserver(this)
        registerObservers()
        refreshTitleBar()
    }

    /**
     * Observers are bound to the activity through mContext, so the two bus subscriptions end with
     * it. The repository listener is removed by hand in onDestroy.
     */
    private fun registerObservers() {
        // A group notification only refreshes group info when it targets the group shown now.
        // Notifications for other conversations are ignored.
        LiveDataBus.get().with("receive_group_notification_msg", UiMessage::class.java).observe(mContext) {
            if (it.message.conversationType == Conversation.ConversationType.GROUP &&
                CurrentConversation.targetId == it.message.targetId
            ) {
                titleBarViewModel.getGroupInfo(it.message.targetId)
            }
        }
        // Only a true value starts an encrypted session, using the current target and channel.
        LiveDataBus.get().with("click_encrypt_chat_event", Boolean::class.java).observe(mContext) { isClick ->
            if (!isClick) return@observe
            EncryptionManager.getInstance().startEncryptedSession(CurrentConversation.targetId, CurrentConversation.channelId)
        }
        DisappearMsgRepository.addListener(tag, this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        DisappearMsgRepository.removeListener(tag, this)
        super.onDestroy(owner)
    }

    override fun onDisappearingChanged(
        channelId: String,
        targetId: String,
        conversationType: Conversation.ConversationType,
        eventName: String?,
        operatorName: String?,
        disappearingSeconds: Int
    ) {
        // Changes for any other conversation are dropped, so the badge reflects only the one on
        // screen.
        if (!titleBarViewModel.isMatchDisappearConversation(channelId, targetId, conversationType)) {
            return
        }
        // Switches to Dispatchers.Main so the view is touched on the UI thread, whatever thread
        // delivers the callback. A value of 0 or below hides the badge, for example 0 hides it and
        // 30 shows it.
        mLifecycle.coroutineScope.launch(Dispatchers.Main) {
            val visible = disappearingSeconds > 0
            titleBar.setDisappearVisible(visible)
        }
    }

    override fun onLastConversationEnd() {
        titleBarViewModel.resetTitleBarState()
    }

    override fun onNewConversationStart(intent: Intent?) {
        // Reruns the full setup from mContext.intent, which cancels the previous state collection
        // and starts a new one.
        refreshTitleBar()
    }

    companion object {
        /**
         * Parameter names and bundle keys do not line up one to one: organizationCode goes under
         * CHANNEL_ID, targetOrigin under ORG_CODE and targetOrganizationCode under TARGET_ORG_ID.
         * The conversation type is always sent as PRIVATE.
         */
        private fun openProfileCard(
            context: AppCompatActivity,
            targetId: String?,
            organizationCode: String?,
            targetOrganizationCode: String?,
            targetOrigin: String?
        ) {
            Logger.get().d("target origin originCode  $targetOrganizationCode")
            val params = Bundle()
            params.putString("CHANNEL_ID", organizationCode)
            params.putString("ORG_CODE", targetOrigin)
            params.putString("TARGET_UID", targetId)
            params.putString("TARGET_ORG_ID", targetOrganizationCode)
            params.putInt("from_value", 7)
            params.putInt("CONVERSATION_TYPE", PRIVATE.value)
            RouterUtils.routerActivity(context, "/profile_pub/ProfileCardActivity", params)
        }
    }

    /**
     * The order matters: the intent must be loaded into the view model before the bar reads titles
     * or the flow is built from CurrentConversation.
     */
    private fun refreshTitleBar() {
        initFromIntent()
        initTitleBar()
        observeTitleBarState()
    }

    /**
     * A null intent finishes the activity. A missing conversation type schedules a back press. In
     * both cases refreshTitleBar still goes on to the next two steps.
     */
    private fun initFromIntent() {
        val intent = mContext.intent
        if (intent == null) {
            ConversationLogger.log("getIntentData", "intent is null!")
            mContext.finish()
            return
        }
        val conversationType = intent.getStringExtra("ConversationType")
        if (conversationType.isNullOrEmpty()) {
            scheduleBackPress()
            return
        }
        titleBarViewModel.initData(intent, conversationType)
    }

    /**
     * Puts the right view back into a hidden "cancel" state with no icons and a default last-seen
     * text before the first UI state arrives.
     */
    private fun initTitleBar() {
        titleBar.resetRightView()
        titleBar.setRightVisible(false)
        titleBar.getRightView().text = mContext.resources.getString(RestructureR.string.baselib_cancel)
        titleBar.getRightView().setTextColor(mContext.resources.getColor(RestructureR.color.baselib_main_title_text_color))
        titleBar.getRightView().setCompoundDrawables(null, null, null, null)
        titleBar.setLastSeenText(ResourceUtils.getStringRes(R.string.beem_app_last_seen_normal))
        // Encrypted conversations ignore title clicks. In a group, the click does nothing unless
        // MemberStatusStore reports the member as blocked, while every other type opens its
        // settings.
        titleBar.setOnTitleClickListener { v ->
            if (CurrentConversation.type == ENCRYPTED) return@setOnTitleClickListener
            if (CurrentConversation.type != GROUP || MemberStatusStore.isMemberBlocked()) {
                scheduleLayoutRestore()
                // Settings open through RunnableDispatch after the keyboard restore has been
                // scheduled, so the keyboard state is recorded before navigation.
                RunnableDispatch.dispatchRunnable(Runnable {
                    openConversationSettings(CurrentConversation.type, CurrentConversation.targetId, CurrentConversation.channelId)
                })
            }
        }
        titleBarViewModel.isDisappearingConversation(CurrentConversation.targetId, CurrentConversation.channelId, CurrentConversation.type) { disappear ->
            titleBar.setDisappearVisible(disappear)
        }
    }

    /**
     * Cancelling the old job first stops emissions for a previous conversation from reaching the
     * bar. A NONE type means there is nothing to show, so the screen is backed out of.
     */
    private fun observeTitleBarState() {
        titleBarStateJob?.cancel()
        if (CurrentConversation.type == Conversation.ConversationType.NONE) {
            scheduleBackPress()
            return
        }
        titleBarStateJob = mLifecycle.coroutineScope.launch {
            // Encrypted target ids are ";;;"-separated; the second part is the one observed
            val targetId = if (CurrentConversation.type == ENCRYPTED) {
                CurrentConversation.targetId.split(";;;".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
            } else {
                CurrentConversation.targetId
            }
            titleBarViewModel.observerTitleBarUiState(
                CurrentConversation.channelId, targetId, UserInfoProvider.getInstance().currentUserId, CurrentConversation.type
            ).collectLatest { applyUiState(it) }
        }
    }

    /**
     * Reads the type from CurrentConversation, not from the state, so it assumes the state belongs
     * to the current conversation. That holds because observeTitleBarState cancels old
     * collections.
     */
    private fun applyUiState(it: TitleBarUiState) {
        if (CurrentConversation.type == GROUP) {
            // Groups fall back to the view model title when the group entity or its name is
            // missing. Other types fall back when the user title is null or empty.
            titleBar.setTitle(it.groupUiState?.groupEntity?.name ?: titleBarViewModel.getTitle())
        } else {
            titleBar.setTitle(
                if (it.userInfoState?.title.isNullOrEmpty()) {
                    titleBarViewModel.getTitle()
                } else {
                    it.userInfoState?.title
                }
            )
        }

        // The secret style takes a flag that is true only for E2EE, so ENCRYPTED and E2EE can be
        // styled apart.
        if (it.showEncrypted) {
            titleBar.applySecretStyle(CurrentConversation.type == E2EE)
        } else {
            titleBar.clearMiddleDrawables()
        }

        when {
            it.showRobot -> {
                titleBar.setBotVisible(true)
            }
            // The bot badge is reused as a stranger mark. It is visible only outside groups and
            // only when the channel equals Consts.DefaultOrgCode.
            it.showStranger -> {
                titleBar.setBotVisible(CurrentConversation.type != GROUP && CurrentConversation.channelId == Consts.DefaultOrgCode)
                titleBar.setBotText(mContext.getString(R.string.beem_stranger))
                titleBar.setBotTextColor(R.color.congversation_activity_titlrbar_stranger_text_color)
                titleBar.setBotBackground(R.drawable.bg_beem_stranger_mark)
            }
            else -> {
                titleBar.setBotVisible(false)
            }
        }

        updateCallButtons(it.showVoiceCall, it.showVideoCall)

        // Last seen takes priority over the subtitle. When neither flag is set, the typing and
        // last-seen views keep whatever the previous emission left.
        when {
            it.showLastSeen -> updateTypingAndLastSeen(it.typingAndLastSeenUiState)
            it.showSubTitle -> {
                titleBar.setLastSeenVisible(View.VISIBLE)
                titleBar.setTypingVisible(View.GONE)
                titleBar.setTypingActionVisible(View.GONE)
                titleBar.setLastSeenText(it.subTitleText)
            }
        }

        updateGroupCount(it.groupUiState)
        loadAvatar(
            it.avatarUiState?.avatarUrl,
            it.avatarUiState?.avatarBitmap,
            CurrentConversation.state.conversationType != GROUP && CurrentConversation.state.conversationType != Conversation.ConversationType.BROADCAST_LIST
        )
        updateOrgInfo(it.orgInfoUiState)
    }

    /**
     * The getter builds a fresh listener on every read, so each call to updateCallButtons attaches
     * a new instance. The stored null is never returned.
     */
    private var videoCallClickListener: ConversationCommonStyleTitleBar.VideoCallClickListener? = null
        get() {
            field = ConversationCommonStyleTitleBar.VideoCallClickListener {
                scheduleLayoutRestore()
                RunnableDispatch.dispatchRunnable(Runnable {
                    rtcViewModel.startVideoCall(mContext, CurrentConversation.targetId, CurrentConversation.channelId, CurrentConversation.type, "message_info")
                })
            }
            return field
        }

    private var voiceCallClickListener: ConversationCommonStyleTitleBar.CallClickListener? = null
        get() {
            field = ConversationCommonStyleTitleBar.CallClickListener {
                scheduleLayoutRestore()
                RunnableDispatch.dispatchRunnable(Runnable {
                    rtcViewModel.startVoiceCall(mContext, CurrentConversation.targetId, CurrentConversation.channelId, CurrentConversation.type, "message_info")
                })
            }
            return field
        }

    /**
     * Voice and video buttons are handled separately. Groups get the call-detail icon and every
     * other type gets the single-call icon.
     */
    private fun updateCallButtons(showVoiceCall: Boolean, showVideoCall: Boolean) {
        if (showVoiceCall) {
            titleBar.setCallVisible(true)
            titleBar.setCallIcon(ResourceUtils.getDrawableOrEmpty(mContext, if (CurrentConversation.type == GROUP) {
                RestructureR.drawable.common_business_ic_title_call_detail
            } else {
                RestructureR.drawable.common_business_ic_title_single_call
            }))
            titleBar.setOnCallIconClickListener(voiceCallClickListener)
        } else {
            titleBar.setCallVisible(false)
        }

        if (showVideoCall) {
            titleBar.setVideoCallVisible(true)
            titleBar.setVideoCallIcon(ResourceUtils.getDrawableOrEmpty(mContext, RestructureR.drawable.common_business_ic_title_video_call))
            titleBar.setOnVideoCallIconClickListener(videoCallClickListener)
        } else {
            titleBar.setVideoCallVisible(false)
        }
    }

    private fun updateTypingAndLastSeen(typingAndLastSeenUiState: TypingAndLastSeenUiState?) {
        if (typingAndLastSeenUiState == null) return
        // In TYPING mode, the typing texts replace the last-seen line. A null typing text leaves
        // the previous text in place. Any other mode shows the last-seen line.
        if (typingAndLastSeenUiState.mode == TypingAndLastSeenMode.TYPING) {
            titleBar.setLastSeenVisible(View.GONE)
            titleBar.setTypingVisible(View.VISIBLE)
            titleBar.setTypingActionVisible(View.VISIBLE)
            typingAndLastSeenUiState.typingUiState?.typingText?.let { titleBar.setTypingText(it) }
            typingAndLastSeenUiState.typingUiState?.typingActionText?.let { titleBar.setTypingActionText(it) }
        } else {
            updateLastSeen(typingAndLastSeenUiState.lastSeenResult)
            titleBar.setLastSeenVisible(View.VISIBLE)
            titleBar.setTypingVisible(View.GONE)
            titleBar.setTypingActionVisible(View.GONE)
        }
    }

    private fun updateLastSeen(lastSeenResult: LastSeenResult?) {
        // Encrypted conversations skip the reset to the default text, so they keep their earlier
        // text unless a known status overwrites it.
        if (CurrentConversation.type != ENCRYPTED) {
            titleBar.setLastSeenText(ResourceUtils.getStringRes(R.string.beem_app_last_seen_normal))
        }
        lastSeenResult?.let {
            // Status 1 or 2 shows the time formatted from ts. Status 0 shows the online string.
            // Any other status leaves the text set above.
            when (it.status) {
                1, 2 -> titleBar.setLastSeenText(titleBarViewModel.getLastSeenTime(it.ts))
                0 -> titleBar.setLastSeenText(ResourceUtils.getStringRes(R.string.beem_app_last_seen_online))
            }
        }
    }

    private fun updateGroupCount(groupUiState: GroupInfoUiState?) {
        if (groupUiState == null) {
            titleBar.setGroupCountVisible(false)
            return
        }
        // Non-members see neither the count nor the last-seen line. Members get the entity's
        // member count, which is null when the entity is missing.
        if (groupUiState.isMember) {
            val groupEntity = groupUiState.groupEntity
            titleBar.setCount(groupEntity?.memberCount?.toString())
            titleBar.setGroupCountVisible(true)
        } else {
            titleBar.setGroupCountVisible(false)
            titleBar.setLastSeenVisible(View.GONE)
        }
    }

    /**
     * The checks run in order, so a later one wins. For example, a banned organisation with
     * showTeamMark set still ends up showing orgName as team text.
     */
    private fun updateOrgInfo(orgInfoUiState: OrgInfoUiState?) {
        if (orgInfoUiState == null) {
            titleBar.setTeamText("")
            return
        }
        if (orgInfoUiState.isBanned) {
            titleBar.setTeamText("")
        }
        if (orgInfoUiState.showTeamMark) {
            titleBar.setTeamText(orgInfoUiState.orgName)
        }
        if (orgInfoUiState.showExternal) {
            titleBar.setExternalText(orgInfoUiState.orgName)
        }
        titleBar.setTeamDisbandMarkVisible(orgInfoUiState.isDisbanded)
    }

    private fun loadAvatar(avatarUrl: String?, avatarBitmap: Bitmap?, isUser: Boolean) {
        // A user with no URL but a bitmap gets the bitmap directly. Clearing Glide first stops a
        // pending request from overwriting it later.
        if (isUser && (avatarUrl.isNullOrEmpty()) && avatarBitmap != null) {
            Glide.with(titleBar.avatarView).clear(titleBar.avatarView)
            titleBar.avatarView.setImageBitmap(avatarBitmap)
            return
        }
        if (CurrentConversation.type == Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            return
        }
        // Resource URIs are parsed to Uri. Other URLs pass as strings. An empty or null URL
        // becomes "", so the load ends on defaultResourceId.
        val uri = if (avatarUrl.isNullOrEmpty()) {
            ""
        } else if (avatarUrl.startsWith("android.resource://")) {
            Uri.parse(avatarUrl)
        } else {
            avatarUrl
        }
        val defaultResourceId = when {
            isUser -> RestructureR.mipmap.ic_detault_header_place_holder
            CurrentConversation.type == Conversation.ConversationType.BROADCAST_LIST -> RestructureR.drawable.beem_broadcast_conversation_portrait
            else -> RestructureR.mipmap.ic_detault_group_header_place_holder
        }
        Glide.with(titleBar.avatarView)
            .load(uri)
            .dontAnimate()
            .apply(GlideOptions().placeholder(titleBar.avatarView.drawable))
            .error(defaultResourceId)
            .fallback(defaultResourceId)
            .into(titleBar.avatarView)
    }

    private fun openConversationSettings(
        conversationType: Conversation.ConversationType,
        targetId: String,
        orgCode: String
    ) {
        // Set before navigating, so the pause caused by leaving for a settings screen does not
        // stop the proximity player.
        suppressPauseCleanup = true
        when (conversationType) {
            PRIVATE, ENCRYPTED, E2EE -> {
                // The robot check uses CurrentConversation.targetId rather than the targetId
                // argument. Robots open robot settings typed as PRIVATE even in encrypted chats.
                if (RobotInfoCache.getInstance().isRobotId(CurrentConversation.targetId)) {
                    BeemRobotSettingActivity.launchSettings(mContext, targetId, orgCode, PRIVATE)
                    return
                }
                if (UserChatModeManager.getInstance().isPrivateOrg(orgCode)) {
                    PrivateChatSettingActivity.launchPrivateChatSetting(mContext, targetId, orgCode, conversationType, 7)
                    return
                }
                // Other private chats resolve the contact's origin organisation asynchronously,
                // then open the profile card with the resolved values.
                OrgMemberResolver.resolveExternalContactOrg(UserCacheInfoManager.getInstance().currentUserId, orgCode, targetId) { orgOrigin, orgOriginCode ->
                    openProfileCard(mContext, targetId, orgCode, orgOriginCode, orgOrigin)
                }
            }
            GROUP -> {
                GroupSettingActivity.start(mContext, targetId, orgCode, "", titleBarViewModel.getTitle(), GROUP, 7, MemberStatusStore.isMemberActiveOrPending())
            }
            Conversation.ConversationType.BROADCAST_LIST -> {
                val params = Bundle()
                params.putString(ArgumentKeys.TARGET_ID, targetId)
                params.putString(ArgumentKeys.CHANNEL_ID, orgCode)
                params.putString(ArgumentKeys.TITLE, titleBarViewModel.getTitle())
                RouterUtils.routerActivity("/broadcast/my_broadcast_list", params)
            }
            else -> {}
        }
    }

    /**
     * A one-shot flag. It is consumed by the next onPause and is set only in
     * openConversationSettings.
     */
    private var suppressPauseCleanup = false

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Any pause not caused by opening settings stops the proximity player.
        if (suppressPauseCleanup) {
            suppressPauseCleanup = false
        } else {
            ProximityPlayer.SingletonHolder.getInstance().stop()
        }
    }

    /**
     * Nothing is done unless the soft keyboard is visible and the host is a ConversationActivity.
     * The 300 ms delay hides it after the click's navigation has been dispatched.
     */
    private fun scheduleLayoutRestore() {
        if (!SoftKeyboardHelper.isImeVisible(binding.root)) {
            return
        }
        if (mContext is ConversationActivity) {
            binding.root.postDelayed(Runnable { restoreRootLayout() }, 300L)
        }
    }

    /**
     * The cast relies on scheduleLayoutRestore having checked the host type. The activity records
     * that the keyboard was open before it is hidden.
     */
    private fun restoreRootLayout() {
        (mContext as ConversationActivity).setKeyboardWasShown(true)
        SoftKeyboardHelper.hideKeyboard(binding.root)
    }

    /**
     * runBlocking returns only after its child finishes, so the caller waits about 50 ms, then
     * onBackPressed is invoked.
     */
    private fun scheduleBackPress() {
        runBlocking {
            launch {
                delay(50L)
                mContext.onBackPressed()
            }
        }
    }
}
